/*
 * Four label keys indexed 0 to 3; PanelFactory picks one per panel from viewer mode, game status
 * and opponent name.
 */
package JalbeVio.state;

import CommonLibrary.IndexedEnum;

/** 状态面板标签的键。 */
public class LabelKey extends IndexedEnum<LabelKey> {

    public static final LabelKey WAITING_FOR_OPPONENT = new LabelKey(0);
    public static final LabelKey ANALYSIS_LABEL = new LabelKey(1);
    public static final LabelKey OPPONENT_NAME = new LabelKey(2);
    public static final LabelKey GAME_INFO_WITH_ID = new LabelKey(3);

    public LabelKey(int index) { super(index); }
}
