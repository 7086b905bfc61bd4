/*
 * Orders square indices by row, ascending when the flag is true and descending otherwise;
 * candidateSquares passes black, so the frontmost piece of either side sorts first.
 */
package JalbeVio.GameTypes.Xiangqi.notation;

import JalbeVio.GameTypes.Xiangqi.XiangqiPosition;

import java.util.Comparator;

final class ColumnComparator implements Comparator<Integer> {

   private final boolean ascending;

   ColumnComparator(boolean ascending) {
      this.ascending = ascending;
   }

   public int compareByRow(Integer o1, Integer o2) {
      int r1 = XiangqiPosition.rowOf(o1);
      int r2 = XiangqiPosition.rowOf(o2);
      return ascending ? Integer.compare(r1, r2) : Integer.compare(r2, r1);
   }

   @Override
   public int compare(Integer o1, Integer o2) {
      return compareByRow(o1, o2);
   }
}
