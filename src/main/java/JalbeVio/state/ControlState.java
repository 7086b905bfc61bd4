package JalbeVio.state;

/**
 * 变着控件状态的快照：延伸、修剪、设为默认三个槽位，以及是否显示着数。
 */
public record ControlState(ControlSlot extend, ControlSlot trim, ControlSlot makeDefault,
                           boolean showCount) {
}
