// Stands in for outside code (CommonLibrary): splits an index range into nearly equal parts.
package CommonLibrary.parallel;

public class RangePartition extends RangeSplit {

    public RangePartition(int first, int last, int parts) {
        super(first, last, parts);
    }
}
