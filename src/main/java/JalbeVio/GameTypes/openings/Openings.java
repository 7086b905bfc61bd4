/*
 * Builds a fixed catalogue of Othello openings as public static constants. The static block
 * creates one shared PGN file format, and every named opening receives that same format object
 * together with its name, its kind and a space-separated move string. Java runs static
 * initialisers in textual order, so gameType, then the static block, then the constants are set up
 * in that sequence. The constants do not depend on each other, so they can be reordered freely,
 * but none of them may be placed above the static block.
 */
package JalbeVio.GameTypes.openings;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormat.PgnFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

/**
 * Only static state is declared here and the constants are read directly, so nothing ever needs an
 * instance; all fields are filled once when the class is first initialised.
 */
public class Openings {
    /**
     * Declared before the static block on purpose: both the shared file format and every Opening
     * read this field during class initialisation, and a field declared further down would still
     * be null at that point.
     */
    private static final GameType gameType = GameType.othello;

    /**
     * Blank final assigned exactly once, in the static block below, so every opening built after
     * that block shares one format object rather than each building its own.
     */
    private static final BaseFileFormat fileFormat;
    /**
     * This block must stay above the Opening constants, because static initialisers run top to
     * bottom; if it were moved below them, each named opening would be constructed while
     * fileFormat is still null.
     */
    static
    {
        GameRecordFactory recordFactory = GameRecordFactory.createStandardFactory();
        FileFormatLocalization localization = FileFormatLocalization.empty();
        // The PGN format is tied to the same game type as the openings and uses the standard
        // record factory with an empty localization; the trailing 1 is passed through as given.
        fileFormat = new PgnFormat(gameType, recordFactory, localization, 1);
    }

    /**
     * The only opening built with the three-argument constructor: it gets no file format and no
     * move string, and its kind is GAYP rather than NAMED.
     */
    public static final Opening GAYP_OPENING =
            new Opening<>(gameType, "GAYP", OpeningKind.GAYP);

    // Named openings, each given as its move sequence
    public static final Opening DIAGONAL_OPENING =
            new Opening<>(gameType, fileFormat, "Diagonal Opening", OpeningKind.NAMED,
                    "C4 C3"
            );

    /**
     * First of the openings that share the four-move stem C4 C3 D3 C5; the fifth move tells them
     * apart (B2 here, then B3, B4, B5, B6, D6 and F6 below).
     */
    public static final Opening X_SQUARE_OPENING =
            new Opening<>(gameType, fileFormat, "X-square Opening", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B2"
            );

    /**
     * Lysons extends this line by one move (F3), and the Pyramid line below also starts from these
     * five moves but continues with F4.
     */
    public static final Opening SNAKE_PEASEANT_OPENING =
            new Opening<>(gameType, fileFormat, "Snake/Peasant", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B3"
            );

    public static final Opening LYSONS_OPENING =
            new Opening<>(gameType, fileFormat, "Lysons", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B3 F3"
            );

    public static final Opening PYRAMID_CHECKERBOARDING_PEASANT_OPENING =
            new Opening<>(gameType, fileFormat, "Pyramid/Checkerboarding Peasant", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B3 F4 B5 B4 C6 D6 F5"
            );

    /**
     * B4 as the fifth move starts a family; the next three entries extend it through the six-move
     * prefix C4 C3 D3 C5 B4 D2 and then split at the seventh move.
     */
    public static final Opening HEATH_TOBIDASHI_OPENING =
            new Opening<>(gameType, fileFormat, "Heath/Tobidashi", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B4"
            );

    /**
     * Thirteen moves. After the shared six-move prefix this entry continues with C2, Heath-Bat
     * with D6 and Iwasaki with E2, so the three differ only from the seventh move on.
     */
    public static final Opening MIMURA_VARIATION_II =
            new Opening<>(gameType, fileFormat, "Minura Variation II", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B4 D2 C2 F4 D6 C6 F5 E6 F7"
            );

    public static final Opening HEATH_BAT =
            new Opening<>(gameType, fileFormat, "Heath-Bat", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B4 D2 D6"
            );

    public static final Opening IWASAKI_VARIATION =
            new Opening<>(gameType, fileFormat, "Iwasaki Variation", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B4 D2 E2"
            );

    /**
     * Diverges from the D2 entries one move earlier, playing E3 as the sixth move.
     */
    public static final Opening HEATH_CHIMNEY =
            new Opening<>(gameType, fileFormat, "Heath-Chimney", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B4 E3"
            );

    public static final Opening RACCOON_DOG =
            new Opening<>(gameType, fileFormat, "Raccoon Dog", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B5"
            );

    /**
     * Hamilton and Lollipop both extend this five-move line, with sixth moves C6 and E3
     * respectively.
     */
    public static final Opening ROCKET =
            new Opening<>(gameType, fileFormat, "Rocket", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B6"
            );

    public static final Opening HAMILTON =
            new Opening<>(gameType, fileFormat, "Hamilton", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B6 C6 B5"
            );

    public static final Opening LOLLIPOP =
            new Opening<>(gameType, fileFormat, "Lollipop", OpeningKind.NAMED,
                    "C4 C3 D3 C5 B6 E3"
            );

    /**
     * D6 as the fifth move opens the largest family in this stem, running from here down to
     * Landau.
     */
    public static final Opening COW =
            new Opening<>(gameType, fileFormat, "Cow", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6"
            );

    public static final Opening CHIMNEY =
            new Opening<>(gameType, fileFormat, "Chimney", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 E3"
            );

    /**
     * The three Bat entries that follow all begin with these seven moves and separate at the
     * eighth: B6 for both Piau continuations, C6 for Kling and E3 for the Kling alternative.
     */
    public static final Opening COW_BAT_BAT_CAMBRIDGE =
            new Opening<>(gameType, fileFormat, "Cow Bat/Bat/Cambridge", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 B4"
            );

    /**
     * This and the Melnikov entry below agree on their first ten moves and differ only in the
     * eleventh, B3 here against F5 there.
     */
    public static final Opening BAT_PIAU_CONTINUATION_2 =
            new Opening<>(gameType, fileFormat, "Bat (Piau Continuation 2)", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 B4 B6 B5 C6 B3"
            );

    public static final Opening MELNIKOV_BAT_PIAU_CONTINUATION_1 =
            new Opening<>(gameType, fileFormat, "Melnikov/Bat (Piau continuation 1)", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 B4 B6 B5 C6 F5"
            );

    /**
     * Seventeen moves, the longest line in the C4 C3 family.
     */
    public static final Opening BAT_KLING_CONTINUATION =
            new Opening<>(gameType, fileFormat, "Bat (Kling Continuation)", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 B4 C6 B5 b3 B6 E3 C2 A4 A5 A6 D2"
            );

    public static final Opening BAT_KLING_ALTERNATIVE =
            new Opening<>(gameType, fileFormat, "Bat (Klling Alternative)", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 B4 E3 B3"
            );

    /**
     * Rose-v-Toth is the seven-move root for the next six entries; Tanida adds D2, Aircraft and
     * Sailboat extend Tanida, and Maruoka and Landau branch off at the eighth move with E6.
     */
    public static final Opening ROSE_V_TOTH =
            new Opening<>(gameType, fileFormat, "Rose-v-Toth", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 F5"
            );

    public static final Opening TANIDA =
            new Opening<>(gameType, fileFormat, "Tanida", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 F5 D2"
            );

    public static final Opening AIRCRAFT_FELDBORG =
            new Opening<>(gameType, fileFormat, "Aircraft/Feldborg", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 F5 D2 B5"
            );

    public static final Opening SAILBOAT =
            new Opening<>(gameType, fileFormat, "Sailboat", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 F5 D2 G4 D7"
            );

    public static final Opening MARUOKA =
            new Opening<>(gameType, fileFormat, "Maruoka", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 F5 E6 C6 D7"
            );

    public static final Opening LANDAU =
            new Opening<>(gameType, fileFormat, "Landau", OpeningKind.NAMED,
                    "C4 C3 D3 C5 D6 F4 F5 E6 F6"
            );

    /**
     * F6 as the fifth move starts the Buffalo group; the three entries after this one extend it
     * with sixth moves E2, E3 and F5.
     */
    public static final Opening BUFFALO_KENICHI_VARIATION =
            new Opening<>(gameType, fileFormat, "Buffalo/Kenichi Variation", OpeningKind.NAMED,
                    "C4 C3 D3 C5 F6"
            );

    public static final Opening MARUOKA_BUFFALO =
            new Opening<>(gameType, fileFormat, "Maruoka Buffalo", OpeningKind.NAMED,
                    "C4 C3 D3 C5 F6 E2 C6"
            );

    public static final Opening TANIDA_BUFFALO =
            new Opening<>(gameType, fileFormat, "Tanida Buffalo", OpeningKind.NAMED,
                    "C4 C3 D3 C5 F6 E3 C6 F5 F4 G5"
            );

    public static final Opening HOKURIKU_BUFFALO =
            new Opening<>(gameType, fileFormat, "Hokuriku Buffalo", OpeningKind.NAMED,
                    "C4 C3 D3 C5 F6 F5"
            );

    /**
     * These two entries leave the main stem at the third move, playing E6 or F5 where the entries
     * above play D3, and both then reply C5.
     */
    public static final Opening WING_VARIATION =
            new Opening<>(gameType, fileFormat, "Wing Variation", OpeningKind.NAMED,
                    "C4 C3 E6 C5"
            );

    public static final Opening SEMI_WING_VARIATION =
            new Opening<>(gameType, fileFormat, "Semi-Wing Variation", OpeningKind.NAMED,
                    "C4 C3 F5 C5"
            );

    /**
     * Two-move openings: the second move alone decides the family, with C3 giving the Diagonal
     * line above, C5 this one and E3 the Perpendicular line that follows.
     */
    public static final Opening PARALLEL_OPENING =
            new Opening<>(gameType, fileFormat, "Parallel Opening", OpeningKind.NAMED,
                    "C4 C5"
            );

    public static final Opening PERPENDICULAR_OPENING =
            new Opening<>(gameType, fileFormat, "Perpendicular Opening", OpeningKind.NAMED,
                    "C4 E3"
            );

    /**
     * Start of the C4 E3 F4 C5 D6 group; the entries after it branch at the sixth move (E6 here,
     * F3 for the rest).
     */
    public static final Opening MIMURA =
            new Opening<>(gameType, fileFormat, "Mimura", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 E6"
            );

    public static final Opening SHAMAN_DANISH =
            new Opening<>(gameType, fileFormat, "Shaman/Danish", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 C6"
            );

    public static final Opening INOUE =
            new Opening<>(gameType, fileFormat, "Inoue", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 D3"
            );

    /**
     * Lago is Inoue with one extra move, C3, so its move string has Inoue's as a prefix.
     */
    public static final Opening LAGO =
            new Opening<>(gameType, fileFormat, "Lago", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 D3 C3"
            );

    public static final Opening BHAGAT =
            new Opening<>(gameType, fileFormat, "Bhagat", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E2"
            );

    /**
     * Ten-move root for the Rose family down to Greenberg; its descendants differ from the
     * eleventh move on (B5, B6 or D2).
     */
    public static final Opening ROSE =
            new Opening<>(gameType, fileFormat, "Rose", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2"
            );

    public static final Opening FLAT =
            new Opening<>(gameType, fileFormat, "Flat", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2 B5"
            );

    /**
     * Flat plus F5, twelve moves; Murakami adds B3 to reach thirteen, and the Kling continuation
     * adds six more moves to reach eighteen.
     */
    public static final Opening ROTATING_FLAT =
            new Opening<>(gameType, fileFormat, "Rotating Flat", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2 B5 F5"
            );

    public static final Opening MURAKAMI_VARIATION =
            new Opening<>(gameType, fileFormat, "Murakami Variation", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2 B5 F5 B3"
            );

    public static final Opening ROTATING_FLAT_KLING_CONTINUATION =
            new Opening<>(gameType, fileFormat, "Rotating Flat (Kling Continuation)", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2 B5 F5 B4 F6 C2 E7 D2 C7"
            );

    /**
     * Takes B6 instead of B5 at the eleventh move; Brightstein extends it to sixteen moves, while
     * the Rose-Birdie lines depart at the twelfth with G5.
     */
    public static final Opening ROSE_BIRTH =
            new Opening<>(gameType, fileFormat, "Rose-Birth", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2 B6 F5"
            );

    public static final Opening BRIGHTSTEIN =
            new Opening<>(gameType, fileFormat, "Brightstein", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2 B6 F5 B4 F6 G5 D7"
            );

    public static final Opening ROSE_BIRDIE_ROSE_TAMENORI =
            new Opening<>(gameType, fileFormat, "Rose-Birdie/Rose-Tamenori", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2 B6 F5 G5"
            );

    public static final Opening ROSE_TAMONORI_KLING =
            new Opening<>(gameType, fileFormat, "Rose-Tamenori-Kling", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2 B6 F5 G5 F6"
            );

    public static final Opening GREENBERG_DAWG =
            new Opening<>(gameType, fileFormat, "Greenberg/Dawg", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C3 D3 E2 D2"
            );

    /**
     * Departs from the Rose line at the eighth move with C6 instead of C3.
     */
    public static final Opening RALLE =
            new Opening<>(gameType, fileFormat, "Ralle", OpeningKind.NAMED,
                    "C4 E3 F4 C5 D6 F3 E6 C6"
            );

    public static final Opening HORSE =
            new Opening<>(gameType, fileFormat, "Horse", OpeningKind.NAMED,
                    "C4 E3 F4 C5 E6"
            );

    /**
     * F5 as the third move; Swallow adds F3 and the No Cat continuation carries the same line on
     * to twelve moves.
     */
    public static final Opening GANGLION_NO_CAT =
            new Opening<>(gameType, fileFormat, "Ganglion/No-Cat", OpeningKind.NAMED,
                    "C4 E3 F5 B4"
            );

    public static final Opening SWALLOW =
            new Opening<>(gameType, fileFormat, "Swallow", OpeningKind.NAMED,
                    "C4 E3 F5 B4 F3"
            );

    public static final Opening NO_CAT_CONTINUATION =
            new Opening<>(gameType, fileFormat,"No Cat (Continuation)", OpeningKind.NAMED,
                    "C4 E3 F5 B4 F3 F4 E2 E6 G5 F6 D6 C6"
            );

    /**
     * Italian and Cat share C4 E3 F5 E6 and split at the fifth move (D3 against F4); Sakaguchi and
     * Berner extend Cat and differ from the tenth move on.
     */
    public static final Opening ITALIAN =
            new Opening<>(gameType, fileFormat, "Italian", OpeningKind.NAMED,
                    "C4 E3 F5 E6 D3"
            );

    public static final Opening CAT =
            new Opening<>(gameType, fileFormat, "Cat", OpeningKind.NAMED,
                    "C4 E3 F5 E6 F4"
            );

    public static final Opening SAKAGUCHI =
            new Opening<>(gameType, fileFormat, "Sakaguchi", OpeningKind.NAMED,
                    "C4 E3 F5 E6 F4 C5 D6 C6 F7 F3"
            );

    public static final Opening BERNER =
            new Opening<>(gameType, fileFormat, "Berner", OpeningKind.NAMED,
                    "C4 E3 F5 E6 F4 C5 D6 C6 F7 G5 G6"
            );

    /**
     * Same stem as Ganglion except that the third move is F6.
     */
    public static final Opening BENT_GANGLION =
            new Opening<>(gameType, fileFormat, "Bent_Ganglion", OpeningKind.NAMED,
                    "C4 E3 F6 B4"
            );

    /**
     * Five-move root for the rest of the file; every entry below it begins with C4 E3 F6 E6 F5 and
     * most continue with C5.
     */
    public static final Opening TIGER =
            new Opening<>(gameType, fileFormat, "Tiger", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5"
            );

    public static final Opening STEPHENSON =
            new Opening<>(gameType, fileFormat, "Stephenson", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 C3"
            );

    public static final Opening NO_KUNG =
            new Opening<>(gameType, fileFormat, "No-Kung", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 C3 B4"
            );

    public static final Opening NO_KUNG_CONTINUATION =
            new Opening<>(gameType, fileFormat, "No-Kung (Continuation)", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 C3 B4 D6 C6 B5 A6 B6 C7"
            );

    public static final Opening COMP_OTH =
            new Opening<>(gameType, fileFormat, "Comp'Oth", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 C3 C6"
            );

    /**
     * Twenty-one moves, the longest sequence here; it shares its first eight moves with Comp'Oth.
     */
    public static final Opening FAT_DRAW =
            new Opening<>(gameType, fileFormat, "F.A.T. Draw", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 C3 C6 D3 D2 E2 b3 C1 c2 B4 A3 A5 b5 A6 A4 A2"
            );

    public static final Opening LIGHTNING_BOLT =
            new Opening<>(gameType, fileFormat, "Lightning Bolt", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 C3 C6 D6"
            );

    public static final Opening KUNG =
            new Opening<>(gameType, fileFormat, "Kung", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 C3 G5"
            );

    public static final Opening LEADERS_TIGER =
            new Opening<>(gameType, fileFormat, "Leader's Tiger", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 D3"
            );

    public static final Opening BRIGHTWELL =
            new Opening<>(gameType, fileFormat, "Brightwell", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 D6"
            );

    /**
     * Thirteen moves; Mainline Tiger keeps all thirteen and appends five more, for eighteen in
     * total.
     */
    public static final Opening ISHII =
            new Opening<>(gameType, fileFormat, "Ishii", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 F4 G5 G4 F3 C6 d3 D6"
            );

    public static final Opening MAINLINE_TIGER =
            new Opening<>(gameType, fileFormat, "Mainline Tiger", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 F4 G5 G4 F3 C6 d3 D6 b3 C3 B4 E2 B6"
            );

    /**
     * Nine moves; the two entries after it add a tenth move, d3 for Tamenori and G5 for Central
     * Rose-Bill.
     */
    public static final Opening ROSE_BILL =
            new Opening<>(gameType, fileFormat, "Rose-Bill", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 F4 G6 F7"
            );
    /**
     * Differs from the next entry only in its last move.
     */
    public static final Opening TAMENORI =
            new Opening<>(gameType, fileFormat, "Tamenori", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 F4 G6 F7 d3"
            );

    public static final Opening CENTRAL_ROSE_BILL_DEAD_DRAW =
            new Opening<>(gameType, fileFormat, "Central Rose-Bill/Dead Draw", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 C5 F4 G6 F7 G5"
            );

    /**
     * Leaves the Tiger line at the sixth move, playing G6 where the entries above play C5.
     */
    public static final Opening AUBREY_TANAKA =
            new Opening<>(gameType, fileFormat, "Aubrey/Tanaka", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 G6"
            );

    /**
     * Aubrey plus E7 and C5, eight moves in all.
     */
    public static final Opening AUBREY_FELDBORG_CONTINUATION =
            new Opening<>(gameType, fileFormat, "Aubrey (Feldborg Continuation)", OpeningKind.NAMED,
                    "C4 E3 F6 E6 F5 G6 E7 C5"
            );
}
