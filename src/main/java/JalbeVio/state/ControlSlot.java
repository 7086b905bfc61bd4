package JalbeVio.state;

/**
 * 变着控件中的一个槽位：active 表示可用，primary 表示它是当前的首选操作。
 */
public record ControlSlot(boolean active, boolean primary) {
    /** 没有节点时的空槽位。 */
    public static final ControlSlot NONE = new ControlSlot(false, false);
}
