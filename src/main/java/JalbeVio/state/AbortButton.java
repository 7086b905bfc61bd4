package JalbeVio.state;

/**
 * 中止按钮：可用与可操作两个标志，以及显示的标签（中止或接受中止）。
 */
public record AbortButton(boolean enabled, boolean active, AbortChoice choice) {
}
