/*
 * Joins a table on a play server and keeps the session in step with it. join connects a PlayClient
 * with these rules as its listener, starts a fresh game and installs the rules. Each listener
 * callback posts its work to the context executor, and that work updates the table, the draw offer
 * and the flags. The user's own moves are only sent; they enter the game when the server echoes
 * them to onMove, which writes them with serverEvent set so the read-only check lets them through.
 */
package JalbeVio.session;

import ApplicationFramework.ApplicationContext;

import JalbeVio.AppMode;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.Settings.OnlinePlayKeys;
import JalbeVio.model.PlayerRoles;
import JalbeVio.model.Role;
import JalbeVio.model.ServerAddress;
import JalbeVio.state.ButtonPanel;
import JalbeVio.state.ButtonPanelFactory;
import JalbeVio.state.ButtonState;
import JalbeVio.state.ClockUtil;
import JalbeVio.state.ControlState;
import JalbeVio.state.ControlStateFactory;
import JalbeVio.state.DrawOfferControl;
import JalbeVio.state.Panel;
import JalbeVio.state.PanelFactory;

import CommonLibrary.net.HostAddress;
import remote.client.PlayClient;
import remote.client.game.BitMove;
import remote.client.game.TableState;
import remote.model.GameStatus;
import remote.model.ViewerMode;

import java.io.IOException;

/**
 * The rules of a game played online: the user's moves go to the play server, and each move the
 * server confirms, the user's and the opponent's, comes back on the event thread through
 * {@link BoardGameSession#addServerMove}. While the table's game runs the content is read-only, so
 * a move typed by a spectator or on the opponent's turn is refused; what the server decides (a
 * move, an agreed draw, a resignation) is written all the same.
 */
public final class OnlineGameRules implements GameRules, PlayClient.Listener {

	private final BoardGameSession session;
	private final EngineContext context;
	private final BoardGameLocalization texts;
	/**
	 * Set by join right after construction; the connection reports its events back to this object.
	 */
	private PlayClient client;
	private int playerId;
	/**
	 * Latest table state. join stores the first one before the rules are installed, and onTable
	 * replaces it.
	 */
	private TableState table;
	/**
	 * The game join created; it is the one record isProtected guards.
	 */
	private GameRecordBase game;
	/** The player id whose draw offer stands, or null. */
	private Integer drawOfferFrom;
	/**
	 * Set when the server reports an abort, and passed to the button panel.
	 */
	private boolean aborted;
	/**
	 * Set when the connection ends or a newer join replaces these rules; it turns read-only off
	 * and marks the panel inactive.
	 */
	private boolean closed;
	/** Set while the session writes what the server decided. */
	private boolean serverEvent;

	/**
	 * Private, so instances come only from join, which fills in client, game, playerId and table.
	 */
	private OnlineGameRules(BoardGameSession session) {
		this.session = session;
		this.context = session.getContext();
		this.texts = context.getLocalization();
	}

	/**
	 * Connects to the play server at {@link ServerAddress#address()}, whose key
	 * {@link OnlinePlayKeys} checks, takes a seat at the game type's table in a new game, and puts
	 * the session in online play (AppMode.ONLINE and these rules).
	 */
	public static OnlineGameRules join(BoardGameSession session) throws IOException {
		HostAddress address = ServerAddress.address();
		OnlinePlayKeys keys = new OnlinePlayKeys();
		keys.initialize(new ApplicationContext(session.getContext().getPaths().principalRoot));
		OnlineGameRules rules = new OnlineGameRules(session);
		// Connecting comes first, so an IOException here leaves any previous online rules and the
		// current game untouched.
		rules.client = PlayClient.connect(address.host(), address.port(), keys.publicKey, rules);
		if (session.getRules() instanceof OnlineGameRules previous) {
			// The replaced rules are marked closed before their client is closed, so they stop
			// treating their game as read-only.
			previous.closed = true;
			previous.client.close();
		}
		// The new game is added before joining, and game is read back from the session as the one
		// that is now current.
		session.addGame(session.createNextGame());
		rules.game = session.getGame();
		rules.playerId = rules.client.join(session.getGameType().getName());
		rules.table = rules.client.table();
		// table must already be set when the rules are installed, because isReadOnly and the
		// button checks dereference it.
		session.setRules(rules);
		session.getContext().getSettings().MODE.set(AppMode.ONLINE);
		return rules;
	}

	/** The seat taken: player id, colour and role. */
	public String describeSeat() {
		return "online at " + ServerAddress.address() + ": player " + playerId + ", seat "
			+ texts.formatSeat(boardColour(colour())) + ", " + role().getName();
	}

	/** The table's state as the status panel, the buttons and the line control show it. */
	public String describe() {
		// turn can be null when the summary names no side to move, and onMove is then false.
		Colour turn = PlayerRoles.colourToMove(table.summary());
		boolean onMove = turn != null && turn.equals(colour());
		Panel panel = PanelFactory.build(table.status(), client.phase(), onMove, opponent(), !closed);
		ButtonPanel buttons = buttons();
		// The line control is built for the table's root node and decides whether the move count
		// is shown.
		ControlState line = ControlStateFactory.build(table.root(), table.root().getId());
		String noClock = texts.ONLINE_PLAY_TURN_NOT_APPLICABLE.text();
		DrawOfferControl draw = buttons.drawOffer();
		return describeSeat() + "\n"
			+ "table: " + texts.formatStatus(table.tableStatus()) + ", " + (line.showCount() ? "moves " + table.moveCount() : "no moves")
			+ ", time " + texts.formatTime(table.tableTimeControl())
			+ ", clock " + ClockUtil.formatDuration(ClockUtil.timeBudgetMillis(table.timeControl()), noClock) + " for both\n"
			+ "panel: " + panel.label().getName() + (panel.showOpponent() ? " " + opponent() : "") + ", " + panel.turn().getName()
			+ (panel.showMoveInfo() ? " (" + texts.formatTurn(onMove, table.tableStatus(), turn) + ")" : "")
			+ ", " + client.phase() + "\n"
			+ "buttons: back " + on(buttons.backward()) + ", abort " + buttons.abort().choice().getName() + " " + (buttons.abort().active() ? "on" : "off")
			+ ", draw " + draw.status().getName() + (draw.canOffer() ? " (online draw)" : draw.canAccept() ? " (draw accept|decline)" : "")
			+ ", request " + buttons.request().kind().getName() + ", wait-for-opponent " + on(buttons.waitForOpponent())
			+ ", clock " + (buttons.clockEnabled() ? "on" : "off");
	}

	/** Offers the opponent a draw, where the draw-offer control lets the user. */
	public String offerDraw() {
		DrawOfferControl control = buttons().drawOffer();
		if (!control.canOffer()) return "no draw offer now (draw " + control.status().getName() + ")";
		client.offerDraw();
		return "draw offer sent";
	}

	/** Answers the opponent's draw offer, where the draw-offer control lets the user. */
	public String answerDraw(boolean accept) {
		if (!buttons().drawOffer().canAccept()) return "no draw offer to answer";
		client.answerDraw(accept);
		return accept ? "draw accepted" : "draw declined";
	}

	public String abort() {
		if (!buttons().abort().active()) return "nothing to abort";
		client.abort();
		return "abort sent";
	}

	/** Resigning needs what aborting needs: a seat at a game in progress. */
	public String resign() {
		if (!buttons().abort().active()) return "nothing to resign";
		client.resign();
		return "resignation sent";
	}

	private ButtonPanel buttons() {
		// Rebuilt on every call from the table status, phase, role, seat and draw offer, so it
		// always reflects the latest table and draw events.
		return ButtonPanelFactory.build(new BitMove(table.status(), client.phase()), role(), playerId, drawOfferFrom, false, false, false, !closed, aborted);
	}

	private static String on(ButtonState button) {
		return button.enabled() && button.active() ? "on" : "off";
	}

	private Colour colour() {
		// Can be null; boardColour and the turn checks allow for that.
		return PlayerRoles.colourOf(table.summary(), playerId);
	}

	/** The board's colour of a seat's men: the server's Light moves first, as the board's side to move at the start. */
	private Colour boardColour(Colour seat) {
		// Example: if the game's start position has Dark to move, the server's Light seat shows as
		// Dark on the board; with Light to move the colour is kept, and null stays null.
		return seat == null || game.getStartPosition().getSideToMove().equals(Colour.Light) ? seat : seat.opposite();
	}

	private Role role() {
		// A client in the spectator phase counts as spectating, whatever seat it holds.
		return PlayerRoles.roleOf(table.summary(), playerId, client.phase() == ViewerMode.SPECTATOR);
	}

	/** The other seat's player, for a player; null for a spectator or an empty seat. */
	private String opponent() {
		if (role() != Role.PLAYER) return null;
		// The other seat is whichever one is not this player's, and an id of 0 means it is empty.
		// Example: light 7, dark 0 and playerId 7 give null.
		int other = table.lightPlayerId() == playerId ? table.darkPlayerId() : table.lightPlayerId();
		return other == 0 ? null : "player " + other;
	}

	private String seatOf(int id) {
		return texts.formatSeat(boardColour(PlayerRoles.colourOf(table.summary(), id)));
	}

	// --- GameRules ---

	@Override
	public boolean interceptMove(Move move, boolean promptForName) {
		// A move not taken here is the session's: it follows the game's own moves and, while the
		// table's game runs, refuses any other as read-only.
		if (!isReadOnly() || !session.isAtEnd()) return false;
		// A spectator sees a message, and the session then refuses the move.
		if (!role().canMove()) {
			context.showMessage(texts.ONLINE_DISABLED_WATCHING.text());
			return false;
		}
		Colour turn = PlayerRoles.colourToMove(table.summary());
		// The move is also refused when no side is to move; the message describes the turn as the
		// table sees it.
		if (turn == null || !turn.equals(colour())) {
			context.showMessage("move refused: " + texts.formatTurn(false, table.tableStatus(), turn));
			return false;
		}
		// The move is written in the game type's notation against the current position, which here
		// is the game's end.
		String text = session.getGameType().getProperties().getMoveFormatter().formatMove(move, session.getPositionNow(), FormatOptions.DEFAULT);
		client.sendMove(text);
		context.showMessage("online: " + text + " sent");
		// Returning true keeps the move off the board; it appears only when the server echoes it
		// through onMove.
		return true;
	}

	@Override
	public boolean isReadOnly() {
		// Once the game is finished or the connection has ended, the user may edit and branch
		// freely; serverEvent only opens a window for the session's own write.
		return !serverEvent && !closed && table.status() != GameStatus.FINISHED;
	}

	@Override
	public boolean isProtected(GameRecordBase record) {
		// The test is identity, not equality, so only the record object that join created is
		// protected.
		return record == game;
	}

	@Override
	public boolean canSelectVariant(String variant) {
		// While read-only, only the current variant passes, so the user cannot switch lines during
		// play.
		return !isReadOnly() || variant.equals(session.getVariantName());
	}

	// --- PlayClient.Listener: each event is handled on the event thread ---

	@Override
	public void onTable(TableState state) {
		context.getExecutor().post(() -> {
			// A message appears only when the status or the dark seat's player changes; ordinary
			// move updates replace the table without one.
			boolean changed = state.status() != table.status() || state.darkPlayerId() != table.darkPlayerId();
			// The table is assigned before the message is built, so colour() reads the new
			// summary.
			table = state;
			Colour turn = PlayerRoles.colourToMove(state.summary());
			if (changed) context.showMessage("online: table " + texts.formatStatus(state.tableStatus()) + ", "
				+ texts.formatTurn(turn != null && turn.equals(colour()), state.tableStatus(), turn));
		});
	}

	@Override
	public void onMove(int id, String text) {
		context.getExecutor().post(() -> {
			// The other side's move declines a standing draw offer.
			if (drawOfferFrom != null && drawOfferFrom != id) drawOfferFrom = null;
			// Going to the end first means the move is parsed against the position it will extend.
			session.goToEnd();
			Move move;
			try {
				move = session.getGameType().getProperties().getMoveFormatter().parseMove(text, session.getPositionNow());
			} catch (IllegalMoveException | AmbiguousMoveException | IllegalArgumentException e) {
				context.showMessage("online: the server's move " + text + " cannot be played here: " + e.getMessage());
				// A move that cannot be parsed is reported and dropped; serverEvent was never set,
				// so there is nothing to reset.
				return;
			}
			// serverEvent lifts read-only for this one write, and finally resets it even if
			// addServerMove throws.
			serverEvent = true;
			try {
				session.addServerMove(move);
			} finally {
				serverEvent = false;
			}
			// Ply and position are read after the move has been added.
			context.showMessage("online: " + seatOf(id) + " plays " + text + ", ply " + session.getPly() + ": "
				+ session.getPositionNow().formatNotation(false));
		});
	}

	@Override
	public void onDraw(int id, String answer) {
		context.getExecutor().post(() -> {
			if (answer.equals("OFFER")) {
				// Records who made the offer; the offerer and non-players see a different message
				// from the player who receives it.
				drawOfferFrom = id;
				context.showMessage("online: " + (id == playerId || role() != Role.PLAYER
					? texts.ONLINE_PLAY_TABLE_DRAW_OFFERED.text() + " (" + seatOf(id) + ")"
					: texts.ONLINE_PLAY_TABLE_DRAW_OFFERED_BY_OPPONENT.text() + ": " + texts.WARNING_DRAW_OFFER_MESSAGE.text() + " draw accept|decline"));
				return;
			}
			// Any answer other than OFFER ends the standing offer, and any answer other than
			// ACCEPT is reported as declined.
			drawOfferFrom = null;
			if (answer.equals("ACCEPT")) {
				serverEvent = true;
				try {
					// The session's draw handling runs under serverEvent, so it can write the
					// result into the read-only game.
					session.answerDrawOffer().resume();
				} finally {
					serverEvent = false;
				}
				context.showMessage("online: " + texts.ONLINE_PLAY_RESULT_DRAW.text() + ", result " + session.getCurrentResult());
			} else {
				context.showMessage("online: " + seatOf(id) + " declines the draw");
			}
		});
	}

	@Override
	public void onEnd(int id, String how) {
		context.getExecutor().post(() -> {
			if (how.equals("ABORT")) {
				// An abort only sets the flag the button panel reads; the game record is not ended
				// here.
				aborted = true;
				context.showMessage("online: " + seatOf(id) + " aborts the game");
				return;
			}
			serverEvent = true;
			try {
				// Any other kind of end passes the opposite of the ending player's board colour.
				// Example: if the Light board seat ends the game, gameOver receives Dark.
				session.gameOver(boardColour(PlayerRoles.colourOf(table.summary(), id)).opposite());
			} finally {
				serverEvent = false;
			}
		});
	}

	@Override
	public void onRefused(String reason) {
		// Only the reason is shown; the table and the flags stay as they were.
		context.getExecutor().post(() -> context.showMessage("online: the server refused: " + reason));
	}

	@Override
	public void onClosed() {
		context.getExecutor().post(() -> {
			// Already closed when the program itself closed the client to join again.
			if (closed) return;
			// Setting closed turns read-only off and marks the button panel inactive.
			closed = true;
			context.showMessage("online: the connection to the play server ended");
		});
	}
}
