/*
 * Tests the factories that turn an online game's status, viewer mode and role into panel and
 * button states. PanelFactory.build gives the label, turn status and visibility flags.
 * ButtonPanelFactory.build, reached through the buttons helper, gives the draw-offer, request,
 * abort and clock controls for the viewer's own player id and the id of whoever offered a draw.
 * Controls are compared with equals against fully built expected values, so every flag of a
 * control is checked.
 */
package JalbeVio.state;

import JalbeVio.model.Role;

import remote.client.game.BitMove;
import remote.model.GameStatus;
import remote.model.ViewerMode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The online panel, buttons and draw/request controls follow the game's status. */
class OnlinePanelStatesTest {

    /**
     * The five trailing booleans are fixed so tests vary only status, mode, role, own id and
     * offerer; a null offerFrom means no draw offer is open.
     */
    private static ButtonPanel buttons(GameStatus status, ViewerMode mode, Role role, int me, Integer offerFrom) {
        return ButtonPanelFactory.build(new BitMove(status, mode), role, me, offerFrom, false, false, false, true, false);
    }

    @Test
    void panelAndButtonsFollowTheGameFromWaitingToFinished() {
        Panel waiting = PanelFactory.build(GameStatus.WAITING, ViewerMode.PLAYER, true, "", true);
        assertEquals(LabelKey.WAITING_FOR_OPPONENT, waiting.label());
        assertEquals(TurnStatus.WAITING, waiting.turn());
        assertTrue(buttons(GameStatus.WAITING, ViewerMode.PLAYER, Role.PLAYER, 5, null).waitForOpponent().enabled());

        Panel playing = PanelFactory.build(GameStatus.IN_PROGRESS, ViewerMode.PLAYER, false, "Ann", true);
        assertEquals(LabelKey.OPPONENT_NAME, playing.label());
        assertEquals(TurnStatus.THEIRS, playing.turn());
        assertTrue(playing.showOpponent());
        ButtonPanel inPlay = buttons(GameStatus.IN_PROGRESS, ViewerMode.PLAYER, Role.PLAYER, 5, null);
        // With no offer open, the player may offer a draw, and only the first flag is set.
        assertEquals(new DrawOfferControl(DrawOfferStatus.OFFER, true, false, false), inPlay.drawOffer());
        assertTrue(inPlay.clockEnabled());
        assertEquals(RequestControl.NONE, inPlay.request());

        Panel finished = PanelFactory.build(GameStatus.FINISHED, ViewerMode.PLAYER, true, "Ann", true);
        assertEquals(TurnStatus.FINISHED, finished.turn());
        assertFalse(finished.showMoveInfo());
        ButtonPanel over = buttons(GameStatus.FINISHED, ViewerMode.PLAYER, Role.PLAYER, 5, null);
        // Once the game is finished, the request control is enabled, while the draw control and
        // the clock are off.
        assertEquals(new RequestControl(RequestKind.REQUEST, true, false), over.request());
        assertEquals(DrawOfferControl.NONE, over.drawOffer());
        assertFalse(over.clockEnabled());
    }

    @Test
    void aDrawOfferIsAnsweredByTheOtherPlayerOnlyAndSpectatorsGetNoControls() {
        // The opponent (7) offered: I (5) may accept or decline; my own offer waits.
        assertEquals(new DrawOfferControl(DrawOfferStatus.RESPOND, false, true, true),
            buttons(GameStatus.IN_PROGRESS, ViewerMode.PLAYER, Role.PLAYER, 5, 7).drawOffer());
        // When the offerer is the viewer (5), the control shows a pending offer with every action
        // off.
        assertEquals(new DrawOfferControl(DrawOfferStatus.PENDING, false, false, false),
            buttons(GameStatus.IN_PROGRESS, ViewerMode.PLAYER, Role.PLAYER, 5, 5).drawOffer());
        // A spectator gets no draw control and a disabled abort, even while player 7's offer is
        // open.
        ButtonPanel watching = buttons(GameStatus.IN_PROGRESS, ViewerMode.SPECTATOR, Role.SPECTATOR, 5, 7);
        assertEquals(DrawOfferControl.NONE, watching.drawOffer());
        assertFalse(watching.abort().enabled());
        assertTrue(watching.spectating());
        assertEquals(TurnStatus.THEIRS, PanelFactory.build(GameStatus.IN_PROGRESS, ViewerMode.SPECTATOR, true, "", true).turn());
        // Analysis beats the status for the label; offline the opponent stays hidden.
        Panel analysis = PanelFactory.build(GameStatus.WAITING, ViewerMode.ANALYSIS, true, "Ann", false);
        assertEquals(LabelKey.ANALYSIS_LABEL, analysis.label());
        assertFalse(analysis.showOpponent());
    }
}
