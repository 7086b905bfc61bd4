/*
 * Every button's two flags are derived from a move snapshot, the viewer's role, a draw-offer
 * reference and dialog flags. build reduces the move to inPlay, done, waiting and spectating, then
 * hands subsets to buildDrawOffer and buildRequest for the two multi-state controls. Each call
 * builds a new panel and keeps no state.
 */
package JalbeVio.state;

import JalbeVio.model.Role;
import remote.client.game.BitMove;
import remote.model.GameStatus;
import remote.model.ViewerMode;

/** 构造按钮面板状态。 */
public final class ButtonPanelFactory {

    private ButtonPanelFactory() {}

    /**
     * 按当前对局、角色与和棋提议状态构造按钮面板。
     */
    public static ButtonPanel build(BitMove move, Role role,
                                       int offeringRef, Integer offerFrom,
                                       boolean abortIsUs,
                                       boolean dlgRequesting, boolean dlgOffering,
                                       boolean online,
                                       boolean hasAbort) {
        // A null move leaves status and phase null, so inPlay, done, waiting and spectating are
        // all false and most buttons come out disabled.
        GameStatus status = move != null
                ? move.getStatus() : null;
        ViewerMode phase = move != null
                ? move.getPhase() : null;
        boolean inPlay  = status == GameStatus.IN_PROGRESS;
        boolean done      = status == GameStatus.FINISHED;
        boolean waiting   = status == GameStatus.WAITING;
        boolean spectating = phase == ViewerMode.SPECTATOR;
        boolean isActive = role.canMove();
        boolean navEnabled = inPlay && !spectating;
        // The first flag needs only a live, non-spectated game; the second also requires the role
        // to be able to move.
        ButtonState backward = new ButtonState(navEnabled, inPlay && isActive && !spectating);
        boolean abortEnabled = inPlay && !spectating;
        AbortChoice abortChoice = abortIsUs
                ? AbortChoice.ACCEPT_ABORT : AbortChoice.ABORT;
        AbortButton abort = new AbortButton(
                abortEnabled, inPlay && isActive && !spectating, abortChoice);
        DrawOfferControl drawOffer = buildDrawOffer(inPlay, spectating, isActive,
                offerFrom, offeringRef);
        RequestControl request = buildRequest(done, spectating, isActive,
                dlgRequesting, dlgOffering);

        // Add, variations and trim use one value for both flags; add needs a finished game with
        // hasAbort false, while variations and trim need hasAbort true.
        boolean addEnabled = done && isActive && !hasAbort;
        ButtonState add = new ButtonState(addEnabled, addEnabled);
        boolean varEnabled = hasAbort && isActive;
        ButtonState variations = new ButtonState(varEnabled, varEnabled);
        boolean trimEnabled = hasAbort && isActive;
        ButtonState trim = new ButtonState(trimEnabled, trimEnabled);
        // clockEnabled goes into the panel as a plain boolean, not a ButtonState.
        boolean clockEnabled = online && inPlay;
        ButtonState waitForOpp = new ButtonState(waiting && isActive, waiting && isActive);
        boolean listEnabled = spectating && isActive;
        ButtonState variationList = new ButtonState(listEnabled, listEnabled);
        return new ButtonPanel(backward, abort, drawOffer, request,
                add, variations, trim, clockEnabled, waitForOpp, variationList,
                isActive, !spectating, spectating);
    }

    private static DrawOfferControl buildDrawOffer(
            boolean inPlay, boolean spectating, boolean isActive,
            Integer offerFrom, int offeredRef) {
        if (!inPlay || spectating) {
            return DrawOfferControl.NONE;
        }
        boolean hasOffer = offerFrom != null;
        // An offeredRef of 0 means no reference, so any pending offer then counts as the
        // opponent's. The Integer unboxing only runs after hasOffer confirmed offerFrom non-null.
        // Example: offerFrom 7, offeredRef 7 gives PENDING; offerFrom 7, offeredRef 3 gives
        // RESPOND.
        boolean offeredBySamePlayer = hasOffer && offeredRef != 0
                && offerFrom == offeredRef;
        if (hasOffer && !offeredBySamePlayer) {
            return new DrawOfferControl(DrawOfferStatus.RESPOND, false, isActive, isActive);
        }
        if (hasOffer) {
            return new DrawOfferControl(DrawOfferStatus.PENDING, false, false, false);
        }
        return new DrawOfferControl(DrawOfferStatus.OFFER, isActive, false, false);
    }

    private static RequestControl buildRequest(
            boolean done, boolean spectating, boolean isActive,
            boolean dlgRequesting, boolean dlgOffering) {
        // The request control exists only for a finished, non-spectated game where the role can
        // move.
        if (!done || spectating || !isActive) {
            return RequestControl.NONE;
        }
        // dlgOffering wins: with both set the kind is REQUEST with both flags false; dlgRequesting
        // alone gives ACCEPT with only the second flag set.
        if (dlgRequesting || dlgOffering) {
            if (dlgOffering) {
                return new RequestControl(RequestKind.REQUEST, false, false);
            }
            return new RequestControl(RequestKind.ACCEPT, false, true);
        }
        return new RequestControl(RequestKind.REQUEST, true, false);
    }
}
