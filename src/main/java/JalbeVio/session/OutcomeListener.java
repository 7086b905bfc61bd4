package JalbeVio.session;

/**
 * 接收一次关闭的结果或失败。
 */
public interface OutcomeListener {

    /** 关闭完成时的状态。 */
    void onOutcome(ReloadResult result);

    /** 关闭失败时的原因。 */
    void onError(Throwable cause);
}
