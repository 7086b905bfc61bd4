/*
 * Five states indexed 0 to 4; ownerFor picks FINISHED first, then NOT_APPLICABLE for analysis,
 * THEIRS for spectators, WAITING, then MINE or THEIRS by onMove.
 */
package JalbeVio.state;

import CommonLibrary.IndexedEnum;

/** 状态面板的轮次状态。 */
public class TurnStatus extends IndexedEnum<TurnStatus> {

    public static final TurnStatus FINISHED = new TurnStatus(0);
    public static final TurnStatus WAITING = new TurnStatus(1);
    public static final TurnStatus MINE = new TurnStatus(2);
    public static final TurnStatus THEIRS = new TurnStatus(3);
    public static final TurnStatus NOT_APPLICABLE = new TurnStatus(4);

    public TurnStatus(int index) { super(index); }
}
