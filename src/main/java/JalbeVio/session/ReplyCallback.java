package JalbeVio.session;

/**
 * Callback invoked when a {@link ReplyHandle} is answered or cancelled.
 */
public interface ReplyCallback {
    /** Reply given; {@code text} is the reply. */
    void onReply(String text);

    /** Request cancelled. */
    void onCancel();
}
