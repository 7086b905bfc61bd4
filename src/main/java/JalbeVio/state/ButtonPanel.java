package JalbeVio.state;

/**
 * 在线对局按钮面板的快照，由 {@link ButtonPanelFactory} 按对局状态构造。
 */
public record ButtonPanel(ButtonState backward, AbortButton abort, DrawOfferControl drawOffer,
                          RequestControl request, ButtonState add, ButtonState variations,
                          ButtonState trim, boolean clockEnabled, ButtonState waitForOpponent,
                          ButtonState variationList, boolean active, boolean playing,
                          boolean spectating) {
}
