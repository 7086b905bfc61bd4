package JalbeVio.Settings;

import ApplicationFramework.LocalizationBase;
import CommonLibrary.Properties.Text.LocalizedText;

/**
 * Holds the user-visible texts of the board games as LocalizedText fields. Each field passes this
 * instance, its key and the English default. The key always repeats the field name, so keep the
 * two in step when renaming. Field initializers run in declaration order after the
 * LocalizationBase constructor, so while one LocalizedText is being built, the fields declared
 * after it are still null.
 */
public class BoardGameLocalization extends LocalizationBase {

    public final LocalizedText PDF_FORMAT = new LocalizedText(this,"PDF_FORMAT","PDF format");
    public final LocalizedText PROCESSING_FILE=new LocalizedText(this,"PROCESSING_FILE","Processing file");
    public final LocalizedText RELOAD_FILE=new LocalizedText(this,"RELOAD_FILE","Reload file");
    public final LocalizedText VERIFYING_FILE=new LocalizedText(this,"VERIFYING_FILE","Verifying file");
    public final LocalizedText PLAY_A_LEGEND=new LocalizedText(this,"PLAY_A_LEGEND","Play a Legend");
    /**
     * The text ends open; the caller appends what follows "for".
     */
    public LocalizedText PLAY_A_LEGEND_NO_REPERTOIRE=new LocalizedText(this,"PLAY_A_LEGEND_NO_REPERTOIRE","No opening repertoire is available for");
    public final LocalizedText PLAY_A_LEGEND_SEARCH=new LocalizedText(this,"PLAY_A_LEGEND_SEARCH","Search by name");
    public LocalizedText PLAY_A_LEGEND_CHOOSE=new LocalizedText(this,"PLAY_A_LEGEND_CHOOSE","Choose a legend to play against");
    public final LocalizedText NEW_GAME=new LocalizedText(this,"NEW_GAME","Start New Game");
    public final LocalizedText GO_AS_YOU_PLEASE=new LocalizedText(this,"GO_AS_YOU_PLEASE","Go as you please");
    public final LocalizedText NAMED=new LocalizedText(this,"NAMED","Named");
    public final LocalizedText TYPE_OF_GAME=new LocalizedText(this,"TYPE_OF_GAME","Type of game");
    public final LocalizedText RANDOM=new LocalizedText(this,"RANDOM","Random");
    public final LocalizedText THREE_MOVE=new LocalizedText(this,"THREE_MOVE","Three move");
    public final LocalizedText COMPOSED_OPENING=new LocalizedText(this,"COMPOSED_OPENING","11-Man");
    public final LocalizedText NO_OPENING_TYPE_SELECTED=new LocalizedText(this,"NO_OPENING_TYPE_SELECTED","no opening type selected");
    public final LocalizedText RESIGN_GAME=new LocalizedText(this,"RESIGN_GAME","Resign game");
    /**
     * Followed by the list of moves. The next text is the variant for when a jump is compulsory.
     */
    public final LocalizedText POSSIBLE_MOVES_ARE=new LocalizedText(this,"POSSIBLE_MOVES_ARE","Possible moves are");
    public final LocalizedText YOU_HAVE_TO_JUMP_POSSIBLE_MOVES_ARE=new LocalizedText(this,"YOU_HAVE_TO_JUMP_POSSIBLE_MOVES_ARE","You have to jump, possible moves are");
    public final LocalizedText SELECT_MOVE=new LocalizedText(this,"SELECT_MOVE","Select Move");
    public final LocalizedText MOVE_NOT_MADE_CHOICE_PENDING=new LocalizedText(this,"MOVE_NOT_MADE_CHOICE_PENDING","No move was made: you are still being asked which move you meant. Answer that question first, then make the move again.");
    public final LocalizedText EDIT_ANNOTATION=new LocalizedText(this,"EDIT_ANNOTATION","Edit Annotation");
    public final LocalizedText EDIT_ANNOTATION_DIAGRAM_MARKER=new LocalizedText(this,"EDIT_ANNOTATION_DIAGRAM_MARKER","Show diagram in printed export");

    public final LocalizedText ENGINE_SETUP=new LocalizedText(this,"ENGINE_SETUP","Engine setup");
    public final LocalizedText ADD_ENGINE_SETUP=new LocalizedText(this,"ADD_ENGINE_SETUP","Add engine setup");
    public final LocalizedText EDIT_ENGINE_SETUP=new LocalizedText(this,"EDIT_ENGINE_SETUP","Edit engine setup");
    public final LocalizedText DELETE_ENGINE_SETUP=new LocalizedText(this,"DELETE_ENGINE_SETUP","Delete engine setup");
    /**
     * {0} names the way to add an engine by hand.
     */
    public final LocalizedText ENGINE_SETUP_DETECTION_FAILED=new LocalizedText(this,"ENGINE_SETUP_DETECTION_FAILED","The engines on this computer could not be detected. Add an engine with {0} instead.");
    /**
     * {0} is the engine's name. This text and the next differ only in "was added" versus "is in".
     */
    public final LocalizedText ENGINE_SETUP_DETECTED_NOT_STARTED=new LocalizedText(this,"ENGINE_SETUP_DETECTED_NOT_STARTED","{0} was added to the list, but it did not start, so its settings could not be read. Check that the program runs, or remove it from the list.");
    public final LocalizedText ENGINE_SETUP_NOT_STARTED=new LocalizedText(this,"ENGINE_SETUP_NOT_STARTED","{0} is in the list, but it did not start, so its settings could not be read. Check that the program runs, or remove it from the list.");
    public final LocalizedText ENGINE_NAME=new LocalizedText(this,"ENGINE_NAME","Engine name");
    public final LocalizedText PATH_TO_EXECUTABLE=new LocalizedText(this,"PATH_TO_EXECUTABLE","Path to executable");
    public final LocalizedText USE_OPENING_BOOK=new LocalizedText(this,"USE_OPENING_BOOK","Use opening book");
    public final LocalizedText USE_PRE_ANALYSIS=new LocalizedText(this,"USE_PRE_ANALYSIS","Use pre-analysis");
    public final LocalizedText USE_MULTI_LINE_OVERRIDE=new LocalizedText(this,"USE_MULTI_LINE_OVERRIDE","Use multi-line override");

    public final LocalizedText SUBMIT_CORRECTION_TITLE=new LocalizedText(this,"SUBMIT_CORRECTION_TITLE","Submit Correction");
    public final LocalizedText SUBMIT_CORRECTION_TEXT=new LocalizedText(this,"SUBMIT_CORRECTION_TEXT","Please add some moves to illustrate your correction, possibly some text");
    public final LocalizedText SUBMIT_ANNOTATION_TITLE=new LocalizedText(this,"SUBMIT_ANNOTATION_TITLE","Submit Annotation");
    public final LocalizedText SUBMIT_GAME_ANNOTATION_TITLE=new LocalizedText(this,"SUBMIT_GAME_ANNOTATION_TITLE","Submit Game Annotation");

    public final LocalizedText REVIEW_GAME=new LocalizedText(this,"REVIEW_GAME","Review Game");
    /**
     * Used as a prefix, so it carries no trailing space or punctuation.
     */
    public final LocalizedText REVIEW_GAME_TITLE_PREFIX=new LocalizedText(this,"REVIEW_GAME_TITLE_PREFIX","Review");
    public final LocalizedText REVIEW_GAME_PREVIOUS=new LocalizedText(this,"REVIEW_GAME_PREVIOUS","Previous");
    public final LocalizedText REVIEW_GAME_NEXT=new LocalizedText(this,"REVIEW_GAME_NEXT","Next");
    public final LocalizedText REVIEW_GAME_START_POSITION=new LocalizedText(this,"REVIEW_GAME_START_POSITION","Start position");
    public final LocalizedText REVIEW_GAME_ANNOTATOR_AUTO=new LocalizedText(this,"REVIEW_GAME_ANNOTATOR_AUTO","Auto (top voted per position)");
    public final LocalizedText REVIEW_GAME_NO_ANNOTATION_AUTO=new LocalizedText(this,"REVIEW_GAME_NO_ANNOTATION_AUTO","No annotations on this position.");
    /**
     * Uses printf-style %s, unlike the {0} texts elsewhere in this class. A translation must keep
     * the placeholder style each text already has, or its argument will not be filled in.
     */
    public final LocalizedText REVIEW_GAME_NO_ANNOTATION_PINNED=new LocalizedText(this,"REVIEW_GAME_NO_ANNOTATION_PINNED","No annotation from %s on this move.");
    public final LocalizedText REVIEW_GAME_ADD_ANNOTATION=new LocalizedText(this,"REVIEW_GAME_ADD_ANNOTATION","Add annotation");
    public final LocalizedText REVIEW_GAME_SIGN_IN_PROMPT=new LocalizedText(this,"REVIEW_GAME_SIGN_IN_PROMPT","Sign in to add annotations or vote.");
    public final LocalizedText REVIEW_GAME_STATUS_FORMAT=new LocalizedText(this,"REVIEW_GAME_STATUS_FORMAT","%d annotators \u00b7 %d annotated positions");
    public final LocalizedText REVIEW_GAME_STATUS_NONE=new LocalizedText(this,"REVIEW_GAME_STATUS_NONE","No annotations on this game yet.");
    public final LocalizedText REVIEW_GAME_GLOBAL_STATUS=new LocalizedText(this,"REVIEW_GAME_GLOBAL_STATUS","Global annotation status");
    public final LocalizedText REVIEW_GAME_DETAILS=new LocalizedText(this,"REVIEW_GAME_DETAILS","Game details");
    public final LocalizedText REVIEW_GAME_SIGN_IN_STATUS=new LocalizedText(this,"REVIEW_GAME_SIGN_IN_STATUS","Sign-in status");
    public final LocalizedText REVIEW_GAME_ANNOTATOR_FILTER=new LocalizedText(this,"REVIEW_GAME_ANNOTATOR_FILTER","Annotator filter");
    public final LocalizedText REVIEW_GAME_LOAD_FAILED=new LocalizedText(this,"REVIEW_GAME_LOAD_FAILED","The game could not be loaded, so only its start position is shown. Close the review and choose another game.");
    public final LocalizedText REVIEW_GAME_VOTE_UNSYNCED=new LocalizedText(this,"REVIEW_GAME_VOTE_UNSYNCED","Your vote was counted, but the annotations could not be brought up to date. Close the review and open it again to see it.");
    public final LocalizedText REVIEW_GAME_VOTE_FAILED=new LocalizedText(this,"REVIEW_GAME_VOTE_FAILED","Your vote could not be sent. Try again.");
    public final LocalizedText REVIEW_GAME_ANNOTATION_UNSYNCED=new LocalizedText(this,"REVIEW_GAME_ANNOTATION_UNSYNCED","Your annotation was sent, but the annotations could not be brought up to date. Close the review and open it again to see it.");
    /**
     * {0} is the label of the control to choose again. This text and the signed-out one both state
     * that the typed text is kept.
     */
    public final LocalizedText REVIEW_GAME_ANNOTATION_FAILED=new LocalizedText(this,"REVIEW_GAME_ANNOTATION_FAILED","Your annotation could not be sent. Choose {0} to try again; your text is kept.");
    public final LocalizedText REVIEW_GAME_ANNOTATION_SIGNED_OUT=new LocalizedText(this,"REVIEW_GAME_ANNOTATION_SIGNED_OUT","Your annotation was not sent because you are signed out. Sign in, then choose {0}; your text is kept.");
    /**
     * {0} is the name of what failed to open.
     */
    public final LocalizedText REVIEW_GAME_COMPOSER_NOT_OPENED=new LocalizedText(this,"REVIEW_GAME_COMPOSER_NOT_OPENED","{0} could not open. Try again.");
    public final LocalizedText REVIEW_GAME_BOARD_STOPPED=new LocalizedText(this,"REVIEW_GAME_BOARD_STOPPED","The board stopped working. Close the review and open it again.");
    public final LocalizedText ANNOTATED_COLUMN=new LocalizedText(this,"ANNOTATED_COLUMN","Annotated");

    public final LocalizedText SETTINGS_TAB_GAME=new LocalizedText(this,"SETTINGS_TAB_GAME","Game");
    public final LocalizedText SETTINGS_TAB_VISUAL=new LocalizedText(this,"SETTINGS_TAB_VISUAL","Visual");
    public final LocalizedText SETTINGS_TAB_SOUND=new LocalizedText(this,"SETTINGS_TAB_SOUND","Sound");
    public final LocalizedText SETTINGS_TAB_DATABASE=new LocalizedText(this,"SETTINGS_TAB_DATABASE","Database");
    public final LocalizedText SETTINGS_TAB_ENGINE=new LocalizedText(this,"SETTINGS_TAB_ENGINE","Engine");
    public final LocalizedText SETTINGS_TAB_SYSTEM=new LocalizedText(this,"SETTINGS_TAB_SYSTEM","System");
    public final LocalizedText SETTINGS_REPAIR_NOT_OPENED=new LocalizedText(this,"SETTINGS_REPAIR_NOT_OPENED","Open it again from {0} to correct the problem below.");
    /**
     * {0} is the setting's name, {1} the lowest and {2} the highest allowed value. For example,
     * "Threads", 1 and 8 give "Threads must be a whole number from 1 to 8."
     */
    public final LocalizedText SETTINGS_WHOLE_NUMBER_FROM_TO=new LocalizedText(this,"SETTINGS_WHOLE_NUMBER_FROM_TO","{0} must be a whole number from {1} to {2}.");
    /**
     * Same as the range text, but only a lower bound {1} is given.
     */
    public final LocalizedText SETTINGS_WHOLE_NUMBER_AT_LEAST=new LocalizedText(this,"SETTINGS_WHOLE_NUMBER_AT_LEAST","{0} must be a whole number of at least {1}.");
    /**
     * {0} is the file, {1} the folder and {2} what must be closed. This is the first of three
     * escalating texts: this one, the "still not put back" text and the "left changed" text, read
     * as successive attempts to restore the file fail.
     */
    public final LocalizedText SETTINGS_FILE_NOT_PUT_BACK=new LocalizedText(this,"SETTINGS_FILE_NOT_PUT_BACK","\"{0}\" in {1} still holds the changes that could not be saved. Check that the folder can be written and that no other program has the file open, then close {2} to put the file back as it was.");
    /**
     * {2} is used twice and must be the same argument both times. The text promises that another
     * failure closes {2} with the changes kept, which is what SETTINGS_FILE_LEFT_CHANGED then
     * reports.
     */
    public final LocalizedText SETTINGS_FILE_STILL_NOT_PUT_BACK=new LocalizedText(this,"SETTINGS_FILE_STILL_NOT_PUT_BACK","\"{0}\" in {1} could not be put back as it was. Check that the folder can be written and that no other program has the file open, then close {2} again; if it still cannot be put back, {2} closes and the file keeps the changes that could not be saved.");
    public final LocalizedText SETTINGS_FILE_LEFT_CHANGED=new LocalizedText(this,"SETTINGS_FILE_LEFT_CHANGED","\"{0}\" in {1} could not be put back as it was and keeps the changes that could not be saved. Check that the folder can be written and that no other program has the file open, then open {2} and make your choices again.");
    public final LocalizedText SETTINGS_SECTION_DISPLAY=new LocalizedText(this,"SETTINGS_SECTION_DISPLAY","Display");
    public final LocalizedText SETTINGS_SECTION_HIGHLIGHTS=new LocalizedText(this,"SETTINGS_SECTION_HIGHLIGHTS","Highlights");
    public final LocalizedText SCREEN_READER_SUPPORT=new LocalizedText(this,"SCREEN_READER_SUPPORT","Screen reader support");
    public final LocalizedText SCREEN_READER_AUTOMATIC=new LocalizedText(this,"SCREEN_READER_AUTOMATIC","Automatic");
    public final LocalizedText SCREEN_READER_ON=new LocalizedText(this,"SCREEN_READER_ON","On");
    public final LocalizedText SCREEN_READER_OFF=new LocalizedText(this,"SCREEN_READER_OFF","Off");
    public final LocalizedText STARTUP_MEMORY=new LocalizedText(this,"STARTUP_MEMORY","Program memory");
    public final LocalizedText STARTUP_MEMORY_AUTOMATIC=new LocalizedText(this,"STARTUP_MEMORY_AUTOMATIC","Automatic");
    public final LocalizedText STARTUP_MEMORY_GIGABYTES=new LocalizedText(this,"STARTUP_MEMORY_GIGABYTES","{0} GB");
    /**
     * {0} is the setting's name and {1} the smallest value with which the program can start.
     */
    public final LocalizedText STARTUP_MEMORY_TOO_SMALL=new LocalizedText(this,"STARTUP_MEMORY_TOO_SMALL","{0} must be at least {1} for the program to start.");
    /**
     * {0} is the value that was stored before it was replaced by Automatic.
     */
    public final LocalizedText STARTUP_MEMORY_RESET=new LocalizedText(this,"STARTUP_MEMORY_RESET","Program memory in Settings was {0}, less than the program needs to start, and is now Automatic. Start the program again.");
    public final LocalizedText HARDWARE_ACCELERATION=new LocalizedText(this,"HARDWARE_ACCELERATION","Hardware acceleration");
    public final LocalizedText HARDWARE_ACCELERATION_DETECT=new LocalizedText(this,"HARDWARE_ACCELERATION_DETECT","Detect");
    public final LocalizedText HARDWARE_ACCELERATION_ON=new LocalizedText(this,"HARDWARE_ACCELERATION_ON","On");
    public final LocalizedText HARDWARE_ACCELERATION_OFF=new LocalizedText(this,"HARDWARE_ACCELERATION_OFF","Off");
    /**
     * Covers both STARTUP_MEMORY and HARDWARE_ACCELERATION: neither changes the running program.
     */
    public final LocalizedText STARTUP_SETTINGS_NOTE=new LocalizedText(this,"STARTUP_SETTINGS_NOTE","Program memory and hardware acceleration take effect the next time the program starts.");
    public final LocalizedText SEND_CRASH_REPORTS=new LocalizedText(this,"SEND_CRASH_REPORTS","Send crash reports");

    public final LocalizedText TOOLS_MY_INSIGHTS=new LocalizedText(this,"TOOLS_MY_INSIGHTS","My Insights");
    public final LocalizedText TOOLS_MY_INSIGHTS_MNEMONIC=new LocalizedText(this,"TOOLS_MY_INSIGHTS_MNEMONIC","I");
    public final LocalizedText TOOLS_MY_INSIGHTS_ACCELERATOR=new LocalizedText(this,"TOOLS_MY_INSIGHTS_ACCELERATOR"," ");
    public final LocalizedText TOOLS_TRAINING=new LocalizedText(this,"TOOLS_TRAINING","Training");
    public final LocalizedText MY_INSIGHTS_TITLE=new LocalizedText(this,"MY_INSIGHTS_TITLE","My Insights");
    public final LocalizedText MY_INSIGHTS_YOUR_NAMES=new LocalizedText(this,"MY_INSIGHTS_YOUR_NAMES","Your name(s)");
}
