/*
 * Four fixed states indexed 0 to 3; buildDrawOffer returns OFFER with no offer, RESPOND for the
 * opponent's offer and PENDING for one's own.
 */
package JalbeVio.state;

import CommonLibrary.IndexedEnum;

/** 和棋提议控件的状态。 */
public class DrawOfferStatus extends IndexedEnum<DrawOfferStatus> {

    public static final DrawOfferStatus OFFER = new DrawOfferStatus(0);
    public static final DrawOfferStatus RESPOND = new DrawOfferStatus(1);
    public static final DrawOfferStatus PENDING = new DrawOfferStatus(2);
    public static final DrawOfferStatus EMPTY = new DrawOfferStatus(3);

    public DrawOfferStatus(int index) { super(index); }
}
