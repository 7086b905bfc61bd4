package JalbeVio.Settings;

import ApplicationFramework.LocalizationBase;
import CommonLibrary.Properties.Text.LocalizedText;

// Localized text fields for the Online Play area: dialogs, table actions, results,
// sections, ratings, invitations and the messages shown when something fails.
public class BoardGameLocalization extends LocalizationBase {

    // --- Online Play dialogs ---
    public LocalizedText ONLINE_PLAY_DIALOG_POST_SEEK_TITLE = new LocalizedText(this,
            "ONLINE_PLAY_DIALOG_POST_SEEK_TITLE", "New Challenge");

    /**
     * Each key string repeats its field name exactly, and every entry in this class keeps that
     * pairing; keep the two equal when renaming either.
     */
    public final LocalizedText ONLINE_PLAY_WARN_INVALID_TABLE_VALUES = new LocalizedText(this,
            "ONLINE_PLAY_WARN_INVALID_TABLE_VALUES", "Invalid table values.");
    public final LocalizedText ONLINE_PLAY_WARN_INVALID_SEEK_VALUES = new LocalizedText(this,
            "ONLINE_PLAY_WARN_INVALID_SEEK_VALUES", "Invalid seek values.");

    // Lobby status messages
    public final LocalizedText ONLINE_PLAY_STATUS_DENIED_PREFIX = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_DENIED_PREFIX", "Denied: ");
    /**
     * Like ONLINE_PLAY_STATUS_DENIED_PREFIX above, this prefix ends in a space that keeps it apart
     * from what follows. "Table created: " then 7 reads "Table created: 7".
     */
    public final LocalizedText ONLINE_PLAY_STATUS_TABLE_CREATED_PREFIX = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_TABLE_CREATED_PREFIX", "Table created: ");
    public final LocalizedText ONLINE_PLAY_STATUS_ACCEPT_SEEK_SENT = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_ACCEPT_SEEK_SENT", "Accept seek request sent.");
    public final LocalizedText ONLINE_PLAY_STATUS_JOIN_SENT = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_JOIN_SENT", "Join request sent.");
    public final LocalizedText ONLINE_PLAY_STATUS_CANCEL_SEEK_SENT_PREFIX = new LocalizedText(this,
            "ONLINE_PLAY_STATUS_CANCEL_SEEK_SENT_PREFIX", "Cancel seek sent: ");

    // --- Online Play table actions and tabs ---
    public final LocalizedText ONLINE_PLAY_TABLE_RESIGN = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_RESIGN", "Resign");
    public final LocalizedText ONLINE_PLAY_TABLE_OFFER_DRAW = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_OFFER_DRAW", "Offer draw");
    public final LocalizedText ONLINE_PLAY_TABLE_DRAW_OFFERED = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_DRAW_OFFERED", "Draw offered");
    public final LocalizedText ONLINE_PLAY_TABLE_DRAW_OFFERED_BY_OPPONENT = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_DRAW_OFFERED_BY_OPPONENT", "Opponent offers draw");
    public final LocalizedText ONLINE_PLAY_TABLE_ACCEPT_DRAW = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ACCEPT_DRAW", "Accept draw");
    public final LocalizedText ONLINE_PLAY_TABLE_DECLINE_DRAW = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_DECLINE_DRAW", "Decline draw");
    public final LocalizedText ONLINE_PLAY_TABLE_REQUEST_REMATCH = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_REQUEST_REMATCH", "Request rematch");
    public final LocalizedText ONLINE_PLAY_TABLE_ACCEPT_REMATCH = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ACCEPT_REMATCH", "Accept rematch");
    public final LocalizedText ONLINE_PLAY_TABLE_RESET_ANALYSIS = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_RESET_ANALYSIS", "Reset analysis");
    public final LocalizedText ONLINE_PLAY_TABLE_CREATE_BRANCH = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_CREATE_BRANCH", "Create branch");
    public final LocalizedText ONLINE_PLAY_TABLE_BRANCH_NAME_PLACEHOLDER = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_BRANCH_NAME_PLACEHOLDER", "Alt");
    public final LocalizedText ONLINE_PLAY_BACK_TO_LOBBY = new LocalizedText(this,
            "ONLINE_PLAY_BACK_TO_LOBBY", "Back to Lobby");
    public final LocalizedText ONLINE_PLAY_LEAVE_TABLE = new LocalizedText(this,
            "ONLINE_PLAY_LEAVE_TABLE", "Leave table");
    /**
     * {0} comes right after "#", so 12 gives "Table #12".
     */
    public final LocalizedText ONLINE_PLAY_GAME_INFO = new LocalizedText(this,
            "ONLINE_PLAY_GAME_INFO", "Table #{0}");
    public final LocalizedText ONLINE_PLAY_JOIN = new LocalizedText(this,
            "ONLINE_PLAY_JOIN", "Join");
    public final LocalizedText ONLINE_PLAY_JOIN_REJECTED = new LocalizedText(this,
            "ONLINE_PLAY_JOIN_REJECTED", "Unable to join table");
    public final LocalizedText ONLINE_PLAY_JOIN_SEAT_PROMPT = new LocalizedText(this,
            "ONLINE_PLAY_JOIN_SEAT_PROMPT", "Which seat?");
    public final LocalizedText ONLINE_PLAY_TAB_REAL_TIME = new LocalizedText(this,
            "ONLINE_PLAY_TAB_REAL_TIME", "Real-Time");
    public final LocalizedText ONLINE_PLAY_TAB_POSTAL = new LocalizedText(this,
            "ONLINE_PLAY_TAB_POSTAL", "Postal");
    public final LocalizedText ONLINE_PLAY_TAB_ANALYSIS = new LocalizedText(this,
            "ONLINE_PLAY_TAB_ANALYSIS", "Analysis");
    public final LocalizedText ONLINE_PLAY_TABLE_ABORT = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ABORT", "Abort");
    public final LocalizedText ONLINE_PLAY_TABLE_ACCEPT_ABORT = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ACCEPT_ABORT", "Accept Abort");
    public final LocalizedText ONLINE_PLAY_TABLE_ANALYSE = new LocalizedText(this,
            "ONLINE_PLAY_TABLE_ANALYSE", "Analyse");

    // --- Online Play table results ---
    public final LocalizedText ONLINE_PLAY_RESULT_ABORTED = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_ABORTED", "Game aborted");
    public final LocalizedText ONLINE_PLAY_RESULT_DRAW = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_DRAW", "Draw");
    public final LocalizedText ONLINE_PLAY_RESULT_YOU_WIN = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_YOU_WIN", "You win!");
    public final LocalizedText ONLINE_PLAY_RESULT_YOU_LOSE = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_YOU_LOSE", "You lose");
    public final LocalizedText ONLINE_PLAY_RESULT_GAME_OVER = new LocalizedText(this,
            "ONLINE_PLAY_RESULT_GAME_OVER", "Game over");
    public final LocalizedText ONLINE_PLAY_CONFIRM_RESIGN = new LocalizedText(this,
            "ONLINE_PLAY_CONFIRM_RESIGN", "Are you sure you want to resign?");
    public final LocalizedText ONLINE_PLAY_CONFIRM_ABORT = new LocalizedText(this,
            "ONLINE_PLAY_CONFIRM_ABORT", "Are you sure you want to abort?");
    public final LocalizedText ONLINE_PLAY_RATING_UPDATED_TITLE = new LocalizedText(this,
            "ONLINE_PLAY_RATING_UPDATED_TITLE", "Rating Updated");

    // --- Online Play cards ---
    public final LocalizedText ONLINE_PLAY_CARD_CASUAL     = new LocalizedText(this,
            "ONLINE_PLAY_CARD_CASUAL", "Casual");
    public final LocalizedText ONLINE_PLAY_CARD_VERSUS     = new LocalizedText(this,
            "ONLINE_PLAY_CARD_VERSUS", "vs");
    /**
     * A suffix, so it reads after what precedes it, e.g. "3 watching".
     */
    public final LocalizedText ONLINE_PLAY_CARD_WATCHING_SUFFIX   = new LocalizedText(this,
            "ONLINE_PLAY_CARD_WATCHING_SUFFIX", "watching");
    public final LocalizedText ONLINE_PLAY_CARD_RATING_RANGE_PREFIX = new LocalizedText(this,
            "ONLINE_PLAY_CARD_RATING_RANGE_PREFIX", "Rating:");

    // --- Online Play sections ---
    public final LocalizedText ONLINE_PLAY_SECTION_PLAY        = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_PLAY", "Play");
    public final LocalizedText ONLINE_PLAY_SECTION_YOUR_GAMES  = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_YOUR_GAMES", "Your Games");
    public final LocalizedText ONLINE_PLAY_SECTION_YOUR_CHALLENGES = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_YOUR_CHALLENGES", "Your Challenges");
    public final LocalizedText ONLINE_PLAY_SECTION_ALL_GAMES   = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_ALL_GAMES", "Your Feed");
    public final LocalizedText ONLINE_PLAY_SECTION_SPECTATE    = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_SPECTATE", "Tournament Games");
    public final LocalizedText ONLINE_PLAY_SECTION_EVENTS      = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_EVENTS", "Events");
    public final LocalizedText ONLINE_PLAY_SECTION_RATINGS     = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_RATINGS", "Ratings");
    public final LocalizedText ONLINE_PLAY_SECTIONS            = new LocalizedText(this,
            "ONLINE_PLAY_SECTIONS", "Online Play sections");

    // Inviting a friend to a table.
    public LocalizedText ONLINE_PLAY_INVITE_FRIEND = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_FRIEND", "Invite friend");
    public LocalizedText ONLINE_PLAY_INVITE_TITLE  = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_TITLE", "Invite a friend to this table");

    // An invitation arriving from another player.
    public final LocalizedText ONLINE_PLAY_INVITE_RECEIVED = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_RECEIVED", "Table invitation");
    public final LocalizedText ONLINE_PLAY_INVITE_RECEIVED_MESSAGE = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_RECEIVED_MESSAGE", "{0} has invited you to a table");

    public final LocalizedText ONLINE_PLAY_SECTION_CHAT        = new LocalizedText(this,
            "ONLINE_PLAY_SECTION_CHAT", "Chat");
    public final LocalizedText ONLINE_PLAY_NEW_GAME            = new LocalizedText(this,
            "ONLINE_PLAY_NEW_GAME", "New Game");

    public final LocalizedText ONLINE_PLAY_RATINGS_YOUR_RATING = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_YOUR_RATING", "Your Rating");
    public final LocalizedText ONLINE_PLAY_RATINGS_LEADERBOARD = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_LEADERBOARD", "Leaderboard");
    public final LocalizedText ONLINE_PLAY_RATINGS_NOT_RATED   = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_NOT_RATED", "Not yet rated");
    public final LocalizedText ONLINE_PLAY_RATINGS_RATING_DEVIATION = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_RATING_DEVIATION", "Rating Deviation");
    public final LocalizedText ONLINE_PLAY_RATINGS_GAMES_PLAYED = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_GAMES_PLAYED", "Games played");
    public final LocalizedText ONLINE_PLAY_RATINGS_HISTORY_EMPTY = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_HISTORY_EMPTY", "No rating changes yet");
    public final LocalizedText ONLINE_PLAY_RATINGS_LEADERBOARD_RANGE = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_LEADERBOARD_RANGE", "Showing {0}\u2013{1}");

    /**
     * {0} is the tab's name. With "Postal" it reads "The Postal tab could not finish what it was
     * doing".
     */
    public final LocalizedText ONLINE_PLAY_TAB_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_TAB_FAILED",
            "The {0} tab could not finish what it was doing. What it shows may be out of "
            + "date. Save your work and restart the application if this keeps happening.");
    public final LocalizedText ONLINE_PLAY_EVENTS_ACTION_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_EVENTS_ACTION_FAILED",
            "This could not be done. Try again; if it keeps failing, save your work and "
            + "restart the application.");
    /**
     * {0} appears twice, so one argument fills both places: with "Events" it reads "The Events
     * lists could not be brought up to date… come back to Events to try again".
     */
    public final LocalizedText ONLINE_PLAY_EVENTS_REFRESH_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_EVENTS_REFRESH_FAILED",
            "The {0} lists could not be brought up to date. Open another section and come "
            + "back to {0} to try again; if it keeps failing, save your work and restart "
            + "the application.");

    /**
     * This and the next two messages differ in where the unsent text ends up. It is back in the
     * box after the table or chat changed, back in the box after a failed send, or lost because it
     * no longer fits beside newer typing.
     */
    public final LocalizedText ONLINE_PLAY_MESSAGE_NOT_SENT = new LocalizedText(this,
            "ONLINE_PLAY_MESSAGE_NOT_SENT",
            "The message was not sent, because the table or its chat changed. It is back "
            + "in the box; send it again if you still want to.");
    public final LocalizedText ONLINE_PLAY_MESSAGE_SEND_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_MESSAGE_SEND_FAILED",
            "The message could not be sent. It is back in the box; send it again, and if "
            + "it keeps failing, save your work and restart the application.");
    public final LocalizedText ONLINE_PLAY_MESSAGE_NOT_RESTORED = new LocalizedText(this,
            "ONLINE_PLAY_MESSAGE_NOT_RESTORED",
            "The message was not sent, and it did not fit back in the box beside what you "
            + "typed since. Type it again if you still want to send it.");

    /**
     * A refused category leaves the ratings shown unchanged, while ONLINE_PLAY_RATINGS_FAILED
     * warns that they may be out of date.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_CATEGORY_REFUSED = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_CATEGORY_REFUSED",
            "That rating category is not offered. The ratings shown are unchanged.");
    /**
     * This one and ONLINE_PLAY_RATINGS_LAST_PAGE cover the two ends of leaderboard paging.
     */
    public final LocalizedText ONLINE_PLAY_RATINGS_FIRST_PAGE = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_FIRST_PAGE",
            "The leaderboard is already on its first page.");
    public final LocalizedText ONLINE_PLAY_RATINGS_LAST_PAGE = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_LAST_PAGE",
            "The leaderboard has no further page.");
    public final LocalizedText ONLINE_PLAY_RATINGS_PLAYER_REFUSED = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_PLAYER_REFUSED",
            "That player's details could not be opened. Connect to Online play and try again.");
    public final LocalizedText ONLINE_PLAY_RATINGS_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_RATINGS_FAILED",
            "The ratings could not be updated. The ratings shown may be out of date; try again.");

    // {0} is the application's name.
    public final LocalizedText ONLINE_PLAY_INVITE_FRIENDS_NOT_LOADED = new LocalizedText(this,
            "ONLINE_PLAY_INVITE_FRIENDS_NOT_LOADED",
            "Your friends could not be loaded from the server, so no one can be invited "
            + "yet. Check that you are online, then close this window and open it again; "
            + "if your friends still do not load, restart {0}.");

    // Seating the player at a table while open games have unsaved changes.
    public final LocalizedText ONLINE_PLAY_SEAT_QUESTION = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_QUESTION",
            "You have been seated at table {0}, and the open games have changes that "
            + "are not saved. Do you want to save them before the table is shown? "
            + "{1} shows the table without saving them. {2} keeps them open, and you "
            + "can open the table later from the {3} tab; its clock may already be running.");
    /**
     * The table goes in {0} with no "#", so 12 gives "Table 12", whereas ONLINE_PLAY_GAME_INFO
     * gives "Table #12".
     */
    public final LocalizedText ONLINE_PLAY_SEAT_CAPTION = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_CAPTION", "Table {0}");
    /**
     * Each SEAT_ message from here down ends with the table not shown and names the tab to open it
     * from as {0}. Only the reason differs: the games changed during the question, the save
     * failed, the games changed during saving, saving did not finish, or the games were not saved.
     */
    public final LocalizedText ONLINE_PLAY_SEAT_QUESTION_OVERTAKEN = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_QUESTION_OVERTAKEN",
            "The games changed while you were being asked whether to save them, so the "
            + "table was not shown. Open it from the {0} tab when you are ready.");
    public final LocalizedText ONLINE_PLAY_SEAT_SAVE_FAILED = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_SAVE_FAILED",
            "The games could not be saved, so the table was not shown. Save them first, "
            + "then open the table from the {0} tab.");
    public final LocalizedText ONLINE_PLAY_SEAT_SAVE_OVERTAKEN = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_SAVE_OVERTAKEN",
            "The games were saved, but they changed while they were being saved, so the "
            + "table was not shown. Open it from the {0} tab when you are ready.");
    public final LocalizedText ONLINE_PLAY_SEAT_SAVE_UNFINISHED = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_SAVE_UNFINISHED",
            "Saving the games did not finish as expected, so the table was not shown. "
            + "Open it from the {0} tab when you are ready.");
    public final LocalizedText ONLINE_PLAY_SEAT_NOT_SAVED = new LocalizedText(this,
            "ONLINE_PLAY_SEAT_NOT_SAVED",
            "The games were not saved, so the table was not shown. Open it from the {0} "
            + "tab when you are ready.");

    public final LocalizedText ONLINE_PLAY_EMPTY_YOUR_GAMES_TITLE = new LocalizedText(this,
            "ONLINE_PLAY_EMPTY_YOUR_GAMES_TITLE", "You have no active games");

}
