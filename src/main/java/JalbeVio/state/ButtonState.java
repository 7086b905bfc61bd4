package JalbeVio.state;

/**
 * 一个按钮的状态：enabled 表示当前局面下可用，active 表示本地角色可以操作它。
 */
public record ButtonState(boolean enabled, boolean active) {
}
