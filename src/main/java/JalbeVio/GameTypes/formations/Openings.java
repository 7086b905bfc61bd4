/*
 * Builds a fixed catalogue of checkers openings as public static Opening constants, each created
 * exactly once during class initialisation. Named entries give the constructor a display name, a
 * kind tag and a move string of from-to square pairs, together with one shared PdnFormat object.
 * The GAYP entry passes only a name and a kind, and the three-move entries at the end pass six
 * square numbers instead of text. The two private statics, gameType and fileFormat, are declared
 * above every constant that reads them, because Java runs static initialisers from top to bottom.
 * The class has no methods, so callers reach each opening only through its field.
 */
package JalbeVio.GameTypes.formations;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormat.PdnFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

/**
 * Holds only static fields and declares no constructor, so Java supplies a public no-argument one,
 * but an instance carries no state of its own. The constants are objects, not compile-time
 * constants, so the first read of any one of them initialises the class and builds every entry
 * below in source order. If any constructor call throws during that pass, initialisation fails
 * with ExceptionInInitializerError, and every later use of the class fails as well.
 */
public class Openings {
    /**
     * Game variant handed to every constructor call in the class, including the format object
     * below. The field is neither final nor reassigned here. Giving it a new value after
     * initialisation would change none of the openings, because each constructor has already run
     * with the value the field held at that moment.
     */
    private static GameType gameType = GameType.checkers;
    /**
     * One PdnFormat object shared by every named entry. It is built from the same game type, the
     * standard record factory, an empty localisation and the literal 1, all passed as they are. It
     * has to stay below gameType and above the first entry that uses it: reading a static field by
     * its simple name before its declaration is rejected by the compiler as an illegal forward
     * reference.
     */
    private static BaseFileFormat fileFormat =
            new PdnFormat(
                    gameType,
                    GameRecordFactory.createStandardFactory(),
                    FileFormatLocalization.empty(),
                    1);

    /**
     * The only entry built with neither a format nor moves. It passes just the game type, a
     * display string and the GAYP kind, so no move text takes part in building it.
     */
    public static final Opening GAYP_OPENING = new Opening<>(gameType,"GAYP",
            OpeningKind.GAYP);

    /**
     * First of the named entries, which all share one five-argument shape: game type, shared
     * format, display name, kind tag and move string. Each space-separated token is a from-to pair
     * of square numbers between 1 and 32, and the two sides take turns. Here the five pairs give
     * three moves to the side that starts from 11 and two to the side that starts from 23.
     */
    public static final Opening ALMA = new Opening<>(gameType, fileFormat, "Alma",
            OpeningKind.NAMED, "11-15 23-19 8-11 22-17 3-8");

    /**
     * Shows how a capture is written. After 22-18, the pair 15-22 jumps from 15 over 18 and lands
     * on 22, and 25-18 then jumps back over 22 to land on 18. Only the starting and landing
     * squares are recorded, never the square of the piece taken.
     */
    public static final Opening ANNE_GREY = new Opening<>(gameType, fileFormat, "Anne Grey",
            OpeningKind.NAMED, "11-15 22-18 15-22 25-18 12-16 29-25 10-14");
    /**
     * A move string can be long: this one holds 37 pairs in a single literal, and its kind is
     * still NAMED, since length does not decide the tag. The pair 9-25 runs from the third row to
     * the seventh. A single jump covers two rows, so this one pair records two jumps in a row.
     */
    public static final Opening ANOTHER_HEFFNER_GEM = new Opening<>(gameType, fileFormat, "Another Heffner Gem",
            OpeningKind.NAMED, "10-14 22-17 6-10 17-13 1-6 25-22 14-17 21-14 9-25 29-22 10-14 24-20 7-10 27-24 3-7 24-19 11-16 20-11 8-24 28-19 4-8 22-18 14-17 32-27 8-11 27-24 11-16 24-20 17-21 20-11 7-16 26-22 16-20 22-17 20-24 18-14 2-7");
    /**
     * First entry tagged NAMED_TRAP. In every call that tag is the only argument that sets a trap
     * line apart from a plain named line; the call shape and the shared format object are the same
     * for both.
     */
    public static final Opening ANDYS_ANNIHILATOR = new Opening<>(gameType, fileFormat, "Andy's Annihilator",
            OpeningKind.NAMED_TRAP, "9-14 22-17 11-15 25-22 8-11 29-25 4-8 23-19 6-9 17-13 2-6 22-17 14-18 26-22");
    /**
     * These four pairs open several longer entries below, such as The Great Lewis Stroke and Key
     * Midgame Landing 14. Ryan's Bell Ringer plays the same moves but puts two spaces after its
     * first pair. Because of that, a plain character-by-character prefix test would not link it to
     * this entry.
     */
    public static final Opening AYRSHIRE_LASSIE = new Opening<>(gameType, fileFormat, "Ayrshire Lassie",
            OpeningKind.NAMED, "11-15 24-20 8-11 28-24");
    /**
     * The moves 24-20, 8-12 and 28-24 here match Goldboro's Guillotine and Bonnie Dundee move for
     * move, but the texts part ways from the fifth pair on. Entries that start alike are not
     * grouped together in the source; each stands alone as its own field.
     */
    public static final Opening BARKERS_BOUNCE = new Opening<>(gameType, fileFormat, "Barker's Bounce",
            OpeningKind.NAMED_TRAP,
            "12-16 24-20 8-12 28-24 9-14 22-17 3-8 26-22 11-15 20-11 7-16 24-20 15-19");
    /**
     * The two captures 10-17 and 22-13 form an exchange. 10-17 jumps over the piece that 17-14 had
     * just placed on 14, and 22-13 jumps over 17 to take that capturing piece in turn.
     */
    public static final Opening BATTLEGROUND_OF_THE_ANALYSTS = new Opening<>(gameType, fileFormat, "Battleground of the analysts",
            OpeningKind.NAMED, "11-16 21-17 7-11 17-14 10-17 22-13 11-15");
    /**
     * The sequence 16-19, 23-16, 12-19 is another exchange written as three pairs. 23-16 jumps
     * over 19, and 12-19 lands back on 19 by jumping over 16. Each capture shows only its end
     * squares.
     */
    public static final Opening BAILEYS_BLACKJACK = new Opening<>(gameType, fileFormat, "Baileys Blackjack",
            OpeningKind.NAMED_TRAP,
            "9-13 22-18 10-15 18-14 15-18 24-20 6-9 28-24 12-16 24-19 8-12 19-15 4-8 26-22 16-19 23-16 12-19 30-26 2-6");
    /**
     * The pair 25-29 near the middle goes from the seventh row to the last one with no jump. The
     * string records only the squares, so the text shows no difference between a plain piece and a
     * crowned one. The whole line is passed to the constructor as a single literal.
     */
    public static final Opening BASILS_BONANZA = new Opening<>(gameType, fileFormat, "Basil's Bonanza",
            OpeningKind.NAMED_TRAP,
            "11-16 24-20 16-19 23-16 12-19 22-18 9-14 18-9 5-14 25-22 10-15 22-17 6-10 29-25 8-11 25-22 14-18 27-23 18-25 23-16 25-29 17-14 10-17 21-14 15-18 32-27 1-5 28-24 2-6 24-19 6-10");
    /**
     * The move text separates some pairs with two spaces and others with one. The literal reaches
     * the constructor exactly as written, so any handling of the extra spaces happens inside the
     * format or the Opening, not in this class.
     */
    public static final Opening BEESWAX = new Opening<>(gameType, fileFormat, "Beeswax",
            OpeningKind.NAMED, "10-15  24-20  7-10  27-24  3-7 23-19");
    /**
     * Its text begins 11-15, not 10-15 as Beeswax does, so the two entries share a word in their
     * names but not a prefix of moves. Any grouping by moves has to compare the strings, not the
     * field names.
     */
    public static final Opening BEESWAX_BLOCK_BUSTER = new Opening<>(gameType, fileFormat, "Beeswax Block Buster",
            OpeningKind.NAMED_TRAP, "11-15 24-20 8-11 27-24 3-8 23-19 9-13 26-23 6-9");

    /**
     * The display text "The Big Squeeze" carries an article that the field name leaves out. The
     * display name comes only from the string argument, never from the Java identifier, so
     * renaming the field changes nothing that is shown.
     */
    public static final Opening BIG_SQUEEZE = new Opening<>(gameType, fileFormat, "The Big Squeeze",
            OpeningKind.NAMED_TRAP,
            "10-14 23-18 14-23 27-18 12-16 32-27 16-20 26-23 6-10 30-26 11-15 18-11 8-15 23-18 9-14 18-11 7-16 26-23 4-8 22-17 8-12 25-22 3-7 24-19 7-11 17-13 11-15 29-25 15-24 28-19 2-7 31-26 1-6 22-18 14-17 21-14 10-17 25-21 6-10 21-14 10-17 19-15");

    /**
     * This entry and Black Doctor Refused below both open 11-15 and then part at the second pair,
     * 23-19 here and 22-17 there. The later pair 19-10 jumps over 14 onto 10, and 7-14 retakes
     * over 10.
     */
    public static final Opening BLACK_DOCTOR = new Opening<>(gameType, fileFormat, "Black Doctor",
            OpeningKind.NAMED, "11-15 23-19  8-11  22-17  9-13  17-14  10-17  19-10  7-14");
    public static final Opening BLACK_DOCTOR_REFUSED = new Opening<>(gameType, fileFormat, "Black Doctor Refused",
            OpeningKind.NAMED, "11-15  22-17  9-13  17-14  10-17  21-14  8-11  23-19  4-8  19-10  6-15");
    /**
     * A three-pair entry whose moves match THREE_MOVE_10_14_22_17_9_13 further down. The two
     * objects are built separately, one from text with the NAMED tag and one from integers with
     * the THREE_MOVE tag.
     */
    public static final Opening BLACK_HOLE = new Opening<>(gameType, fileFormat, "Black Hole",
            OpeningKind.NAMED, "10-14 22-17 9-13");
    /**
     * The third pair, 16-23, is a capture that lands two rows on. Its moves are the same as those
     * of THREE_MOVE_11_16_23_19_16_23, which is built from six integers at the bottom of the
     * class.
     */
    public static final Opening BLACK_WIDOW = new Opening<>(gameType, fileFormat, "Black Widow",
            OpeningKind.NAMED, "11-16  23-19  16-23");

    /**
     * The field identifier and the display string are spelled differently here. Only the string
     * argument reaches the constructor as the name, so the spelling in the string is what the
     * object holds.
     */
    public static final Opening BONNIE_DYNDEE = new Opening<>(gameType, fileFormat, "Bonnie Dundee",
            OpeningKind.NAMED, "12-16  24-20  8-12");
    public static final Opening BOSTON = new Opening<>(gameType, fileFormat, "Boston",
            OpeningKind.NAMED, "11-15  22-17  9-13  17-14");
    /**
     * One of seven single-pair named entries, along with Denny, Double Corner, Dundee, Edinburg,
     * Kelso and Old Faithful. Those seven first moves, 9-13, 9-14, 10-14, 10-15, 11-15, 11-16 and
     * 12-16, are exactly the ones that head the seven groups of three-move constants below.
     */
    public static final Opening BRISTOL = new Opening<>(gameType, fileFormat, "Bristol",
            OpeningKind.NAMED, "11-16");
    /**
     * Extends Bristol's single pair by two more and matches THREE_MOVE_11_16_23_18_16_20 move for
     * move. Knock-Down Bristol and several trap lines also start from 11-16, so one first move can
     * open many entries.
     */
    public static final Opening BRISTOL_CROSS = new Opening<>(gameType, fileFormat, "Bristol Cross",
            OpeningKind.NAMED, "11-16  23-18  16-20");
    public static final Opening BRONX_EXPRESS = new Opening<>(gameType, fileFormat, "Bronx Express",
            OpeningKind.NAMED, "9-14 22-18  5-9  18-15");
    /**
     * The pair 8-24 spans from the second row to the sixth: four rows, so two jumps written as one
     * token. 27-11 later in the same line does the same in the other direction, from the seventh
     * row to the third.
     */
    public static final Opening BUCHANANS_BLOCK = new Opening<>(gameType, fileFormat, "Buchanans Block",
            OpeningKind.NAMED_TRAP,
            "9-14 22-18 5-9 24-19 11-15 18-11 8-24 28-19 4-8 25-22 9-13 22-18 14-17 21-14 10-17 18-15 7-11 29-25 11-18 23-14 8-11 25-22 11-16 14-10 6-24 27-11 12-16 31-27 1-6 27-24 6-10 24-20 16-19 20-16 19-24 16-12 10-15 11-8 2-7 8-4 24-28 4-8 7-11 8-4");
    /**
     * A trap line made of three exchanges in a row, 16-19 with 23-16 and 12-19, then 23-16 with
     * 12-19. The same pair text, such as 23-16, can appear more than once in one string.
     */
    public static final Opening BUMPED_OFF_ON_THE_RUN_OFF = new Opening<>(gameType, fileFormat, "Bumped Off on the Run-Off",
            OpeningKind.NAMED_TRAP,
            "11-16 24-20 16-19 23-16 12-19 22-18 8-11 27-23 4-8 23-16 8-12 32-27 12-19 27-23 3-8");

    /**
     * Five pairs whose first four match Glasgow, Dodger's opening moves and Old Fourteenth. The
     * fifth pair, 15-18, is what sets this entry apart from them.
     */
    public static final Opening CENTRE = new Opening<>(gameType, fileFormat, "Centre",
            OpeningKind.NAMED, "11-15  23-19  8-11  22-17  15-18");
    /**
     * A long NAMED line of 31 pairs. Its first pair is 11-15, so by first move it falls in the
     * same family as the THREE_MOVE_11_15 group, even though the two kinds of entry are built in
     * different ways.
     */
    public static final Opening CHAMPIONS_CHOICE = new Opening<>(gameType, fileFormat, "Champion's Choice",
            OpeningKind.NAMED, "11-15 23-18 9-14 18-11 8-15 22-17 4-8 25-22 8-11 26-23 6-9 17-13 2-6 23-18 14-23 27-18 10-14 31-27 14-23 27-18 12-16 24-20 7-10 21-17 16-19 29-25 19-24 28-19 15-24 25-21 3-8");
    public static final Opening CHEETAH = new Opening<>(gameType, fileFormat, "Cheetah",
            OpeningKind.NAMED, "11-16  22-18  10-15");
    /**
     * Its first five pairs use the same moves as Fife's five, with the first and third pairs
     * swapped. No piece is taken, so both reach the same squares. Their texts still differ, so a
     * comparison by string treats them as different lines.
     */
    public static final Opening CHICAGO_FIFE = new Opening<>(gameType, fileFormat, "Chicago Fife",
            OpeningKind.NAMED, "9-14 23-19 11-15 22-17 5-9 26-23 15-18");
    /**
     * Trap line of 34 pairs. 10-17 and 21-14 here are a back-to-back exchange over 14 and 17; the
     * same pattern appears again a few pairs later, after 25-21.
     */
    public static final Opening CHRISTIES_SHOT = new Opening<>(gameType, fileFormat, "Christies Shot",
            OpeningKind.NAMED_TRAP,
            "11-15 22-18 15-22 25-18 12-16 29-25 9-13 18-14 10-17 21-14 16-20 23-18 6-10 25-21 10-17 21-14 2-6 26-23 13-17 31-26 8-11 24-19 4-8 19-15 6-9 23-19 17-22 26-17 9-13 15-10 13-22 19-15");
    public static final Opening CLAYTON_CLIPPER = new Opening<>(gameType, fileFormat, "Clayton Clipper",
            OpeningKind.NAMED_TRAP,
            "11-16 23-18 16-20 24-19 7-11 18-15 11-18 22-15 9-13 25-22 5-9 22-18 3-7 29-25 7-11");
    /**
     * Tagged NAMED even though it is long and full of exchanges. It shows that the kind argument
     * is set per entry by hand rather than worked out from the moves.
     */
    public static final Opening COWANS_COUP = new Opening<>(gameType, fileFormat, "Cowans Coup",
            OpeningKind.NAMED,
            "9-14 22-18 5-9 24-19 11-15 18-11 8-24 28-19 4-8 25-22 8-11 22-18 11-16 29-25 7-11 25-22 10-15 19-10 6-15 27-24 16-20 23-19 20-27 19-10 14-23 26-19 9-13 31-24 2-7 30-26 7-14 26-23 3-7 24-20 7-10 32-28 1-5 22-18 5-9 28-24 13-17");
    /**
     * Begins with the two pairs of Cross and the pair 8-11, which also match
     * THREE_MOVE_11_15_23_18_8_11. Merengo, Firehouse Cross and Slip Cross share the same three
     * opening pairs.
     */
    public static final Opening CRESCENT_CROSS = new Opening<>(gameType, fileFormat, "Crescent Cross",
            OpeningKind.NAMED, "11-15  23-18  8-11  26-23");
    /**
     * The two pairs here, 11-15 and 23-18, begin Cross Choice, Crescent Cross, Merengo, Montrose
     * Cross, Ryan's Cross and Waterloo, among others. A lookup that matches any prefix of the
     * moves played would find all of them at once.
     */
    public static final Opening CROSS = new Opening<>(gameType, fileFormat, "Cross",
            OpeningKind.NAMED, "11-15  23-18");
    /**
     * The same moves as THREE_MOVE_11_15_23_18_9_14. The Scotman's Scoop, Ferry's Flourish and Key
     * Midgame Landing 13 all open with these three pairs and then go their own ways.
     */
    public static final Opening CROSS_CHOICE = new Opening<>(gameType, fileFormat, "Cross Choice",
            OpeningKind.NAMED, "11-15  23-18  9-14");

    /**
     * An eight-pair trap whose first three pairs, 10-15, 22-18 and 15-22, match Kelso Single and
     * THREE_MOVE_10_15_22_18_15_22, so that capture counts as part of the opening itself.
     */
    public static final Opening DECOY_FOR_DUFFERS = new Opening<>(gameType, fileFormat, "Decoy for duffers",
            OpeningKind.NAMED_TRAP,
            "10-15 22-18 15-22 25-18 6-10 29-25 10-15 25-22");
    public static final Opening DEFIANCE = new Opening<>(gameType, fileFormat, "Defiance",
            OpeningKind.NAMED, "11-15  23-19  9-14  27-23");
    /**
     * Single-pair entry. Its move heads the 25 constants of the THREE_MOVE_10_14 group and several
     * named lines, including Denny Dodger, Diabolical Denny and the Denny Dandy.
     */
    public static final Opening DENNY = new Opening<>(gameType, fileFormat, "Denny",
            OpeningKind.NAMED, "10-14");
    /**
     * The display name starts with "A", which the field name drops. The move text has 13 pairs and
     * ends with 14-18, a plain step after the exchange 20-16 and 12-19.
     */
    public static final Opening DENNY_DANDY = new Opening<>(gameType, fileFormat, "A Denny Dandy",
            OpeningKind.NAMED, "10-14 24-20 7-10 22-18 9-13 18-9 5-14 25-22 11-15 20-16 12-19 23-16 14-18");
    public static final Opening DENNY_DODGER = new Opening<>(gameType, fileFormat, "Denny Dodger",
            OpeningKind.NAMED, "10-14  22-17  11-15");
    /**
     * Trap entry whose first three pairs, 9-14, 22-18 and 5-9, match Bronx Express and
     * THREE_MOVE_9_14_22_18_5_9, and which then turns aside at the fourth pair, 25-22.
     */
    public static final Opening DENVIRS_DEMOLITION = new Opening<>(gameType, fileFormat, "Denvirs Demolition",
            OpeningKind.NAMED_TRAP, "9-14 22-18 5-9 25-22 11-16 24-19 8-11 27-24");

    /**
     * The same three pairs as THREE_MOVE_10_14_23_19_7_10. The named version adds the display name
     * and goes through the shared PDN format object, which the integer version never receives.
     */
    public static final Opening DIABOLICAL_DENNY = new Opening<>(gameType, fileFormat, "Diabolical Denny",
            OpeningKind.NAMED, "10-14  23-19  7-10");

    public static final Opening DODGER = new Opening<>(gameType, fileFormat, "Dodger",
            OpeningKind.NAMED, "11-15  23-19  7-11  22-17  11-16  26-23  8-11");
    /**
     * The move text uses two spaces between most pairs and one space before its last three. It
     * opens like Martin's Rest and Key Midgame Landing 12 but plays 15-24 instead of their 16-23
     * at the seventh pair.
     */
    public static final Opening DONALDSONS_WIN = new Opening<>(gameType, fileFormat, "Donaldsons Win",
            OpeningKind.NAMED_TRAP,
            "11-15  23-19  8-11  22-17  11-16  24-20  15-24  20-11  7-16  27-11  3-7  28-24  7-16  24-20  16-19  25-22  4-8  29-25  10-15 17-13 9-14");
    /**
     * Five pairs, 11-16, 23-18, 16-20, 24-19 and 8-11, making a short NAMED_TRAP entry. Its first
     * three pairs match Bristol Cross exactly, so a trap line can also be an extension of a plain
     * named one.
     */
    public static final Opening DON_CANALEJAS_CANNONBALL = new Opening<>(gameType, fileFormat, "Don Canalejas' Cannonball",
            OpeningKind.NAMED_TRAP,
            "11-16 23-18 16-20 24-19 8-11");

    /**
     * The display name starts with an article that the field omits. This 17-pair line first takes
     * pieces at its fourth pair, 15-22, answered by 25-18.
     */
    public static final Opening DOUBLE_BOOMERANG = new Opening<>(gameType, fileFormat, "A Double Boomerang",
            OpeningKind.NAMED_TRAP,
            "9-13 23-19 11-15 22-18 15-22 25-18 5-9 29-25 10-14 27-23 8-11 24-20 6-10 28-24 1-5 32-28 3-8");
    /**
     * Single pair 9-14. It heads the THREE_MOVE_9_14 group of 19 constants, which is smaller than
     * the 31 constants that start with 9-13.
     */
    public static final Opening DOUBLE_CORNER = new Opening<>(gameType, fileFormat, "Double Corner",
            OpeningKind.NAMED, "9-14");
    /**
     * Starts with the three pairs of THREE_MOVE_9_14_22_17_11_15 and then adds 25-22 and 15-19.
     * Key Midgame Landing 3 shares the first four pairs before it goes a different way.
     */
    public static final Opening DOUBLE_CORNER_DYKE = new Opening<>(gameType, fileFormat, "Double Corner Dyke",
            OpeningKind.NAMED, "9-14  22-17  11-15  25-22  15-19");
    /**
     * The third pair, 14-23, jumps over 18, where 23-18 had just moved. The same three pairs make
     * up THREE_MOVE_9_14_23_18_14_23.
     */
    public static final Opening DOUBLE_CROSS = new Opening<>(gameType, fileFormat, "Double Cross",
            OpeningKind.NAMED, "9-14  23-18  14-23");
    public static final Opening DOUGLAS = new Opening<>(gameType, fileFormat, "Douglas",
            OpeningKind.NAMED, "11-15  22-17  8-11  17-13  4-8  25-22");
    /**
     * Exactly the moves of THREE_MOVE_9_13_22_18_6_9. Both objects exist side by side, built by
     * different constructors and tagged NAMED and THREE_MOVE.
     */
    public static final Opening DREADED_EDINBURGH = new Opening<>(gameType, fileFormat, "Dreaded Edinburgh",
            OpeningKind.NAMED, "9-13  22-18  6-9");
    public static final Opening DRUMMONDS_DEAD_END = new Opening<>(gameType, fileFormat, "Drummonds Dead End",
            OpeningKind.NAMED_TRAP,
            "9-14 22-18 5-9 25-22 11-16 29-25 16-20 24-19 8-11 28-24");
    /**
     * Single pair 12-16. It heads the smallest three-move group, 13 constants, and the named lines
     * Dundee Barred, Skunk, Minotaur and Bonnie Dundee.
     */
    public static final Opening DUNDEE = new Opening<>(gameType, fileFormat, "Dundee",
            OpeningKind.NAMED, "12-16");
    /**
     * Three pairs ending 9-13. The THREE_MOVE_12_16_24_20 constants take only 8-12 and 10-15 as
     * the third move, so this line has no three-move twin.
     */
    public static final Opening DUNDEE_BARRED = new Opening<>(gameType, fileFormat, "Dundee Barred",
            OpeningKind.NAMED, "12-16  24-20  9-13");

    /**
     * Dunne's Win and Dunne's Loss below open with different first moves, 9-14 and 11-16, despite
     * their paired names. The pairs 18-9 and 5-14 here are an exchange through 14 and 9.
     */
    public static final Opening DUNNES_WIN = new Opening<>(gameType, fileFormat, "Dunne's Win",
            OpeningKind.NAMED, "9-14 22-17 11-16 25-22 8-11 22-18 16-20 18-9 5-14 29-25 4-8");
    public static final Opening DUNNES_LOSS = new Opening<>(gameType, fileFormat, "Dunne's Loss",
            OpeningKind.NAMED, "11-16 22-18 8-11 24-19 4-8 26-22 16-20 22-17 9-14 18-9 5-14 25-22 11-16");
    /**
     * Three pairs identical to THREE_MOVE_11_15_22_17_15_19. The Hole in the Dyke and Scott's
     * Scorcher extend these moves with an exchange on 19.
     */
    public static final Opening DYKE = new Opening<>(gameType, fileFormat, "Dyke",
            OpeningKind.NAMED, "11-15  22-17  15-19");
    /**
     * Single pair 9-13, which heads the largest three-move group, 31 constants, as well as named
     * lines such as Dreaded Edinburgh, Inferno, Henderson and Edinburg Single.
     */
    public static final Opening EDINBURG = new Opening<>(gameType, fileFormat, "Edinburg",
            OpeningKind.NAMED, "9-13");
    /**
     * The same three pairs as THREE_MOVE_9_13_22_18_11_15. The pairs are divided by two spaces
     * here and by commas in the integer form, but they name the same squares.
     */
    public static final Opening EDINBURG_SINGLE = new Opening<>(gameType, fileFormat, "Edinburg Single",
            OpeningKind.NAMED, "9-13  22-18  11-15");

    /**
     * Contains 25-9, which goes from the seventh row to the third, so it is two jumps written as
     * one pair. 22-18 and 15-22 come just before it, so the sequence is one capture followed by a
     * double recapture.
     */
    public static final Opening FERRYS_FLOURISH = new Opening<>(gameType, fileFormat, "Ferry's Flourish",
            OpeningKind.NAMED_TRAP,
            "11-15 23-18 9-14 18-11 8-15 22-18 15-22 25-9 5-14 29-25 4-8 25-22 8-11 27-23 11-15 31-27 7-11 24-20 6-9 28-24 9-13 23-18 14-23 27-18 2-7 21-17 1-5");
    /**
     * Opens 9-14, 24-19, 5-9, the same moves as THREE_MOVE_9_14_24_19_5_9, and then plays 28-24
     * with 11-15 before its first exchange.
     */
    public static final Opening FERRYS_FAMOUS_FIVE_PIECE_FREEZE = new Opening<>(gameType, fileFormat, "Ferry's Famous Five-Piece Freeze",
            OpeningKind.NAMED_TRAP,
            "9-14 24-19 5-9 28-24 11-15 22-18 15-22 25-18 8-11 24-20 11-16 20-11 7-16 18-15 3-7");
    /**
     * Five pairs. Souter, Whilter and Key Midgame Landing 11 share the first four pairs with this
     * line, and those four begin with THREE_MOVE_11_15_23_19_9_14.
     */
    public static final Opening FIFE = new Opening<>(gameType, fileFormat, "Fife",
            OpeningKind.NAMED, "11-15  23-19  9-14  22-17  5-9");
    public static final Opening FIREHOUSE_CROSS = new Opening<>(gameType, fileFormat, "Firehouse Cross",
            OpeningKind.NAMED, "11-15  23-18  8-11  27-23  12-16");
    public static final Opening FLORA_TEMPLE = new Opening<>(gameType, fileFormat, "Flora Temple",
            OpeningKind.NAMED, "11-15 22-18 15-22 25-18 12-16 29-25 9-13");
    /**
     * A five-pair trap, one of the shortest trap entries. Its first three pairs match
     * THREE_MOVE_10_15_23_19_6_10 and the opening of Thirkells Folly.
     */
    public static final Opening FOOLS_TRAP = new Opening<>(gameType, fileFormat, "Fools Trap",
            OpeningKind.NAMED_TRAP,
            "10-15 23-19 6-10 22-17 11-16");

    /**
     * Long trap line; 21-17 as the second pair puts it in the family of
     * THREE_MOVE_10_15_21_17_11_16, whose three pairs it repeats before playing on.
     */
    public static final Opening FREEMANS_FLASHBACK = new Opening<>(gameType, fileFormat, "Freeman's Flashback",
            OpeningKind.NAMED_TRAP,
            "10-15 21-17 11-16 22-18 15-22 25-18 16-20 17-13 8-11 24-19 11-16 29-25 7-10 26-22 9-14 18-9 5-14 31-26 4-8 22-18 14-17 25-21 3-7 21-14 10-17 28-24 1-5 18-15 7-10 23-18 16-23 26-19 5-9");

    public static final Opening FRANK_DUNNES_SHOT = new Opening<>(gameType, fileFormat, "Frank Dunnes Shot",
            OpeningKind.NAMED,
            "10-15 22-18 15-22 25-18 9-13 18-14 11-15 24-19 15-24 28-19 8-11 29-25 11-16 25-22 6-9 22-18 4-8 26-22 1-6");
    /**
     * Moves identical to THREE_MOVE_10_14_22_18_7_10. The word Inferno in this name is unrelated
     * to the Inferno entry further down, which opens with 9-13.
     */
    public static final Opening FRASERS_INFERNO = new Opening<>(gameType, fileFormat, "Fraser's Inferno",
            OpeningKind.NAMED, "10-14  22-18  7-10");

    /**
     * Opens with Knock-Down Bristol's first five pairs, 11-16 24-20 16-19 23-16 12-19, then plays
     * 22-18 instead of 27-23. Basil's Bonanza and Martin's Meatchopper split off from the same
     * point.
     */
    public static final Opening FULLERS_BRUSHDOWN = new Opening<>(gameType, fileFormat, "Fuller's Brushdown",
            OpeningKind.NAMED_TRAP,
            "11-16 24-20 16-19 23-16 12-19 22-18 9-14 18-9 5-14 25-22 10-15 22-17 6-10 17-13 8-11 26-22 14-18 21-17 18-25 29-22 19-24 28-19 15-24 27-23 3-8 23-18 8-12 30-26 12-16 13-9 4-8 17-13");

    /**
     * Three pairs matching THREE_MOVE_9_13_23_19_10_15.
     */
    public static final Opening GARTER_SNAKE = new Opening<>(gameType, fileFormat, "Garter Snake",
            OpeningKind.NAMED, "9-13  23-19  10-15");
    /**
     * The same moves as THREE_MOVE_10_14_22_17_11_16. Gemini II below opens with 10-15 and 23-19,
     * so the two names share nothing of their move text but 11-16.
     */
    public static final Opening GEMINI = new Opening<>(gameType, fileFormat, "Gemini",
            OpeningKind.NAMED, "10-14  22-17  11-16");
    /**
     * Matches THREE_MOVE_10_15_23_19_11_16.
     */
    public static final Opening GEMINI_II = new Opening<>(gameType, fileFormat, "Gemini II",
            OpeningKind.NAMED, "10-15  23-19  11-16");
    /**
     * Its first three pairs match THREE_MOVE_11_15_24_19_15_24 and the start of Second Double
     * Corner, which then adds 28-19. The remaining pairs continue a line of eight in all.
     */
    public static final Opening GEORGE_DICKS_GAMBIT = new Opening<>(gameType, fileFormat, "George Dick's Gambit",
            OpeningKind.NAMED, "11-15 24-19 15-24 28-19 9-14 22-18 5-9 25-22");

    /**
     * Five pairs that Kentucky Glasgow extends by one, 25-22. Martin's Rest, Donaldsons Win and
     * Key Midgame Landing 12 also pass through these five pairs.
     */
    public static final Opening GLASGOW = new Opening<>(gameType, fileFormat, "Glasgow",
            OpeningKind.NAMED, "11-15  23-19  8-11  22-17  11-16");
    public static final Opening GLASGOW_WHILTER = new Opening<>(gameType, fileFormat, "Glasgow Whilter",
            OpeningKind.NAMED, "11-15  23-19  8-11  22-17  9-14  25-22  11-16  26-23");

    /**
     * Equal to THREE_MOVE_10_15_23_18_6_10.
     */
    public static final Opening GOAT_GETTER = new Opening<>(gameType, fileFormat, "Goat Getter",
            OpeningKind.NAMED, "10-15  23-18  6-10");

    /**
     * The display string is spelled differently from the field identifier. As with every named
     * entry, only the string is handed to the constructor.
     */
    public static final Opening GOLDSBOROS_GUILLOTINE = new Opening<>(gameType, fileFormat, "Goldboro's Guillotine",
            OpeningKind.NAMED_TRAP,
            "12-16 24-20 8-12 28-24 3-8 23-18 9-13 21-17 16-19 24-15 10-19 18-15 11-18 22-15 13-22 25-18 7-10 26-22 10-14 18-9 5-14 29-25 14-18 20-16 19-23 16-11");
    public static final Opening GOOSE_WALK = new Opening<>(gameType, fileFormat, "Goose Walk",
            OpeningKind.NAMED_TRAP,
            "11-15 22-18 15-22 25-18 8-11 29-25 4-8 24-20 10-15 25-22 12-16 27-24");

    /**
     * Its move text is character-for-character the same as Sullivan's Catch further down. Anything
     * that tells openings apart by their moves alone will find two entries for this one line, with
     * different display names.
     */
    public static final Opening GREAT_LEWIS_STROKE = new Opening<>(gameType, fileFormat, "The Great Lewis Stroke",
            OpeningKind.NAMED_TRAP,
            "11-15 24-20 8-11 28-24 4-8 23-19 15-18 22-15 11-18 26-22 7-11 22-15 11-18 21-17 9-13");

    /**
     * Moves identical to THREE_MOVE_9_13_22_18_10_14. Henderson, the next field, differs only in
     * its third pair, 10-15 instead of 10-14.
     */
    public static final Opening INFERNO = new Opening<>(gameType, fileFormat, "Inferno",
            OpeningKind.NAMED, "9-13  22-18  10-14");

    /**
     * Matches THREE_MOVE_9_13_22_18_10_15. The Henderson Shot below opens with 10-15 and 23-18, so
     * sharing a name does not mean sharing moves.
     */
    public static final Opening HENDERSON = new Opening<>(gameType, fileFormat, "Henderson",
            OpeningKind.NAMED, "9-13  22-18  10-15");
    /**
     * A long trap line with one capture of three rows' worth in the pair 13-6. That token has the
     * same from-to shape as a one-step move, so the string format never marks which pairs take
     * pieces.
     */
    public static final Opening HEADS_REDEEMER = new Opening<>(gameType, fileFormat, "Heads Redeemer",
            OpeningKind.NAMED_TRAP,
            "10-15 23-18 11-16 18-11 8-15 22-18 15-22 25-18 16-20 29-25 4-8 24-19 6-10 25-22 9-14 18-9 5-14 27-23 8-11 19-16 12-19 23-16 11-15 32-27 1-5 22-17 5-9 17-13 15-18 13-6 2-9 30-25 9-13 26-22 10-15 28-24");
    public static final Opening HENDERSON_SHOT = new Opening<>(gameType, fileFormat, "The Henderson Shot",
            OpeningKind.NAMED_TRAP,
            "10-15 23-18 12-16 26-23 8-12 30-26 16-20 21-17 9-13 17-14 6-9 24-19 15-24 28-19 11-16 25-21 1-6 19-15 7-10 14-7 3-19 32-28 2-7 21-17 7-10 29-25");
    /**
     * Contains 18-25 and then 25-29, a piece reaching the far row and moving on along the edge.
     * The move text holds squares only, so what kind of piece is moving is not stated in this
     * class.
     */
    public static final Opening HEFFNERS_HURRICANE = new Opening<>(gameType, fileFormat, "Heffners Hurricane",
            OpeningKind.NAMED_TRAP,
            "9-14 24-20 10-15 22-18 15-22 25-9 5-14 29-25 7-10 25-22 6-9 27-24 3-7 24-19 11-16 20-11 8-24 28-19 4-8 22-18 8-11 26-22 1-5 31-26 11-16 18-15 14-18 15-6 18-25 26-22 25-29 21-17 9-13 19-15 2-9 32-27");

    /**
     * Display string in lower case, field in upper case; the constructor receives only the string,
     * so its case is what the object holds. The first pair is followed by two spaces.
     */
    public static final Opening HOLE_IN_THE_DYKE = new Opening<>(gameType, fileFormat, "A hole in the dyke",
            OpeningKind.NAMED_TRAP,
            "11-15  22-17 15-19 23-16 12-19 24-15 10-19 25-22 8-11 29-25 11-15 27-23");

    /**
     * Ends with 8-4, 6-10, 4-8, 3-7, 8-11: a piece reaches square 4 on the edge row and then moves
     * back to 8 and 11. The trap kind is set by the argument, not by any checking of the moves
     * here.
     */
    public static final Opening HORSEFALLS_STROKE = new Opening<>(gameType, fileFormat, "Horsefall's Stroke",
            OpeningKind.NAMED_TRAP,
            "11-15 23-18 8-11 27-23 11-16 18-11 16-20 24-19 7-16 22-18 4-8 25-22 8-11 29-25 10-14 31-27 6-10 19-15 10-19 21-17 14-21 18-14 9-18 22-8 1-6 8-4 6-10 4-8 3-7 8-11");
    public static final Opening HYNDS_HEDGEHOPPER = new Opening<>(gameType, fileFormat, "Hynds Hedgehopper",
            OpeningKind.NAMED_TRAP,
            "10-14 24-20 6-10 22-18 11-15 18-11 8-15 28-24 4-8 23-19 8-11 25-22 14-18 29-25 9-14 26-23 2-6 30-26 5-9");

    /**
     * An eighteen-pair trap that starts with THREE_MOVE_11_15_23_18_8_11 and then follows Crescent
     * Cross's 26-23 before turning aside with 10-14.
     */
    public static final Opening INTERESTING_CROSS_LOSS = new Opening<>(gameType, fileFormat, "An Interesting Cross Loss",
            OpeningKind.NAMED_TRAP,
            "11-15 23-18 8-11 26-23 10-14 30-26 7-10 24-19 15-24 28-19 11-16 22-17 4-8 26-22 9-13 18-9 5-14");

    public static final Opening JACOBS_JINX = new Opening<>(gameType, fileFormat, "Jacob's Jinx",
            OpeningKind.NAMED_TRAP,
            "10-15 21-17 11-16 17-13 16-20 25-21 8-11 29-25 4-8 22-17 7-10 25-22 9-14 24-19 15-24 28-19 11-16");
    /**
     * Twenty-seven pairs beginning 9-13 24-19 11-16, which are the moves of
     * THREE_MOVE_9_13_24_19_11_16. The pair 13-6 later on is again a two-jump capture.
     */
    public static final Opening JACQUES_SHOT = new Opening<>(gameType, fileFormat, "Jacque's Shot",
            OpeningKind.NAMED_TRAP,
            "9-13 24-19 11-16 22-18 8-11 28-24 16-20 18-14 10-17 21-14 11-16 25-21 6-9 23-18 16-23 26-19 4-8 29-25 7-11 19-15 13-17 31-26 9-13 25-22 12-16 15-10 2-7");

    /**
     * Seven pairs. Paisley and Key Midgame Landing 5 pass through the same first four, 11-16 24-19
     * 8-11 22-18, which also match THREE_MOVE_11_16_24_19_8_11 for the first three.
     */
    public static final Opening JAYWALKER = new Opening<>(gameType, fileFormat, "Jaywalker",
            OpeningKind.NAMED, "11-16  24-19  8-11  22-18  4-8  26-22  16-20");
    /**
     * Shares four pairs with Jaywalker and then plays 10-14 instead of 4-8. The pair 6-24 is a
     * two-jump capture from the second row to the sixth.
     */
    public static final Opening JAYWALKER_GAMBIT = new Opening<>(gameType, fileFormat, "Jaywalker Gambit",
            OpeningKind.NAMED,
            "11-16 24-19 8-11 22-18 10-14 26-22 16-20 30-26 11-16 22-17 4-8 17-10 6-24 28-19 7-10 26-22 10-14");

    /**
     * Single pair 10-15, which heads the THREE_MOVE_10_15 group of 23 constants and named lines
     * such as Kelso Cross, Kelso Single and Octopus.
     */
    public static final Opening KELSO = new Opening<>(gameType, fileFormat, "Kelso",
            OpeningKind.NAMED, "10-15");
    public static final Opening KELSO_CROSS = new Opening<>(gameType, fileFormat, "Kelso Cross",
            OpeningKind.NAMED, "10-15  23-18");
    /**
     * Its three pairs match THREE_MOVE_10_15_22_18_15_22, a capture on the third move, just as
     * Decoy for duffers begins.
     */
    public static final Opening KELSO_SINGLE = new Opening<>(gameType, fileFormat, "Kelso Single",
            OpeningKind.NAMED, "10-15  22-18  15-22");
    public static final Opening KENTUCKY_GLASGOW = new Opening<>(gameType, fileFormat, "Kentucky Glasgow",
            OpeningKind.NAMED, "11-15  23-19  8-11  22-17  11-16  25-22");
    /**
     * The fifth pair, 12-19, ends an exchange, and 27-23 follows. Several trap lines, such as
     * Basil's Bonanza, Fuller's Brushdown and Reed's Rattler, share its first five pairs.
     */
    public static final Opening KNOCK_DOWN_BRISTOL = new Opening<>(gameType, fileFormat, "Knock-Down Bristol",
            OpeningKind.NAMED, "11-16  24-20  16-19  23-16 12-19  27-23");

    /**
     * Eight pairs. Black Doctor and Reid's Rocker share the first seven, and Laird and the lady
     * refused below splits off at the sixth pair with 25-22.
     */
    public static final Opening LAIRD_AND_LADY = new Opening<>(gameType, fileFormat, "Laird and the lady",
            OpeningKind.NAMED, "11-15  23-19  8-11  22-17  9-13  17-14  10-17  21-14");
    public static final Opening LAIRD_REFUSED = new Opening<>(gameType, fileFormat, "Laird and the lady refused",
            OpeningKind.NAMED, "11-15  23-19  8-11  22-17  9-13  25-22");

    /**
     * A two-pair entry, shorter than every three-move constant. THREE_MOVE_11_16_21_17 constants
     * extend it with five different third moves.
     */
    public static final Opening LEEDS = new Opening<>(gameType, fileFormat, "Leeds",
            OpeningKind.NAMED, "11-16  21-17");

    public static final Opening LEES_LOOPHOLE = new Opening<>(gameType, fileFormat, "Lee's Loophole",
            OpeningKind.NAMED,
            "10-15 22-18 15-22 25-18 9-13 18-14 11-15 24-19 15-24 28-19 8-11 29-25 11-16 25-22 6-9 22-18 1-6 21-17 13-22 26-17 6-10");

    /**
     * The move text ends with the PDN draw marker 1/2-1/2 after its last pair, separated by two
     * spaces. The whole literal, marker included, goes to the constructor as one string.
     */
    public static final Opening LIEBERS_CATAPULT = new Opening<>(gameType, fileFormat, "Liber's Catapult",
            OpeningKind.NAMED_TRAP,
            "9-14 22-18 5-9 24-19 11-16 26-22 7-11 22-17 16-20 30-26  1/2-1/2");
    /**
     * The pair 25-9 after 22-18 and 15-22 is the same two-jump recapture found in Ferry's
     * Flourish. Only a few long entries carry such pairs, but the format keeps them in the same
     * single-token form.
     */
    public static final Opening LITTLE_DECEIVER = new Opening<>(gameType, fileFormat, "A Little Deceiver",
            OpeningKind.NAMED_TRAP,
            "11-15 23-19 9-14 27-23 8-11 22-18 15-22 25-9 5-14 29-25 11-15 25-22 7-11 24-20 15-24 28-19 11-15 32-28 15-24 28-19 4-8 22-18 6-9 18-15");

    public static final Opening LOOK_BEFORE_YOU_LEAP = new Opening<>(gameType, fileFormat, "Look before you leap",
            OpeningKind.NAMED_TRAP,
            "11-15 23-19 8-11 22-17 4-8 17-13 15-18 24-20 9-14 28-24 10-15 19-10 6-15 26-23 12-16");
    /**
     * Six pairs whose first four, 11-15 22-18 15-22 25-18, are also the start of Anne Grey, Flora
     * Temple and Reed's Delayed Brooklyn. The fifth pair, 12-16, is shared with Anne Grey and
     * Flora Temple.
     */
    public static final Opening LUCY_LONG = new Opening<>(gameType, fileFormat, "Lucy Long",
            OpeningKind.NAMED, "11-15  22-18  15-22  25-18  12-16  18-14");

    /**
     * Five pairs. Douglas splits off after 17-13 with 4-8, and this line plays 15-18; both pass
     * through THREE_MOVE_11_15_22_17_8_11.
     */
    public static final Opening MAID_OF_THE_MILL = new Opening<>(gameType, fileFormat, "Maid of the mill",
            OpeningKind.NAMED, "11-15  22-17  8-11  17-13  15-18");
    /**
     * Same moves as THREE_MOVE_11_16_23_18_7_11.
     */
    public static final Opening MANCHESTER = new Opening<>(gameType, fileFormat, "Manchester",
            OpeningKind.NAMED, "11-16  23-18  7-11");
    public static final Opening MAROUS_SEESAW_STROKE = new Opening<>(gameType, fileFormat, "Marou's Seesaw Stroke",
            OpeningKind.NAMED_TRAP,
            "11-15 21-17 9-13 25-21 8-11 17-14 10-17 21-14 6-10 22-17 13-22 26-17 15-18 24-20 4-8 29-25 11-15 30-26 8-11");

    /**
     * At 44 pairs, one of the longest move strings here. It ends with 21-17 and 30-26 after a
     * piece has reached square 30, and then moves back up again.
     */
    public static final Opening MARTINS_MASTERPIECE = new Opening<>(gameType, fileFormat, "Martin's Masterpiece",
            OpeningKind.NAMED_TRAP,
            "11-15 23-19 9-14 22-17 7-11 25-22 11-16 26-23 5-9 17-13 3-7 29-25 1-5 22-17 8-11 31-26 16-20 19-16 12-19 23-16 14-18 26-23 18-22 25-18 15-22 23-18 22-25 17-14 10-17 21-14 11-15 18-11 9-18 30-21 18-22 24-19 22-26 28-24 26-30 21-17 30-26");

    public static final Opening MARTINS_MEATCHOPPER = new Opening<>(gameType, fileFormat, "Martin's Meatchopper",
            OpeningKind.NAMED_TRAP,
            "11-16 24-20 16-19 23-16 12-19 22-18 8-11 27-23 11-16 20-11 7-16 25-22 4-8 18-15 9-14 29-25 5-9 22-18");

    /**
     * Key Midgame Landing 12 further down has exactly this line's first fifteen pairs. The pair
     * 27-11 is a two-jump capture from the seventh row to the third.
     */
    public static final Opening MARTINS_REST = new Opening<>(gameType, fileFormat, "Martin's Rest",
            OpeningKind.NAMED, "11-15  23-19  8-11  22-17  11-16 24-20 16-23 27-11 7-16 20-11 3-7 28-24 7-16 24-20 16-19 25-22 4-8 29-25 9-14 22-18");
    public static final Opening MCINDOES_SLINGSHOT = new Opening<>(gameType, fileFormat, "McIndoes Slingshot",
            OpeningKind.NAMED_TRAP,
            "11-15 23-19 9-14 22-17 6-9 17-13 2-6 25-22 8-11 29-25 4-8 22-17 14-18 26-23 18-22 25-18 15-22 23-18 11-16 19-15 10-19 24-15 16-20 17-14 22-25 21-17 25-29 31-26 12-16 27-23 16-19 23-16 7-11 16-7 3-19 32-27 8-12 27-23 12-16");
    /**
     * Its first six pairs are the same as McIndoes Slingshot's, 11-15 23-19 9-14 22-17 6-9 17-13,
     * plus 2-6 as the seventh. The two then differ at the eighth pair, 26-22 against 25-22.
     */
    public static final Opening MCKELVIES_JUMBO_SHOT = new Opening<>(gameType, fileFormat, "McKelvie's Jumbo Shot",
            OpeningKind.NAMED_TRAP,
            "11-15 23-19 9-14 22-17 6-9 17-13 2-6 26-22 8-11 22-17 4-8 27-23 15-18");

    public static final Opening MCKELVIES_MASTERPIECE = new Opening<>(gameType, fileFormat, "McKelvie's Masterpiece",
            OpeningKind.NAMED_TRAP,
            "9-13 21-17 5-9 25-21 11-15 29-25 9-14 23-18 14-23 27-11 8-15 17-14 10-17 21-14 12-16 24-20 16-19 25-21 4-8 32-27 8-12 27-24 12-16 20-11 7-16 24-20 3-7 20-11 7-16 31-27 1-5 14-10 6-9 10-6 9-14 21-17 14-21 6-1 5-9");
    /**
     * Four pairs that begin Firehouse Cross and Slip Cross. The spacing changes within the string,
     * with two spaces after the first pairs and one before the last.
     */
    public static final Opening MERENGO = new Opening<>(gameType, fileFormat, "Merengo",
            OpeningKind.NAMED, "11-15  23-18  8-11 27-23");
    /**
     * Moves identical to THREE_MOVE_11_16_22_18_8_11.
     */
    public static final Opening MILLBURY = new Opening<>(gameType, fileFormat, "Millbury",
            OpeningKind.NAMED, "11-16  22-18  8-11");
    /**
     * Identical to THREE_MOVE_12_16_21_17_9_14.
     */
    public static final Opening MINOTAUR = new Opening<>(gameType, fileFormat, "Minotaur",
            OpeningKind.NAMED, "12-16  21-17  9-14");

    /**
     * Same as THREE_MOVE_11_15_23_18_15_19.
     */
    public static final Opening MONTROSE_CROSS = new Opening<>(gameType, fileFormat, "Montrose Cross",
            OpeningKind.NAMED, "11-15  23-18  15-19");
    public static final Opening MONTYS_KING_PINCH = new Opening<>(gameType, fileFormat, "Monty's King Pinch",
            OpeningKind.NAMED_TRAP,
            "11-15 24-19 15-24 28-19 8-11 22-18 11-16 25-22 10-14 27-24 16-20 31-27 7-11 19-15 2-7 15-8 4-11 24-19 6-10 29-25 12-16 19-12 10-15");

    public static final Opening NAILOR = new Opening<>(gameType, fileFormat, "Nailor",
            OpeningKind.NAMED, "11-15  23-19  8-11  26-23");
    /**
     * Identical to THREE_MOVE_10_14_24_19_6_10.
     */
    public static final Opening NEMESIS = new Opening<>(gameType, fileFormat, "Nemesis",
            OpeningKind.NAMED, "10-14  24-19  6-10");
    /**
     * Three pairs ending 9-14. The THREE_MOVE_10_15_22_17 constants use 9-13 rather than 9-14, so
     * this line has no integer twin.
     */
    public static final Opening NUTCRACKER = new Opening<>(gameType, fileFormat, "Nutcracker",
            OpeningKind.NAMED, "10-15  22-17  9-14");

    /**
     * Matches THREE_MOVE_10_15_21_17_7_10. Octopus Refused on the next entry starts 11-16 instead,
     * so the two share only the reply 21-17.
     */
    public static final Opening OCTOPUS = new Opening<>(gameType, fileFormat, "Octopus",
            OpeningKind.NAMED, "10-15  21-17  7-10");
    public static final Opening OCTOPUS_REFUSED = new Opening<>(gameType, fileFormat, "Octopus Refused",
            OpeningKind.NAMED, "11-16  21-17  7-11  17-13");
    public static final Opening OLIVERS_TWISTER = new Opening<>(gameType, fileFormat, "Olivers Twister",
            OpeningKind.NAMED, "11-16  21-17  8-11  17-14");
    /**
     * Single pair 11-15, the first move of more named entries than any other in the class, and the
     * head of the THREE_MOVE_11_15 group of 21 constants.
     */
    public static final Opening OLD_FAITHFUL = new Opening<>(gameType, fileFormat, "Old Faithful",
            OpeningKind.NAMED, "11-15");

    /**
     * Key Midgame Landing 24 is exactly this line's first seven pairs. The last pair, 14-23, is a
     * jump over 18 right after 23-18.
     */
    public static final Opening OLD_FAMILIAR = new Opening<>(gameType, fileFormat, "An Old Familiar",
            OpeningKind.NAMED, "9-13 23-19 6-9 27-23 9-14 22-18 11-15 18-11 8-15 23-18 14-23");
    public static final Opening OLD_FOURTEENTH = new Opening<>(gameType, fileFormat, "Old Fourteenth",
            OpeningKind.NAMED, "11-15  23-19  8-11  22-17  4-8");
    public static final Opening OLD_PARAFFIN = new Opening<>(gameType, fileFormat, "Old Paraffin",
            OpeningKind.NAMED, "11-15  24-20  8-11  27-24");
    /**
     * Follows The Great Lewis Stroke and Sullivan's Catch for thirteen pairs, then plays 30-26
     * instead of 21-17. Its text also has two spaces around some pairs.
     */
    public static final Opening OLD_LASSIE_CATCH = new Opening<>(gameType, fileFormat, "An Old Lassie Catch",
            OpeningKind.NAMED_TRAP,
            "11-15 24-20  8-11  28-24  4-8 23-19 15-18 22-15 11-18 26-22 7-11 22-15 11-18 30-26 8-11 26-22");

    /**
     * The pair 8-24 is a two-jump capture, and 27-20 right after it recaptures. The first three
     * pairs match THREE_MOVE_10_15_24_19_15_24.
     */
    public static final Opening OVERLOOKED_BY_MAIL = new Opening<>(gameType, fileFormat, "Overlooked by mail",
            OpeningKind.NAMED_TRAP,
            "10-15 24-19 15-24 28-19 9-14 22-18 5-9 25-22 6-10 22-17 11-15 18-11 8-24 27-20 4-8 17-13 2-6 31-27 8-11 29-25 10-15 25-22 15-19 23-16 12-19 32-28 1-5 30-25 3-8 22-17 14-18 17-14 11-15 20-16 8-12 21-17");

    /**
     * Four pairs that begin Jaywalker, Key Midgame Landing 5, the Paisley Shocker and the Paisley
     * Pickle Barrel.
     */
    public static final Opening PAISLEY = new Opening<>(gameType, fileFormat, "Paisley",
            OpeningKind.NAMED, "11-16  24-19  8-11  22-18");
    public static final Opening PAISLEY_SHOCKER = new Opening<>(gameType, fileFormat, "A Paisley Shocker",
            OpeningKind.NAMED_TRAP,
            "11-16 24-19 8-11 22-18 4-8 18-14 9-18 23-14 10-17 21-14 16-23 27-18 12-16 28-24 8-12 31-27 6-9 26-23 1-6 25-21 16-20 30-26 11-16 32-28 6-10 29-25 10-17 21-14 2-6 18-15 9-18 23-14 3-8 25-22 16-19 22-18 12-16");
    /**
     * Starts 11-16 22-18 8-11, the moves of THREE_MOVE_11_16_22_18_8_11 and Millbury, not the
     * 24-19 reply of Paisley, despite the shared word in the name.
     */
    public static final Opening PAISLEY_BUST = new Opening<>(gameType, fileFormat, "Paisley Bust",
            OpeningKind.NAMED, "11-16  22-18  8-11  18-14  9-18  23-14  10-17  21-14  4-8  24-19");
    public static final Opening PAISLEY_PICKLE_BARREL = new Opening<>(gameType, fileFormat, "Paisley Pickle Barrel",
            OpeningKind.NAMED_TRAP,
            "11-16 24-19 8-11 22-18 10-14 25-22 16-20 29-25 11-16 18-15 4-8 28-24 7-10 22-18");

    /**
     * Twenty-nine pairs with two spaces between most of them. The pair 11-20 is a capture from the
     * third row to the fifth, one jump over 16.
     */
    public static final Opening PHANTOM_FOX_DEN = new Opening<>(gameType, fileFormat, "Phantom Fox Den",
            OpeningKind.NAMED,
            "10-15  23-18 12-16  26-23  16-19  23-16  11-20  18-11  8-15  22-18 15-22  25-18  4-8  24-19  8-11  29-25  9-14  18-9  5-14  25-22  6-10  30-26  11-15  26-23  15-24  28-19  7-11  19-16  2-7");
    public static final Opening PIED_PIPERS_FIFE = new Opening<>(gameType, fileFormat, "Pied Piper's Fife",
            OpeningKind.NAMED_TRAP,
            "11-15 23-19 9-14 22-17 5-9 26-23 9-13 30-26 13-22 25-9 6-13 21-17");
    /**
     * Five pairs passing through THREE_MOVE_11_15_22_17_8_11, then 25-22 and 11-16.
     */
    public static final Opening PIONEER = new Opening<>(gameType, fileFormat, "Pioneer",
            OpeningKind.NAMED, "11-15  22-17  8-11  25-22  11-16");
    public static final Opening PLUTO = new Opening<>(gameType, fileFormat, "Pluto",
            OpeningKind.NAMED, "9-14  22-18  14-17");

    public static final Opening PRETTY_SLIPSHOT = new Opening<>(gameType, fileFormat, "A Pretty Slipshot",
            OpeningKind.NAMED,
            "9-13 22-18 11-15 18-11 8-15 21-17 13-22 25-11 7-16 24-20 3-8 20-11 8-15 28-24 4-8 24-20 8-11 29-25 5-9 25-22 1-5 23-18 15-19 27-23 12-16 30-25 10-15 25-21 6-10 32-28 2-7");

    /**
     * Rattlesnake and Rattlesnake 2 differ only in the second pair, 23-19 against 24-19, so each
     * move string, not the name, is what tells them apart.
     */
    public static final Opening RATTLESNAKE = new Opening<>(gameType, fileFormat, "Rattlesnake",
            OpeningKind.NAMED, "9-14  23-19  10-15");
    public static final Opening RATTLESNAKE_2 = new Opening<>(gameType, fileFormat, "Rattlesnake 2",
            OpeningKind.NAMED, "9-14  24-19  10-15");
    /**
     * Sixteen pairs, of which the first six are shared with Anne Grey and Flora Temple. It parts
     * from Flora Temple at the eighth pair with 25-22.
     */
    public static final Opening REEDS_DELAYED_BROOKLYN = new Opening<>(gameType, fileFormat, "Reed's Delayed Brooklyn",
            OpeningKind.NAMED_TRAP,
            "11-15 22-18 15-22 25-18 12-16 29-25 9-13 25-22 16-20 24-19 5-9 28-24 8-11 32-28 4-8 19-15");
    public static final Opening REEDS_RATTLER = new Opening<>(gameType, fileFormat, "Reed's Rattler",
            OpeningKind.NAMED_TRAP,
            "11-16 24-20 16-19 23-16 12-19 22-18 9-13 18-15 5-9 25-22 9-14 29-25 14-18 20-16 10-14 27-24 18-23 22-18");
    public static final Opening REEDS_ROCKET = new Opening<>(gameType, fileFormat, "Reed's Rocket",
            OpeningKind.NAMED_TRAP,
            "10-14 22-17 7-10 17-13 3-7 25-22 14-17 21-14 9-25 29-22 10-14 22-18 14-17 24-19 6-10 27-24 1-6 19-15 10-19 24-15 12-16");
    /**
     * Contains 1-17 and 30-14, each running four rows, so each is two jumps. Its first eight pairs
     * match Laird and the lady.
     */
    public static final Opening REIDS_ROCKER = new Opening<>(gameType, fileFormat, "Reid's Rocker",
            OpeningKind.NAMED_TRAP,
            "11-15 23-19 8-11 22-17 9-13 17-14 10-17 21-14 15-18 19-15 4-8 24-19 6-10 15-6 1-17 25-22 18-25 30-14 2-6 29-25 13-17");
    public static final Opening RUSSELS_CROCODILE = new Opening<>(gameType, fileFormat, "Russel's Crocodile",
            OpeningKind.NAMED,
            "9-13 22-17 13-22 25-18 11-16 29-25 5-9 18-14 9-18 23-14 10-17 21-14 8-11 24-19 16-23 26-19 6-10 25-21 10-17 21-14 11-16 28-24 16-23 27-18 7-11 30-26 11-16 26-23 16-20 31-27 2-7 24-19 7-11 14-10 11-16 18-15 4-8");

    public static final Opening RYANS_BELL_RINGER = new Opening<>(gameType, fileFormat, "Ryan's Bell Ringer",
            OpeningKind.NAMED_TRAP,
            "11-15  24-20 8-11 28-24 3-8 23-19 9-14 22-17 5-9 17-13 11-16 20-11 7-23 27-11 8-15 24-20 14-18 32-27 9-14 26-22 4-8 31-26 15-19");
    /**
     * There are two spaces between the first two pairs here. Its moves equal those of
     * THREE_MOVE_11_15_23_18_12_16.
     */
    public static final Opening RYANS_CROSS = new Opening<>(gameType, fileFormat,  "Ryan's Cross",
            OpeningKind.NAMED, "11-15  23-18  12-16");

    public static final Opening SEARIGHTS_ESCAPE = new Opening<>(gameType, fileFormat, "Searights Escape",
            OpeningKind.NAMED_TRAP,
            "11-16 22-17 16-20 17-14 10-17 21-14 9-18 23-14 8-11 25-22 11-15 29-25 6-9 26-23 9-18 23-14 1-6 24-19 15-24 28-19 6-10 30-26 10-17 22-13 4-8 25-22 8-11 26-23 7-10 22-18 3-7 13-9 5-14 18-9 11-15 32-28 15-24 28-19 7-11 27-24 20-27 31-24");
    /**
     * Four pairs: THREE_MOVE_11_15_24_19_15_24 plus the recapture 28-19. George Dick's Gambit and
     * Monty's King Pinch also open with these four.
     */
    public static final Opening SECOND_DOUBLE_CORNER = new Opening<>(gameType, fileFormat, "Second Double Corner",
            OpeningKind.NAMED, "11-15  24-19  15-24  28-19");
    public static final Opening SEMPLES_EYE_OPENER = new Opening<>(gameType, fileFormat, "Semple's Eye-Opener",
            OpeningKind.NAMED,
            "11-16 21-17 9-13 23-18 7-11 18-15 11-18 22-15 10-19 24-15 13-22 25-18 5-9 26-22 8-11 15-8 4-11 28-24 16-20 22-17 9-14 18-9 6-22 30-26 22-25 29-22 11-16 26-23 2-6 22-18 1-5 24-19");
    /**
     * Three pairs ending 10-14. The THREE_MOVE_11_16_21_17 constants have no 10-14 third move, so
     * this line exists only in named form.
     */
    public static final Opening SHARK = new Opening<>(gameType, fileFormat, "Shark",
            OpeningKind.NAMED, "11-16  21-17  10-14");
    public static final Opening SHEARERS_CLEAVER = new Opening<>(gameType, fileFormat, "Shearers Cleaver",
            OpeningKind.NAMED_TRAP,
            "11-16 23-18 16-20 24-19 10-14 18-15 7-10 22-17 9-13 27-23 13-22 25-9 5-14 29-25 3-7 31-27 7-11");

    /**
     * Two pairs, 11-15 and 22-18. In THREE_MOVE_11_15_22_18 only the capture 15-22 is listed as a
     * third move.
     */
    public static final Opening SINGLE_CORNER = new Opening<>(gameType, fileFormat, "Single Corner",
            OpeningKind.NAMED, "11-15  22-18");
    public static final Opening SCRUBS_DELIGHT = new Opening<>(gameType, fileFormat, "The Scrubs Delight",
            OpeningKind.NAMED,
            "11-15 23-19 8-11 22-17 4-8 17-13 15-18 24-20 11-15 28-24 8-11 26-23 9-14 31-26 6-9 13-6 2-9 26-22 9-13");

    public static final Opening SCOTTS_SCORCHER = new Opening<>(gameType, fileFormat, "Scott's Scorcher",
            OpeningKind.NAMED_TRAP,
            "11-15 22-17 15-19 24-15 10-19 23-16 12-19 25-22 8-11 27-23 4-8 23-16 11-20 29-25 7-10 17-13 8-11 26-23 9-14 23-19 11-15 19-16 15-19 31-27 3-8 16-12");
    public static final Opening SCOTMANS_SCOOP = new Opening<>(gameType, fileFormat, "A Scotman's Scoop",
            OpeningKind.NAMED_TRAP,
            "11-15 23-18 9-14 18-11 8-15 22-17 4-8 26-23 7-11 23-19 5-9 30-26 9-13");
    /**
     * Six pairs, matching the count in its display name; the first three are
     * THREE_MOVE_10_14_23_19_11_16.
     */
    public static final Opening SIX_MOVE_BLITZ = new Opening<>(gameType, fileFormat, "A six move blitz",
            OpeningKind.NAMED_TRAP, "10-14 23-19 11-16 26-23 9-13 24-20");

    public static final Opening SKULL_CRACKER = new Opening<>(gameType, fileFormat, "Skull Cracker",
            OpeningKind.NAMED, "10-15  22-17  15-19");
    /**
     * Same as THREE_MOVE_12_16_24_20_10_15.
     */
    public static final Opening SKUNK = new Opening<>(gameType, fileFormat, "Skunk",
            OpeningKind.NAMED, "12-16  24-20  10-15");
    public static final Opening SLIP_CROSS = new Opening<>(gameType, fileFormat, "Slip Cross",
            OpeningKind.NAMED, "11-15  23-18  8-11  27-23  11-16");
    /**
     * Six pairs, one more than Switcher, adding 23-18. Both pass through
     * THREE_MOVE_11_15_21_17_9_13.
     */
    public static final Opening SNAKE_SWITCHER = new Opening<>(gameType, fileFormat, "Snake Switcher",
            OpeningKind.NAMED, "11-15  21-17  9-13  25-21  8-11  23-18");

    /**
     * Five pairs. The Souter Six-Shooter further down follows it and keeps going for 31 pairs in
     * all.
     */
    public static final Opening SOUTER = new Opening<>(gameType, fileFormat, "Souter",
            OpeningKind.NAMED, "11-15  23-19  9-14  22-17  6-9");

    public static final Opening SOUTER_SIX_SHOOTER = new Opening<>(gameType, fileFormat, "A Souter Six-Shooter",
            OpeningKind.NAMED_TRAP,
            "11-15 23-19 9-14 22-17 6-9 17-13 2-6 25-22 8-11 29-25 4-8 24-20 15-24 28-19 11-15 27-24 14-17 21-14 9-18 26-23 18-27 32-23 10-14 19-10 6-15 13-9 14-18 23-14 7-11 31-26 12-16");

    public static final Opening STEEL_STROKE = new Opening<>(gameType, fileFormat, "The Steel Stroke",
            OpeningKind.NAMED_TRAP,
            "11-15 23-19 8-11 22-17 9-13 17-14 10-17 21-14 15-18 19-15 4-8 24-19 13-17 28-24 11-16 26-23 16-20 31-26");

    /**
     * Tagged NAMED and 32 pairs long. The pair 27-11 is a two-jump capture, and 15-24 a single
     * one.
     */
    public static final Opening STRICKLANDS_DRAW = new Opening<>(gameType, fileFormat, "Stricklands Draw",
            OpeningKind.NAMED,
            "9-14 22-17 11-16 25-22 8-11 17-13 11-15 24-19 15-24 28-19 4-8 22-17 8-11 29-25 11-15 25-22 15-24 27-11 7-16 23-19 16-23 26-19 3-8 30-26 8-11 26-23 5-9 32-28 11-15 31-26 15-24 28-19");

    /**
     * Identical to THREE_MOVE_10_15_23_18_7_10.
     */
    public static final Opening STRICKLANDS_CROSS = new Opening<>(gameType, fileFormat, "Strickland's Cross",
            OpeningKind.NAMED, "10-15  23-18  7-10");

    public static final Opening STUDY_IN_STRUCTURE = new Opening<>(gameType, fileFormat, "A Study In Structure",
            OpeningKind.NAMED_TRAP,
            "9-13 24-20 6-9 22-18 10-15 18-14 9-18 23-14 15-18 28-24 11-15 26-23 8-11 23-19 2-6 19-10 6-15 32-28 12-16 30-26 16-19");

    public static final Opening STURGES_STEAMROLLER = new Opening<>(gameType, fileFormat, "Sturges Steamroller",
            OpeningKind.NAMED_TRAP,
            "11-15 23-18 8-11 27-23 11-16 18-11 16-20 24-19 7-16 22-18 4-8 25-22");
    /**
     * Its move text is exactly the same as The Great Lewis Stroke's above, with a different
     * display name and field. Both are tagged NAMED_TRAP, so not even the kind tells them apart.
     */
    public static final Opening SULLIVANS_CATCH = new Opening<>(gameType, fileFormat, "Sullivan's Catch",
            OpeningKind.NAMED_TRAP,
            "11-15 24-20 8-11 28-24 4-8 23-19 15-18 22-15 11-18 26-22 7-11 22-15 11-18 21-17 9-13");
    /**
     * Five pairs through THREE_MOVE_11_15_21_17_9_13. Snake Switcher adds 23-18, and Marou's
     * Seesaw Stroke and Wyllies Switcher Swindle add 17-14.
     */
    public static final Opening SWITCHER = new Opening<>(gameType, fileFormat, "Switcher",
            OpeningKind.NAMED, "11-15  21-17  9-13  25-21  8-11");
    public static final Opening THEYLL_DO_IT_EVERY_TIME = new Opening<>(gameType, fileFormat, "They will do it every time",
            OpeningKind.NAMED_TRAP, "11-15 22-18 15-22 25-18 8-11 24-19 10-15 19-10 6-22 26-17 9-13 17-14 11-15 28-24 4-8");

    public static final Opening THIRKELLS_FOLLY = new Opening<>(gameType, fileFormat, "Thirkells Folly",
            OpeningKind.NAMED_TRAP,
            "10-15 23-19 6-10 22-17 1-6 25-22 11-16 29-25 16-23 26-19 8-11 17-13 3-8 22-17 11-16 25-22 16-23 27-11 7-16 32-27 10-15");

    /**
     * Four pairs, 11-15 23-19 8-11 22-18, which turn aside from Glasgow's line at the fourth pair.
     */
    public static final Opening TILLICOULTRY = new Opening<>(gameType, fileFormat, "Tillicoultry",
            OpeningKind.NAMED, "11-15  23-19  8-11  22-18");
    public static final Opening TOMBSTONES_FOR_TYROS = new Opening<>(gameType, fileFormat, "Tombstones For Tyros",
            OpeningKind.NAMED_TRAP,
            "11-15 23-18 8-11 27-23 4-8 23-19 9-14 18-9 5-14 22-17 15-18 26-22 11-15 17-13 7-11 13-9 6-13 24-20 15-24 22-6 1-10 28-19 11-15 31-26 15-24 26-22 13-17 22-13 2-6");
    /**
     * Twelve pairs, matching the number in its display name. The first three are the moves of
     * THREE_MOVE_10_14_24_19_11_16.
     */
    public static final Opening TWELVE_MOVE_SACK = new Opening<>(gameType, fileFormat, "A Twelve-Move Sack",
            OpeningKind.NAMED_TRAP, "10-14 24-19 11-16 28-24 16-20 19-15 9-13 23-19 7-10 32-28 14-18 21-17");
    /**
     * Identical to THREE_MOVE_9_13_24_20_11_16.
     */
    public static final Opening TWILIGHT_ZONE = new Opening<>(gameType, fileFormat, "Twilight Zone",
            OpeningKind.NAMED, "9-13  24-20  11-16");
    /**
     * Same as THREE_MOVE_10_15_21_17_9_13.
     */
    public static final Opening TYNE = new Opening<>(gameType, fileFormat, "Tyne",
            OpeningKind.NAMED, "10-15  21-17  9-13");
    public static final Opening WAGRAM = new Opening<>(gameType, fileFormat, "Wagram",
            OpeningKind.NAMED, "11-15  22-17  9-13  24-20");
    /**
     * Identical to THREE_MOVE_10_14_23_19_11_15.
     */
    public static final Opening VIRGINIA = new Opening<>(gameType, fileFormat, "Virginia",
            OpeningKind.NAMED, "10-14  23-19  11-15");
    public static final Opening WATERLOO = new Opening<>(gameType, fileFormat, "Waterloo",
            OpeningKind.NAMED, "11-15  23-18  8-11  18-14");

    public static final Opening WHEN_WYLLIE_WAVERED = new Opening<>(gameType, fileFormat, "When Wyllie Wavered",
            OpeningKind.NAMED,
            "11-16 24-20 16-19 23-16 12-19 22-18 9-14 18-9 5-14 25-22 8-11 22-17 4-8 29-25 11-15 27-24 8-11 32-27");

    public static final Opening WHILTER = new Opening<>(gameType, fileFormat, "Whilter",
            OpeningKind.NAMED, "11-15  23-19  9-14  22-17  7-11");
    public static final Opening WHILTER_EXCHANGE = new Opening<>(gameType, fileFormat, "Whilter Exchange",
            OpeningKind.NAMED, "11-15  23-19  7-11  22-18");
    public static final Opening WHITE_DOCTOR = new Opening<>(gameType, fileFormat, "White Doctor",
            OpeningKind.NAMED, "11-16  22-18  10-14  25-22  8-11  24-20  16-19  23-16  14-23  26-19");
    public static final Opening WHITE_DYKE = new Opening<>(gameType, fileFormat, "White Dyke",
            OpeningKind.NAMED, "11-15  22-17  8-11  17-14");

    public static final Opening WILLIES_WINDMILL = new Opening<>(gameType, fileFormat, "Willie's Windmill",
            OpeningKind.NAMED,
            "11-16 22-18 16-20 25-22 10-14 29-25 8-11 18-15 11-18 22-15 9-13 24-19 4-8 19-16 12-19 23-16 5-9 16-12 7-10 27-23 10-19 23-16 1-5 25-22 6-10 26-23 2-7 22-18 8-11 32-27 14-17 21-14 10-17 23-19 9-14 18-9 5-14 31-26");
    /**
     * Wilderness and Wilderness 2 differ only in the second pair, 22-18 against 23-18. They match
     * THREE_MOVE_9_13_22_18_11_16 and THREE_MOVE_9_13_23_18_11_16.
     */
    public static final Opening WILDERNESS = new Opening<>(gameType, fileFormat, "Wilderness",
            OpeningKind.NAMED, "9-13  22-18  11-16");
    public static final Opening WILDERNESS_2 = new Opening<>(gameType, fileFormat, "Wilderness 2",
            OpeningKind.NAMED, "9-13  23-18  11-16");
    /**
     * Same as THREE_MOVE_11_16_22_17_9_13.
     */
    public static final Opening WILDERNESS_COMPANION = new Opening<>(gameType, fileFormat, "Wilderness Companion",
            OpeningKind.NAMED, "11-16  22-17  9-13");
    /**
     * Same as THREE_MOVE_11_15_23_19_9_13.
     */
    public static final Opening WILL_O_THE_WISP = new Opening<>(gameType, fileFormat, "Will O the Wisp",
            OpeningKind.NAMED, "11-15  23-19  9-13");
    public static final Opening WORKMANS_WIZZBANG = new Opening<>(gameType, fileFormat, "Workmans Wizzbang",
            OpeningKind.NAMED_TRAP,
            "10-15 24-20 15-19 23-16 12-19 27-24 7-10 24-15 10-19 21-17 11-15 22-18 15-22 25-18 8-11 17-13 3-8 26-22 9-14 18-9 5-14 32-27 11-15 20-16 8-12 30-26 6-10 27-23 1-6 29-25 14-17");

    public static final Opening WYLLIES_SWITCHER_SWINDLE = new Opening<>(gameType, fileFormat, "Wyllies Switcher Swindle",
            OpeningKind.NAMED_TRAP,
            "11-15 21-17 9-13 25-21 8-11 17-14 10-17 21-14 6-10 22-17 13-22 26-17 15-18 24-20 2-6 28-24 4-8 29-25 11-15 30-26 6-9");

    /**
     * Opens with the same six pairs as Sullivan's Catch, up to 23-19, then plays 32-28 at the
     * tenth pair where Sullivan's Catch plays 26-22.
     */
    public static final Opening WYLLIES_WATERLOO = new Opening<>(gameType, fileFormat, "Wyllies Waterloo",
            OpeningKind.NAMED_TRAP,
            "11-15 24-20 8-11 28-24 4-8 23-19 15-18 22-15 11-18 32-28 10-14 25-22 18-25 29-22 7-11 30-25 2-7 19-15 11-18 22-15 14-18 24-19 9-14 28-24 5-9 26-23 9-13 31-26 7-11 26-22");

    public static final Opening VIDLAKS_ESCAPE = new Opening<>(gameType, fileFormat, "Vidlak's Escape",
            OpeningKind.NAMED_TRAP,
            "10-15 22-18 15-22 25-18 9-13 23-19 7-10 19-15 10-19 24-15 5-9 29-25 1-5 26-23 12-16 31-26 3-7 28-24 8-12 15-8 4-11 24-19 9-14 18-9 5-14");

    /**
     * The Key Midgame Landing entries are numbered 1 to 25 in both the field and the display text,
     * all tagged NAMED. This first one equals Dunne's Win up to 5-14, without its last two pairs.
     */
    public static final Opening KEY_LANDING_1 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 1",
            OpeningKind.NAMED,
            "9-14  22-17  11-16  25-22  8-11  22-18  16-20  18-9  5-14");
    public static final Opening KEY_LANDING_2 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 2",
            OpeningKind.NAMED,
            "10-15  21-17  11-16  17-13  16-20  23-18  8-11  26-23  7-10  25-21  9-14  18-9  5-14  29-25  4-8  30-26");
    public static final Opening KEY_LANDING_3 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 3",
            OpeningKind.NAMED,
            "9-14  22-17  11-15  25-22  8-11  17-13  11-16  24-19  15-24  28-19  4-8  22-18  8-11  18-9  5-14  29-25  16-20  25-22");
    public static final Opening KEY_LANDING_4 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 4",
            OpeningKind.NAMED,
            "11-16  21-17  8-11  17-13  16-20  22-18  9-14  18-9  5-14  25-22  11-15  24-19  15-24  28-19  4-8  22-18  14-17  29-25  8-11  19-16  12-19  23-16");
    public static final Opening KEY_LANDING_5 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 5",
            OpeningKind.NAMED,
            "11-16  24-19  8-11  22-18  4-8  26-22  16-20  22-17  9-14  18-9  5-14");
    public static final Opening KEY_LANDING_6 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 6",
            OpeningKind.NAMED,
            "11-15  23-19  9-14  27-23  8-11  22-18  15-22  25-9  5-14  29-25");
    public static final Opening KEY_LANDING_7 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 7",
            OpeningKind.NAMED,
            "9-13  23-19  5-9  22-18  11-15  18-11  8-15  25-22  9-14  27-23  4-8  24-20  15-24  28-19  8-11  22-18  1-5  18-9  5-14");
    public static final Opening KEY_LANDING_8 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 8",
            OpeningKind.NAMED,
            "9-13  23-19  10-14  22-17  13-22  25-9  5-14  27-23  7-10  29-25  11-15  25-22  8-11");
    public static final Opening KEY_LANDING_9 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 9",
            OpeningKind.NAMED,
            "11-16  22-18  8-11  24-19  16-20  26-22  10-14  22-17  7-10");
    public static final Opening KEY_LANDING_10 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 10",
            OpeningKind.NAMED,
            "11-16  23-18  16-20  24-19  10-14  18-15  7-10");
    public static final Opening KEY_LANDING_11 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 11",
            OpeningKind.NAMED,
            "11-15  23-19  9-14  22-17  7-11  25-22  11-16  26-23  5-9  17-13  3-7");
    public static final Opening KEY_LANDING_12 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 12",
            OpeningKind.NAMED,
            "11-15  23-19  8-11  22-17  11-16  24-20  16-23  27-11  7-16  20-11  3-7  28-24  7-16  24-20  16-19");
    public static final Opening KEY_LANDING_13 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 13",
            OpeningKind.NAMED,
            "11-15  23-18  9-14  18-11  8-15  22-18  15-22  25-9  5-14  29-25  4-8  25-22  8-11  27-23  11-15  24-20  6-9  28-24  9-13  31-27  7-11");
    public static final Opening KEY_LANDING_14 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 14",
            OpeningKind.NAMED,
            "11-15  24-20  8-11  28-24  3-8  23-19  9-14  22-17  5-9  17-13  1-5  26-23  15-18  31-26  11-16  20-11  8-15  26-22  4-8");
    /**
     * Landings 15 and 16 share their first three pairs and their last eleven. They differ only in
     * the middle: 22-18 5-9 27-24 here against 28-24 5-9 22-18 there. The pair 26-10 in both is a
     * two-jump capture.
     */
    public static final Opening KEY_LANDING_15 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 15",
            OpeningKind.NAMED,
            "9-13  24-20  10-14 22-18  5-9 27-24 6-10 25-22 10-15 22-17 13-22 26-10 7-14 30-26 15-22 26-10 2-7");
    public static final Opening KEY_LANDING_16 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 16",
            OpeningKind.NAMED,
            "9-13  24-20  10-14  28-24  5-9  22-18  6-10  25-22  10-15  22-17  13-22  26-10  7-14  30-26  15-22  26-10  2-7");
    public static final Opening KEY_LANDING_17 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 17",
            OpeningKind.NAMED,
            "9-13  24-19  10-14  22-18  5-9  25-22  6-10  27-24  1-5");
    public static final Opening KEY_LANDING_18 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 18",
            OpeningKind.NAMED,
            "12-16  21-17  16-19  24-15  10-19  23-16  11-20  25-21  8-11  22-18  6-10  29-25  1-6");
    public static final Opening KEY_LANDING_19 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 19",
            OpeningKind.NAMED,
            "9-14  24-20  10-15  22-17  7-10  25-22  3-7  29-25  5-9  17-13  11-16  20-11  7-16");
    public static final Opening KEY_LANDING_20 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 20",
            OpeningKind.NAMED,
            "10-15  21-17  15-18  22-15  11-18  23-14  9-18  24-20  8-11  17-13  7-10  25-21  10-14  28-24  4-8  29-25  3-7  24-19  6-10  26-23  11-15  32-28  15-24  28-19  1-6");
    public static final Opening KEY_LANDING_21 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 21",
            OpeningKind.NAMED,
            "9-14  24-20  11-15  22-18  15-22  25-9  5-14  29-25  7-11  25-22  6-9  27-24  3-7  24-19  11-16  20-11  8-24  28-19  4-8  22-18  8-11  26-22  1-5");
    public static final Opening KEY_LANDING_22 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 22",
            OpeningKind.NAMED,
            "11-16  22-17  7-11  17-14  10-17  21-14  9-18  23-14  3-7  25-21  11-15  29-25  16-19  25-22  6-9  22-17  9-18  26-23  19-26  30-14");
    public static final Opening KEY_LANDING_23 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 23",
            OpeningKind.NAMED,
            "11-16  22-17  16-20  17-14  9-18  23-14  10-17  21-14  8-11");
    /**
     * Exactly the first seven pairs of An Old Familiar, with the same spacing pattern absent: here
     * two spaces separate the pairs, there one.
     */
    public static final Opening KEY_LANDING_24 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 24",
            OpeningKind.NAMED,
            "9-13  23-19  6-9  27-23  9-14  22-18  11-15");
    /**
     * Last of the named entries, and it opens with THREE_MOVE_9_14_22_18_11_15.
     */
    public static final Opening KEY_LANDING_25 = new Opening<>(gameType, fileFormat, "Key Midgame Landing 25",
            OpeningKind.NAMED,
            "9-14  22-18  11-15  18-11  8-15  25-22  5-9  24-19  15-24  28-19  4-8  22-18  8-11  27-24");


    /**
     * From here to the end, each entry uses the integer constructor: game type, three from-to
     * square pairs and the THREE_MOVE kind, with no display string and no format object. Each
     * field name spells out the six numbers, so this one is 9-13, 21-17, 5-9. The constants are
     * grouped by first move, and within a group ordered by reply and then by third move.
     */
    public static final Opening THREE_MOVE_9_13_21_17_5_9 =
            new Opening<>(gameType, 9,13, 21,17, 5,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_21_17_6_9 =
            new Opening<>(gameType, 9,13, 21,17, 6,9, OpeningKind.THREE_MOVE);
    /**
     * The third pair, 13-22, jumps from 13 over 17 onto 22. The integer form writes a capture
     * exactly like a plain move, as two square numbers. Russel's Crocodile opens with these same
     * three pairs.
     */
    public static final Opening THREE_MOVE_9_13_22_17_13_22 =
            new Opening<>(gameType, 9,13, 22,17, 13,22, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Dreaded Edinburgh.
     */
    public static final Opening THREE_MOVE_9_13_22_18_6_9 =
            new Opening<>(gameType, 9,13, 22,18, 6,9, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Inferno.
     */
    public static final Opening THREE_MOVE_9_13_22_18_10_14 =
            new Opening<>(gameType, 9,13, 22,18, 10,14, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Henderson.
     */
    public static final Opening THREE_MOVE_9_13_22_18_10_15 =
            new Opening<>(gameType, 9,13, 22,18, 10,15, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Edinburg Single.
     */
    public static final Opening THREE_MOVE_9_13_22_18_11_15 =
            new Opening<>(gameType, 9,13, 22,18, 11,15, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Wilderness.
     */
    public static final Opening THREE_MOVE_9_13_22_18_11_16 =
            new Opening<>(gameType, 9,13, 22,18, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_22_18_12_16 =
            new Opening<>(gameType, 9,13, 22,18, 12,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_5_9 =
            new Opening<>(gameType, 9,13, 23,18, 5,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_6_9 =
            new Opening<>(gameType, 9,13, 23,18, 6,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_10_15 =
            new Opening<>(gameType, 9,13, 23,18, 10,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_11_15 =
            new Opening<>(gameType, 9,13, 23,18, 11,15, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Wilderness 2.
     */
    public static final Opening THREE_MOVE_9_13_23_18_11_16 =
            new Opening<>(gameType, 9,13, 23,18, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_18_12_16 =
            new Opening<>(gameType, 9,13, 23,18, 12,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_19_5_9 =
            new Opening<>(gameType, 9,13, 23,19, 5,9, OpeningKind.THREE_MOVE);
    /**
     * An Old Familiar and Key Midgame Landing 24 begin with these three moves.
     */
    public static final Opening THREE_MOVE_9_13_23_19_6_9 =
            new Opening<>(gameType, 9,13, 23,19, 6,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_19_10_14 =
            new Opening<>(gameType, 9,13, 23,19, 10,14, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Garter Snake.
     */
    public static final Opening THREE_MOVE_9_13_23_19_10_15 =
            new Opening<>(gameType, 9,13, 23,19, 10,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_23_19_11_16 =
            new Opening<>(gameType, 9,13, 23,19, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_19_5_9 =
            new Opening<>(gameType, 9,13, 24,19, 5,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_19_6_9 =
            new Opening<>(gameType, 9,13, 24,19, 6,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_19_10_14 =
            new Opening<>(gameType, 9,13, 24,19, 10,14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_19_11_15 =
            new Opening<>(gameType, 9,13, 24,19, 11,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_19_11_16 =
            new Opening<>(gameType, 9,13, 24,19, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_5_9 =
            new Opening<>(gameType, 9,13, 24,20, 5,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_6_9 =
            new Opening<>(gameType, 9,13, 24,20, 6,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_10_14 =
            new Opening<>(gameType, 9,13, 24,20, 10,14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_10_15 =
            new Opening<>(gameType, 9,13, 24,20, 10,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_13_24_20_11_15 =
            new Opening<>(gameType, 9,13, 24,20, 11,15, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Twilight Zone; this closes the 9-13 group of 31 constants.
     */
    public static final Opening THREE_MOVE_9_13_24_20_11_16 =
            new Opening<>(gameType, 9,13, 24,20, 11,16, OpeningKind.THREE_MOVE);

    /**
     * Start of the 9-14 group, 19 constants. The replies used are 22-17, 22-18, 23-18, 23-19,
     * 24-19 and 24-20.
     */
    public static final Opening THREE_MOVE_9_14_22_17_5_9 =
            new Opening<>(gameType, 9,14, 22,17, 5,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_17_6_9 =
            new Opening<>(gameType, 9,14, 22,17, 6,9, OpeningKind.THREE_MOVE);
    /**
     * Double Corner Dyke and Key Midgame Landing 3 open with these moves.
     */
    public static final Opening THREE_MOVE_9_14_22_17_11_15 =
            new Opening<>(gameType, 9,14, 22,17, 11,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_17_11_16 =
            new Opening<>(gameType, 9,14, 22,17, 11,16, OpeningKind.THREE_MOVE);
    /**
     * Bronx Express, Cowans Coup and Buchanans Block open with these three pairs.
     */
    public static final Opening THREE_MOVE_9_14_22_18_5_9 =
            new Opening<>(gameType, 9,14, 22,18, 5,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_18_10_15 =
            new Opening<>(gameType, 9,14, 22,18, 10,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_18_11_15 =
            new Opening<>(gameType, 9,14, 22,18, 11,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_22_18_11_16 =
            new Opening<>(gameType, 9,14, 22,18, 11,16, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Double Cross. This is the only 23-18 reply in the 9-14 group, and its third
     * pair is a capture.
     */
    public static final Opening THREE_MOVE_9_14_23_18_14_23 =
            new Opening<>(gameType, 9,14, 23,18, 14,23, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_23_19_5_9 =
            new Opening<>(gameType, 9,14, 23,19, 5,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_23_19_11_16 =
            new Opening<>(gameType, 9,14, 23,19, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_23_19_14_18 =
            new Opening<>(gameType, 9,14, 23,19, 14,18, OpeningKind.THREE_MOVE);
    /**
     * Ferry's Famous Five-Piece Freeze opens with these moves.
     */
    public static final Opening THREE_MOVE_9_14_24_19_5_9 =
            new Opening<>(gameType, 9,14, 24,19, 5,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_19_11_15 =
            new Opening<>(gameType, 9,14, 24,19, 11,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_19_11_16 =
            new Opening<>(gameType, 9,14, 24,19, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_20_5_9 =
            new Opening<>(gameType, 9,14, 24,20, 5,9, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_20_10_15 =
            new Opening<>(gameType, 9,14, 24,20, 10,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_20_11_15 =
            new Opening<>(gameType, 9,14, 24,20, 11,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_9_14_24_20_11_16 =
            new Opening<>(gameType, 9,14, 24,20, 11,16, OpeningKind.THREE_MOVE);

    /**
     * Start of the 10-14 group, 25 constants.
     */
    public static final Opening THREE_MOVE_10_14_22_17_7_10 =
            new Opening<>(gameType, 10,14, 22,17, 7,10, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Black Hole.
     */
    public static final Opening THREE_MOVE_10_14_22_17_9_13 =
            new Opening<>(gameType, 10,14, 22,17, 9,13, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Denny Dodger.
     */
    public static final Opening THREE_MOVE_10_14_22_17_11_15 =
            new Opening<>(gameType, 10,14, 22,17, 11,15, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Gemini.
     */
    public static final Opening THREE_MOVE_10_14_22_17_11_16 =
            new Opening<>(gameType, 10,14, 22,17, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_17_14_18 =
            new Opening<>(gameType, 10,14, 22,17, 14,18, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_18_6_10 =
            new Opening<>(gameType, 10,14, 22,18, 6,10, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Fraser's Inferno.
     */
    public static final Opening THREE_MOVE_10_14_22_18_7_10 =
            new Opening<>(gameType, 10,14, 22,18, 7,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_18_11_15 =
            new Opening<>(gameType, 10,14, 22,18, 11,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_18_11_16 =
            new Opening<>(gameType, 10,14, 22,18, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_22_18_12_16 =
            new Opening<>(gameType, 10,14, 22,18, 12,16, OpeningKind.THREE_MOVE);
    /**
     * The Big Squeeze opens with these three pairs, the third being the capture 14-23.
     */
    public static final Opening THREE_MOVE_10_14_23_18_14_23 =
            new Opening<>(gameType, 10,14, 23,18, 14,23, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_23_19_6_10 =
            new Opening<>(gameType, 10,14, 23,19, 6,10, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Diabolical Denny.
     */
    public static final Opening THREE_MOVE_10_14_23_19_7_10 =
            new Opening<>(gameType, 10,14, 23,19, 7,10, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Virginia.
     */
    public static final Opening THREE_MOVE_10_14_23_19_11_15 =
            new Opening<>(gameType, 10,14, 23,19, 11,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_23_19_11_16 =
            new Opening<>(gameType, 10,14, 23,19, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_23_19_14_18 =
            new Opening<>(gameType, 10,14, 23,19, 14,18, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Nemesis.
     */
    public static final Opening THREE_MOVE_10_14_24_19_6_10 =
            new Opening<>(gameType, 10,14, 24,19, 6,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_19_7_10 =
            new Opening<>(gameType, 10,14, 24,19, 7,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_19_11_16 =
            new Opening<>(gameType, 10,14, 24,19, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_19_14_18 =
            new Opening<>(gameType, 10,14, 24,19, 14,18, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_6_10 =
            new Opening<>(gameType, 10,14, 24,20, 6,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_7_10 =
            new Opening<>(gameType, 10,14, 24,20, 7,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_11_15 =
            new Opening<>(gameType, 10,14, 24,20, 11,15, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_11_16 =
            new Opening<>(gameType, 10,14, 24,20, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_14_24_20_14_18 =
            new Opening<>(gameType, 10,14, 24,20, 14,18, OpeningKind.THREE_MOVE);

    /**
     * Start of the 10-15 group, 23 constants.
     */
    public static final Opening THREE_MOVE_10_15_21_17_6_10 =
            new Opening<>(gameType, 10,15, 21,17, 6,10, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Octopus.
     */
    public static final Opening THREE_MOVE_10_15_21_17_7_10 =
            new Opening<>(gameType, 10,15, 21,17, 7,10, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Tyne.
     */
    public static final Opening THREE_MOVE_10_15_21_17_9_13 =
            new Opening<>(gameType, 10,15, 21,17, 9,13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_21_17_11_16 =
            new Opening<>(gameType, 10,15, 21,17, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_21_17_15_18 =
            new Opening<>(gameType, 10,15, 21,17, 15,18, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_22_17_6_10 =
            new Opening<>(gameType, 10,15, 22,17, 6,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_22_17_7_10 =
            new Opening<>(gameType, 10,15, 22,17, 7,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_22_17_9_13 =
            new Opening<>(gameType, 10,15, 22,17, 9,13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_22_17_11_16 =
            new Opening<>(gameType, 10,15, 22,17, 11,16, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Skull Cracker.
     */
    public static final Opening THREE_MOVE_10_15_22_17_15_19 =
            new Opening<>(gameType, 10,15, 22,17, 15,19, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Kelso Single.
     */
    public static final Opening THREE_MOVE_10_15_22_18_15_22 =
            new Opening<>(gameType, 10,15, 22,18, 15,22, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Goat Getter.
     */
    public static final Opening THREE_MOVE_10_15_23_18_6_10 =
            new Opening<>(gameType, 10,15, 23,18, 6,10, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Strickland's Cross.
     */
    public static final Opening THREE_MOVE_10_15_23_18_7_10 =
            new Opening<>(gameType, 10,15, 23,18, 7,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_18_9_14 =
            new Opening<>(gameType, 10,15, 23,18, 9,14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_18_11_16 =
            new Opening<>(gameType, 10,15, 23,18, 11,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_18_12_16 =
            new Opening<>(gameType, 10,15, 23,18, 12,16, OpeningKind.THREE_MOVE);
    /**
     * Fools Trap and Thirkells Folly open with these moves.
     */
    public static final Opening THREE_MOVE_10_15_23_19_6_10 =
            new Opening<>(gameType, 10,15, 23,19, 6,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_23_19_7_10 =
            new Opening<>(gameType, 10,15, 23,19, 7,10, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Gemini II.
     */
    public static final Opening THREE_MOVE_10_15_23_19_11_16 =
            new Opening<>(gameType, 10,15, 23,19, 11,16, OpeningKind.THREE_MOVE);
    /**
     * Overlooked by mail opens with these moves, ending with the capture 15-24.
     */
    public static final Opening THREE_MOVE_10_15_24_19_15_24 =
            new Opening<>(gameType, 10,15, 24,19, 15,24, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_24_20_6_10 =
            new Opening<>(gameType, 10,15, 24,20, 6,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_24_20_7_10 =
            new Opening<>(gameType, 10,15, 24,20, 7,10, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_10_15_24_20_15_19 =
            new Opening<>(gameType, 10,15, 24,20, 15,19, OpeningKind.THREE_MOVE);

    /**
     * Start of the 11-15 group, 21 constants.
     */
    public static final Opening THREE_MOVE_11_15_21_17_8_11 =
            new Opening<>(gameType, 11,15, 21,17, 8,11, OpeningKind.THREE_MOVE);
    /**
     * Switcher, Snake Switcher and Marou's Seesaw Stroke open with these three pairs.
     */
    public static final Opening THREE_MOVE_11_15_21_17_9_13 =
            new Opening<>(gameType, 11,15, 21,17, 9,13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_21_17_9_14 =
            new Opening<>(gameType, 11,15, 21,17, 9,14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_21_17_15_19 =
            new Opening<>(gameType, 11,15, 21,17, 15,19, OpeningKind.THREE_MOVE);
    /**
     * Douglas, Maid of the mill, Pioneer and White Dyke open with these moves.
     */
    public static final Opening THREE_MOVE_11_15_22_17_8_11 =
            new Opening<>(gameType, 11,15, 22,17, 8,11, OpeningKind.THREE_MOVE);
    /**
     * Boston, Wagram and Black Doctor Refused open with these moves.
     */
    public static final Opening THREE_MOVE_11_15_22_17_9_13 =
            new Opening<>(gameType, 11,15, 22,17, 9,13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_22_17_15_18 =
            new Opening<>(gameType, 11,15, 22,17, 15,18, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Dyke.
     */
    public static final Opening THREE_MOVE_11_15_22_17_15_19 =
            new Opening<>(gameType, 11,15, 22,17, 15,19, OpeningKind.THREE_MOVE);
    /**
     * Anne Grey, Flora Temple, Lucy Long and Goose Walk open with these moves.
     */
    public static final Opening THREE_MOVE_11_15_22_18_15_22 =
            new Opening<>(gameType, 11,15, 22,18, 15,22, OpeningKind.THREE_MOVE);
    /**
     * Crescent Cross, Merengo, Waterloo and Slip Cross open with these moves.
     */
    public static final Opening THREE_MOVE_11_15_23_18_8_11 =
            new Opening<>(gameType, 11,15, 23,18, 8,11, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Cross Choice.
     */
    public static final Opening THREE_MOVE_11_15_23_18_9_14 =
            new Opening<>(gameType, 11,15, 23,18, 9,14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_18_10_14 =
            new Opening<>(gameType, 11,15, 23,18, 10,14, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Ryan's Cross.
     */
    public static final Opening THREE_MOVE_11_15_23_18_12_16 =
            new Opening<>(gameType, 11,15, 23,18, 12,16, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Montrose Cross.
     */
    public static final Opening THREE_MOVE_11_15_23_18_15_19 =
            new Opening<>(gameType, 11,15, 23,18, 15,19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_19_8_11 =
            new Opening<>(gameType, 11,15, 23,19, 8,11, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Will O the Wisp.
     */
    public static final Opening THREE_MOVE_11_15_23_19_9_13 =
            new Opening<>(gameType, 11,15, 23,19, 9,13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_23_19_9_14 =
            new Opening<>(gameType, 11,15, 23,19, 9,14, OpeningKind.THREE_MOVE);
    /**
     * Second Double Corner extends these moves by the recapture 28-19.
     */
    public static final Opening THREE_MOVE_11_15_24_19_15_24 =
            new Opening<>(gameType, 11,15, 24,19, 15,24, OpeningKind.THREE_MOVE);
    /**
     * Ayrshire Lassie and Old Paraffin open with these moves.
     */
    public static final Opening THREE_MOVE_11_15_24_20_8_11 =
            new Opening<>(gameType, 11,15, 24,20, 8,11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_24_20_12_16 =
            new Opening<>(gameType, 11,15, 24,20, 12,16, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_15_24_20_15_18 =
            new Opening<>(gameType, 11,15, 24,20, 15,18, OpeningKind.THREE_MOVE);

    /**
     * Start of the 11-16 group, 24 constants; Octopus Refused opens with these moves.
     */
    public static final Opening THREE_MOVE_11_16_21_17_7_11 =
            new Opening<>(gameType, 11,16, 21,17, 7,11, OpeningKind.THREE_MOVE);
    /**
     * Olivers Twister opens with these moves.
     */
    public static final Opening THREE_MOVE_11_16_21_17_8_11 =
            new Opening<>(gameType, 11,16, 21,17, 8,11, OpeningKind.THREE_MOVE);
    /**
     * Semple's Eye-Opener opens with these moves.
     */
    public static final Opening THREE_MOVE_11_16_21_17_9_13 =
            new Opening<>(gameType, 11,16, 21,17, 9,13, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_21_17_9_14 =
            new Opening<>(gameType, 11,16, 21,17, 9,14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_21_17_16_20 =
            new Opening<>(gameType, 11,16, 21,17, 16,20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_17_7_11 =
            new Opening<>(gameType, 11,16, 22,17, 7,11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_17_8_11 =
            new Opening<>(gameType, 11,16, 22,17, 8,11, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Wilderness Companion.
     */
    public static final Opening THREE_MOVE_11_16_22_17_9_13 =
            new Opening<>(gameType, 11,16, 22,17, 9,13, OpeningKind.THREE_MOVE);
    /**
     * Searights Escape and Key Midgame Landing 23 open with these moves.
     */
    public static final Opening THREE_MOVE_11_16_22_17_16_20 =
            new Opening<>(gameType, 11,16, 22,17, 16,20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_18_7_11 =
            new Opening<>(gameType, 11,16, 22,18, 7,11, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Millbury.
     */
    public static final Opening THREE_MOVE_11_16_22_18_8_11 =
            new Opening<>(gameType, 11,16, 22,18, 8,11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_18_16_19 =
            new Opening<>(gameType, 11,16, 22,18, 16,19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_22_18_16_20 =
            new Opening<>(gameType, 11,16, 22,18, 16,20, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Manchester.
     */
    public static final Opening THREE_MOVE_11_16_23_18_7_11 =
            new Opening<>(gameType, 11,16, 23,18, 7,11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_23_18_8_11 =
            new Opening<>(gameType, 11,16, 23,18, 8,11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_23_18_9_14 =
            new Opening<>(gameType, 11,16, 23,18, 9,14, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_23_18_10_14 =
            new Opening<>(gameType, 11,16, 23,18, 10,14, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Bristol Cross.
     */
    public static final Opening THREE_MOVE_11_16_23_18_16_20 =
            new Opening<>(gameType, 11,16, 23,18, 16,20, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Black Widow; the third pair is a capture.
     */
    public static final Opening THREE_MOVE_11_16_23_19_16_23 =
            new Opening<>(gameType, 11,16, 23,19, 16,23, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_24_19_7_11 =
            new Opening<>(gameType, 11,16, 24,19, 7,11, OpeningKind.THREE_MOVE);
    /**
     * Paisley and Jaywalker open with these moves.
     */
    public static final Opening THREE_MOVE_11_16_24_19_8_11 =
            new Opening<>(gameType, 11,16, 24,19, 8,11, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_24_19_16_20 =
            new Opening<>(gameType, 11,16, 24,19, 16,20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_11_16_24_20_7_11 =
            new Opening<>(gameType, 11,16, 24,20, 7,11, OpeningKind.THREE_MOVE);
    /**
     * Knock-Down Bristol and several trap lines open with these moves.
     */
    public static final Opening THREE_MOVE_11_16_24_20_16_19 =
            new Opening<>(gameType, 11,16, 24,20, 16,19, OpeningKind.THREE_MOVE);

    /**
     * Start of the 12-16 group, 13 constants, the smallest group.
     */
    public static final Opening THREE_MOVE_12_16_21_17_9_13 =
            new Opening<>(gameType, 12,16, 21,17, 9,13, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Minotaur.
     */
    public static final Opening THREE_MOVE_12_16_21_17_9_14 =
            new Opening<>(gameType, 12,16, 21,17, 9,14, OpeningKind.THREE_MOVE);
    /**
     * Key Midgame Landing 18 opens with these moves.
     */
    public static final Opening THREE_MOVE_12_16_21_17_16_19 =
            new Opening<>(gameType, 12,16, 21,17, 16,19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_21_17_16_20 =
            new Opening<>(gameType, 12,16, 21,17, 16,20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_22_17_16_19 =
            new Opening<>(gameType, 12,16, 22,17, 16,19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_22_17_16_20 =
            new Opening<>(gameType, 12,16, 22,17, 16,20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_22_18_16_19 =
            new Opening<>(gameType, 12,16, 22,18, 16,19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_22_18_16_20 =
            new Opening<>(gameType, 12,16, 22,18, 16,20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_23_18_16_19 =
            new Opening<>(gameType, 12,16, 23,18, 16,19, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_23_18_16_20 =
            new Opening<>(gameType, 12,16, 23,18, 16,20, OpeningKind.THREE_MOVE);
    public static final Opening THREE_MOVE_12_16_24_19_16_20 =
            new Opening<>(gameType, 12,16, 24,19, 16,20, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Bonnie Dundee.
     */
    public static final Opening THREE_MOVE_12_16_24_20_8_12 =
            new Opening<>(gameType, 12,16, 24,20, 8,12, OpeningKind.THREE_MOVE);
    /**
     * Same moves as Skunk; the last constant built during initialisation.
     */
    public static final Opening THREE_MOVE_12_16_24_20_10_15 =
            new Opening<>(gameType, 12,16, 24,20, 10,15, OpeningKind.THREE_MOVE);
}
