package JalbeVio.Settings;

import ApplicationFramework.LocalizationBase;
import CommonLibrary.Properties.localization.LocalizedText;

/**
 * Every text is built from this object, a key that repeats the field name letter for letter, and
 * the English text. Renaming a field without its key, or the reverse, makes the two drift apart.
 * The class mixes two placeholder styles, {0} and %d or %s, so a translation must keep whichever
 * style its entry uses.
 */
public class BoardGameLocalization extends LocalizationBase {

    /**
     * Each DISABLED text is one full sentence saying why an action cannot be used now, and most
     * name the step that makes it usable again.
     */
    public final LocalizedText GAME_THEORY_DISABLED_SIGN_IN
            = new LocalizedText(this, "GAME_THEORY_DISABLED_SIGN_IN",
            "Sign in to send corrections and annotations, and to vote.");
    public final LocalizedText GAME_THEORY_DISABLED_NO_PUBLISHED
            = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_PUBLISHED",
            "No published play is known for this position.");
    public final LocalizedText GAME_THEORY_DISABLED_NO_USER_ANNOTATION
            = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_USER_ANNOTATION",
            "You have written no annotation for this position.");
    public final LocalizedText GAME_THEORY_DISABLED_NO_COMMUNITY
            = new LocalizedText(this, "GAME_THEORY_DISABLED_NO_COMMUNITY",
            "No community annotation exists for this position.");
    public final LocalizedText ARCHIVE_DISABLED_LOADING
            = new LocalizedText(this, "ARCHIVE_DISABLED_LOADING",
            "The archive is being read: available once it has loaded.");
    public final LocalizedText ARCHIVE_DISABLED_WORKING
            = new LocalizedText(this, "ARCHIVE_DISABLED_WORKING",
            "The archive is answering a request: available once it has.");
    public final LocalizedText ARCHIVE_DISABLED_SELECT_MOVE
            = new LocalizedText(this, "ARCHIVE_DISABLED_SELECT_MOVE",
            "Select a move that can be played on the board first.");
    public final LocalizedText ARCHIVE_DISABLED_SELECT_PLAYER
            = new LocalizedText(this, "ARCHIVE_DISABLED_SELECT_PLAYER",
            "Select a player first.");
    public final LocalizedText ARCHIVE_DISABLED_SELECT_GAME
            = new LocalizedText(this, "ARCHIVE_DISABLED_SELECT_GAME",
            "Select a game in the archive first.");
    public final LocalizedText ONLINE_DISABLED_WATCHING
            = new LocalizedText(this, "ONLINE_DISABLED_WATCHING",
            "You are watching this game: only its players can do this.");
    public final LocalizedText ONLINE_DISABLED_REMATCH_ASKED
            = new LocalizedText(this, "ONLINE_DISABLED_REMATCH_ASKED",
            "You have asked for a rematch: wait for the other player's answer.");
    public final LocalizedText ONLINE_DISABLED_CHAT_WATCHING
            = new LocalizedText(this, "ONLINE_DISABLED_CHAT_WATCHING",
            "You are watching this game: only its players write in its chat.");
    /**
     * Unlike the other chat reason, this one names a remedy (signing in again), so translations
     * should keep that step.
     */
    public final LocalizedText ONLINE_DISABLED_CHAT_NO_KEY
            = new LocalizedText(this, "ONLINE_DISABLED_CHAT_NO_KEY",
            "This device holds no chat key for your account: sign in again to write in the chat.");
    public final LocalizedText ONLINE_DISABLED_BROADCAST_SEAT
            = new LocalizedText(this, "ONLINE_DISABLED_BROADCAST_SEAT",
            "This table shows a tournament played elsewhere: its seats take no one.");
    public final LocalizedText ONLINE_DISABLED_SEATED_ALREADY
            = new LocalizedText(this, "ONLINE_DISABLED_SEATED_ALREADY",
            "You already sit at this table.");
    public final LocalizedText ONLINE_DISABLED_SEATS_CLOSED
            = new LocalizedText(this, "ONLINE_DISABLED_SEATS_CLOSED",
            "Seats can be taken only before the game starts.");
    public final LocalizedText ONLINE_DISABLED_LIST_SHOWN
            = new LocalizedText(this, "ONLINE_DISABLED_LIST_SHOWN",
            "This list is the one shown now.");
    public final LocalizedText ONLINE_DISABLED_INVITE_SENT
            = new LocalizedText(this, "ONLINE_DISABLED_INVITE_SENT",
            "Your friend request waits for their answer.");
    public final LocalizedText ONLINE_DISABLED_INVITE_RECEIVED
            = new LocalizedText(this, "ONLINE_DISABLED_INVITE_RECEIVED",
            "They have sent you a friend request: answer it in the Inbox.");
    public final LocalizedText ONLINE_DISABLED_FRIENDS_FOLLOW
            = new LocalizedText(this, "ONLINE_DISABLED_FRIENDS_FOLLOW",
            "Friends always follow each other.");
    public final LocalizedText INVITE_DISABLED_CHOOSE_FRIEND
            = new LocalizedText(this, "INVITE_DISABLED_CHOOSE_FRIEND",
            "Choose a friend in the list first.");
    public final LocalizedText APPEARANCE_DISABLED_SAVING
            = new LocalizedText(this, "APPEARANCE_DISABLED_SAVING",
            "The appearance is being saved: available once that has finished.");
    public final LocalizedText APPEARANCE_DISABLED_READING
            = new LocalizedText(this, "APPEARANCE_DISABLED_READING",
            "The appearance is being read: available once it has loaded.");
    public final LocalizedText TEST_USER_DISABLED_NONE
            = new LocalizedText(this, "TEST_USER_DISABLED_NONE",
            "No test users are listed to activate.");

    public final LocalizedText ENDGAME_DOWNLOAD_TITLE = new LocalizedText(this, "ENDGAME_DOWNLOAD_TITLE", "Select Tablebases to Download");
    public final LocalizedText ENDGAME_DOWNLOAD_SELECT_CARD = new LocalizedText(this, "ENDGAME_DOWNLOAD_SELECT_CARD", "Select Tablebases");
    public final LocalizedText ENDGAME_DOWNLOAD_BROWSE = new LocalizedText(this, "ENDGAME_DOWNLOAD_BROWSE", "Browse...");
    public final LocalizedText ENDGAME_DOWNLOAD_PATH = new LocalizedText(this, "ENDGAME_DOWNLOAD_PATH", "Path:");
    public final LocalizedText ENDGAME_DOWNLOAD_LOCATION = new LocalizedText(this, "ENDGAME_DOWNLOAD_LOCATION", "Download Location");
    public final LocalizedText ENDGAME_DOWNLOAD_INFORMATION = new LocalizedText(this, "ENDGAME_DOWNLOAD_INFORMATION", "Download Information");
    public final LocalizedText ENDGAME_DOWNLOAD_TOTAL_SIZE = new LocalizedText(this, "ENDGAME_DOWNLOAD_TOTAL_SIZE", "Total download size");
    public final LocalizedText ENDGAME_DOWNLOAD_AVAILABLE_SPACE = new LocalizedText(this, "ENDGAME_DOWNLOAD_AVAILABLE_SPACE", "Available space");
    public final LocalizedText ENDGAME_DOWNLOAD_UNABLE_TO_DETERMINE = new LocalizedText(this, "ENDGAME_DOWNLOAD_UNABLE_TO_DETERMINE", "Unable to determine");
    public final LocalizedText ENDGAME_DOWNLOAD_NONE_SELECTED = new LocalizedText(this, "ENDGAME_DOWNLOAD_NONE_SELECTED", "No tablebases selected for download.");
    public final LocalizedText ENDGAME_DOWNLOAD_NO_PATH = new LocalizedText(this, "ENDGAME_DOWNLOAD_NO_PATH", "No download path selected.");
    /**
     * Worded as a yes/no question, so it reads correctly only where the user is offered a choice
     * to continue or stop.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_ALREADY_EXISTS = new LocalizedText(this, "ENDGAME_DOWNLOAD_ALREADY_EXISTS", "Some selected tablebases appear to already be downloaded. Continue anyway?");
    /**
     * Ends in a colon and a space so that a detail can follow directly, e.g. "Download failed: "
     * followed by the error text.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_FAILED = new LocalizedText(this, "ENDGAME_DOWNLOAD_FAILED", "Download failed: ");
    /**
     * Warning shown when there is not enough free disk space for the selected download.
     */
    public final LocalizedText ENDGAME_DOWNLOAD_INSUFFICIENT_SPACE
            = new LocalizedText(this, "ENDGAME_DOWNLOAD_INSUFFICIENT_SPACE",
            "Not enough free disk space to download the selected endgame databases. "
            + "Free up space or choose a smaller selection, then try again.");
    /**
     * Reported when the download stopped before the endgame database was complete.
     */
    public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_STOPPED
            = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_STOPPED",
            "The download stopped, so the endgame database is not complete. Check that the download folder can be written and that you are online, then choose {0} again; it continues where it stopped.");
    /**
     * Reported when the download did not start at all.
     */
    public final LocalizedText ENDGAME_DATABASE_DOWNLOAD_NOT_STARTED
            = new LocalizedText(this, "ENDGAME_DATABASE_DOWNLOAD_NOT_STARTED",
            "The download could not start, so nothing was downloaded. Check that the download folder can be written, then choose {0} again.");

    public final LocalizedText PROFILE_TAB = new LocalizedText(this, "PROFILE_TAB", "Profile");
    public final LocalizedText PROFILE_RATING_HISTORY = new LocalizedText(this, "PROFILE_RATING_HISTORY", "Rating history");

    /**
     * Written in capitals in the text itself; a translation sets its own case.
     */
    public final LocalizedText REPERTOIRE_TRAINER_SECTION_DRILL = new LocalizedText(this, "REPERTOIRE_TRAINER_SECTION_DRILL", "DRILL");
    public final LocalizedText REPERTOIRE_TRAINER_SECTION_MOVES = new LocalizedText(this, "REPERTOIRE_TRAINER_SECTION_MOVES", "MOVES");
    public final LocalizedText REPERTOIRE_TRAINER_SECTION_ACTIONS = new LocalizedText(this, "REPERTOIRE_TRAINER_SECTION_ACTIONS", "ACTIONS");
    public final LocalizedText ADD_MOVE = new LocalizedText(this, "ADD_MOVE", "Add Move");
    public final LocalizedText ADD_MOVE_TOOL = new LocalizedText(this, "ADD_MOVE_TOOL", "Add Move Tool");
    public final LocalizedText NEXT = new LocalizedText(this, "NEXT", "Next");
    public final LocalizedText DELETE_MOVE = new LocalizedText(this, "DELETE_MOVE", "Delete Move");
    public final LocalizedText PARSE = new LocalizedText(this, "PARSE", "Parse");
    /**
     * A lowercase fragment with no subject, so it reads as the end of a sentence that names the
     * item first.
     */
    public final LocalizedText ALREADY_EXISTS = new LocalizedText(this, "ALREADY_EXISTS", "already exists");
    /**
     * Same kind of lowercase fragment as ALREADY_EXISTS.
     */
    public final LocalizedText MUST_BE_A_NUMBER = new LocalizedText(this, "MUST_BE_A_NUMBER", "must be a number");
    public final LocalizedText ANNOTATION_MOVES_TO_PARSE = new LocalizedText(this, "ANNOTATION_MOVES_TO_PARSE", "Annotation/moves to parse");
    public final LocalizedText NEXT_MNEMONIC = new LocalizedText(this, "NEXT_MNEMONIC", "");
    public final LocalizedText DELETE_MOVE_MNEMONIC = new LocalizedText(this, "DELETE_MOVE_MNEMONIC", "");
    public final LocalizedText PARSE_MOVES_MNEMONIC = new LocalizedText(this, "PARSE_MOVES_MNEMONIC", "");
    public final LocalizedText ADD_VARIANT = new LocalizedText(this, "ADD_VARIANT", "Add Variant");
    public final LocalizedText VARIANT_NAME = new LocalizedText(this, "VARIANT_NAME", "Variant Name");

    /** Game Review */
    public final LocalizedText ANALYSE_GAMES_TITLE = new LocalizedText(this, "ANALYSE_GAMES_TITLE", "Analysing…");
    public final LocalizedText GAME_REVIEW_TITLE = new LocalizedText(this, "GAME_REVIEW_TITLE", "Game Review");
    public final LocalizedText GAME_REVIEW_OPTIONS_TITLE = new LocalizedText(this, "GAME_REVIEW_OPTIONS_TITLE", "Analysis options");
    public final LocalizedText GAME_REVIEW_REVIEW_BLUNDERS = new LocalizedText(this, "GAME_REVIEW_REVIEW_BLUNDERS", "Review blunders");
    public final LocalizedText GAME_REVIEW_TRAIN_BLUNDERS = new LocalizedText(this, "GAME_REVIEW_TRAIN_BLUNDERS", "Train on blunders");
    public final LocalizedText SELECT_LEVEL = new LocalizedText(this, "SELECT_LEVEL", "Select Level");
    public final LocalizedText SKIP_PRE_ANALYSED_POSITIONS = new LocalizedText(this, "SKIP_PRE_ANALYSED_POSITIONS", "Skip pre analysed positions");

    /** Blunder review card. */
    public final LocalizedText BLUNDER_REVIEW_TITLE = new LocalizedText(this, "BLUNDER_REVIEW_TITLE", "Blunder review");
    /** Heading naming the blunder in focus: "Blunder 2 of 5". */
    public final LocalizedText BLUNDER_REVIEW_COUNTER = new LocalizedText(this, "BLUNDER_REVIEW_COUNTER", "Blunder %d of %d");
    /** Captions for the played and the best move. */
    public final LocalizedText BLUNDER_REVIEW_PLAYED = new LocalizedText(this, "BLUNDER_REVIEW_PLAYED", "Played");
    public final LocalizedText BLUNDER_REVIEW_BEST = new LocalizedText(this, "BLUNDER_REVIEW_BEST", "Best");
    /** "Evaluation: -1.00 → -3.21" */
    public final LocalizedText BLUNDER_REVIEW_EVAL_BEFORE_AFTER
            = new LocalizedText(this, "BLUNDER_REVIEW_EVAL_BEFORE_AFTER", "Evaluation: %s → %s");
    /**
     * %% prints a single percent sign, so 12 gives "Win % drop: 12". A translation that drops one
     * of the two percent signs breaks the format.
     */
    public final LocalizedText BLUNDER_REVIEW_WIN_DROP = new LocalizedText(this, "BLUNDER_REVIEW_WIN_DROP", "Win %% drop: %d");
    /**
     * The arrow and the two spaces belong to the text. BLUNDER_REVIEW_NEXT mirrors them with the
     * arrow on the other side.
     */
    public final LocalizedText BLUNDER_REVIEW_PREVIOUS = new LocalizedText(this, "BLUNDER_REVIEW_PREVIOUS", "◄  Previous");
    public final LocalizedText BLUNDER_REVIEW_NEXT = new LocalizedText(this, "BLUNDER_REVIEW_NEXT", "Next  ►");
    public final LocalizedText BLUNDER_REVIEW_NO_BLUNDERS = new LocalizedText(this, "BLUNDER_REVIEW_NO_BLUNDERS", "No blunders found in the selected games.");
    public final LocalizedText BLUNDER_REVIEW_SHOW_BEST = new LocalizedText(this, "BLUNDER_REVIEW_SHOW_BEST", "Show best move");
    public final LocalizedText BLUNDER_REVIEW_SHOW_BLUNDER = new LocalizedText(this, "BLUNDER_REVIEW_SHOW_BLUNDER", "Show blunder");
    public final LocalizedText BLUNDER_REVIEW_GAME_LABEL = new LocalizedText(this, "BLUNDER_REVIEW_GAME_LABEL", "Game");
    public final LocalizedText BLUNDER_REVIEW_MOVE_LABEL = new LocalizedText(this, "BLUNDER_REVIEW_MOVE_LABEL", "Move");
    /**
     * Tail of the message shown when the board stops working: the cause and the next step.
     */
    public final LocalizedText BLUNDER_REVIEW_BOARD_STOPPED
            = new LocalizedText(this, "BLUNDER_REVIEW_BOARD_STOPPED",
            "the board stopped working. Close the study and open it again.");
    /**
     * A separate next-step sentence, kept apart from the failure text it follows.
     */
    public final LocalizedText BLUNDER_REVIEW_STEP_FAILED_NEXT_STEP
            = new LocalizedText(this, "BLUNDER_REVIEW_STEP_FAILED_NEXT_STEP",
            "Try again, or close the study.");
    public final LocalizedText BLUNDER_REVIEW_TIMELINE_STEP
            = new LocalizedText(this, "BLUNDER_REVIEW_TIMELINE_STEP", "Showing the chosen blunder");
    /**
     * Same pattern as BLUNDER_REVIEW_STEP_FAILED_NEXT_STEP, but it points to choosing other games
     * instead of closing the study.
     */
    public final LocalizedText BLUNDER_REVIEW_OPEN_FAILED_NEXT_STEP
            = new LocalizedText(this, "BLUNDER_REVIEW_OPEN_FAILED_NEXT_STEP", "Try again, or choose other games.");

    /** Blunder trainer card. */
    public final LocalizedText BLUNDER_TRAINER_TITLE = new LocalizedText(this, "BLUNDER_TRAINER_TITLE", "Blunder trainer");
    /** "Position 2 of 4" */
    public final LocalizedText BLUNDER_TRAINER_COUNTER = new LocalizedText(this, "BLUNDER_TRAINER_COUNTER", "Position %d of %d");
    /**
     * Takes no arguments, unlike the reveal texts that follow.
     */
    public final LocalizedText BLUNDER_TRAINER_FIND_BEST_PROMPT
            = new LocalizedText(this, "BLUNDER_TRAINER_FIND_BEST_PROMPT", "Find the best move.");
    /** After the right move. */
    public final LocalizedText BLUNDER_TRAINER_CORRECT_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_CORRECT_REVEAL",
                    "Correct — you played %s. The game continued with %s.");
    /** After a good move that is not the engine's best. */
    public final LocalizedText BLUNDER_TRAINER_ALTERNATIVE_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_ALTERNATIVE_REVEAL",
                    "Good — you played %s (engine prefers %s by %d win%%). The game continued with %s.");
    /** After an inaccurate move. */
    public final LocalizedText BLUNDER_TRAINER_INACCURATE_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_INACCURATE_REVEAL",
                    "Inaccurate — you played %s (%d win%% worse than best). Best was %s. The game continued with %s.");
    /** After a wrong move. */
    public final LocalizedText BLUNDER_TRAINER_WRONG_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_WRONG_REVEAL",
                    "You played %s. Best was %s. The game continued with %s.");
    /** After Skip. */
    public final LocalizedText BLUNDER_TRAINER_SKIPPED_REVEAL
            = new LocalizedText(this, "BLUNDER_TRAINER_SKIPPED_REVEAL",
                    "Skipped. The game continued with %s. Best was %s.");
    /**
     * The first %d is the correct count and the second the attempted count, so 3 and 5 give
     * "Correct: 3 of 5 attempted".
     */
    public final LocalizedText BLUNDER_TRAINER_SCORE = new LocalizedText(this, "BLUNDER_TRAINER_SCORE", "Correct: %d of %d attempted");
    public final LocalizedText BLUNDER_TRAINER_SKIP = new LocalizedText(this, "BLUNDER_TRAINER_SKIP", "Skip");
    /**
     * Same text as BLUNDER_REVIEW_NEXT but under its own key, so each card can be translated on
     * its own.
     */
    public final LocalizedText BLUNDER_TRAINER_NEXT = new LocalizedText(this, "BLUNDER_TRAINER_NEXT", "Next  ►");
}
