package JalbeVio.state;

/**
 * 和棋提议控件：状态，以及提议、接受、拒绝三个操作是否可用。
 */
public record DrawOfferControl(DrawOfferStatus status, boolean canOffer,
                               boolean canAccept, boolean canDecline) {
    /** 不在对局中或处于观战时：没有任何和棋操作。 */
    public static final DrawOfferControl NONE =
            new DrawOfferControl(DrawOfferStatus.EMPTY, false, false, false);
}
