package JalbeVio.GameTypes.Xiangqi;

import CommonLibrary.IndexedEnum;

/**
 * The result of a repetition. {@link #UNRESOLVED} when no repetition decides
 * the game.
 */
public final class XiangqiResult extends IndexedEnum<XiangqiResult> {
	/**
	 * Codes 0..3 identify the results within IntEnum, so each must stay distinct. toString returns
	 * the IntEnum label.
	 */
	public static final XiangqiResult UNRESOLVED = new XiangqiResult(0);
    public static final XiangqiResult DRAW = new XiangqiResult(1);
    public static final XiangqiResult RED_WINS = new XiangqiResult(2);
    public static final XiangqiResult BLACK_WINS = new XiangqiResult(3);

    private XiangqiResult(int n) {
        super(n);
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
