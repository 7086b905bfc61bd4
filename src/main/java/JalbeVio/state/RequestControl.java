package JalbeVio.state;

/**
 * 对局结束后的请求控件：类型，以及发出请求与接受请求是否可用。
 */
public record RequestControl(RequestKind kind, boolean canRequest, boolean canAccept) {
    /** 对局未结束、观战或角色不活跃时：没有请求控件。 */
    public static final RequestControl NONE = new RequestControl(RequestKind.EMPTY, false, false);
}
