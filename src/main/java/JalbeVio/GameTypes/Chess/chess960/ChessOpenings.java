/*
 * Builds a fixed catalogue of chess openings as public static final Opening constants, all created
 * once in a single static initializer when the class is first initialised. The initializer first
 * builds one PgnFormat from the chess GameType, a standard GameRecordFactory and an empty
 * FileFormatLocalization. It then passes that same format and game type to every Opening it
 * creates. Each constant pairs one or more display names and an OpeningKind with, for all but
 * GAYP_OPENING, a space-separated string of moves in standard algebraic notation that starts with
 * White; some also carry a GameResult. The class has no methods, so callers can only read the
 * constants.
 */
package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.Opening;
import JalbeVio.GameTypes.GameType;
import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.FileFormat.PgnFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.OpeningKind;

/**
 * Has no instance fields and declares no constructor, so Java supplies a public no-argument one
 * that builds an empty object; everything useful here is static. None of the constants is a
 * compile-time constant, so reading any one of them triggers class initialization. That runs the
 * whole static block at once, so the first access pays for creating every Opening and later
 * accesses only read fields.
 */
public class ChessOpenings {

    /**
     * Starts as GameType.chess. The field is static and not final, so any reassignment changes the
     * value for every later reader in the process, not just one caller.
     */
    private static GameType gameType = GameType.chess;

    /**
     * Set once at the top of the static block and then handed to every Opening except
     * GAYP_OPENING. It must be assigned before the first Opening that uses it, because a static
     * reference field read earlier still holds its default value, null. It is not final, but
     * nothing in this file reassigns it after that first assignment.
     */
    private static BaseFileFormat fileFormat;
    /**
     * A blank final, like every Opening constant here: Java rejects the class unless the static
     * block assigns each one exactly once. Adding a field therefore means adding its assignment,
     * and deleting an assignment breaks compilation. This is the one constant created without the
     * shared format and without a move string.
     */
    public static final Opening GAYP_OPENING;
    /**
     * The four AMAR_OPENING constants are the first ones assigned after the format is built, and
     * all four move strings begin with Nh3.
     */
    public static final Opening AMAR_OPENING;
    public static final Opening AMAR_OPENING_PARIS_GAMBIT;
    public static final Opening AMAR_OPENING_GENT_GAMBIT;
    public static final Opening AMAR_OPENING_KRAZY_KAT_VARIATION;
    /**
     * The thirteen RETI_OPENING constants are all assigned move strings that begin with Nf3.
     * Several of them hold identical strings, so one move sequence can correspond to more than one
     * of these constants.
     */
    public static final Opening RETI_OPENING;
    public static final Opening RETI_OPENING_LEMBERGER_GAMBIT1;
    public static final Opening RETI_OPENING_LEMBERGER_GAMBIT2;
    public static final Opening RETI_OPENING_KINGS_INDIAN_ATTACK;
    public static final Opening RETI_OPENING_SICILIAN_INVITATION;
    public static final Opening RETI_OPENING_TAMARKIN_COUNTERGAMBIT;
    public static final Opening RETI_OPENING_LISITSIN_GAMBIT;
    public static final Opening RETI_OPENING_RETI_GAMBIT;
    public static final Opening RETI_OPENING_TENNISON_GAMBIT;
    public static final Opening RETI_OPENING_CAPABLANCA_VARIATION;
    public static final Opening RETI_OPENING_SANTASIERES_FOLLY;
    /**
     * The identifier contains a non-ASCII letter, which Java allows in names. Callers must write
     * it with that exact character, because a plain-letter spelling names no field in this class.
     */
    public static final Opening RETI_OPENING_QUÍET_SYSTEM;
    public static final Opening RETI_OPENING_THE_POTATO_VARIATION;
    /**
     * The ten DUNST_OPENING constants are all assigned strings that begin with Nc3.
     */
    public static final Opening DUNST_OPENING;
    public static final Opening DUNST_OPENING_LAROCHE_GAMBIT;
    public static final Opening DUNST_OPENING_REVERSED_NIMZOWITSCH_VARIATION;
    public static final Opening DUNST_OPENING_BATTAMBANG_VARIATION;
    public static final Opening DUNST_OPENING_ST_GEORGE_DEFENCE;
    public static final Opening DUNST_OPENING_MYERS_ATTACK;
    public static final Opening DUNST_OPENING_DUSSELDORF_GAMBIT;
    public static final Opening DUNST_OPENING_TWYBLE_ATTACK;
    public static final Opening DUNST_OPENING_TUBINGEN_GAMBIT;
    public static final Opening DUNST_OPENING_NOVOSIBIRSK_VARIATION;
    /**
     * The four DURKIN_OPENING constants are assigned strings that begin with Na3, and the three
     * CLEMENZ_OPENING constants after them are assigned strings that begin with h3.
     */
    public static final Opening DURKIN_OPENING;
    public static final Opening DURKIN_OPENING_DURKIN_GAMBIT;
    public static final Opening DURKIN_OPENING_CELADON_VARIATION;
    public static final Opening DURKIN_OPENING_CHENOBOSKION_VARIATION;
    public static final Opening CLEMENZ_OPENING;
    public static final Opening CLEMENZ_OPENING_SPIKE_LEE_GAMBIT;
    public static final Opening CLEMENZ_OPENING_GLOBAL_VARIATION;
    /**
     * There are seven DESPREZ_OPENING constants. DESPREZ_OPENING_KÀDAS_GAMBIT has an accented
     * capital in its identifier and has to be referenced with it.
     */
    public static final Opening DESPREZ_OPENING;
    public static final Opening DESPREZ_OPENING_KOOLA_KOOLA_VARIATION;
    public static final Opening DESPREZ_OPENING_SCHNEIDER_GAMBIT;
    public static final Opening DESPREZ_OPENING_BIGGINERS_TRAP;
    public static final Opening DESPREZ_OPENING_KÀDAS_GAMBIT;
    public static final Opening DESPREZ_OPENING_MYERS_VARIATION;
    public static final Opening DESPREZ_OPENING_STEINBOK_GAMBIT;
    /**
     * The seven KINGS_FIANCHETTO constants are all assigned strings that begin with g3.
     */
    public static final Opening KINGS_FIANCHETTO_OPENING;
    public static final Opening KINGS_FIANCHETTO_SICILIAN_INVITATION;
    public static final Opening KINGS_FIANCHETTO_SYMMETRICAL_VARIATION;
    public static final Opening KINGS_FIANCHETTO_LASKER_SIMUL_SPECIAL;
    public static final Opening KINGS_FIANCHETTO_REVERSED_ALEKHINE;
    public static final Opening KINGS_FIANCHETTO_SLAV_FORMATION;
    public static final Opening KINGS_FIANCHETTO_DUTCH_DEFENCE;
    /**
     * The nineteen GROBS_ATTACK constants are all assigned strings that begin with g4. Fourteen of
     * them also receive GameResult.BLACK, and the other five pass no GameResult.
     */
    public static final Opening GROBS_ATTACK;
    public static final Opening GROBS_ATTACK_LONDON_DEFENCE;
    public static final Opening GROBS_ATTACK_HURST_ATTACK;
    public static final Opening GROBS_ATTACK_BUCKER_DEFENSE;
    public static final Opening GROBS_ATTACK_ALLESSI_GAMBIT;
    public static final Opening GROBS_ATTACK_DOUBLE_GROB_VARIATION;
    public static final Opening GROBS_ATTACK_DOUBLE_GROB_COCA_COLA_GAMBIT;
    public static final Opening GROBS_ATTACK_DEFERRED_SPIKE_ATTACK;
    public static final Opening GROBS_ATTACK_GROB_GAMBIT_DECLINED;
    public static final Opening GROBS_ATTACK_RICHTER_GROB_GAMBIT;
    public static final Opening GROBS_ATTACK_SHORT_SPIKE_VARIATION;
    public static final Opening GROBS_ATTACK_SPIKE_ATTACK;
    public static final Opening GROBS_ATTACK_BASMAN_GAMBIT;
    public static final Opening GROBS_ATTACK_FRITZ_GAMBIT;
    public static final Opening GROBS_ATTACK_ZILBERMINTS_GAMBIT;
    public static final Opening GROBS_ATTACK_ZILBERMINTS_HARTLAUB_GAMBIT;
    public static final Opening GROBS_ATTACK_KEENE_DEFENCE;
    public static final Opening GROBS_ATTACK_ROMFORD_COUNTER_GAMBIT;
    public static final Opening GROBS_ATTACK_SCHILLER_DEFENCE;
    /**
     * The five BARNES_OPENING constants are assigned strings that begin with f3. The two GEDULT
     * constants share one display name but have different moves.
     */
    public static final Opening BARNES_OPENING;
    public static final Opening BARNES_OPENING_HAMMERSCHLAG_VARIATION;
    public static final Opening BARNES_OPENING_FOOLS_MATE;
    public static final Opening BARNES_OPENING_GEDULT_GAMBIT1;
    public static final Opening BARNES_OPENING_GEDULT_GAMBIT2;
    /**
     * The sixteen BIRDS_OPENING constants are all assigned strings that begin with f4.
     */
    public static final Opening BIRDS_OPENING;
    public static final Opening BIRDS_OPENING_SWISS_GAMBIT;
    public static final Opening BIRDS_OPENING_WAGNER_GAMBIT;
    public static final Opening BIRDS_OPENING_SIEGENER_GAMBIT;
    public static final Opening BIRDS_OPENING_FROMS_GAMBIT;
    public static final Opening BIRDS_OPENING_BAHR_GAMBIT;
    public static final Opening BIRDS_OPENING_LASKER_GAMBIT;
    public static final Opening BIRDS_OPENING_PLATZ_GAMBIT;
    public static final Opening BIRDS_OPENING_SCHLECHTER_GAMBIT;
    public static final Opening BIRDS_OPENING_LANGHELD_GAMBIT;
    public static final Opening BIRDS_OPENING_LIPKE_VARIATION;
    public static final Opening BIRDS_OPENING_HOBBS_GAMBIT;
    public static final Opening BIRDS_OPENING_ZILBERMINTS_GAMBIT;
    public static final Opening BIRDS_OPENING_DUTCH_VARIATION;
    public static final Opening BIRDS_OPENING_HORSEFLY_DEFENCE;
    public static final Opening BIRDS_OPENING_MYERS_DEFENCE;
    /**
     * The three VANT_KRUIJS_OPENING constants are assigned strings that begin with e3.
     */
    public static final Opening VANT_KRUIJS_OPENING;
    public static final Opening VANT_KRUIJS_OPENING_BOUNCING_BISHOP_VARIATION;
    public static final Opening VANT_KRUIJS_OPENING_AMSTERDAM_VARIATION;
    /**
     * The KINGS_PAWN_ constants from here to KINGS_PAWN_UNICORN_VARIATION are declared in the same
     * order in which the static block assigns them. All of their strings begin with e4.
     */
    public static final Opening KINGS_PAWN_OPENING;
    public static final Opening KINGS_PAWN_OPENING_PORTUGUESE_OPENING;
    public static final Opening KINGS_PAWN_OPENING_BONGCLOUD_ATTACK;
    public static final Opening KINGS_PAWN_OPENING_DOUBLE_BONGCLOUD;
    public static final Opening KINGS_PAWN_OPENING_CALABRIAN_COUNTERGAMBIT;
    public static final Opening KINGS_PAWN_BAVARIAN_GAMBIT;
    public static final Opening KINGS_PAWN_INDIAN_OPENING;
    public static final Opening KINGS_PAWN_MENGARINIS_OPENING;
    public static final Opening KINGS_PAWN_KINGS_HEAD_OPENING;
    public static final Opening KINGS_PAWN_PATZER_OPENING;
    public static final Opening KINGS_PAWN_SCHOLARS_MATE_OPENING;
    public static final Opening KINGS_PAWN_NAPOLEONS_OPENING;
    public static final Opening KINGS_PAWN_MAClEOD_ATTACK;
    public static final Opening KINGS_PAWN_ALAPINS_OPENING;
    public static final Opening KINGS_PAWN_JALABAD_DEFENCE;
    public static final Opening KINGS_PAWN_IRISH_GAMBIT;
    public static final Opening KINGS_PAWN_KONSTANTINPOLSKY_OPENING;
    public static final Opening KINGS_PAWN_DRESDEN_OPENING;
    public static final Opening KINGS_PAWN_INVERTED_HUNGARIAN;
    public static final Opening KINGS_PAWN_INVERTED_HANHAM;
    public static final Opening KINGS_PAWN_TAYLER_OPENING;
    public static final Opening KINGS_PAWN_PONZIANI_OPENING;
    public static final Opening KINGS_PAWN_PONZIANI_CARO_VARIATION;
    public static final Opening KINGS_PAWN_PONZIANI_LEONHARDT_VARIATION;
    public static final Opening KINGS_PAWN_PONZIANI_STEINITZ_VARIATION;
    public static final Opening KINGS_PAWN_PONZIANI_JAENISCH_COUNTER_ATTACK;
    public static final Opening KINGS_PAWN_PONZIANI_FRASER_DEFENCE;
    public static final Opening KINGS_PAWN_PONZIANI_RETI_VARIATION;
    public static final Opening KINGS_PAWN_PONZIANI_ROMANISHIN_VARIATION;
    public static final Opening KINGS_PAWN_COUNTER_GAMBIT;
    public static final Opening KINGS_PAWN_COUNTER_GAMBIT_SCHMIDT_ATTACK;
    public static final Opening KINGS_PAWN_COUNTER_GAMBIT_CORDEL_VARIATION;
    public static final Opening KINGS_PAWN_SCOTCH_OPENING;
    public static final Opening KINGS_PAWN_SCOTCH_LOLLIL_VARIATION;
    public static final Opening KINGS_PAWN_SCOTCH_COCHRANE_VARIATION;
    public static final Opening KINGS_PAWN_SCOTCH_RELFSSON_GAMBIT;
    public static final Opening KINGS_PAWN_SCOTCH_GOERING_GAMBIT;
    public static final Opening KINGS_PAWN_SCOTCH_SEA_CADET_MATE;
    public static final Opening KINGS_PAWN_SCOTCH_BARDELEBEN_VARIATION;
    public static final Opening KINGS_PAWN_SCOTCH_GAMBIT;
    public static final Opening KINGS_PAWN_ANDERSSEN_COUNTER_ATTACK;
    public static final Opening KINGS_PAWN_COCHRANE_SHUMOV_DEFENCE;
    public static final Opening KINGS_PAWN_VITZHUM_ATTACK;
    public static final Opening KINGS_PAWN_HANNEKEN_VARIATION;
    public static final Opening KINGS_PAWN_BENIMA_DEFENCE;
    public static final Opening KINGS_PAWN_DUBOIS_RETI_DEFENCE;
    public static final Opening KINGS_PAWN_CHICAGO_GAMBIT;
    public static final Opening KINGS_PAWN_BARNES_DEFENCE;
    public static final Opening KINGS_PAWN_OWENS_DEFENCE;
    public static final Opening KINGS_PAWN_NEO_BARNES_DEFENCE;
    public static final Opening KINGS_PAWN_FRIED_FOX_DEFENCE;
    public static final Opening KINGS_PAWN_UNICORN_VARIATION;
    /**
     * KINGS_PAWN_GAME and the KINGS_PAWN_GAME_ constants are assigned strings that begin e4 e5 Nf3
     * Nc6 Bc4. Several of these strings appear again word for word under ITALIAN_GAME_ constants,
     * but each call creates its own Opening object.
     */
    public static final Opening KINGS_PAWN_GAME;
    public static final Opening KINGS_PAWN_GAME_PARIS_DEFENCE;
    public static final Opening KINGS_PAWN_GAME_TWO_KNIGHTS_DEFENCE;
    public static final Opening KINGS_PAWN_GAME_MAX_LANGE_ATTACK;
    public static final Opening KINGS_PAWN_GAME_TRAXLER_VARIATION;
    public static final Opening KINGS_PAWN_GAME_LOLLI_VARIATION;
    public static final Opening KINGS_PAWN_GAME_COLEMAN_VARIATION;
    public static final Opening KINGS_PAWN_GAME_BLACKBURNE_SHILLING_GAMBIT;
    public static final Opening KINGS_PAWN_GAME_ROUSSEAU_GAMBIT;
    public static final Opening KINGS_PAWN_GAME_HUNGARIAN_DEFENCE;
    public static final Opening KINGS_PAWN_GAME_TARTAKOWER_VARIATION;
    public static final Opening KINGS_PAWN_GAME_GIUOCO_PIANO;
    public static final Opening KINGS_PAWN_GAME_EVANS_GAMBIT;
    public static final Opening KINGS_PAWN_GAME_EVANS_GAMBIT_ACCEPTED;
    public static final Opening
            KINGS_PAWN_GAME_EVANS_GAMBIT_STONE_WARE_VARIATION;
    public static final Opening
            KINGS_PAWN_GAME_EVANS_GAMBIT_ACCEPTED_ANDERSSEN_VARIATION;
    public static final Opening
            KINGS_PAWN_GAME_EVANS_GAMBIT_ACCEPTED_CORDEL_LINE;
    public static final Opening KINGS_PAWN_GAME_LEONHARDT_VARIATION;
    public static final Opening KINGS_PAWN_GAME_ALAPIN_STEINITZ_VARIATION;
    public static final Opening KINGS_PAWN_GAME_SANDERS_ALAPIN_VARIATION;
    public static final Opening KINGS_PAWN_GAME_SOKOLSKY_VARIATION;
    public static final Opening KINGS_PAWN_GAME_PIERCE_DEFENCE;
    public static final Opening KINGS_PAWN_GAME_LASKER_DEFENCE;
    public static final Opening KINGS_PAWN_GAME_FOUR_KNIGHTS_VARIATION;
    public static final Opening KINGS_PAWN_GAME_RUBINSTEIN_VARIATION;
    public static final Opening KINGS_PAWN_GAME_JEROME_GAMBIT;
    public static final Opening KINGS_PAWN_GAME_GIUOCO_PIANISSIMO;
    public static final Opening KINGS_PAWN_GAME_DUBOIS_VARIATION;
    public static final Opening KINGS_PAWN_GAME_ITALIAN_FOUR_KNIGHTS_VARIATION;
    public static final Opening KINGS_PAWN_GAME_CANAL_VARIATION;
    /**
     * The KINGS_PAWN_SICILIAN_DEFENCE constants declared here are assigned strings that begin e4
     * c5. The group declared later, starting at KINGS_PAWN_SICILIAN_DEFENCE_FISCHER_SOZIN_ATTACK,
     * belongs to the same family.
     */
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_OPEN_SICILIAN;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_ZVJAGINSEV_VARIATION;
    public static final Opening
            KINGS_PAWN_SICILIAN_DEFENCE_QUINTEROS_VARIATION;
    public static final Opening
            KINGS_PAWN_SICILIAN_DEFENCE_BRUSSELS_GAMBIT;
    public static final Opening
            KINGS_PAWN_SICILIAN_DEFENCE_MARSHALL_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_GROB_VARIATION;
    public static final Opening
            KINGS_PAWN_SICILIAN_DEFENCE_KATALYMOV_VARIATION;
    public static final Opening
            KINGS_PAWN_SICILIAN_DEFENCE_ROSSOLIMO_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_SAN_FRANCISCO_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_GURGENIDZE_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_VITOLINS_VARAITION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_VELIMIROVIC_ATTACK;
    public static final Opening
            KINGS_PAWN_SICILIAN_DEFENCE_CHEKHOVER_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_OPEN_VARIATION;
    public static final Opening
            KINGS_PAWN_SICILIAN_DEFENCE_BOLESLAVSKY_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_NAJDORF_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_ZAGREB_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_GOTHENBURG_VARIATON;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_POLUGAEVSKY_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_ENGLISH_ATTACK1;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_FISCHER_ATTACK;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_OPOCENSKY_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_AMSTERDAM_VARIATION1;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_ADAMS_ATTACK;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_VENICE_ATTACK;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_DRAGON_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_NOTTHINGHAM_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_AMSTERDAM_VARIATION2;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_YUGOSLAV_ATTACK;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_CHINESE_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_CHINESE_DRAGON;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_SOLTIS_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_LEVENFISH_ATTACK;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_HARRINGTON_GLEK_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_SVESHNIKOV_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_NOVOSIBIRSK_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_CHELYABINSK_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_GRIVAS_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_ACCELERATED_DRAGON;
    /**
     * This identifier holds a lowercase accented letter, while
     * KINGS_PAWN_SICILIAN_DEFENCE_MAROCZY_BIND six lines below uses plain letters. Java treats
     * them as two separate fields, and the static block assigns both the same move string.
     */
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_MARóCZY_BIND;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_PASSMORE_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_KALASHNIKOV_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_CLASSICAL_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_SCHEVENING_VARIATION;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_KERES_ATTACK;
    public static final Opening
        KINGS_PAWN_SICILIAN_DEFENCE_MAROCZY_BIND;

    /**
     * From here down to QUEENS_GAMBIT_DECLINED_RAGOZIN_VARIATION the modifiers are written final
     * static, which Java treats exactly like static final. These RUY_LOPEZ_ fields are declared
     * before RUY_LOPEZ but assigned after it. That is legal because assignment order in the static
     * block is independent of declaration order, as long as no blank final is read before it is
     * assigned.
     */
    public final static Opening RUY_LOPEZ_POPOV_VARIATION;

    public final static Opening RUY_LOPEZ_POLLOCKS_DEFENCE;

    public final static Opening RUY_LOPEZ_LUCENA_DEFENCE;

    public final static Opening RUY_LOPEZ_MORPHY_DEFENCE;

    public final static Opening RUY_LOPEZ_MORPHY_DEFENCE_ANDERSSEN_VARATION;

    public final static Opening RUY_LOPEZ_MORPHY_DEFENCE_DURAS_VARATION;

    public final static Opening RUY_LOPEZ_LUTIKOV_VARIATION;

    public final static Opening RUY_LOPEZ_BRESLAU_VARIATION;

    public final static Opening RUY_LOPEZ_ST_PETERSBURG_VARIATION;

    public final static Opening RUY_LOPEZ_EXCHANGE_VARIATION;

    public final static Opening RUY_LOPEZ_NORWEGIAN_DEFENCE;

    public final static Opening RUY_LOPEZ_MODERN_STEINITZ_DEFENCE;

    public final static Opening RUY_LOPEZ_DURAS_VARIATION;

    public final static Opening RUY_LOPEZ_SCHLIEMANN_DEFENCE_DEFERRED;

    public final static Opening RUY_LOPEZ_MACKENZIE_VARIATION;

    public final static Opening RUY_LOPEZ_STEINITZ_DEFENCE_DEFERRED;

    public final static Opening RUY_LOPEZ_ARKHANGELSK_DEFENCE;

    public final static Opening RUY_LOPEZ_MODERN_ARKHANGELSK_DEFENCE;

    public final static Opening RUY_LOPEZ_OPEN_DEFENCE;

    public final static Opening RUY_LOPEZ_KNORRE_VARIATION;

    public final static Opening RUY_LOPEZ_CLOSED_DEFENCE;

    public final static Opening RUY_LOPEZ_DELAYED_EXCHANGED_VARIATION_DEFERRED;

    public final static Opening RUY_LOPEZ_CENTER_ATTACK;

    public final static Opening RUY_LOPEZ_BASQUE_GAMBIT;

    public final static Opening RUY_LOPEZ_WORRALL_ATTACK;

    public final static Opening RUY_LOPEZ_MODERN_LINE;

    public final static Opening RUY_LOPEZ_AVERBAKH_VARIATION;

    public final static Opening RUY_LOPEZ_TRAJKOVIC_VARIATION;

    public final static Opening RUY_LOPEZ_MARSHALL_ATTACK;

    public final static Opening RUY_LOPEZ_PILNIK_VARIATION;

    public final static Opening RUY_LOPEZ_YATES_VARIATION;

    public final static Opening RUY_LOPEZ_CHIGORIN_VARIATION;

    public final static Opening RUY_LOPEZ_BREYER_VARIATION;

    public final static Opening RUY_LOPEZ_ZAITSEV_VARIATION;

    public final static Opening RUY_LOPEZ_KARPOV_VARIATION;

    public final static Opening RUY_LOPEZ_KHOLMOV_VARIATION;

    public final static Opening RUY_LOPEZ_SMYSLOV_VARIATION1;

    public final static Opening RUY_LOPEZ_SMYSLOV_VARIATION2;

    public final static Opening RUY_LOPEZ_COZIO_DEFENCE;

    public final static Opening RUY_LOPEZ_SMYSLOV_DEFENCE;

    public final static Opening RUY_LOPEZ_BRENTANO_DEFENCE;

    public final static Opening RUY_LOPEZ_BIRDS_DEFENCE;

    public final static Opening RUY_LOPEZ_STEINITZ_DEFENCE;

    public final static Opening RUY_LOPEZ_SCHLIEMANN_DEFENCE;

    public final static Opening RUY_LOPEZ_CLASSICAL_DEFENCE;

    public final static Opening RUY_LOPEZ_KONIKOWSKI_GAMBIT;

    public final static Opening RUY_LOPEZ_BENELUX_VARIATION;

    /**
     * The thirty-two FRENCH_DEFENCE constants are all assigned strings that begin e4 e6.
     */
    public final static Opening FRENCH_DEFENCE;

    public final static Opening FRENCH_DEFENCE_MEDITERRANEAN_DEFENCE;

    public final static Opening FRENCH_DEFENCE_ARMENIAN_VARIATION;

    public final static Opening FRENCH_DEFENCE_MORPHY_GAMBIT;

    public final static Opening FRENCH_DEFENCE_SLECHTER_VARATION;

    public final static Opening FRENCH_DEFENCE_LABOURDONNAIS_VARIATION;

    public final static Opening FRENCH_DEFENCE_CHIGORIN_VARIATION;

    public final static Opening FRENCH_DEFENCE_TWO_KNIGHTS_VARIATION;

    public final static Opening FRENCH_DEFENCE_STEINER_VARIATION;

    public final static Opening FRENCH_DEFENCE_STEINITZ_ATTACK;

    public final static Opening FRENCH_DEFENCE_FRANCO_BENONI;

    public final static Opening FRENCH_DEFENCE_CLASSICAL_VARIATION;

    public final static Opening FRENCH_DEFENCE_SWISS_VARIATION;

    public final static Opening FRENCH_DEFENCE_BURN_VARIATION;

    public final static Opening FRENCH_DEFENCE_FRANFURT_VARIATION;

    public final static Opening FRENCH_DEFENCE_ALAPINS_VARIATION;

    public final static Opening FRENCH_DEFENCE_ALBIN_CHATARD_ATTACK;

    public final static Opening FRENCH_DEFENCE_MC_CUTCHEON_VARIATION;

    public final static Opening FRENCH_DEFENCE_WOLF_GAMBIT;

    public final static Opening FRENCH_DEFENCE_STEINITZ_VARIATION;

    public final static Opening FRENCH_DEFENCE_SHIROV_ANAND_VARIATION;

    public final static Opening FRENCH_DEFENCE_WINAWER_VARIATION;

    public final static Opening FRENCH_DEFENCE_KONDRATIEYEV_VARIATION;

    public final static Opening FRENCH_DEFENCE_RUBINSTEIN_VARIATION;

    public final static Opening FRENCH_DEFENCE_FORT_KNOX_VARIATION;

    public final static Opening FRENCH_DEFENCE_TARRASCH_VARIATION;

    public final static Opening FRENCH_DEFENCE_NEW_CASTLE_GAMBIT;

    public final static Opening FRENCH_DEFENCE_GUIMARD_VARIATION;

    public final static Opening FRENCH_DEFENCE_MOROZEVICH_VARIATION;

    public final static Opening FRENCH_DEFENCE_ADVANCE_VARIATION;

    public final static Opening FRENCH_DEFENCE_MILNER_BARRY_GAMBIT;

    public final static Opening FRENCH_DEFENCE_EXCHANGE_VARIATION;

    /**
     * The six PETROVS_DEFENCE constants are assigned strings that begin e4 e5 Nf3 Nf6.
     */
    public final static Opening PETROVS_DEFENCE;

    public final static Opening PETROVS_DEFENCE_CLASSICAL_VARIATION;

    public final static Opening PETROVS_DEFENCE_STEINITZ_VARIATION;

    public final static Opening PETROVS_DEFENCE_KARKLINS_MARTINOVSKY_VARIATION;

    public final static Opening PETROVS_DEFENCE_COCHRANE_GAMBIT;

    public final static Opening PETROVS_DEFENCE_PAULSEN_ATTACK;

    /**
     * The fourteen ITALIAN_GAME constants are assigned strings that begin e4 e5 Nf3 Nc6 Bc4. Every
     * variation after ITALIAN_GAME also passes through Bc5 at the sixth ply.
     */
    public final static Opening ITALIAN_GAME;

    public final static Opening ITALIAN_GAME_CRACOW_VARIATION;

    public final static Opening ITALIAN_GAME_AITKEN_VARIATION;

    public final static Opening ITALIAN_GAME_MOELLER_ATTACK;

    public final static Opening ITALIAN_GAME_JEROME_GAMBIT;

    public final static Opening ITALIAN_GAME_KENTUCKY_OPENING;

    public final static Opening ITALIAN_GAME_GIUOCO_PIANO;

    public final static Opening ITALIAN_GAME_KOLTANOWSKI_GAMBIT;

    public final static Opening ITALIAN_GAME_GIUOCO_PIANISSIMO;

    public final static Opening ITALIAN_GAME_EVANS_GAMBIT;

    public final static Opening ITALIAN_GAME_FOUR_KNIGHTS_VARIATION;

    public final static Opening ITALIAN_GAME_OXFORD_GAMBIT;

    public final static Opening ITALIAN_GAME_ITALIAN_GAMBIT;

    public final static Opening ITALIAN_GAME_MIAMI_VARIATION;

    /**
     * There are twelve SCOTCH_GAME constants. All of them except SCOTCH_GAME_ACCEPTED have strings
     * that begin e4 e5 Nf3 Nc6 d4.
     */
    public final static Opening SCOTCH_GAME;

    public final static Opening SCOTCH_GAME_ACCEPTED;

    public final static Opening SCOTCH_GAME_CLASSICAL_VARIATION;

    public final static Opening SCOTCH_GAME_FLEISSIG_VARIATION;

    public final static Opening SCOTCH_GAME_FOUR_KNIGHTS_GAME;

    public final static Opening SCOTCH_GAME_SCHMIDT_VARIATION;

    public final static Opening SCOTCH_GAME_STEINITZ_VARIATION;

    public final static Opening SCOTCH_GAME_SCOTCH_GAMBIT;

    public final static Opening SCOTCH_GAME_HAXO_GAMBIT;

    public final static Opening SCOTCH_GAME_COCHRANE_ANDERSSEN_VARIATION;

    /**
     * The identifier carries an accented capital letter. The matching
     * KINGS_PAWN_SCOTCH_GOERING_GAMBIT uses plain letters and is a separate field holding the same
     * moves.
     */
    public final static Opening SCOTCH_GAME_GÕRING_GAMBIT;

    public final static Opening SCOTCH_GAME_MIESES_VARIATION;

    /**
     * The sixty CARO_KANN_DEFENCE constants are all assigned strings that begin e4 c6. Several
     * pairs among them hold identical move strings under different names.
     */
    public final static Opening CARO_KANN_DEFENCE;

    public final static Opening CARO_KANN_DEFENCE_KARPOV_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_CLASSICAL_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_MODERN_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_BROSTEIN_LARSEN_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_KORCHNOI_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_ADVANCE_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_ARKELL_KHENKIN_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_EXCHANGE_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_PANOV_BOTVINNIK_ATTACK;

    public final static Opening CARO_KANN_DEFENCE_FANTASY_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_TWO_KNIGHTS_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_ACCELERATED_PANOV_ATTACK;

    public final static Opening CARO_KANN_DEFENCE_HILLBILLY_ATTACK;

    public final static Opening CARO_KANN_DEFENCE_BREYER_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_SCORPION_HORUS_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_SCORPION_GROB_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_SPIELMANN_GOLDMAN;

    public final static Opening CARO_KANN_DEFENCE_APOCALYPSE_ATTACK;

    public final static Opening CARO_KANN_DEFENCE_HECTOR_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_LANDAU_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_MIESES_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_DIEMER_DUHM_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_MASI_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_MASSACHUSETTS_DEFENCE;

    public final static Opening CARO_KANN_DEFENCE_PRINS_ATTACK;

    public final static Opening CARO_KANN_DEFENCE_BAYONET_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_TAL_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_VAN_DER_WIEL_ATTACK;

    public final static Opening CARO_KANN_DEFENCE_DREYEV_DEFENCE;

    public final static Opening CARO_KANN_DEFENCE_BRONSTEIN_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_SHORT_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_BOTVINNIK_CARLS_DEFENCE;

    public final static Opening CARO_KANN_DEFENCE_MAROCZY_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_MAROCZY_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_NEW_CARO_KANN;

    public final static Opening CARO_KANN_DEFENCE_EDINBURGH_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_ULYSSES_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_DE_BRUYCKER_DEFENCE;

    public final static Opening CARO_KANN_DEFENCE_PANOV_BOTVINNIK;

    public final static Opening CARO_KANN_DEFENCE_CARLSBAD_LINE;

    public final static Opening CARO_KANN_DEFENCE_CZERNIAK_LINE;

    public final static Opening CARO_KANN_DEFENCE_REIFIR_SPIELMANN;

    public final static Opening CARO_KANN_DEFENCE_VON_HENNING_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_MILNER_BARRY_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_KNIGHT_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_TARRASCH_GAMBIT;

    public final static Opening CARO_KANN_DEFENCE_TARTAKOWER_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_FORGACS_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_GURGENIDZE_SYSTEM;

    public final static Opening CARO_KANN_DEFENCE_GURGENIDZE_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_CAMPOMANES_ATTACK;

    public final static Opening CARO_KANN_DEFENCE_FINNISH_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_BRONSTEIN_LARSEN_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_SMYSLOV_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_TIVIAKOV_FISCHER_ATTACK;

    public final static Opening CARO_KANN_DEFENCE_KASPAROV_ATTACK;

    public final static Opening CARO_KANN_DEFENCE_IVANCHUK_DEFENCE;

    public final static Opening CARO_KANN_DEFENCE_FLOHR_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_SPASSKY_VARIATION;

    /**
     * The six MIESES_OPENING constants are assigned strings that begin with d3.
     */
    public final static Opening MIESES_OPENING;

    public final static Opening MIESES_OPENING_REVERSED_RAT_VARIATION;

    public final static Opening MIESES_OPENING_LEONARDIS_VARIATION;

    public final static Opening MIESES_OPENING_VENEZOLANA_OPENING;

    public final static Opening MIESES_OPENING_VALENCIA_OPENING;

    public final static Opening MIESES_OPENING_SPIKED_DEFFERED_OPENING;

    /**
     * The twenty-one QUEENS_PAWN constants are assigned strings that begin with d4. The
     * QUEENS_PAWN_GAME_ and later QUEENS_PAWN_ fields further down belong to the same move family.
     */
    public final static Opening QUEENS_PAWN;

    public final static Opening QUEENS_PAWN_SYMMETRICAL;

    public final static Opening QUEENS_PAWN_POLISH_DEFENCE;

    public final static Opening QUEENS_PAWN_LUDIN_DEFENCE;

    public final static Opening QUEENS_PAWN_MONTEVIDEO_DEFENCE;

    public final static Opening QUEENS_PAWN_ZAIRE_DEFENCE;

    public final static Opening QUEENS_PAWN_LITHUANIAN_VARIATION;

    public final static Opening QUEENS_PAWN_HORWITZ_DEFENCE;

    public final static Opening QUEENS_PAWN_KERES_DEFENCE;

    public final static Opening QUEENS_PAWN_ENGLUND_GAMBIT;

    public final static Opening QUEENS_PAWN_ZILBERMINTS_GAMBIT;

    public final static Opening QUEENS_PAWN_ENGLISH_DEFENCE;

    public final static Opening QUEENS_PAWN_MALTESE_FALCON_ATTACK;

    public final static Opening QUEENS_PAWN_KEVITZ_TRAJKOVICH;

    public final static Opening QUEENS_PAWN_TROMPOWSKY_ATTACK;

    public final static Opening QUEENS_PAWN_BASQUE_OPENING;

    public final static Opening QUEENS_PAWN_QUEENS_INDIAN_ACCELERATED;

    public final static Opening QUEENS_PAWN_QUEENS_PETROSIAN_VARIATION;

    public final static Opening QUEENS_PAWN_QUEENS_RIUMIN_VARIATION;

    public final static Opening QUEENS_PAWN_PRIE_ATTACK;

    public final static Opening QUEENS_PAWN_ZURICH_GAMBIT;

    /**
     * The QUEENS_GAMBIT constants are assigned strings that mostly begin d4 d5 c4, and the
     * QUEENS_GAMBIT_DECLINED ones continue with a fourth ply chosen by Black.
     */
    public final static Opening QUEENS_GAMBIT;

    public final static Opening QUEENS_GAMBIT_ACCEPTED;

    public final static Opening QUEENS_GAMBIT_ACCEPTED_MANNHEIM_VARIATION;

    public final static Opening QUEENS_GAMBIT_ACCEPTED_FURMAN_VARIATION;

    public final static Opening QUEENS_GAMBIT_ACCEPTED_FIANCHETTO_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED;

    public final static Opening QUEENS_GAMBIT_DECLINED_HASTINGS_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_SEMMERING_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_PERUVIAN_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_VENICE_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_MANHATTAN_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_CAMBRIDGE_SPRINGS_DEFENCE;

    public final static Opening QUEENS_GAMBIT_DECLINED_ARGENTINE_VARIRATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_LASKER_DEFENCE;

    public final static Opening QUEENS_GAMBIT_DECLINED_GUSEV_COUNTERGAMBIT;

    public final static Opening QUEENS_GAMBIT_DECLINED_DUBOV_TARRASCH;

    public final static Opening QUEENS_GAMBIT_DECLINED_ORTHODOX_DEFENSE;

    public final static Opening QUEENS_GAMBIT_DECLINED_GRAU_DEFENCE;

    public final static Opening QUEENS_GAMBIT_DECLINED_ARGENTINE_GAMBIT;

    public final static Opening QUEENS_GAMBIT_DECLINED_MARSHALL_DEFENCE;

    public final static Opening QUEENS_GAMBIT_DECLINED_SYMMETRICAL_DEFENCE;

    public final static Opening QUEENS_GAMBIT_DECLINED_CHIGORIN_DEFENCE;

    public final static Opening QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE;

    public final static Opening QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE_WIESBADEN_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE_CARLSBAD_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE_MOROZEVICH_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_MERAN_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_SHABLOV_SHIROV_GAMBIT;

    public final static Opening QUEENS_GAMBIT_BOTVINNIK_SYSTEM;

    public final static Opening QUEENS_GAMBIT_DECLINED_ANTI_MERAN;

    public final static Opening QUEENS_GAMBIT_DECLINED_RAGOZIN_VARIATION;

    /**
     * From here the modifiers are written static final again, which changes nothing for the
     * compiler or for callers.
     */
    public static final Opening QUEENS_GAMBIT_DECLINED_GLASGOW_KISS_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_DUTCH_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_CZECH_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_WINAWER_COUNTERGAMBIT;
    public static final Opening QUEENS_GAMBIT_DECLINED_SCHLECHTER_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_ALAPIN_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_SMYSLOV_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_SOULTANBEIEFF_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_STEINER_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_CZECH_DEFENCE;
    public static final Opening QUEENS_GAMBIT_DECLINED_SEMI_SLAV_DEFENCE;
    /**
     * This field is assigned in the static block like the rest; the name ends in an underscore and
     * has to be written that way.
     */
    public static final Opening QUEENS_GAMBIT_DECLINED_SEMI_SLAV_DEFENCE_;
    public static final Opening QUEENS_GAMBIT_DECLINED_SEMI_SLAV_DEFENCE_MARSHALL_GAMBIT;
    public static final Opening QUEENS_GAMBIT_DECLINED_TARRASCH_DEFENCE;
    public static final Opening QUEENS_GAMBIT_DECLINED_SWEDISH_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_TARRASCH_DEFENCE_PRAGUE_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_TARRASCH_DEFENCE_DUISBURG_GAMBIT;
    public static final Opening QUEENS_GAMBIT_DECLINED_TARRASCH_DEFENCE_MARSHALL_GAMBIT;
    public static final Opening QUEENS_GAMBIT_DECLINED_SCHLECHTER_RUBINSTEIN_SYSTEM;
    public static final Opening QUEENS_GAMBIT_DECLINED_SEMI_TARRASCH_DEFENCE;
    public static final Opening QUEENS_GAMBIT_DECLINED_VIENNA_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_NOTEBOOM_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_KLAUS_JUNGE_VARIATION;
    public static final Opening QUEENS_GAMBIT_DECLINED_ALBIN_COUNTER_GAMBIT;
    /**
     * INDIAN_DEFENCE, QUEENS_INDIAN_ and QUEENS_PAWN_GAME_ constants follow, and every string
     * assigned to them begins with d4.
     */
    public static final Opening INDIAN_DEFENCE;
    public static final Opening QUEENS_INDIAN_DEFENCE;
    public static final Opening QUEENS_INDIAN_DEFENCE_SIBERIAN_ATTACK;
    public static final Opening QUEENS_INDIAN_DEFENCE_MILES_VARIATION;
    public static final Opening QUEENS_INDIAN_DOLLY_DEFENCE;
    public static final Opening QUEENS_INDIAN_DEFENCE_NIMZO_INDIAN_DEFENCE;
    public static final Opening QUEENS_INDIAN_DEFENCE_NIMZO_INDIAN_CLASSICAL_VARIATION;
    public static final Opening QUEENS_INDIAN_NADANIAN_ATTACK;
    public static final Opening QUEENS_INDIAN_MARIENBAD_SYSTEM;
    public static final Opening QUEENS_INDIAN_MARIENBAD_SYSTEM_BERG;
    public static final Opening QUEENS_PAWN_GAME_MASON_VARIATION;
    public static final Opening QUEENS_PAWN_GAME_STEINITZ_COUNTER_GAMBIT;
    public static final Opening QUEENS_PAWN_GAME_LEVITSKY_ATTACK;
    public static final Opening QUEENS_PAWN_GAME_BLACKMAR_GAMBIT;
    public static final Opening QUEENS_PAWN_GAME_LAMB_DEFENCE;
    public static final Opening QUEENS_PAWN_GAME_STONEWALL_ATTACK;
    public static final Opening QUEENS_PAWN_GAME_CHIGORIN_VARIATION1;
    public static final Opening QUEENS_PAWN_GAME_ANTI_VERESOV;
    public static final Opening QUEENS_PAWN_GAME_BLACKMAR_DIEMER_GAMBIT;
    public static final Opening QUEENS_PAWN_GAME_EUWE_DEFENCE;
    public static final Opening QUEENS_PAWN_GAME_LEMBERG_COUNTER_GAMBIT;
    public static final Opening QUEENS_PAWN_GAME_CHIGORIN_VARIATION2;
    public static final Opening QUEENS_PAWN_GAME_KRAUSE_VARIATION;
    public static final Opening QUEENS_PAWN_BISHOP_GAME;
    public static final Opening QUEENS_PAWN_NEO_INDIAN_ATTACK;
    public static final Opening QUEENS_PAWN_CATALAN_OPENING;
    public static final Opening QUEENS_PAWN_CATALAN_CLOSED;
    public static final Opening QUEENS_PAWN_CATALAN_CLOSED_TRADITIONAL_VARIATION;
    public static final Opening QUEENS_PAWN_BLUMENFELD_COUNTER_GAMBIT;
    public static final Opening QUEENS_PAWN_BLUMENFELD_COUNTER_GAMBIT_ACCEPTED;
    public static final Opening QUEENS_PAWN_BLUMENFELD_DUS_CHOTIMURSKY_VARIATION;
    public static final Opening QUEENS_PAWN_BLUMENFELD_SPIELMANN_VARIATION;
    public static final Opening QUEENS_PAWN_BLUMENFELD_DZINDZIKHASHVILI_DEFENCE;
    public static final Opening QUEENS_PAWN_BLUMENFELD_DOERY_DEFENCE;
    public static final Opening QUEENS_PAWN_RICHTER_VERESOV_ATTACK;
    public static final Opening QUEENS_PAWN_VERESOV_VARIATION;
    public static final Opening QUEENS_PAWN_RICHTER_VARIATION;
    public static final Opening QUEENS_PAWN_TORRE_ATTACK;
    public static final Opening QUEENS_PAWN_COLLE_SYSTEM;
    public static final Opening QUEENS_PAWN_COLLE_SYSTEM_RUBINSTEIN_OPENING;
    public static final Opening QUEENS_PAWN_BUDAPEST_GAMBIT;
    public static final Opening QUEENS_PAWN_BUDAPEST_GAMBIT_FAJAROWICZ_VARIATION;
    public static final Opening QUEENS_PAWN_BUDAPEST_GAMBIT_ALEKHINE_VARIATION;
    public static final Opening QUEENS_PAWN_BUDAPEST_GAMBIT_ABONYI_VARIATION;
    public static final Opening QUEENS_PAWN_BUDAPEST_GAMBIT_ADLER_VARIATION;
    public static final Opening QUEENS_PAWN_BUDAPEST_GAMBIT_RUBINSTEIN_VARIATION;
    public static final Opening QUEENS_PAWN_OLD_INDIAN_DEFENCE;
    public static final Opening QUEENS_PAWN_OLD_UKRANIAN_VARIATION;
    public static final Opening QUEENS_PAWN_OLD_INDIAN_DEFENCE_JANOWSKI_VARIATION;
    public static final Opening QUEENS_PAWN_OLD_BENONI_DEFENSE;
    public static final Opening QUEENS_PAWN_OLD_BENONI_DEFENSE_ZILBERMINTS_BENONI_GAMBIT;
    public static final Opening QUEENS_PAWN_OLD_BENONI_DEFENSE_CLARENDON_CORT_VARIATION;
    /**
     * The KINGS_INDIAN_ constants declared here are assigned strings that begin with d4 Nf6.
     * KINGS_INDIAN_DEFENCE and KINGS_INDIAN_YOUGOSLAV_VARIAATION are declared further down.
     */
    public static final Opening KINGS_INDIAN_EAST_INDIAN_DEFENCE;
    public static final Opening KINGS_INDIAN_DANUBE_GAMBIT;
    public static final Opening KINGS_INDIAN_MAR_DEL_PLATA_VARIATION;
    public static final Opening KINGS_INDIAN_FLORENTINE_GAMBIT;
    /**
     * The identifier contains an uppercase accented letter. NIMZO_INDIAN_DEFENCE_SäMISCH_VARIATION
     * below uses the lowercase form, and since Java names are case-sensitive these two are
     * unrelated fields.
     */
    public static final Opening KINGS_INDIAN_SÄMISCH_VARIATION;
    public static final Opening KINGS_INDIAN_MAKOGONOV_SYSTEM;
    public static final Opening KINGS_INDIAN_ACCELERATED_AVERBAKH;
    public static final Opening KINGS_INDIAN_ANTI_GRüNFELD_VARIATION;
    public static final Opening KINGS_INDIAN_LEKO_GAMBIT;
    public static final Opening KINGS_INDIAN_GOGLIDZE_ATTACK;
    public static final Opening KINGS_INDIAN_EXCHANGE_VARIATION;
    public static final Opening KINGS_INDIAN_GLEK_DEFENCE;
    public static final Opening KINGS_INDIAN_PETROSIAN_VARIATION;
    public static final Opening KINGS_INDIAN_GLIGORIC_VARIATION;
    public static final Opening KINGS_INDIAN_AVERBAKH_VARIATION;
    public static final Opening KINGS_INDIAN_FIANCHETTO_VARIATION;
    public static final Opening KINGS_INDIAN_UHLMANN_SZABó;
    public static final Opening KINGS_INDIAN_PANNO_VARIATION;
    public static final Opening KINGS_INDIAN_YUGOSLAV_VARIATION;
    public static final Opening KINGS_INDIAN_PETROSIAN_SYSTEM;
    /**
     * The eight DUTCH_DEFENCE constants are assigned strings that begin d4 f5.
     */
    public static final Opening DUTCH_DEFENCE;
    public static final Opening DUTCH_DEFENCE_MANHATTAN_GAMBIT;
    public static final Opening DUTCH_DEFENCE_AMERICAN_GAMBTI;
    public static final Opening DUTCH_DEFENCE_IIYIN_GENEVSKY_VARIATION;
    public static final Opening DUTCH_DEFENCE_HOPTON_ATTACK;
    public static final Opening DUTCH_DEFENCE_LENINGRAD_VARIATION;
    public static final Opening DUTCH_DEFENCE_WARSAW_VARIATION;
    public static final Opening DUTCH_DEFENCE_STAUNTON_GAMBIT;
    /**
     * The seventeen GRUNFELD_DEFENCE constants are assigned strings that begin d4 Nf6 c4 g6.
     */
    public static final Opening GRUNFELD_DEFENCE;
    public static final Opening GRUNFELD_DEFENCE_EXCHANGE_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_SEVILLE_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_ZAITSEV_GAMBIT;
    public static final Opening GRUNFELD_DEFENCE_NADANIAN_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_SCHLECHTER_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_MAKOGONOV_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_OPOCENSKY_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_LUTIKOV_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_LEVENFISH_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_RUSSIAN_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_STOCKHOLM_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_FLOHR_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_HUNGARIAN_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_PRINS_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_SMYSLOV_VARIATION;
    public static final Opening GRUNFELD_DEFENCE_FIANCHETTO_VARIATION;
    /**
     * The six NIMZO_INDIAN_DEFENCE constants are assigned strings that begin with the same six
     * plies as QUEENS_INDIAN_DEFENCE_NIMZO_INDIAN_DEFENCE.
     */
    public static final Opening NIMZO_INDIAN_DEFENCE;
    public static final Opening NIMZO_INDIAN_DEFENCE_ZURICH_VARIATION;
    public static final Opening NIMZO_INDIAN_DEFENCE_SäMISCH_VARIATION;
    public static final Opening NIMZO_INDIAN_DEFENCE_PUC_VARIATION;
    public static final Opening NIMZO_INDIAN_DEFENCE_HÜBNER_VARIATION;
    public static final Opening NIMZO_INDIAN_DEFENCE_RUBINSTEIN_VARIATION;
    public static final Opening KINGS_INDIAN_DEFENCE;
    public static final Opening KINGS_INDIAN_YOUGOSLAV_VARIAATION;
    /**
     * The four BOGO_INDIAN_DEFENCE constants are assigned strings that begin d4 Nf6 c4 e6 Nf3 Bb4.
     */
    public static final Opening BOGO_INDIAN_DEFENCE;
    public static final Opening BOGO_INDIAN_DEFENCE_GRUENFELD_VARIATION;
    public static final Opening BOGO_INDIAN_DEFENCE_NIMZOVICH_VARIATION;
    public static final Opening BOGO_INDIAN_DEFENCE_MONTICELLI_TRAP;
    public static final Opening QUEENS_PAWN_WADE_DEFENCE;
    public static final Opening QUEENS_PAWN_LISBON_GAMBIT;
    public static final Opening QUEENS_PAWN_MODERN_DEFENSE_AVERBAKH_SYSTEM;
    public static final Opening QUEENS_PAWN_PTERODACTYL_DEFENCE;
    public static final Opening QUEENS_PAWN_RANDSPRINGER_VARIATION;
    public static final Opening QUEENS_PAWN_KOTOV_VARIATION;
    public static final Opening QUEENS_PAWN_BENKO_GAMBIT;
    public static final Opening QUEENS_PAWN_BENKO_GAMBIT_EPISHIN_VARIATION;
    public static final Opening QUEENS_PAWN_BENKO_GAMBIT_YUGOSLAV_VARIATION;
    public static final Opening QUEENS_PAWN_BENONI_DEFENCE;
    public static final Opening QUEENS_PAWN_BENONI_DEFENCE_SNAKE_BENONI;
    public static final Opening QUEENS_PAWN_BENONI_DEFENCE_HROMODKA_SYSTEM;
    public static final Opening QUEENS_PAWN_BENONI_DEFENCE_VULTURE_DEFENCE;
    /**
     * The identifier holds a lowercase accented letter, while
     * NIMZO_INDIAN_DEFENCE_HÜBNER_VARIATION uses the uppercase one. They are distinct fields that
     * receive the same move string.
     */
    public static final Opening QUEENS_PAWN_BENONI_DEFENCE_HüBNER_VARIATION;
    public static final Opening QUEENS_PAWN_CZECH_BENONI_DEFENCE;
    public static final Opening QUEENS_PAWN_CZECH_BENONI_KINGS_INDIAN_SYSTEM;
    public static final Opening QUEENS_PAWN_BENONI_FIANCHETTO_VARIATION;
    public static final Opening QUEENS_PAWN_BENONI_MIKENAS_VARIATION;
    /**
     * SARAGOSSA_OPENING stands alone, and its string is the single ply c3.
     */
    public static final Opening SARAGOSSA_OPENING;
    /**
     * The thirty-two ENGLISH_OPENING constants are all assigned strings that begin with c4.
     * Several of their identifiers contain accented letters that callers must reproduce exactly.
     */
    public static final Opening ENGLISH_OPENING;
    public static final Opening ENGLISH_OPENING_ANGLO_INDIAN_DEFENCE;
    public static final Opening ENGLISH_OPENING_KINGS_KNIGHT_VARIATION;
    public static final Opening ENGLISH_OPENING_INDIAN_GAME;
    public static final Opening ENGLISH_OPENING_EAST_INDIAN_DEFENCE;
    public static final Opening ENGLISH_OPENING_ANTI_NIMZO_INDIAN_VARIATION;
    public static final Opening ENGLISH_OPENING_KINGS_INDIAN_DEFENCE;
    public static final Opening ENGLISH_OPENING_SLAV_INDIAN_DEFENCE;
    public static final Opening ENGLISH_OPENING_OLD_INDIAN_DEFENCE;
    public static final Opening ENGLISH_OPENING_BUDAPEST_GAMBIT;
    public static final Opening ENGLISH_OPENING_BLACK_KNIGHTS_TANGO;
    public static final Opening ENGLISH_OPENING_ACCELERATED_VARIATION;
    public static final Opening ENGLISH_OPENING_QUEENS_INDIAN_DEFENCE;
    public static final Opening ENGLISH_OPENING_QUEENS_KNIGHT_DEFENCE;
    public static final Opening ENGLISH_OPENING_ANTI_ANTI_GRüNFELD_VARIATION;
    public static final Opening ENGLISH_OPENING_TWO_KNIGHTS_VARIATION;
    public static final Opening ENGLISH_OPENING_HEDGEHOG_SYSTEM;
    public static final Opening ENGLISH_OPENING_ANGLO_GRüNFELD_DEFENCE;
    public static final Opening ENGLISH_OPENING_KEVITZ_VARIATION;
    public static final Opening ENGLISH_OPENING_MIKÉNAS_CARLS_FLOHR_VARIATION;
    public static final Opening ENGLISH_OPENING_NIMZO;
    public static final Opening ENGLISH_OPENING_ANGLO_LITHUANIAN_VARIATION;
    public static final Opening ENGLISH_OPENING_MIKÈNAS_DEFENCE;
    public static final Opening ENGLISH_OPENING_SYMMETRICAL_DEFENCE;
    public static final Opening ENGLISH_OPENING_GREAT_SNAKE_VARIATION;
    public static final Opening ENGLISH_OPENING_CARO_KANN_DEFENSIVE_SYSTEM;
    public static final Opening ENGLISH_OPENING_ANGLO_DUTCH_DEFENCE;
    public static final Opening ENGLISH_OPENING_HICKMANN_GAMBIT;
    public static final Opening ENGLISH_OPENING_ANGLO_SCANDINAVIAN_DEFENCE;
    public static final Opening ENGLISH_OPENING_BELLON_GAMBIT;
    public static final Opening ENGLISH_OPENING_BREMEN_VARIATION;
    public static final Opening ENGLISH_OPENING_BOTVINNIK_VARIATION;
    /**
     * The eight NIMZOWITSCH_LARSENS_ATTACK constants are assigned strings that begin with b3.
     * Seven of them add exactly one Black reply.
     */
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_MODERN;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_CLASSICAL;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_INDIAN;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_ENGLISH;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_DUTCH;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_POLISH;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_SYMMETRICAL;
    /**
     * The eleven SOKOLSKY_OPENING constants are assigned strings that begin with b4.
     */
    public static final Opening SOKOLSKY_OPENING;
    public static final Opening SOKOLSKY_OPENING_SCHIFFLER_SOKOLSKY_VARIATION;
    public static final Opening SOKOLSKY_OPENING_SOKOLSKY_ATTACK;
    public static final Opening SOKOLSKY_OPENING_TUEBINGEN_VARIATION;
    public static final Opening SOKOLSKY_OPENING_OUTFLANK_VARIATION;
    public static final Opening SOKOLSKY_OPENING_ZUKERTORT_SYSTEM;
    public static final Opening SOKOLSKY_OPENING_DUTCH_DEFENCE;
    public static final Opening SOKOLSKY_OPENING_BIRMINGHAM_GAMBTI;
    public static final Opening SOKOLSKY_OPENING_GRÍGORIAN_VARIATION;
    public static final Opening SOKOLSKY_OPENING_SYMMETRICAL_VARIATION;
    public static final Opening SOKOLSKY_OPENING_GERMAN_DEFENCE;
    /**
     * The seven ANDERSSENS_OPENING constants are assigned strings that begin with a3. Three of
     * them hold the identical string a3 e5 h3 d5.
     */
    public static final Opening ANDERSSENS_OPENING;
    public static final Opening ANDERSSENS_OPENING_ANDERSSPIKE;
    public static final Opening ANDERSSENS_OPENING_CREEPY_CRAWLY_FORMATION;
    public static final Opening ANDERSSENS_OPENING_CREEPY_CRAWLY_FORMATION_CLASSICAL_DEFENCE;
    public static final Opening ANDERSSENS_OPENING_POLISH_GAMBIT;
    public static final Opening ANDERSSENS_OPENING_HIPPOPOTAMUS_ATTACK;
    public static final Opening ANDERSSENS_OPENING_SHY_ATTACK;
    /**
     * The seven WARE_ constants are assigned strings that begin with a4. WARE_OPENING_WARE_GAMBIT
     * is the last assignment in the static block.
     */
    public static final Opening WARE_OPENING;
    public static final Opening WARE_DEFENCE;
    public static final Opening WARE_MEADOW_HAY_TRAP;
    public static final Opening WARE_OPENING_CRAP_VARIATION;
    public static final Opening WARE_OPENING_WING_GAMBIT;
    public static final Opening WARE_OPENING_COLOGNE_GAMBIT;
    public static final Opening WARE_OPENING_WARE_GAMBIT;

    /**
     * Assigned in the static block below; declared here in the order of their assignment.
     */
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_FISCHER_SOZIN_ATTACK;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_TAL_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_TAIMANOV_VARIATION;
    /**
     * The identifier contains a lowercase accented letter, and it must be spelled with that letter
     * to compile.
     */
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_SZéN_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_KAN_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_FOUR_KNIGHTS_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_PIN_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_MOSCOW_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_SOKOLSKY_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_HYPER_ACCELERATED_DRAGON;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_O_KELLY_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_YEREVAN_SYSTEM;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_NIMZOWITSCH_RUBENSTEIN_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_CLOSED_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_VINOHRADY_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_ALAPIN_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_GRAND_PRIX_ATTACK;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_TAL_GAMBIT;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_SMITH_MORRA_GAMBIT;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_SIBERIAN_TRAP;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_CHICAGO_DEFENCE;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_KERES_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_STEINITZ_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_STAUTON_COCHRANE_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_KRONBERGER_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_MENGARINI_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_SNYDER_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_BOWDLER_ATTACK;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_WING_GAMBIT;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_MARIENBAD_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_PODEBRADY_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_MARGATE_VARIATION;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_RICHTER_RAUZER_ATTACK;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_SOZIN_ATTACK;
    public static final Opening KINGS_PAWN_SICILIAN_DEFENCE_PERENYI_ATTACK;
    /**
     * The THREE_KNIGHTS and FOUR_KNIGHTS constants are assigned strings that begin e4 e5 Nf3 Nc6
     * Nc3. The four-knights strings continue with Nf6.
     */
    public static final Opening KINGS_PAWN_THREE_KNIGHTS_GAME;
    public static final Opening KINGS_PAWN_THREE_KNIGHTS_GAME_SCHLECHTER_VARIATION;
    public static final Opening KINGS_PAWN_THREE_KNIGHTS_GAME_WINAWER_DEFENCE;
    public static final Opening KINGS_PAWN_THREE_KNIGHTS_GAME_STEINITZ_VARIATION;
    public static final Opening KINGS_PAWN_THREE_KNIGHTS_GAME_ROSENTHAL_VARIATION;
    public static final Opening KINGS_PAWN_FOUR_KNIGHTS_GAME;
    public static final Opening KINGS_PAWN_FOUR_KNIGHTS_GAME_GLEK_VARIATION;
    public static final Opening KINGS_PAWN_FOUR_KNIGHTS_GAME_SHULTZE_MUELLER_GAMBIT;
    public static final Opening KINGS_PAWN_FOUR_KNIGHTS_GAME_ITALIAN_VARIATION;
    public static final Opening KINGS_PAWN_FOUR_KNIGHTS_GAME_GUNSBERG_VARIATION;
    public static final Opening KINGS_PAWN_FOUR_KNIGHTS_GAME_SCOTCH_VARIATION;
    public static final Opening KINGS_PAWN_FOUR_KNIGHTS_BELGRADE_GAMBIT;
    /**
     * KINGS_PAWN_KOPEC_SYSTEM is declared among king's-pawn fields, but its string starts with the
     * Sicilian's two plies, e4 c5.
     */
    public static final Opening KINGS_PAWN_KOPEC_SYSTEM;
    public static final Opening KINGS_PAWN_CENTRE_GAME;
    public static final Opening KINGS_PAWN_ISRAELI_GAMBIT;
    public static final Opening KINGS_PAWN_DANISH_GAMBIT;
    public static final Opening KINGS_PAWN_DANISH_GAMBIT_COPENHAGEN_DEFENCE;
    public static final Opening KINGS_PAWN_BISHOPS_OPENING;
    public static final Opening KINGS_PAWN_BISHOPS_OPENING_ANDERSSEN_GAMBIT;
    public static final Opening KINGS_PAWN_PHILIDOR_VARIATION;
    public static final Opening KINGS_PAWN_BODEN_KIESERITZKY_GAMBIT;
    public static final Opening KINGS_PAWN_URUSOV_GAMBIT;
    public static final Opening KINGS_PAWN_VIENNA_GAME;
    public static final Opening KINGS_PAWN_VIENNA_GAME_OXFORD_VARIATION;
    public static final Opening KINGS_PAWN_VIENNA_GAME_ANDERSSEN_DEFENCE;
    public static final Opening KINGS_PAWN_VIENNA_GAME_HAMPPE_MEITNER_VARIATION;
    public static final Opening KINGS_PAWN_VIENNA_GAME_GIRAFFE_ATTACK;
    public static final Opening KINGS_PAWN_VIENNA_GAME_STEINITZ_GAMBIT;
    public static final Opening KINGS_PAWN_VIENNA_GAME_FRANKENSTEIN_DRACULA_VARIATION;
    /**
     * The forty-eight KINGS_GAMBIT_ constants here are assigned strings that begin e4 e5 f4.
     * KINGS_GAMBIT_GURGENIDZE_DEFENCE, declared further down beside MODERN_DEFENCE, is assigned a
     * string that starts e4 g6 instead.
     */
    public static final Opening KINGS_GAMBIT;
    public static final Opening KINGS_GAMBIT_ACCEPTED;
    public static final Opening KINGS_GAMBIT_KEEN_DEFENCE;
    public static final Opening KINGS_GAMBIT_RICE_GAMBIT;
    public static final Opening KINGS_GAMBIT_JASNOGRODSKY_DEFENCE;
    public static final Opening KINGS_GAMBIT_BREYER_VARIATION;
    public static final Opening KINGS_GAMBIT_MUZIO_GAMBIT;
    public static final Opening KINGS_GAMBIT_FROMS_DEFENCE;
    public static final Opening KINGS_GAMBIT_CLASSICAL_VARIATION;
    public static final Opening KINGS_GAMBIT_KIESERITZKY_GAMBIT;
    public static final Opening KINGS_GAMBIT_ALLGAIER_GAMBIT;
    public static final Opening KINGS_GAMBIT_AUSTRALIAN_GAMBIT;
    public static final Opening KINGS_GAMBIT_GHULAM_KASSIM_GAMBIT;
    public static final Opening KINGS_GAMBIT_MC_DONNEL_GAMBIT;
    public static final Opening KINGS_GAMBIT_SALVIO_GAMBIT;
    public static final Opening KINGS_GAMBIT_HANSTEIN_GAMBIT;
    public static final Opening KINGS_GAMBIT_PHILIDOR_GAMBIT;
    public static final Opening KINGS_GAMBIT_QUAADE_GAMBIT;
    public static final Opening KINGS_GAMBIT_ROSENTRETER_GAMBIT;
    public static final Opening KINGS_GAMBIT_BECKER_DEFENCE;
    public static final Opening KINGS_GAMBIT_BONCH_OSMOLOVSKY_DEFENCE;
    public static final Opening KINGS_GAMBIT_CUNNINGHAM_DEFENCE;
    public static final Opening KINGS_GAMBIT_SCHALLOPP_DEFENCE;
    public static final Opening KINGS_GAMBIT_TASHKENT_ATTACK;
    public static final Opening KINGS_GAMBIT_MODERN_DEFENCE;
    public static final Opening KINGS_GAMBIT_ABBAZIA_DEFENCE;
    public static final Opening KINGS_GAMBIT_FISCHER_DEFENCE;
    public static final Opening KINGS_GAMBIT_MACLEOD_DEFENCE;
    public static final Opening KINGS_GAMBIT_WAGENBACH_DEFENCE;
    public static final Opening KINGS_GAMBIT_ANDERSSEN_DEFENCE;
    public static final Opening KINGS_GAMBIT_BLEDOW_VARATION;
    public static final Opening KINGS_GAMBIT_ANDERSSEN_VARIATION;
    public static final Opening KINGS_GAMBIT_BISHOPS_GAMBIT;
    public static final Opening KINGS_GAMBIT_MASON_GAMBIT;
    public static final Opening KINGS_GAMBIT_VILLEMSON_GAMBIT;
    public static final Opening KINGS_GAMBIT_LESSER_BISHOP_GAMBIT;
    public static final Opening KINGS_GAMBIT_BREYER_GAMBIT;
    public static final Opening KINGS_GAMBIT_GAMA_GAMBIT;
    public static final Opening KINGS_GAMBIT_STAMMA_GAMBIT;
    public static final Opening KINGS_GAMBIT_EISENBERG_GAMBIT;
    public static final Opening KINGS_GAMBIT_THE_TUMBLEWEED;
    public static final Opening KINGS_GAMBIT_DECLINED;
    public static final Opening KINGS_GAMBIT_SOLDATENKOV_VARIATION;
    public static final Opening KINGS_GAMBIT_FALKBEER_COUNTER_GAMBIT;
    public static final Opening KINGS_GAMBIT_FALKBEER_STAUNTON_LINE;
    public static final Opening KINGS_GAMBIT_ANDERSSEN_ATTACK;
    public static final Opening KINGS_GAMBIT_ROTLEWI_COUNTERGAMBIT;
    public static final Opening KINGS_GAMBIT_ADELAIDE_COUNTER_GAMBIT;
    /**
     * KINGS_KNIGHT_OPENING and the unprefixed defences after it are assigned strings that begin e4
     * e5 Nf3, up to the LATVIAN group.
     */
    public static final Opening KINGS_KNIGHT_OPENING;
    public static final Opening GUNDERAM_DEFENCE;
    public static final Opening GRECO_DEFENCE;
    public static final Opening DAMIANOS_DEFENCE;
    public static final Opening ELEPHANT_GAMBIT;
    public static final Opening MAROCZY_GAMBIT;
    public static final Opening LATVIAN_COUNTER_GAMBIT;
    public static final Opening LATVIAN_NIMZOVICH_VARIATION;
    public static final Opening LATVIAN_FRASER_DEFENCE;
    public static final Opening LATVIAN_GAMBIT;
    public static final Opening LATVIAN_BEHTING_VARIATION;
    public static final Opening LATVIAN_POLERIO_VARIATION;
    public static final Opening LATVIAN_CORKSCREW_COUNTER_GAMBIT;
    /**
     * These unprefixed constants are assigned strings that begin with e4 followed by various
     * uncommon Black first replies.
     */
    public static final Opening HIPPOPOTAMUS_DEFENCE;
    public static final Opening CORN_STALK_DEFENCE;
    public static final Opening SNAGGELPUSS_DEFENCE;
    public static final Opening LEMMMING_DEFENCE;
    public static final Opening FRED_DEFENCE;
    public static final Opening FRIED_FOX_DEFENCE;
    public static final Opening CARRS_DEFENCE;
    public static final Opening REVERSED_GROB;
    public static final Opening ST_GEORGE_BARKER_DEFENCE;
    public static final Opening OWEN_DEFENCE;
    public static final Opening GUATEMALA_DEFENCE;
    /**
     * The NIMZOVIC_DEFENCE constants and COLORADO_COUNTER are assigned strings that begin e4 Nc6.
     */
    public static final Opening NIMZOVIC_DEFENCE;
    public static final Opening NIMZOVIC_DEFENCE_WHEELER_GAMBIT;
    public static final Opening COLORADO_COUNTER;
    public static final Opening NIMZOVIC_DEFENCE_AACHEN_GAMBIT;
    public static final Opening NIMZOVIC_DEFENCE_MARSHALL_GAMBIT;
    public static final Opening NIMZOVIC_DEFENCE_BOGOLYUBOV_VARIATION;
    public static final Opening NEO_MONGOLOID_DEFENCE;
    public static final Opening CZECH_DEFENCE;
    /**
     * The seven PIRC_DEFENCE constants are assigned strings that begin e4 d6 d4, and most continue
     * with Nf6 Nc3 g6.
     */
    public static final Opening PIRC_DEFENCE;
    public static final Opening PIRC_DEFENCE_CHINESE_VARIATION;
    public static final Opening PIRC_DEFENCE_AUSTRIAN_ATTACK;
    public static final Opening PIRC_DEFENCE_WEISS_VARIATION;
    public static final Opening PIRC_DEFENCE_BYRNE_VARIATION;
    public static final Opening PIRC_DEFENCE_TWO_KNIGHTS_SYSTEM;
    public static final Opening PIRC_DEFENCE_BALOGH_DEFENCE;
    public static final Opening MODERN_DEFENCE;
    /**
     * Despite its KINGS_GAMBIT_ prefix, this constant receives a string that begins e4 g6 and
     * never contains f4 at the third ply.
     */
    public static final Opening KINGS_GAMBIT_GURGENIDZE_DEFENCE;
    /**
     * The twenty SCANDINAVIAN_ constants are assigned strings that begin e4 d5.
     */
    public static final Opening SCANDINAVIAN_DEFENCE;
    public static final Opening SCANDINAVIAN_DEFENCE_PORTUGUESE_GAMBIT;
    public static final Opening SCANDINAVIAN_DEFENCE_CLOSED_VARIATION;
    public static final Opening SCANDINAVIAN_DEFENCE_HECTOR_GAMBIT;
    public static final Opening SCANDINAVIAN_DEFENCE_DUNST_PERRENET_GAMBIT;
    public static final Opening SCANDINAVIAN_DEFENCE_LASKER_VARIATION;
    public static final Opening SCANDINAVIAN_DEFENCE_GRUENFELD_VARIATION;
    public static final Opening SCANDINAVIAN_DEFENCE_ANDERSSEN_COUNTER_ATTACK;
    public static final Opening SCANDINAVIAN_DEFENCE_ORTHODOX_ATTACK;
    /**
     * The identifier contains a lowercase accented letter.
     * SCANDINAVIAN_DEFENCE_ANDERSSEN_GOTEBORG_SYSTEM uses plain letters and is a separate field
     * holding the same moves.
     */
    public static final Opening SCANDINAVIAN_DEFENCE_GöTEBORG_SYSTEM;
    public static final Opening SCANDINAVIAN_DEFENCE_COLLIJN_VARIATION;
    public static final Opening SCANDINAVIAN_DEFENCE_ANDERSSEN_ORTHODOX_ATTACK;
    public static final Opening SCANDINAVIAN_DEFENCE_ANDERSSEN_GOTEBORG_SYSTEM;
    public static final Opening SCANDINAVIAN_DEFENCE_MIESES_KOTRVC_GAMBIT;
    public static final Opening SCANDINAVIAN_DEFENCE_PYTEL_WADE_VARIATION;
    public static final Opening SCANDINAVIAN_DEFENCE_ICELANDIC_GAMBIT;
    public static final Opening SCANDINAVIAN_GAMBIT;
    public static final Opening SCANDINAVIAN_DEFENCE_MARSHALL_VARIATION;
    public static final Opening SCANDINAVIAN_DEFENCE_KIEL_VARIATION;
    public static final Opening SCANDINAVIAN_DEFENCE_RICHTER_VARIATION;
    /**
     * The eleven ALEKHINES_DEFENCE constants are assigned strings that begin e4 Nf6.
     */
    public static final Opening ALEKHINES_DEFENCE;
    public static final Opening ALEKHINES_DEFENCE_CAMBRIDGE_GAMBIT;
    public static final Opening ALEKHINES_DEFENCE_BROOKLYN_DEFENCE;
    public static final Opening ALEKHINES_DEFENCE_FOUR_PAWNS_ATTACK;
    public static final Opening ALEKHINES_DEFENCE_EXCAHNGE_VARIATION;
    public static final Opening ALEKHINES_DEFENCE_VORONEZH_VARIATION;
    public static final Opening ALEKHINES_DEFENCE_MODERN_VARIATION;
    public static final Opening ALEKHINES_DEFENCE_ALBURT_VARIATION;
    public static final Opening ALEKHINES_DEFENCE_BALOGH_VARIATION;
    public static final Opening ALEKHINES_DEFENCE_TWO_PAWNS_ATTACK;
    public static final Opening ALEKHINES_DEFENCE_TWO_KNIGHTS_VARIATION;
    /**
     * The ROBATSCH constants and their neighbours are assigned strings that begin e4 g6.
     */
    public static final Opening ROBATSCH_DEFENCE;
    public static final Opening NORTH_SEA_VARIATION;
    public static final Opening NORWEGIAN_DEFENCE;
    public static final Opening ROBATSCH_MODERN_DEFENCE;
    public static final Opening ACCELERATED_GURGENIDZE;
    public static final Opening ROBATSCH_DEFENCE_THREE_PAWNS_ATTACK;
    public static final Opening ROBATSCH_DEFENCE_GURGENIDZE;
    public static final Opening ROBATSCH_DEFENCE_TWO_KNIGHTS_VARIATION;
    public static final Opening ROBATSCH_DEFENCE_TWO_KNIGHTS_SUTTLES_VARIATION;
    public static final Opening ROBATSCH_DEFENCE_PSEUD_AUSTRIAN_ATTACK;
    /**
     * The PHILIDOR_ constants and the unprefixed ones from STEINITZ_VARIATION to LARSEN_VARIATION
     * are all assigned strings that begin e4 e5 Nf3 d6, which is the PHILIDOR_DEFENCE string.
     */
    public static final Opening PHILIDOR_DEFENCE;
    public static final Opening PHILIDOR_DEFENCE_NIMZOWITSCH_VARIATION;
    public static final Opening PHILIDOR_DEFENCE_SOKOLSKY_VARIATION;
    public static final Opening STEINITZ_VARIATION;
    public static final Opening LOPEZ_COUNTER_GAMBIT;
    public static final Opening JAENISCH_VARIATION;
    public static final Opening DEL_RIO_ATTACK;
    public static final Opening BERGER_VARIATION;
    public static final Opening ZUKERTORT_VARIATION;
    public static final Opening EXCHANGE_VARIATION;
    public static final Opening BODEN_VARIATION;
    public static final Opening PAULSEN_ATTACK;
    public static final Opening LARSEN_VARIATION;
    public static final Opening PHILIDOR_COUNTER_GAMBIT;
    public static final Opening PHILIDOR_NIMZOVICH_VARIATION;
    public static final Opening PHILIDOR_IMPROVED_HANHAM_VARIATION;
    public static final Opening PHILIDOR_SOZIN_VARIATION;
    public static final Opening PHILIDOR_LAROBOK_VARIATION;
    public static final Opening PHILIDOR_NIMZOVICH_SOZIN_VARIATION;
    public static final Opening PHILIDOR_NIMZOVICH_RELLSTAB_VARIATION;
    public static final Opening PHILIDOR_NIMZOVICH_LOCOCK_VARIATION;
    public static final Opening PHILIDOR_NIMZOVICH_KLEIN_VARIATION;
    public static final Opening PHILIDOR_HANHAM_VARIATION;
    public static final Opening PHILIDOR_HANHAM_KRAUSE_VARIATION;
    public static final Opening PHILIDOR_HANHAM_STEINER_VARIATION;
    public static final Opening PHILIDOR_HANHAM_KMOCH_VARIATION;
    public static final Opening PHILIDOR_HANHAM_BERGER_VARIATION;
    public static final Opening PHILIDOR_HANHAM_SCHLECHTER_VARIATION;
    /**
     * RUY_LOPEZ is assigned before every other RUY_LOPEZ_ constant, including those declared much
     * earlier. Every RUY_LOPEZ_ string begins with its five plies.
     */
    public static final Opening RUY_LOPEZ;
    public static final Opening RUY_LOPEZ_RIGA_VARIATION;
    public static final Opening RUY_LOPEZ_RIO_VARIATION;
    public static final Opening RUY_LOPEZ_NUREMBERG_VARIATION;
    public static final Opening RUY_LOPEZ_BERLIN_DEFENCE;
    public static final Opening RUY_LOPEZ_BEVERWIJK_VARIATION;
    public static final Opening RUY_LOPEZ_BERLIN_DEFENCE_ANDERSSEN_VARIATION;
    public static final Opening RUY_LOPEZ_VINOGRADOV_VARIATION;

	static {
		// Copies the static gameType, which still holds GameType.chess because nothing in the
		// block reassigns it. The copy and the field therefore name the same object for the format
		// and for every Opening built below.
		GameType chessType = gameType;
		// Created once, this factory is kept only by the format built two lines below. No Opening
		// receives it directly.
		GameRecordFactory gameRecordFactory = GameRecordFactory.createStandardFactory();
		// Obtained from FileFormatLocalization.empty() and used only as an argument to the
		// PgnFormat built on the next line.
		FileFormatLocalization fileLocalization = FileFormatLocalization.empty();
		// Assigns the shared format before any Opening that needs it is built. If this line moved
		// below the first use, those openings would receive null, because the static field starts
		// out null. The fourth argument is an Integer boxed with Integer.valueOf.
		fileFormat = new PgnFormat(chessType, gameRecordFactory, fileLocalization, Integer.valueOf(1));
		// This is the only call with the three-argument shape: game type, name and
		// OpeningKind.GAYP. It passes no file format and no move string, so this constant has no
		// moves to compare against.
		GAYP_OPENING = new Opening<>(gameType, "GAYP", OpeningKind.GAYP);
		// Passes a primary name and one alternative name before the kind. Its one-ply string, Nh3,
		// is the prefix of all three AMAR_OPENING_ strings that follow.
		AMAR_OPENING = new Opening<>(gameType, fileFormat, "Amar Opening", "Paris Opening", OpeningKind.NAMED, "Nh3");
		// The string has eight plies, so Black makes the last move, exf4. White moves on odd
		// plies, so an even count always ends with Black. The Gent Gambit below repeats these
		// eight plies and adds three more.
		AMAR_OPENING_PARIS_GAMBIT = new Opening<>(gameType, fileFormat, "Paris Gambit", OpeningKind.NAMED,
				"Nh3 d5 g3 e5 f4 Bxh3 Bxh3 exf4");
		// This is the first call to pass a GameResult, which sits between the name and the kind;
		// here it is GameResult.BLACK. The string is the Paris Gambit's eight plies plus O-O fxg3
		// hxg3, eleven in all, so White moves last, and O-O is castling on the king's side.
		AMAR_OPENING_GENT_GAMBIT = new Opening<>(gameType, fileFormat, "Gent Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "Nh3 d5 g3 e5 f4 Bxh3 Bxh3 exf4 O-O fxg3 hxg3");
		// Shares only the first ply with the Paris line. After Nh3 it continues e5 f3 d5, four
		// plies ending with Black, and it carries GameResult.BLACK.
		AMAR_OPENING_KRAZY_KAT_VARIATION = new Opening<>(gameType, fileFormat, "Krazy Kat Variation", GameResult.BLACK,
				OpeningKind.NAMED, "Nh3 e5 f3 d5");
		// The display name contains a Unicode escape, which the Java compiler resolves before the
		// string exists. The stored name therefore equals one written with the character itself.
		// The one-ply string Nf3 is the prefix of every RETI_OPENING_ string below.
		RETI_OPENING = new Opening<>(gameType, fileFormat, "R\u00e9ti Opening", OpeningKind.NAMED, "Nf3");
		// Passes five name strings before GameResult.BLACK, more than any other call in the block.
		// The three-ply string Nf3 Nf6 e4 ends with a White move.
		RETI_OPENING_LEMBERGER_GAMBIT1 = new Opening<>(gameType, fileFormat, "Lemberg Gambit", "Lvov Gambit",
				"Zuckertort Gambit", "Tennison Gambit", "Abonyi Gambit", GameResult.BLACK, OpeningKind.NAMED,
				"Nf3 Nf6 e4");
		// Uses the same display name as the previous constant but a different second ply, d5
		// instead of Nf6. Its string Nf3 d5 e4 and its GameResult.BLACK match
		// RETI_OPENING_TENNISON_GAMBIT exactly, so those two constants differ only in name.
		RETI_OPENING_LEMBERGER_GAMBIT2 = new Opening<>(gameType, fileFormat, "Lemberg Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "Nf3 d5 e4");
		// Passes two names before the kind. The three plies share Nf3 d5 with the other d5 lines
		// and differ at White's second move, g3.
		RETI_OPENING_KINGS_INDIAN_ATTACK = new Opening<>(gameType, fileFormat, "King's Indian Attack", "Barcza System",
				OpeningKind.NAMED, "Nf3 d5 g3");
		// The two plies end with Black's reply c5. KINGS_FIANCHETTO_SICILIAN_INVITATION further
		// down reuses this display name after g3 instead of Nf3, so the name alone does not
		// identify one constant.
		RETI_OPENING_SICILIAN_INVITATION = new Opening<>(gameType, fileFormat, "Sicilian Invitation", OpeningKind.NAMED,
				"Nf3 c5");
		// Continues past RETI_OPENING_SICILIAN_INVITATION's two plies. The six plies Nf3 c5 d4
		// cxd4 b4 e5 end with Black's e5, and cxd4 is a pawn capture from the c-file.
		RETI_OPENING_TAMARKIN_COUNTERGAMBIT = new Opening<>(gameType, fileFormat, "Tamarkin Countergambit",
				OpeningKind.NAMED, "Nf3 c5 d4 cxd4 b4 e5");
		// The three plies end with White's e4, and the reply f5 matches the second ply of the
		// Dutch-style lines elsewhere in this block.
		RETI_OPENING_LISITSIN_GAMBIT = new Opening<>(gameType, fileFormat, "Lisitsin Gambit", OpeningKind.NAMED,
				"Nf3 f5 e4");
		// The string is Nf3 d5 c4, three plies. RETI_OPENING_QUÍET_SYSTEM holds exactly the same
		// string, and RETI_OPENING_CAPABLANCA_VARIATION begins with it, so these moves alone match
		// more than one constant.
		RETI_OPENING_RETI_GAMBIT = new Opening<>(gameType, fileFormat, "R\u00e9ti Gambit", OpeningKind.NAMED,
				"Nf3 d5 c4");
		// Repeats RETI_OPENING_LEMBERGER_GAMBIT2's moves and its GameResult.BLACK. The same
		// display name also appears among RETI_OPENING_LEMBERGER_GAMBIT1's five names, where it is
		// paired with a different second ply.
		RETI_OPENING_TENNISON_GAMBIT = new Opening<>(gameType, fileFormat, "Tennison Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "Nf3 d5 e4");
		// The eight plies build on Nf3 d5 c4 and end with Black's bishop move Bg4. The uppercase B
		// marks a bishop, while lowercase letters alone mark pawn moves.
		RETI_OPENING_CAPABLANCA_VARIATION = new Opening<>(gameType, fileFormat, "Capablanca Variation",
				OpeningKind.NAMED, "Nf3 d5 c4 c6 b3 Nf6 Bb2 Bg4");
		// Three plies, with White's second move on the b-file.
		RETI_OPENING_SANTASIERES_FOLLY = new Opening<>(gameType, fileFormat, "Santasiere's Folly", OpeningKind.NAMED,
				"Nf3 d5 b4");
		// The field name uses a literal accented letter, while the display string writes that
		// letter as a Unicode escape; both compile to the same character. The moves repeat
		// RETI_OPENING_RETI_GAMBIT's.
		RETI_OPENING_QUÍET_SYSTEM = new Opening<>(gameType, fileFormat, "Qu\u00edet System", OpeningKind.NAMED,
				"Nf3 d5 c4");
		// Three plies, with White's second move on the a-file.
		RETI_OPENING_THE_POTATO_VARIATION = new Opening<>(gameType, fileFormat, "The Potato Variation",
				OpeningKind.NAMED, "Nf3 d5 a4");
		// Passes three names before the kind. The one-ply string Nc3 is the prefix of every
		// DUNST_OPENING_ string below.
		DUNST_OPENING = new Opening<>(gameType, fileFormat, "Dunst Opening", "Romanian Opening", "Van Geet Opening",
				OpeningKind.NAMED, "Nc3");
		// This is the first constant marked GameResult.WHITE. The two-ply string ends with Black's
		// b5.
		DUNST_OPENING_LAROCHE_GAMBIT = new Opening<>(gameType, fileFormat, "Laroche Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "Nc3 b5");
		// Two plies, Nc3 e5. DUNST_OPENING_BATTAMBANG_VARIATION below extends it by one White
		// move.
		DUNST_OPENING_REVERSED_NIMZOWITSCH_VARIATION = new Opening<>(gameType, fileFormat,
				"Reversed Nimzowitsch Variation", OpeningKind.NAMED, "Nc3 e5");
		// Three plies. It extends the Reversed Nimzowitsch string by a3, so that string is its
		// prefix.
		DUNST_OPENING_BATTAMBANG_VARIATION = new Opening<>(gameType, fileFormat, "Battambang Variation",
				OpeningKind.NAMED, "Nc3 e5 a3");
		DUNST_OPENING_ST_GEORGE_DEFENCE = new Opening<>(gameType, fileFormat, "St. George Defense", OpeningKind.NAMED,
				"Nc3 a6");
		// Three plies, ending with White's pawn move h4.
		DUNST_OPENING_MYERS_ATTACK = new Opening<>(gameType, fileFormat, "Meyers Attack", OpeningKind.NAMED,
				"Nc3 g6 h4");
		// Three plies, Nc3 c5 b4, with GameResult.BLACK. It shares Nc3 c5 with the next two
		// entries.
		DUNST_OPENING_DUSSELDORF_GAMBIT = new Opening<>(gameType, fileFormat, "Dusseldorf Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "Nc3 c5 b4");
		// Differs from the Dusseldorf line only at the third ply. Rb1 is a rook move, shown by the
		// capital R.
		DUNST_OPENING_TWYBLE_ATTACK = new Opening<>(gameType, fileFormat, "Twyble Attack", OpeningKind.NAMED,
				"Nc3 c5 Rb1");
		// Three plies, ending with White's g4.
		DUNST_OPENING_TUBINGEN_GAMBIT = new Opening<>(gameType, fileFormat, "Tubingen Gambit", OpeningKind.NAMED,
				"Nc3 Nf6 g4");
		// Seven plies that continue from Nc3 c5. Qxd4 and the final Qh4 are queen moves, with x
		// marking the capture.
		DUNST_OPENING_NOVOSIBIRSK_VARIATION = new Opening<>(gameType, fileFormat, "Novosibirsk Variation",
				OpeningKind.NAMED, "Nc3 c5 d4 cxd4 Qxd4 Nc6 Qh4");
		// One ply, Na3, which is the prefix of the three DURKIN_OPENING_ strings.
		DURKIN_OPENING = new Opening<>(gameType, fileFormat, "Durkin Opening", OpeningKind.NAMED, "Na3");
		// Six plies that end with Black's f5, and no GameResult is passed.
		DURKIN_OPENING_DURKIN_GAMBIT = new Opening<>(gameType, fileFormat, "Durkin Gambit", OpeningKind.NAMED,
				"Na3 e5 Nc4 Nc6 e4 f5");
		// Nine plies, Na3 e5 d3 Bxa3 bxa3 d5 e3 c5 Rb1, so an odd count ends with White's Rb1.
		// Bxa3 and bxa3 show the case rule: an uppercase B is a bishop, and a lowercase b names
		// the capturing pawn's file.
		DURKIN_OPENING_CELADON_VARIATION = new Opening<>(gameType, fileFormat, "Celadon Variation", GameResult.BLACK,
				OpeningKind.NAMED, "Na3 e5 d3 Bxa3 bxa3 d5 e3 c5 Rb1");
		// Three plies with GameResult.BLACK, ending with White's g4.
		DURKIN_OPENING_CHENOBOSKION_VARIATION = new Opening<>(gameType, fileFormat, "Chenoboskion Variation",
				GameResult.BLACK, OpeningKind.NAMED, "Na3 g6 g4");
		// One ply, h3, a pawn move written as its target square alone. It is the prefix of both
		// CLEMENZ_OPENING_ strings.
		CLEMENZ_OPENING = new Opening<>(gameType, fileFormat, "Clemenz Opening", OpeningKind.NAMED, "h3");
		// Three plies, h3 h5 g4, with GameResult.BLACK.
		CLEMENZ_OPENING_SPIKE_LEE_GAMBIT = new Opening<>(gameType, fileFormat, "Spike Lee Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "h3 h5 g4");
		// Three plies, ending with White's second pawn move a3.
		CLEMENZ_OPENING_GLOBAL_VARIATION = new Opening<>(gameType, fileFormat, "Global Variation", OpeningKind.NAMED,
				"h3 e5 a3");
		// One ply, h4.
		DESPREZ_OPENING = new Opening<>(gameType, fileFormat, "Desprez Opening", OpeningKind.NAMED, "h4");
		// Two plies, ending with Black's a5.
		DESPREZ_OPENING_KOOLA_KOOLA_VARIATION = new Opening<>(gameType, fileFormat, "Koola-Koola Variation",
				OpeningKind.NAMED, "h4 a5");
		// Two plies, h4 g5, marked GameResult.WHITE.
		DESPREZ_OPENING_SCHNEIDER_GAMBIT = new Opening<>(gameType, fileFormat, "Schneider Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "h4 g5");
		// Three plies with GameResult.BLACK. Rh3 moves the rook onto the square the h-pawn passed
		// through.
		DESPREZ_OPENING_BIGGINERS_TRAP = new Opening<>(gameType, fileFormat, "Beginner's Trap", GameResult.BLACK,
				OpeningKind.NAMED, "h4 d5 Rh3");
		// The field name holds a literal accented letter, and the display name uses an escape. The
		// three plies carry GameResult.BLACK.
		DESPREZ_OPENING_KÀDAS_GAMBIT = new Opening<>(gameType, fileFormat, "K\u00e0das Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "h4 c5 b4");
		DESPREZ_OPENING_MYERS_VARIATION = new Opening<>(gameType, fileFormat, "Myers Variation", GameResult.BLACK,
				OpeningKind.NAMED, "e4 c5 d4 d5 h4");
		// Five plies. fxe4 is a pawn capture: the lowercase f names the file the capturing pawn
		// came from, and e4 is the square it lands on.
		DESPREZ_OPENING_STEINBOK_GAMBIT = new Opening<>(gameType, fileFormat, "Steinbok Gambit", OpeningKind.NAMED,
				"h4 f5 e4 fxe4 d3");
		// Passes three names. The one-ply string g3 is the prefix of all six KINGS_FIANCHETTO_
		// strings below.
		KINGS_FIANCHETTO_OPENING = new Opening<>(gameType, fileFormat, "King's Fianchetto", "Hungarian Opening",
				"Benko's Opening", OpeningKind.NAMED, "g3");
		// Reuses the display name of RETI_OPENING_SICILIAN_INVITATION with a different first move.
		// Code that looks constants up by display name would find two of them.
		KINGS_FIANCHETTO_SICILIAN_INVITATION = new Opening<>(gameType, fileFormat, "Sicilian Invitation",
				OpeningKind.NAMED, "g3 c5");
		// Two plies, g3 g6.
		KINGS_FIANCHETTO_SYMMETRICAL_VARIATION = new Opening<>(gameType, fileFormat, "Symmetrical Variation",
				OpeningKind.NAMED, "g3 g6");
		// Two plies, ending with Black's h5.
		KINGS_FIANCHETTO_LASKER_SIMUL_SPECIAL = new Opening<>(gameType, fileFormat, "Lasker Simul Special",
				OpeningKind.NAMED, "g3 h5");
		// Three plies, g3 e5 Nf3.
		KINGS_FIANCHETTO_REVERSED_ALEKHINE = new Opening<>(gameType, fileFormat, "Reversed Alekhine",
				OpeningKind.NAMED, "g3 e5 Nf3");
		// Four plies, ending with Black's c6 after White's bishop move Bg2.
		KINGS_FIANCHETTO_SLAV_FORMATION = new Opening<>(gameType, fileFormat, "Slav Formation", OpeningKind.NAMED,
				"g3 d5 Bg2 c6");
		// Its display name is shared with DUTCH_DEFENCE and SOKOLSKY_OPENING_DUTCH_DEFENCE, which
		// have different first moves.
		KINGS_FIANCHETTO_DUTCH_DEFENCE = new Opening<>(gameType, fileFormat, "Dutch Defence", OpeningKind.NAMED,
				"g3 f5");
		// Passes two names and GameResult.BLACK. The one-ply string g4 is the prefix of every
		// GROBS_ATTACK_ string.
		GROBS_ATTACK = new Opening<>(gameType, fileFormat, "Grob's Attack", "Genoa Opening", GameResult.BLACK,
				OpeningKind.NAMED, "g4");
		// Four plies with GameResult.BLACK, ending with Black's knight move Nc6.
		GROBS_ATTACK_LONDON_DEFENCE = new Opening<>(gameType, fileFormat, "London Defence", GameResult.BLACK,
				OpeningKind.NAMED, "g4 e5 h3 Nc6");
		// Five plies, sharing g4 e5 with the London Defence line and then turning to Bg2.
		GROBS_ATTACK_HURST_ATTACK = new Opening<>(gameType, fileFormat, "Hurst Attack", GameResult.BLACK,
				OpeningKind.NAMED, "g4 e5 Bg2 d5 c4");
		// Two plies without a GameResult. Nh6 is Black's knight moving to h6.
		GROBS_ATTACK_BUCKER_DEFENSE = new Opening<>(gameType, fileFormat, "Bucker Defence", OpeningKind.NAMED,
				"g4 Nh6");
		// Two plies without a GameResult.
		GROBS_ATTACK_ALLESSI_GAMBIT = new Opening<>(gameType, fileFormat, "Allesi Gambit", OpeningKind.NAMED, "g4 f5");
		// Two plies, g4 g5. The Coca-Cola entry below extends it by f4.
		GROBS_ATTACK_DOUBLE_GROB_VARIATION = new Opening<>(gameType, fileFormat, "Double Grob Variation",
				OpeningKind.NAMED, "g4 g5");
		// Three plies with GameResult.BLACK that extend GROBS_ATTACK_DOUBLE_GROB_VARIATION.
		GROBS_ATTACK_DOUBLE_GROB_COCA_COLA_GAMBIT = new Opening<>(gameType, fileFormat, "Coca-Cola Gambit",
				GameResult.BLACK, OpeningKind.NAMED, "g4 g5 f4");
		// Three plies, g4 g6 d3, without a GameResult.
		GROBS_ATTACK_DEFERRED_SPIKE_ATTACK = new Opening<>(gameType, fileFormat, "Deferred Spike Attack",
				OpeningKind.NAMED, "g4 g6 d3");
		// Four plies, g4 d5 Bg2 c6. This string is the prefix of the Richter-Grob, Short Spike,
		// Spike and Keene strings.
		GROBS_ATTACK_GROB_GAMBIT_DECLINED = new Opening<>(gameType, fileFormat, "Grob Gambit Declined",
				GameResult.BLACK, OpeningKind.NAMED, "g4 d5 Bg2 c6");
		// Seven plies extending the Grob Gambit Declined line with c4 dxc4 b3, so White moves
		// last.
		GROBS_ATTACK_RICHTER_GROB_GAMBIT = new Opening<>(gameType, fileFormat, "Richter-Grob Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "g4 d5 Bg2 c6 c4 dxc4 b3");
		// Five plies. GROBS_ATTACK_KEENE_DEFENCE extends this string by Black's e5.
		GROBS_ATTACK_SHORT_SPIKE_VARIATION = new Opening<>(gameType, fileFormat, "Short Spike Variation",
				GameResult.BLACK, OpeningKind.NAMED, "g4 d5 Bg2 c6 h3");
		// Five plies. g5 is the second advance of White's g-pawn.
		GROBS_ATTACK_SPIKE_ATTACK = new Opening<>(gameType, fileFormat, "Spike attack", GameResult.BLACK,
				OpeningKind.NAMED, "g4 d5 Bg2 c6 g5");
		// One of five GROBS_ATTACK_ entries with no GameResult. gxh5 captures on h5 with the
		// g-pawn.
		GROBS_ATTACK_BASMAN_GAMBIT = new Opening<>(gameType, fileFormat, "Basman Gambit", OpeningKind.NAMED,
				"g4 d5 Bg2 h5 gxh5");
		// Five plies. Bxg4 is Black's bishop taking the pawn on g4, and
		// GROBS_ATTACK_ROMFORD_COUNTER_GAMBIT extends this string by d4.
		GROBS_ATTACK_FRITZ_GAMBIT = new Opening<>(gameType, fileFormat, "Fritz Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "g4 d5 Bg2 Bxg4 c4");
		// Five plies, g4 d5 e4 dxe4 Nc3. The Hartlaub and Schiller entries both extend it.
		GROBS_ATTACK_ZILBERMINTS_GAMBIT = new Opening<>(gameType, fileFormat, "Zilbermints Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "g4 d5 e4 dxe4 Nc3");
		// Seven plies extending the Zilbermints Gambit with e5 d3.
		GROBS_ATTACK_ZILBERMINTS_HARTLAUB_GAMBIT = new Opening<>(gameType, fileFormat, "Zilbermints-Hartlaub Gambit",
				GameResult.BLACK, OpeningKind.NAMED, "g4 d5 e4 dxe4 Nc3 e5 d3");
		// Six plies: the Short Spike string plus Black's e5.
		GROBS_ATTACK_KEENE_DEFENCE = new Opening<>(gameType, fileFormat, "Keene Defence", GameResult.BLACK,
				OpeningKind.NAMED, "g4 d5 Bg2 c6 h3 e5");
		// Six plies: the Fritz Gambit string plus Black's d4.
		GROBS_ATTACK_ROMFORD_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Romford Counter Gambit",
				GameResult.BLACK, OpeningKind.NAMED, "g4 d5 Bg2 Bxg4 c4 d4");
		// Six plies: the Zilbermints Gambit string plus Black's h5.
		GROBS_ATTACK_SCHILLER_DEFENCE = new Opening<>(gameType, fileFormat, "Schiller Defence", GameResult.BLACK,
				OpeningKind.NAMED, "g4 d5 e4 dxe4 Nc3 h5");
		// One ply, f3, which is the prefix of all four BARNES_OPENING_ strings.
		BARNES_OPENING = new Opening<>(gameType, fileFormat, "Barnes Opening", OpeningKind.NAMED, "f3");
		// Three plies with GameResult.BLACK. Kf2 is a king move, marked by the capital K.
		BARNES_OPENING_HAMMERSCHLAG_VARIATION = new Opening<>(gameType, fileFormat, "Hammerschlag Variation",
				GameResult.BLACK, OpeningKind.NAMED, "f3 e5 Kf2");
		// Four plies, f3 e5 g4 Qh4, ending with Black's queen move, with GameResult.BLACK.
		BARNES_OPENING_FOOLS_MATE = new Opening<>(gameType, fileFormat, "Fools Mate", GameResult.BLACK,
				OpeningKind.NAMED, "f3 e5 g4 Qh4");
		// Five plies without a GameResult. The next constant reuses this display name with a
		// different seven-ply string and GameResult.BLACK.
		BARNES_OPENING_GEDULT_GAMBIT1 = new Opening<>(gameType, fileFormat, "Gedult Gambit", OpeningKind.NAMED,
				"f3 f5 e4 fxe4 Nc3");
		// Seven plies, f3 d5 e4 g6 d4 dxe4 c3, so White moves last.
		BARNES_OPENING_GEDULT_GAMBIT2 = new Opening<>(gameType, fileFormat, "Gedult Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "f3 d5 e4 g6 d4 dxe4 c3");
		// One ply, f4, which begins every BIRDS_OPENING_ string.
		BIRDS_OPENING = new Opening<>(gameType, fileFormat, "Bird's Opening", OpeningKind.NAMED, "f4");
		// Three plies, with the reply f5 mirroring White's first move.
		BIRDS_OPENING_SWISS_GAMBIT = new Opening<>(gameType, fileFormat, "Swiss Gambit", OpeningKind.NAMED,
				"f4 f5 e4");
		// Seven plies with GameResult.BLACK that extend the Swiss Gambit string.
		BIRDS_OPENING_WAGNER_GAMBIT = new Opening<>(gameType, fileFormat, "Wagner Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "f4 f5 e4 fxe4 Nc3 Nf6 g4");
		// Seven plies marked GameResult.WHITE. They begin f4 e5 like BIRDS_OPENING_FROMS_GAMBIT's
		// string.
		BIRDS_OPENING_SIEGENER_GAMBIT = new Opening<>(gameType, fileFormat, "Siegener Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "f4 e5 d4 exd4 Nf3 c5 c3");
		// Two plies, f4 e5. This string is the prefix of the Bahr, Lasker, Platz, Schlechter,
		// Langheld, Lipke and Siegener strings.
		BIRDS_OPENING_FROMS_GAMBIT = new Opening<>(gameType, fileFormat, "From's Gambit", OpeningKind.NAMED, "f4 e5");
		// Three plies: the From's string plus Nc3.
		BIRDS_OPENING_BAHR_GAMBIT = new Opening<>(gameType, fileFormat, "Bahr Gambit", OpeningKind.NAMED,
				"f4 e5 Nc3");
		// Four plies marked GameResult.WHITE. fxe5 is White's f-pawn taking on e5.
		BIRDS_OPENING_LASKER_GAMBIT = new Opening<>(gameType, fileFormat, "Lasker Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "f4 e5 fxe5 f6");
		// Four plies, differing from the Lasker line only at Black's fourth ply.
		BIRDS_OPENING_PLATZ_GAMBIT = new Opening<>(gameType, fileFormat, "Platz Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "f4 e5 fxe5 Ne7");
		// Four plies, f4 e5 fxe5 Nc6.
		BIRDS_OPENING_SCHLECHTER_GAMBIT = new Opening<>(gameType, fileFormat, "Schlechter Gambit", OpeningKind.NAMED,
				"f4 e5 fxe5 Nc6");
		// Six plies. It shares its first five plies with BIRDS_OPENING_LIPKE_VARIATION and differs
		// at Black's third move.
		BIRDS_OPENING_LANGHELD_GAMBIT = new Opening<>(gameType, fileFormat, "Langheld Gambit", OpeningKind.NAMED,
				"f4 e5 fxe5 d6 exd6 Nf6");
		// Nine plies, so White moves last with d4.
		BIRDS_OPENING_LIPKE_VARIATION = new Opening<>(gameType, fileFormat, "Lipke Variation", OpeningKind.NAMED,
				"f4 e5 fxe5 d6 exd6 Bxd6 Nf3 Nh6 d4");
		// Two plies marked GameResult.WHITE.
		BIRDS_OPENING_HOBBS_GAMBIT = new Opening<>(gameType, fileFormat, "Hobb's Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "f4 g5");
		// Four plies marked GameResult.WHITE. Its display name is also used by
		// GROBS_ATTACK_ZILBERMINTS_GAMBIT and QUEENS_PAWN_ZILBERMINTS_GAMBIT, which have different
		// moves.
		BIRDS_OPENING_ZILBERMINTS_GAMBIT = new Opening<>(gameType, fileFormat, "Zilbermints Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "f4 h6 Nf3 g5");
		// Two plies, f4 d5.
		BIRDS_OPENING_DUTCH_VARIATION = new Opening<>(gameType, fileFormat, "Dutch Vairation", OpeningKind.NAMED,
				"f4 d5");
		// Two plies, f4 h5.
		BIRDS_OPENING_HORSEFLY_DEFENCE = new Opening<>(gameType, fileFormat, "Horsefly Defence", OpeningKind.NAMED,
				"f4 h5");
		// Two plies, f4 b5.
		BIRDS_OPENING_MYERS_DEFENCE = new Opening<>(gameType, fileFormat, "Meyers Defence", OpeningKind.NAMED,
				"f4 b5");
		// One ply, e3, which is the prefix of both VANT_KRUIJS_OPENING_ strings.
		VANT_KRUIJS_OPENING = new Opening<>(gameType, fileFormat, "Van't Kruijs Opening", OpeningKind.NAMED, "e3");
		// Five plies with GameResult.BLACK. Bb3 retreats the bishop that went to c4.
		VANT_KRUIJS_OPENING_BOUNCING_BISHOP_VARIATION = new Opening<>(gameType, fileFormat,
				"Bouncing Bishop Variation", GameResult.BLACK, OpeningKind.NAMED, "e3 e5 Bc4 b5 Bb3");
		// Eight plies, so Black moves last with Nf6.
		VANT_KRUIJS_OPENING_AMSTERDAM_VARIATION = new Opening<>(gameType, fileFormat, "Amsterdam Variation",
				OpeningKind.NAMED, "e3 e5 c4 d6 Nc3 Nc6 b3 Nf6");
		// One ply, e4. A very large share of the strings in this block start with it, not only the
		// KINGS_PAWN_ ones.
		KINGS_PAWN_OPENING = new Opening<>(gameType, fileFormat, "King's Pawn Opening", OpeningKind.NAMED, "e4");
		// Three plies, e4 e5 Bb5. This is not the Ruy Lopez prefix, which puts Nf3 and Nc6 before
		// Bb5.
		KINGS_PAWN_OPENING_PORTUGUESE_OPENING = new Opening<>(gameType, fileFormat, "Portuguese Opening",
				OpeningKind.NAMED, "e4 e5 Bb5");
		// Three plies with GameResult.BLACK. Ke2 is White's king stepping forward.
		KINGS_PAWN_OPENING_BONGCLOUD_ATTACK = new Opening<>(gameType, fileFormat, "Bongcloud Attack",
				GameResult.BLACK, OpeningKind.NAMED, "e4 e5 Ke2");
		// Four plies, extending the previous line with Black's own king move Ke7.
		KINGS_PAWN_OPENING_DOUBLE_BONGCLOUD = new Opening<>(gameType, fileFormat, "Double Bongcloud",
				OpeningKind.NAMED, "e4 e5 Ke2 Ke7");
		// Four plies marked GameResult.WHITE, where Black answers Bc4 with f5.
		KINGS_PAWN_OPENING_CALABRIAN_COUNTERGAMBIT = new Opening<>(gameType, fileFormat, "Calabrian Countergambit",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Bc4 f5");
		// Four plies marked GameResult.WHITE.
		KINGS_PAWN_BAVARIAN_GAMBIT = new Opening<>(gameType, fileFormat, "Bavarian Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 c4 d5");
		// Three plies, e4 e5 d3.
		KINGS_PAWN_INDIAN_OPENING = new Opening<>(gameType, fileFormat, "Indian Opening", OpeningKind.NAMED,
				"e4 e5 d3");
		// Three plies, e4 e5 a3.
		KINGS_PAWN_MENGARINIS_OPENING = new Opening<>(gameType, fileFormat, "Mengarinis Opening", OpeningKind.NAMED,
				"e4 e5 a3");
		// Three plies with GameResult.BLACK.
		KINGS_PAWN_KINGS_HEAD_OPENING = new Opening<>(gameType, fileFormat, "Kings Head Opening", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f3");
		// Three plies, with White's queen move Qh5 at the third ply.
		KINGS_PAWN_PATZER_OPENING = new Opening<>(gameType, fileFormat, "Patzer Opening", OpeningKind.NAMED,
				"e4 e5 Qh5");
		// Seven plies marked GameResult.WHITE. They extend the Patzer string and end with Qxf7,
		// White's queen capturing on f7.
		KINGS_PAWN_SCHOLARS_MATE_OPENING = new Opening<>(gameType, fileFormat, "Scholar's mate", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Qh5 Nc6 Bc4 Nf6 Qxf7");
		// Three plies, with White's queen going to f3.
		KINGS_PAWN_NAPOLEONS_OPENING = new Opening<>(gameType, fileFormat, "Napoleon's Opening", OpeningKind.NAMED,
				"e4 e5 Qf3");
		// Three plies, e4 e5 c3.
		KINGS_PAWN_MAClEOD_ATTACK = new Opening<>(gameType, fileFormat, "Macleod Attack", OpeningKind.NAMED,
				"e4 e5 c3");
		// Three plies, where Ne2 is White's knight developing to e2.
		KINGS_PAWN_ALAPINS_OPENING = new Opening<>(gameType, fileFormat, "Alapins Opening", OpeningKind.NAMED,
				"e4 e5 Ne2");
		// Four plies marked GameResult.WHITE, with Black's c5 after Nf3.
		KINGS_PAWN_JALABAD_DEFENCE = new Opening<>(gameType, fileFormat, "Jalabad Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 c5");
		// Seven plies with GameResult.BLACK. Nxe5 and Nxe5 are knight captures by White and then
		// Black on the same square.
		KINGS_PAWN_IRISH_GAMBIT = new Opening<>(gameType, fileFormat, "Irish Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nxe5 Nxe5 d4");
		// Five plies ending with White's g3. It begins with the KINGS_KNIGHT_OPENING string plus
		// Nc6.
		KINGS_PAWN_KONSTANTINPOLSKY_OPENING = new Opening<>(gameType, fileFormat, "Konstantinpolsky Opening",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 g3");
		// Five plies ending with White's c4.
		KINGS_PAWN_DRESDEN_OPENING = new Opening<>(gameType, fileFormat, "Dresden Opening", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 c4");
		// Five plies ending with Be2. The next two constants extend it.
		KINGS_PAWN_INVERTED_HUNGARIAN = new Opening<>(gameType, fileFormat, "Inverted Hungarian", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Be2");
		// Nine plies. Nbd2 names the b-file knight because the knight on f3 could also reach d2,
		// and SAN adds the file whenever two pieces of one kind can reach the same square.
		KINGS_PAWN_INVERTED_HANHAM = new Opening<>(gameType, fileFormat, "Inverted Hanham", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Be2 Nf6 d3 d5 Nbd2");
		// Seven plies, sharing six with the Inverted Hanham line and differing at White's fourth
		// move.
		KINGS_PAWN_TAYLER_OPENING = new Opening<>(gameType, fileFormat, "Tayler Opening", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Be2 Nf6 d4");
		// Five plies, e4 e5 Nf3 Nc6 c3. It is the prefix of every KINGS_PAWN_PONZIANI_ string and
		// of the KINGS_PAWN_COUNTER_GAMBIT strings.
		KINGS_PAWN_PONZIANI_OPENING = new Opening<>(gameType, fileFormat, "Ponziani Opening", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 c3");
		// Eight plies that end with Bd7. The next two constants share the first seven plies,
		// through Qa4, and differ only in Black's reply.
		KINGS_PAWN_PONZIANI_CARO_VARIATION = new Opening<>(gameType, fileFormat, "Caro Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 c3 d5 Qa4 Bd7");
		// Eight plies, with Nf6 as Black's reply to Qa4.
		KINGS_PAWN_PONZIANI_LEONHARDT_VARIATION = new Opening<>(gameType, fileFormat, "Leonhardt Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 c3 d5 Qa4 Nf6");
		// Eight plies, with f6 as Black's reply to Qa4.
		KINGS_PAWN_PONZIANI_STEINITZ_VARIATION = new Opening<>(gameType, fileFormat, "Steinitz Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 c3 d5 Qa4 f6");
		// Six plies. KINGS_PAWN_PONZIANI_FRASER_DEFENCE extends this string.
		KINGS_PAWN_PONZIANI_JAENISCH_COUNTER_ATTACK = new Opening<>(gameType, fileFormat, "Jaenisch Counter Attack",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 c3 Nf6");
		// Ten plies. Nxe4 is Black's knight taking on e4.
		KINGS_PAWN_PONZIANI_FRASER_DEFENCE = new Opening<>(gameType, fileFormat, "Fraser Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 c3 Nf6 d4 Nxe4 d5 Bc5");
		// Six plies. Nge7 names the g-file knight because the knight on c6 could also reach e7.
		KINGS_PAWN_PONZIANI_RETI_VARIATION = new Opening<>(gameType, fileFormat, "Reti Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 c3 Nge7");
		// Six plies marked GameResult.WHITE.
		KINGS_PAWN_PONZIANI_ROMANISHIN_VARIATION = new Opening<>(gameType, fileFormat, "Romanishin Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 c3 Be7");
		// Six plies ending with f5. The Schmidt and Cordel strings build on it.
		KINGS_PAWN_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Counter Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 c3 f5");
		// Nine plies, so White moves last with d5.
		KINGS_PAWN_COUNTER_GAMBIT_SCHMIDT_ATTACK = new Opening<>(gameType, fileFormat, "Schmidt Attack",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 c3 f5 d4 d6 d5");
		// Sixteen plies that extend the Schmidt Attack string, marked GameResult.WHITE. Nb8
		// returns a knight to its starting square.
		KINGS_PAWN_COUNTER_GAMBIT_CORDEL_VARIATION = new Opening<>(gameType, fileFormat, "Cordel Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 c3 f5 d4 d6 d5 fxe4 Ng5 Nb8 Nxe4 Nf6 Bd3 Be7");
		// Five plies. SCOTCH_GAME, assigned much later, holds the same string, and each call
		// builds its own Opening.
		KINGS_PAWN_SCOTCH_OPENING = new Opening<>(gameType, fileFormat, "Scotch Opening", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4");
		// Six plies marked GameResult.WHITE. KINGS_PAWN_GAME_LOLLI_VARIATION uses the same display
		// name with different moves.
		KINGS_PAWN_SCOTCH_LOLLIL_VARIATION = new Opening<>(gameType, fileFormat, "Lolli Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 Nxd4");
		// Thirteen plies, where O-O at the eleventh ply is White castling and Nxf7 ends the line
		// with White.
		KINGS_PAWN_SCOTCH_COCHRANE_VARIATION = new Opening<>(gameType, fileFormat, "Cochrane Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 Nxd4 Nxe5 Ne6 Bc4 c6 O-O Nf6 Nxf7");
		// Seven plies ending with Bb5.
		KINGS_PAWN_SCOTCH_RELFSSON_GAMBIT = new Opening<>(gameType, fileFormat, "Relfsson Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Bb5");
		// Seven plies. SCOTCH_GAME_GÕRING_GAMBIT holds exactly this string.
		KINGS_PAWN_SCOTCH_GOERING_GAMBIT = new Opening<>(gameType, fileFormat, "Goering Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 c3");
		// Nineteen plies marked GameResult.WHITE. Bxd1 is Black's bishop capturing on d1, and the
		// odd count ends with White's Nd5.
		KINGS_PAWN_SCOTCH_SEA_CADET_MATE = new Opening<>(gameType, fileFormat, "Sea Cadet Mate", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 exd4 c3 dxc3 Nxc3 d6 Bc4 Bg4 O-O Ne5 Nxe5 Bxd1 Bxf7 Ke7 Nd5");
		// Twelve plies through Nxc3 Bb4 Bc4 Nf6, so Black moves last.
		KINGS_PAWN_SCOTCH_BARDELEBEN_VARIATION = new Opening<>(gameType, fileFormat, "Bardeleben Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 exd4 c3 dxc3 Nxc3 Bb4 Bc4 Nf6");
		// Seven plies. SCOTCH_GAME_SCOTCH_GAMBIT holds the same string, and this one is the prefix
		// of the next four strings.
		KINGS_PAWN_SCOTCH_GAMBIT = new Opening<>(gameType, fileFormat, "Scotch Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Bc4");
		// Twelve plies marked GameResult.WHITE. SCOTCH_GAME_COCHRANE_ANDERSSEN_VARIATION has the
		// same moves but passes no GameResult.
		KINGS_PAWN_ANDERSSEN_COUNTER_ATTACK = new Opening<>(gameType, fileFormat, "Anderssen Counter Attack",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 exd4 Bc4 Bc5 O-O d6 c3 Bg4");
		// Eighteen plies. Kxf7 is Black's king recapturing on f7, and Qxc5 is White's queen taking
		// on c5.
		KINGS_PAWN_COCHRANE_SHUMOV_DEFENCE = new Opening<>(gameType, fileFormat, "Cochrane Shumov Defense",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 exd4 Bc4 Bc5 Ng5 Nh6 Nxf7 Nxf7 Bxf7 Kxf7 Qh5 g6 Qxc5 d5");
		// Eleven plies with GameResult.BLACK. It shares ten plies with the Cochrane Shumov line
		// and differs at White's sixth move, Qh5.
		KINGS_PAWN_VITZHUM_ATTACK = new Opening<>(gameType, fileFormat, "Vitzhum Attack", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 exd4 Bc4 Bc5 Ng5 Nh6 Qh5");
		// Eighteen plies. O-O appears twice, White castling at the eleventh ply and Black at the
		// sixteenth, because the same token serves both sides and ply parity decides whose move it
		// is.
		KINGS_PAWN_HANNEKEN_VARIATION = new Opening<>(gameType, fileFormat, "Hanneken Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Bc4 Bb4 c3 dxc3 O-O cxb2 Bxb2 Nf6 Ng5 O-O e5 Nxe5");
		// Eight plies ending with Black's Be7.
		KINGS_PAWN_BENIMA_DEFENCE = new Opening<>(gameType, fileFormat, "Benima Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Bc4 Be7");
		// Eight plies ending with Black's Nf6.
		KINGS_PAWN_DUBOIS_RETI_DEFENCE = new Opening<>(gameType, fileFormat, "Dubois Reti Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Bc4 Nf6");
		// Five plies with GameResult.BLACK. Nxe5 is White's knight taking the e5 pawn.
		KINGS_PAWN_CHICAGO_GAMBIT = new Opening<>(gameType, fileFormat, "Chicago Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nxe5");
		// Two plies, e4 f6, marked GameResult.WHITE. The next four strings extend it.
		KINGS_PAWN_BARNES_DEFENCE = new Opening<>(gameType, fileFormat, "Barnes Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 f6");
		// Four plies marked GameResult.WHITE. KINGS_PAWN_UNICORN_VARIATION extends this string by
		// c4 Bb7.
		KINGS_PAWN_OWENS_DEFENCE = new Opening<>(gameType, fileFormat, "Owen's Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 f6 d4 b6");
		// Four plies without a GameResult.
		KINGS_PAWN_NEO_BARNES_DEFENCE = new Opening<>(gameType, fileFormat, "Neo-Barnes Defence", OpeningKind.NAMED,
				"e4 f6 d4 Nc6");
		// Four plies marked GameResult.WHITE. FRIED_FOX_DEFENCE receives the same moves and
		// result, with a display name that differs only in capitalisation.
		KINGS_PAWN_FRIED_FOX_DEFENCE = new Opening<>(gameType, fileFormat, "Fried Fox defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 f6 d4 Kf7");
		// Six plies marked GameResult.WHITE, extending the Owen's Defence string.
		KINGS_PAWN_UNICORN_VARIATION = new Opening<>(gameType, fileFormat, "Unicorn Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 f6 d4 b6 c4 Bb7");
		// Five plies. ITALIAN_GAME holds the same string, and this one is the prefix of every
		// KINGS_PAWN_GAME_ string.
		KINGS_PAWN_GAME = new Opening<>(gameType, fileFormat, "Kings Pawn Game", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4");
		// Six plies ending with Black's d6.
		KINGS_PAWN_GAME_PARIS_DEFENCE = new Opening<>(gameType, fileFormat, "Paris Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 d6");
		// Passes two names. The six plies end with Nf6, and the Max Lange, Traxler, Lolli and
		// Coleman strings build on them.
		KINGS_PAWN_GAME_TWO_KNIGHTS_DEFENCE = new Opening<>(gameType, fileFormat, "Two Knights Defence",
				"Prussian Game", OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Nf6");
		// Eleven plies. White castles at the ninth ply, and e5 ends the line.
		KINGS_PAWN_GAME_MAX_LANGE_ATTACK = new Opening<>(gameType, fileFormat, "Max Lange Attack", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Nf6 d4 exd4 O-O Bc5 e5");
		// Two names, GameResult.WHITE and eight plies ending with Black's Bc5.
		KINGS_PAWN_GAME_TRAXLER_VARIATION = new Opening<>(gameType, fileFormat, "Traxler Variation",
				"Wilkes-Barre Variation", GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Nf6 Ng5 Bc5");
		// Eleven plies. It shares nine with KINGS_PAWN_GAME_COLEMAN_VARIATION and differs at
		// Black's fifth move, Nxd5 against Na5.
		KINGS_PAWN_GAME_LOLLI_VARIATION = new Opening<>(gameType, fileFormat, "Lolli Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Nf6 Ng5 d5 exd5 Nxd5 d4");
		// Sixteen plies ending with Black's rook move Rb8.
		KINGS_PAWN_GAME_COLEMAN_VARIATION = new Opening<>(gameType, fileFormat, "Coleman Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Nf6 Ng5 d5 exd5 Na5 Bb5 c6 dxc6 bxc6 Qf3 Rb8");
		// Six plies marked GameResult.WHITE.
		KINGS_PAWN_GAME_BLACKBURNE_SHILLING_GAMBIT = new Opening<>(gameType, fileFormat, "Blackburne shilling gambit",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Nd4");
		// Six plies marked GameResult.WHITE.
		KINGS_PAWN_GAME_ROUSSEAU_GAMBIT = new Opening<>(gameType, fileFormat, "Rousseau Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 f5");
		// Six plies. KINGS_PAWN_GAME_TARTAKOWER_VARIATION extends this string.
		KINGS_PAWN_GAME_HUNGARIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Hungarian Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Be7");
		// Twelve plies ending with Black's Ne4.
		KINGS_PAWN_GAME_TARTAKOWER_VARIATION = new Opening<>(gameType, fileFormat, "Tartakower Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Be7 d4 exd4 c3 Nf6 e5 Ne4");
		// Six plies ending with Bc5. ITALIAN_GAME_GIUOCO_PIANO holds the same string.
		KINGS_PAWN_GAME_GIUOCO_PIANO = new Opening<>(gameType, fileFormat, "Giuoco Piano", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5");
		// Seven plies. ITALIAN_GAME_EVANS_GAMBIT holds the same string.
		KINGS_PAWN_GAME_EVANS_GAMBIT = new Opening<>(gameType, fileFormat, "Evans Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 b4");
		// Eight plies. Bxb4 is Black's bishop taking the b4 pawn, and the Evans sub-lines that
		// follow all extend this string.
		KINGS_PAWN_GAME_EVANS_GAMBIT_ACCEPTED = new Opening<>(gameType, fileFormat, "Evans Gambit Accepted",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4");
		// Ten plies, differing from the next two Evans lines only at Black's tenth ply.
		KINGS_PAWN_GAME_EVANS_GAMBIT_STONE_WARE_VARIATION = new Opening<>(gameType, fileFormat, "Stone Ware Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4 c3 Bd6");
		// Ten plies ending with Be7. KINGS_PAWN_GAME_EVANS_GAMBIT_ACCEPTED_CORDEL_LINE extends it.
		KINGS_PAWN_GAME_EVANS_GAMBIT_ACCEPTED_ANDERSSEN_VARIATION = new Opening<>(gameType, fileFormat,
				"Anderssen Variation", OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4 c3 Be7");
		// Twelve plies ending with Black's Na5.
		KINGS_PAWN_GAME_EVANS_GAMBIT_ACCEPTED_CORDEL_LINE = new Opening<>(gameType, fileFormat, "Cordel Line",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4 c3 Be7 d4 Na5");
		// Twelve plies. This string and the next five all pass through Ba5 at the tenth ply.
		KINGS_PAWN_GAME_LEONHARDT_VARIATION = new Opening<>(gameType, fileFormat, "Leonhardt Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4 c3 Ba5 d4 b5");
		// The display name contains a Unicode escape for a dash character. The fourteen plies
		// share thirteen with the Sanders and Lasker lines, and those three strings differ only at
		// the last ply.
		KINGS_PAWN_GAME_ALAPIN_STEINITZ_VARIATION = new Opening<>(gameType, fileFormat,
				"Alapin\u2013Steinitz Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4 c3 Ba5 O-O d6 d4 Bg4");
		// Fourteen plies ending with Black's Bd7.
		KINGS_PAWN_GAME_SANDERS_ALAPIN_VARIATION = new Opening<>(gameType, fileFormat,
				"Sanders\u2013Alapin Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4 c3 Ba5 O-O d6 d4 Bd7");
		// Thirteen plies with GameResult.BLACK, ending with White's Bg5.
		KINGS_PAWN_GAME_SOKOLSKY_VARIATION = new Opening<>(gameType, fileFormat, "Sokolsky Variation",
				GameResult.BLACK, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4 c3 Ba5 d4 d6 Bg5");
		// Twelve plies ending with Black's exd4.
		KINGS_PAWN_GAME_PIERCE_DEFENCE = new Opening<>(gameType, fileFormat, "Pierce Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4 c3 Ba5 d4 exd4");
		// Fourteen plies ending with Black's Bb6.
		KINGS_PAWN_GAME_LASKER_DEFENCE = new Opening<>(gameType, fileFormat, "Lasker Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 b4 Bxb4 c3 Ba5 O-O d6 d4 Bb6");
		// Eight plies with GameResult.BLACK. ITALIAN_GAME_FOUR_KNIGHTS_VARIATION has the same
		// moves but no GameResult.
		KINGS_PAWN_GAME_FOUR_KNIGHTS_VARIATION = new Opening<>(gameType, fileFormat, "Four Knights Variation",
				GameResult.BLACK, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 Nc3 Nf6");
		// Ten plies extending the previous line with Bb5 Nd4.
		KINGS_PAWN_GAME_RUBINSTEIN_VARIATION = new Opening<>(gameType, fileFormat, "Rubinstein Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 Nc3 Nf6 Bb5 Nd4");
		// Seven plies with GameResult.BLACK. ITALIAN_GAME_JEROME_GAMBIT has the same moves and
		// result.
		KINGS_PAWN_GAME_JEROME_GAMBIT = new Opening<>(gameType, fileFormat, "Jerome Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 Bxf7");
		// Seven plies. ITALIAN_GAME_GIUOCO_PIANISSIMO holds the same string.
		KINGS_PAWN_GAME_GIUOCO_PIANISSIMO = new Opening<>(gameType, fileFormat, "Giuoco Pianissimo", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 d3");
		// Ten plies marked GameResult.WHITE, ending with Black's f4.
		KINGS_PAWN_GAME_DUBOIS_VARIATION = new Opening<>(gameType, fileFormat, "Dubois Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 d3 f5 Ng5 f4");
		// Eight plies. KINGS_PAWN_GAME_CANAL_VARIATION extends them.
		KINGS_PAWN_GAME_ITALIAN_FOUR_KNIGHTS_VARIATION = new Opening<>(gameType, fileFormat,
				"Italian Four Knights Variation", OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 d3 Nf6");
		// Eleven plies ending with White's Bg5.
		KINGS_PAWN_GAME_CANAL_VARIATION = new Opening<>(gameType, fileFormat, "Canal Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 d3 Nf6 Nc3 d6 Bg5");
		// Two plies, e4 c5, which every KINGS_PAWN_SICILIAN_DEFENCE_ string begins with.
		KINGS_PAWN_SICILIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Sicilian Defence", OpeningKind.NAMED,
				"e4 c5");
		// Three plies, adding Nf3.
		KINGS_PAWN_SICILIAN_DEFENCE_OPEN_SICILIAN = new Opening<>(gameType, fileFormat, "Open Sicilian",
				OpeningKind.NAMED, "e4 c5 Nf3");
		// Three plies, e4 c5 Na3. KINGS_PAWN_SICILIAN_DEFENCE_KRONBERGER_VARIATION holds the same
		// string.
		KINGS_PAWN_SICILIAN_DEFENCE_ZVJAGINSEV_VARIATION = new Opening<>(gameType, fileFormat, "Zvjaginsev Variation",
				OpeningKind.NAMED, "e4 c5 Na3");
		// Four plies marked GameResult.WHITE, where Black's queen goes to c7.
		KINGS_PAWN_SICILIAN_DEFENCE_QUINTEROS_VARIATION = new Opening<>(gameType, fileFormat, "Quinteros Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c5 Nf3 Qc7");
		// Four plies marked GameResult.WHITE.
		KINGS_PAWN_SICILIAN_DEFENCE_BRUSSELS_GAMBIT = new Opening<>(gameType, fileFormat, "Brussels Gambit",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c5 Nf3 f5");
		// Six plies marked GameResult.WHITE, ending with Black's d5.
		KINGS_PAWN_SICILIAN_DEFENCE_MARSHALL_VARIATION = new Opening<>(gameType, fileFormat, "Marshall Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c5 Nf3 e6 d4 d5");
		// Three plies with GameResult.BLACK.
		KINGS_PAWN_SICILIAN_DEFENCE_GROB_VARIATION = new Opening<>(gameType, fileFormat, "Grob Variation",
				GameResult.BLACK, OpeningKind.NAMED, "e4 c5 g4");
		// Four plies marked GameResult.WHITE.
		KINGS_PAWN_SICILIAN_DEFENCE_KATALYMOV_VARIATION = new Opening<>(gameType, fileFormat, "Katalymov Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c5 Nf3 b6");
		// Five plies ending with White's Bb5. The San Francisco and Gurgenidze strings extend it.
		KINGS_PAWN_SICILIAN_DEFENCE_ROSSOLIMO_VARIATION = new Opening<>(gameType, fileFormat, "Rossolimo Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 Nc6 Bb5");
		// Seven plies ending with White's b4.
		KINGS_PAWN_SICILIAN_DEFENCE_SAN_FRANCISCO_VARIATION = new Opening<>(gameType, fileFormat,
				"San Francisco Variation", OpeningKind.NAMED, "e4 c5 Nf3 Nc6 Bb5 Na5 b4");
		// Eleven plies marked GameResult.WHITE. White castles at the seventh ply and Re1 is a rook
		// move.
		KINGS_PAWN_SICILIAN_DEFENCE_GURGENIDZE_VARIATION = new Opening<>(gameType, fileFormat, "Gurgenidze Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c5 Nf3 Nc6 Bb5 g6 O-O Bg7 Re1 e5 b4");
		// Eleven plies ending with Bb5+, where the trailing plus sign marks a check in SAN.
		KINGS_PAWN_SICILIAN_DEFENCE_VITOLINS_VARAITION = new Opening<>(gameType, fileFormat, "Vitolins Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 e6 Bb5+");
		// Fifteen plies, White moving last with Qe2.
		KINGS_PAWN_SICILIAN_DEFENCE_VELIMIROVIC_ATTACK = new Opening<>(gameType, fileFormat, "Velimorovic Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 e6 Bc4 Nc6 Be3 Be7 Qe2");
		// Passes two names. The seven plies end with Qxd4, White's queen recapturing.
		KINGS_PAWN_SICILIAN_DEFENCE_CHEKHOVER_VARIATION = new Opening<>(gameType, fileFormat, "Chekhover Variation",
				"Hungarian Variation", OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Qxd4");
		// Seven plies ending with Nxd4. Most of the following Sicilian strings extend this one.
		KINGS_PAWN_SICILIAN_DEFENCE_OPEN_VARIATION = new Opening<>(gameType, fileFormat, "Open Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4");
		// Twelve plies ending with Black's e5.
		KINGS_PAWN_SICILIAN_DEFENCE_BOLESLAVSKY_VARIATION = new Opening<>(gameType, fileFormat,
				"Boleslavsky Variation", OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 Nc6 Be2 e5");
		// Ten plies ending with Black's a6. The Zagreb, Gothenburg, Polugaevsky, English Attack,
		// Fischer Attack, Opocensky, Amsterdam and Adams strings all extend it.
		KINGS_PAWN_SICILIAN_DEFENCE_NAJDORF_VARIATION = new Opening<>(gameType, fileFormat, "Najdorf Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 a6");
		// Eleven plies ending with White's g3.
		KINGS_PAWN_SICILIAN_DEFENCE_ZAGREB_VARIATION = new Opening<>(gameType, fileFormat, "Zagreb Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 a6 g3");
		// Eighteen plies. This string shares thirteen with the Polugaevsky line and diverges at
		// Black's seventh move, Be7 against b5.
		KINGS_PAWN_SICILIAN_DEFENCE_GOTHENBURG_VARIATON = new Opening<>(gameType, fileFormat, "Gothenburg Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 a6 Bg5 e6 f4 Be7 Qf3 h6 Bh4 g5");
		// Fourteen plies ending with Black's b5.
		KINGS_PAWN_SICILIAN_DEFENCE_POLUGAEVSKY_VARIATION = new Opening<>(gameType, fileFormat,
				"Polugaevsky Variation", OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 a6 Bg5 e6 f4 b5");
		// Eleven plies ending with White's Be3. The next four constants are also eleven plies and
		// differ only in that last White move.
		KINGS_PAWN_SICILIAN_DEFENCE_ENGLISH_ATTACK1 = new Opening<>(gameType, fileFormat, "English Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 a6 Be3");
		// Eleven plies ending with White's Bc4.
		KINGS_PAWN_SICILIAN_DEFENCE_FISCHER_ATTACK = new Opening<>(gameType, fileFormat, "Fischer Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 a6 Bc4");
		// Eleven plies ending with White's Be2.
		KINGS_PAWN_SICILIAN_DEFENCE_OPOCENSKY_VARIATION = new Opening<>(gameType, fileFormat, "Oponcensky Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 a6 Be2");
		// Eleven plies ending with White's f4.
		KINGS_PAWN_SICILIAN_DEFENCE_AMSTERDAM_VARIATION1 = new Opening<>(gameType, fileFormat, "Amsterdam Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 a6 f4");
		// Eleven plies ending with White's h3.
		KINGS_PAWN_SICILIAN_DEFENCE_ADAMS_ATTACK = new Opening<>(gameType, fileFormat, "Adams Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 a6 h3");
		// Eleven plies where White plays f3 at the ninth ply instead of Nc3, so this string does
		// not extend the Open Variation's nine-ply lines.
		KINGS_PAWN_SICILIAN_DEFENCE_VENICE_ATTACK = new Opening<>(gameType, fileFormat, "Venice Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 f3 e5 Bb5");
		// Ten plies ending with Black's g6. The Nottingham, Amsterdam, Yugoslav, Chinese, Soltis,
		// Levenfish and Harrington-Glek strings all extend it.
		KINGS_PAWN_SICILIAN_DEFENCE_DRAGON_VARIATION = new Opening<>(gameType, fileFormat, "Dragon Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 g6");
		// Fifteen plies. It shares fourteen with the next constant and differs only at White's
		// last move, Nb3 against Qd2.
		KINGS_PAWN_SICILIAN_DEFENCE_NOTTHINGHAM_VARIATION = new Opening<>(gameType, fileFormat,
				"Notthingham Variation", OpeningKind.NAMED,
				"e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 g6 Be3 Bg7 Be2 Nc6 Nb3");
		// Fifteen plies ending with White's Qd2. The display name is the same as
		// KINGS_PAWN_SICILIAN_DEFENCE_AMSTERDAM_VARIATION1's.
		KINGS_PAWN_SICILIAN_DEFENCE_AMSTERDAM_VARIATION2 = new Opening<>(gameType, fileFormat, "Amsterdam Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 g6 Be3 Bg7 Be2 Nc6 Qd2");
		// Thirteen plies ending with White's f3. The Chinese and Soltis strings extend it.
		KINGS_PAWN_SICILIAN_DEFENCE_YUGOSLAV_ATTACK = new Opening<>(gameType, fileFormat, "Yugoslav Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 g6 Be3 Bg7 f3");
		// Twenty plies. O-O-O at the nineteenth ply is White castling on the queen's side, and Rb8
		// ends the line with Black.
		KINGS_PAWN_SICILIAN_DEFENCE_CHINESE_VARIATION = new Opening<>(gameType, fileFormat, "Chinese Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 g6 Be3 Bg7 f3 O-O Qd2 Nc6 Bc4 Bd7 O-O-O Rb8");
		// Twenty-three plies with GameResult.BLACK. The string shares nineteen plies with the
		// Chinese Variation and then plays Rc8 instead of Rb8.
		KINGS_PAWN_SICILIAN_DEFENCE_CHINESE_DRAGON = new Opening<>(gameType, fileFormat, "Chinese Dragon",
				GameResult.BLACK, OpeningKind.NAMED,
				"e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 g6 Be3 Bg7 f3 O-O Qd2 Nc6 Bc4 Bd7 O-O-O Rc8 Nb3 Ne5 Kb1");
		// Twenty-four plies. It shares twenty with the Chinese Dragon, through Rc8, and then plays
		// Bb3 instead of Nb3.
		KINGS_PAWN_SICILIAN_DEFENCE_SOLTIS_VARIATION = new Opening<>(gameType, fileFormat, "Soltis Variation",
				OpeningKind.NAMED,
				"e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 g6 Be3 Bg7 f3 O-O Qd2 Nc6 Bc4 Bd7 O-O-O Rc8 Bb3 Ne5 h4 h5");
		// Eleven plies ending with White's f4.
		KINGS_PAWN_SICILIAN_DEFENCE_LEVENFISH_ATTACK = new Opening<>(gameType, fileFormat, "Levenfish Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 g6 f4");
		// Fifteen plies. It shares thirteen with the Nottingham line and then plays O-O instead of
		// Nc6.
		KINGS_PAWN_SICILIAN_DEFENCE_HARRINGTON_GLEK_VARIATION = new Opening<>(gameType, fileFormat,
				"Harrington-Glek Variation", OpeningKind.NAMED,
				"e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 g6 Be3 Bg7 Be2 O-O Qd2");
		// Ten plies ending with Black's e5. The Novosibirsk and Chelyabinsk strings extend it.
		KINGS_PAWN_SICILIAN_DEFENCE_SVESHNIKOV_VARIATION = new Opening<>(gameType, fileFormat, "Sveshnikov Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 Nc6 d4 cxd4 Nxd4 Nf6 Nc3 e5");
		// Twenty plies. Ndb5 names the d-file knight because the knight on c3 could also reach b5.
		// Bxf6 and gxf6 are a bishop capture and a pawn recapture on f6.
		KINGS_PAWN_SICILIAN_DEFENCE_NOVOSIBIRSK_VARIATION = new Opening<>(gameType, fileFormat,
				"Novosibrisk Variation", OpeningKind.NAMED,
				"e4 c5 Nf3 Nc6 d4 cxd4 Nxd4 Nf6 Nc3 e5 Ndb5 d6 Bg5 a6 Na3 b5 Bxf6 gxf6 Nd5 Bg7");
		// Sixteen plies. This string is the prefix of the Novosibirsk string.
		KINGS_PAWN_SICILIAN_DEFENCE_CHELYABINSK_VARIATION = new Opening<>(gameType, fileFormat,
				"Chelyabinsk Variation", OpeningKind.NAMED,
				"e4 c5 Nf3 Nc6 d4 cxd4 Nxd4 Nf6 Nc3 e5 Ndb5 d6 Bg5 a6 Na3 b5");
		// Eight plies ending with Black's queen move Qb6.
		KINGS_PAWN_SICILIAN_DEFENCE_GRIVAS_VARIATION = new Opening<>(gameType, fileFormat, "Grivas Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 Nc6 d4 cxd4 Nxd4 Qb6");
		// Passes two names. The eight plies end with Black's g6.
		KINGS_PAWN_SICILIAN_DEFENCE_ACCELERATED_DRAGON = new Opening<>(gameType, fileFormat, "Accelerated Dragon",
				"Fianchetto Variation", OpeningKind.NAMED, "e4 c5 Nf3 Nc6 d4 cxd4 Nxd4 g6");
		// The display name contains a Unicode escape. The nine plies are identical to
		// KINGS_PAWN_SICILIAN_DEFENCE_MAROCZY_BIND's string.
		KINGS_PAWN_SICILIAN_DEFENCE_MARóCZY_BIND = new Opening<>(gameType, fileFormat, "Mar\u00f3czy Bind",
				OpeningKind.NAMED, "e4 c5 Nf3 Nc6 d4 cxd4 Nxd4 g6 c4");
		// Fourteen plies. Ng8 returns Black's knight to its starting square.
		KINGS_PAWN_SICILIAN_DEFENCE_PASSMORE_VARIATION = new Opening<>(gameType, fileFormat, "Passmore Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 Nc6 d4 cxd4 Nxd4 g6 Nxc6 bxc6 Qd4 Nf6 e5 Ng8");
		// Ten plies ending with Black's d6.
		KINGS_PAWN_SICILIAN_DEFENCE_KALASHNIKOV_VARIATION = new Opening<>(gameType, fileFormat,
				"Kalashnikov Variation", OpeningKind.NAMED, "e4 c5 Nf3 Nc6 d4 cxd4 Nxd4 e5 Nb5 d6");
		// Ten plies ending with Black's Nc6. The Podebrady, Margate and Richter-Rauzer strings
		// extend it.
		KINGS_PAWN_SICILIAN_DEFENCE_CLASSICAL_VARIATION = new Opening<>(gameType, fileFormat, "Classical Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 Nc6");
		// Ten plies ending with Black's e6. The Keres, Fischer-Sozin, Tal, Sozin and Perenyi
		// strings extend it.
		KINGS_PAWN_SICILIAN_DEFENCE_SCHEVENING_VARIATION = new Opening<>(gameType, fileFormat, "Schevening Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 e6");
		// Eleven plies ending with White's g4.
		KINGS_PAWN_SICILIAN_DEFENCE_KERES_ATTACK = new Opening<>(gameType, fileFormat, "Keres Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 e6 g4");
		// Nine plies, the same moves as KINGS_PAWN_SICILIAN_DEFENCE_MARóCZY_BIND under a different
		// display name.
		KINGS_PAWN_SICILIAN_DEFENCE_MAROCZY_BIND = new Opening<>(gameType, fileFormat, "Maroczy Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 Nc6 d4 cxd4 Nxd4 g6 c4");
		// Eleven plies. KINGS_PAWN_SICILIAN_DEFENCE_SOZIN_ATTACK holds exactly the same string.
		KINGS_PAWN_SICILIAN_DEFENCE_FISCHER_SOZIN_ATTACK = new Opening<>(gameType, fileFormat, "Fischer-Sozin Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 e6 Bc4");
		// Eleven plies ending with White's f4.
		KINGS_PAWN_SICILIAN_DEFENCE_TAL_VARIATION = new Opening<>(gameType, fileFormat, "Tal Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 e6 f4");
		// Eight plies in which Black plays e6 at the fourth ply. The Szén line extends it by Nb5.
		KINGS_PAWN_SICILIAN_DEFENCE_TAIMANOV_VARIATION = new Opening<>(gameType, fileFormat, "Taimanov Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 e6 d4 cxd4 Nxd4 Nc6");
		// The display name contains a Unicode escape, and the nine plies end with White's Nb5.
		KINGS_PAWN_SICILIAN_DEFENCE_SZéN_VARIATION = new Opening<>(gameType, fileFormat, "Sz\u00e9n Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 e6 d4 cxd4 Nxd4 Nc6 Nb5");
		// Eight plies ending with Black's a6.
		KINGS_PAWN_SICILIAN_DEFENCE_KAN_VARIATION = new Opening<>(gameType, fileFormat, "Kan Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 e6 d4 cxd4 Nxd4 a6");
		// Ten plies ending with Black's Nc6.
		KINGS_PAWN_SICILIAN_DEFENCE_FOUR_KNIGHTS_VARIATION = new Opening<>(gameType, fileFormat,
				"Four Knights Variation", OpeningKind.NAMED, "e4 c5 Nf3 e6 d4 cxd4 Nxd4 Nf6 Nc3 Nc6");
		// Ten plies marked GameResult.WHITE, ending with Black's Bb4.
		KINGS_PAWN_SICILIAN_DEFENCE_PIN_VARIATION = new Opening<>(gameType, fileFormat, "Pin Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c5 Nf3 e6 d4 cxd4 Nxd4 Nf6 Nc3 Bb4");
		// Passes two names. The five plies end with White's Bb5.
		KINGS_PAWN_SICILIAN_DEFENCE_MOSCOW_VARIATION = new Opening<>(gameType, fileFormat, "Moscow Variation",
				"Canal Attack", OpeningKind.NAMED, "e4 c5 Nf3 d6 Bb5");
		// Nine plies. Bxd7 and Qxd7 are a bishop exchange on d7 followed by the queen's recapture.
		KINGS_PAWN_SICILIAN_DEFENCE_SOKOLSKY_VARIATION = new Opening<>(gameType, fileFormat, "Sokolsky Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 Bb5+ Bd7 Bxd7 Qxd7 c4");
		// Four plies ending with Black's g6.
		KINGS_PAWN_SICILIAN_DEFENCE_HYPER_ACCELERATED_DRAGON = new Opening<>(gameType, fileFormat,
				"Hyper Accelerated Dragon", OpeningKind.NAMED, "e4 c5 Nf3 g6");
		// Four plies ending with Black's a6. KINGS_PAWN_SICILIAN_DEFENCE_YEREVAN_SYSTEM extends
		// it.
		KINGS_PAWN_SICILIAN_DEFENCE_O_KELLY_VARIATION = new Opening<>(gameType, fileFormat, "O'Kelly Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 a6");
		KINGS_PAWN_SICILIAN_DEFENCE_YEREVAN_SYSTEM = new Opening<>(gameType, fileFormat, "Yerevan System",
				OpeningKind.NAMED, "e4 c5 Nf3 a6 Nc3");
		// Four plies ending with Black's Nf6.
		KINGS_PAWN_SICILIAN_DEFENCE_NIMZOWITSCH_RUBENSTEIN_VARIATION = new Opening<>(gameType, fileFormat,
				"Nimzowitsch-Rubinstein Variation", OpeningKind.NAMED, "e4 c5 Nf3 Nf6");
		// Three plies ending with Nc3. The Vinohrady string extends it.
		KINGS_PAWN_SICILIAN_DEFENCE_CLOSED_VARIATION = new Opening<>(gameType, fileFormat, "Closed Variation",
				OpeningKind.NAMED, "e4 c5 Nc3");
		KINGS_PAWN_SICILIAN_DEFENCE_VINOHRADY_VARIATION = new Opening<>(gameType, fileFormat, "Vinorhady Variation",
				OpeningKind.NAMED, "e4 c5 Nc3 Nc6 g4");
		// Three plies, where White's second move is c3.
		KINGS_PAWN_SICILIAN_DEFENCE_ALAPIN_VARIATION = new Opening<>(gameType, fileFormat, "Alapin Variation",
				OpeningKind.NAMED, "e4 c5 c3");
		// Three plies, where White's second move is f4. KINGS_PAWN_SICILIAN_DEFENCE_TAL_GAMBIT
		// extends it.
		KINGS_PAWN_SICILIAN_DEFENCE_GRAND_PRIX_ATTACK = new Opening<>(gameType, fileFormat, "Grand Prix Attack",
				OpeningKind.NAMED, "e4 c5 f4");
		// Six plies. exd5 is White's e-pawn capture, answered by Nf6.
		KINGS_PAWN_SICILIAN_DEFENCE_TAL_GAMBIT = new Opening<>(gameType, fileFormat, "Tal Gambit", OpeningKind.NAMED,
				"e4 c5 f4 d5 exd5 Nf6");
		// Five plies. The Siberian Trap and Chicago Defence strings extend it.
		KINGS_PAWN_SICILIAN_DEFENCE_SMITH_MORRA_GAMBIT = new Opening<>(gameType, fileFormat, "Smith-Morra Gambit",
				OpeningKind.NAMED, "e4 c5 d4 cxd4 c3");
		// Seventeen plies with GameResult.BLACK, ending with White's h3.
		KINGS_PAWN_SICILIAN_DEFENCE_SIBERIAN_TRAP = new Opening<>(gameType, fileFormat, "Siberian Trap",
				GameResult.BLACK, OpeningKind.NAMED,
				"e4 c5 d4 cxd4 c3 dxc3 Nxc3 Nc6 Nf3 e6 Bc4 Qc7 O-O Nf6 Qe2 Ng4 h3");
		// Twenty plies marked GameResult.WHITE. They share seven with the Siberian Trap and end
		// with Black's rook move Ra7.
		KINGS_PAWN_SICILIAN_DEFENCE_CHICAGO_DEFENCE = new Opening<>(gameType, fileFormat, "Chicago Defence",
				GameResult.WHITE, OpeningKind.NAMED,
				"e4 c5 d4 cxd4 c3 dxc3 Nxc3 e6 Nf3 d6 Bc4 a6 O-O b5 Bb3 Nc6 Qe2 Be7 Rd1 Ra7");
		// Three plies, where White's second move is Ne2. The next five entries also change only
		// White's second move.
		KINGS_PAWN_SICILIAN_DEFENCE_KERES_VARIATION = new Opening<>(gameType, fileFormat, "Keres Variation",
				OpeningKind.NAMED, "e4 c5 Ne2");
		KINGS_PAWN_SICILIAN_DEFENCE_STEINITZ_VARIATION = new Opening<>(gameType, fileFormat, "Steinitz Variation",
				OpeningKind.NAMED, "e4 c5 g3");
		KINGS_PAWN_SICILIAN_DEFENCE_STAUTON_COCHRANE_VARIATION = new Opening<>(gameType, fileFormat,
				"Stauton-Cochrane Variation", OpeningKind.NAMED, "e4 c5 c4");
		KINGS_PAWN_SICILIAN_DEFENCE_KRONBERGER_VARIATION = new Opening<>(gameType, fileFormat, "Kronberger Variation",
				OpeningKind.NAMED, "e4 c5 Na3");
		KINGS_PAWN_SICILIAN_DEFENCE_MENGARINI_VARIATION = new Opening<>(gameType, fileFormat, "Mengarini Variation",
				OpeningKind.NAMED, "e4 c5 a3");
		// Five plies. Bb2 develops White's bishop after b3.
		KINGS_PAWN_SICILIAN_DEFENCE_SNYDER_VARIATION = new Opening<>(gameType, fileFormat, "Snyder Variation",
				OpeningKind.NAMED, "e4 c5 b3 Nc6 Bb2");
		// Three plies ending with Bc4.
		KINGS_PAWN_SICILIAN_DEFENCE_BOWDLER_ATTACK = new Opening<>(gameType, fileFormat, "Bowdler Attack",
				OpeningKind.NAMED, "e4 c5 Bc4");
		// Passes two names. The five plies e4 c5 b4 cxb4 Bb2 end with White.
		KINGS_PAWN_SICILIAN_DEFENCE_WING_GAMBIT = new Opening<>(gameType, fileFormat, "Wing Gambit",
				"Abrahams Variation", OpeningKind.NAMED, "e4 c5 b4 cxb4 Bb2");
		// Nine plies with GameResult.BLACK. Qxd5 is Black's queen recapturing on d5.
		KINGS_PAWN_SICILIAN_DEFENCE_MARIENBAD_VARIATION = new Opening<>(gameType, fileFormat, "Mariebad Variation",
				GameResult.BLACK, OpeningKind.NAMED, "e4 c5 b4 cxb4 a3 d5 exd5 Qxd5 Bb2");
		// Thirteen plies. This string and the next two share twelve, through Bg5 e6, and differ
		// only at White's last move.
		KINGS_PAWN_SICILIAN_DEFENCE_PODEBRADY_VARIATION = new Opening<>(gameType, fileFormat, "Podebrady Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 Nc6 Bg5 e6 Nb3");
		// Thirteen plies ending with White's Bb5.
		KINGS_PAWN_SICILIAN_DEFENCE_MARGATE_VARIATION = new Opening<>(gameType, fileFormat, "Margate Variation",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 Nc6 Bg5 e6 Bb5");
		// Thirteen plies ending with White's Qd2.
		KINGS_PAWN_SICILIAN_DEFENCE_RICHTER_RAUZER_ATTACK = new Opening<>(gameType, fileFormat,
				"Richter-Rauzer Attack", OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 Nc6 Bg5 e6 Qd2");
		// Holds the same eleven-ply string as KINGS_PAWN_SICILIAN_DEFENCE_FISCHER_SOZIN_ATTACK.
		KINGS_PAWN_SICILIAN_DEFENCE_SOZIN_ATTACK = new Opening<>(gameType, fileFormat, "Sozin Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 e6 Bc4");
		// Seventeen plies ending with White's g5.
		KINGS_PAWN_SICILIAN_DEFENCE_PERENYI_ATTACK = new Opening<>(gameType, fileFormat, "Perenyi Attack",
				OpeningKind.NAMED, "e4 c5 Nf3 d6 d4 cxd4 Nxd4 Nf6 Nc3 e6 Be3 a6 g4 e5 Nf5 g6 g5");
		// Five plies, e4 e5 Nf3 Nc6 Nc3. The THREE_KNIGHTS and FOUR_KNIGHTS strings extend it.
		KINGS_PAWN_THREE_KNIGHTS_GAME = new Opening<>(gameType, fileFormat, "Three Knights Game", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Nc3");
		// Eight plies ending with Black's Nf6.
		KINGS_PAWN_THREE_KNIGHTS_GAME_SCHLECHTER_VARIATION = new Opening<>(gameType, fileFormat,
				"Schlechter Variation", OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nc3 Bb4 Nd5 Nf6");
		// Six plies marked GameResult.WHITE.
		KINGS_PAWN_THREE_KNIGHTS_GAME_WINAWER_DEFENCE = new Opening<>(gameType, fileFormat, "Winawer Defence",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nc3 f5");
		// Six plies marked GameResult.WHITE. The Rosenthal string extends it.
		KINGS_PAWN_THREE_KNIGHTS_GAME_STEINITZ_VARIATION = new Opening<>(gameType, fileFormat, "Steinitz Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nc3 g6");
		// Nine plies ending with White's Nd5.
		KINGS_PAWN_THREE_KNIGHTS_GAME_ROSENTHAL_VARIATION = new Opening<>(gameType, fileFormat,
				"Rosenthal Variation", OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nc3 g6 d4 exd4 Nd5");
		// Six plies. These are also the first six plies of SCOTCH_GAME_ACCEPTED and of
		// KINGS_PAWN_FOUR_KNIGHTS_BELGRADE_GAMBIT.
		KINGS_PAWN_FOUR_KNIGHTS_GAME = new Opening<>(gameType, fileFormat, "Four Knights Game", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Nc3 Nf6");
		// Seven plies ending with White's g3.
		KINGS_PAWN_FOUR_KNIGHTS_GAME_GLEK_VARIATION = new Opening<>(gameType, fileFormat, "Glek Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nc3 Nf6 g3");
		// Passes two names and GameResult.BLACK. The seventh ply, Nxe5, is a knight capture.
		KINGS_PAWN_FOUR_KNIGHTS_GAME_SHULTZE_MUELLER_GAMBIT = new Opening<>(gameType, fileFormat,
				"Schultz-Mueller Gambit", "Leipzig Gambit", GameResult.BLACK, OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Nc3 Nf6 Nxe5");
		// Seven plies ending with Bc4.
		KINGS_PAWN_FOUR_KNIGHTS_GAME_ITALIAN_VARIATION = new Opening<>(gameType, fileFormat, "Italian Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nc3 Nf6 Bc4");
		// Seven plies ending with White's a3.
		KINGS_PAWN_FOUR_KNIGHTS_GAME_GUNSBERG_VARIATION = new Opening<>(gameType, fileFormat, "Gunsberg Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nc3 Nf6 a3");
		// Seven plies ending with White's d4.
		KINGS_PAWN_FOUR_KNIGHTS_GAME_SCOTCH_VARIATION = new Opening<>(gameType, fileFormat, "Scotch Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nc3 Nf6 d4");
		// Nine plies. The first eight match SCOTCH_GAME_ACCEPTED's string, and then White plays
		// Nd5.
		KINGS_PAWN_FOUR_KNIGHTS_BELGRADE_GAMBIT = new Opening<>(gameType, fileFormat, "Belgrade Gambit",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Nc3 Nf6 d4 exd4 Nd5");
		// Three plies, e4 c5 Bd3, so the string starts like the Sicilian family.
		KINGS_PAWN_KOPEC_SYSTEM = new Opening<>(gameType, fileFormat, "Kopec System", OpeningKind.NAMED, "e4 c5 Bd3");
		// Four plies ending with Black's exd4. The Israeli and Danish strings extend it.
		KINGS_PAWN_CENTRE_GAME = new Opening<>(gameType, fileFormat, "Centre Game", OpeningKind.NAMED,
				"e4 e5 d4 exd4");
		// Two names and GameResult.BLACK, with five plies ending in White's f4.
		KINGS_PAWN_ISRAELI_GAMBIT = new Opening<>(gameType, fileFormat, "Israeli Gambit", "Halasz Gambit",
				GameResult.BLACK, OpeningKind.NAMED, "e4 e5 d4 exd4 f4");
		// Passes two names. The five plies end with c3, and the Copenhagen string extends them.
		KINGS_PAWN_DANISH_GAMBIT = new Opening<>(gameType, fileFormat, "Danish Game", "Nordic Gambit",
				OpeningKind.NAMED, "e4 e5 d4 exd4 c3");
		// Ten plies. cxb2 and Bxb2 are a pawn capture followed by a bishop recapture on b2.
		KINGS_PAWN_DANISH_GAMBIT_COPENHAGEN_DEFENCE = new Opening<>(gameType, fileFormat, "Copenhagen Defence",
				OpeningKind.NAMED, "e4 e5 d4 exd4 c3 dxc3 Bc4 cxb2 Bxb2 Bb4");
		// Three plies, e4 e5 Bc4. The Anderssen, Philidor, Boden-Kieseritzky and Urusov strings
		// extend it.
		KINGS_PAWN_BISHOPS_OPENING = new Opening<>(gameType, fileFormat, "Bishop's Opening", OpeningKind.NAMED,
				"e4 e5 Bc4");
		// Six plies marked GameResult.WHITE. Bxb5 is White's bishop taking on b5.
		KINGS_PAWN_BISHOPS_OPENING_ANDERSSEN_GAMBIT = new Opening<>(gameType, fileFormat, "Anderssen Gambit",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Bc4 b5 Bxb5 c6");
		// Five plies ending with White's c3.
		KINGS_PAWN_PHILIDOR_VARIATION = new Opening<>(gameType, fileFormat, "Philidor Variation", OpeningKind.NAMED,
				"e4 e5 Bc4 Bc5 c3");
		// Seven plies with GameResult.BLACK. It shares four plies with the Urusov line.
		KINGS_PAWN_BODEN_KIESERITZKY_GAMBIT = new Opening<>(gameType, fileFormat, "Boden-Kieseritzky Gambit",
				GameResult.BLACK, OpeningKind.NAMED, "e4 e5 Bc4 Nf6 Nf3 Nxe4 Nc3");
		// Seven plies ending with White's Nf3.
		KINGS_PAWN_URUSOV_GAMBIT = new Opening<>(gameType, fileFormat, "Urusov Gambit", OpeningKind.NAMED,
				"e4 e5 Bc4 Nf6 d4 exd4 Nf3");
		// Three plies, e4 e5 Nc3. Every KINGS_PAWN_VIENNA_GAME_ string extends it.
		KINGS_PAWN_VIENNA_GAME = new Opening<>(gameType, fileFormat, "Vienna game", OpeningKind.NAMED, "e4 e5 Nc3");
		// Nine plies. fxe5 is White's f-pawn capture, and the line ends with White's d3.
		KINGS_PAWN_VIENNA_GAME_OXFORD_VARIATION = new Opening<>(gameType, fileFormat, "Oxford Variation",
				OpeningKind.NAMED, "e4 e5 Nc3 Nf6 f4 d5 fxe5 Nxe4 d3");
		// Four plies. The Hamppe-Meitner and Giraffe strings extend it by one White move each.
		KINGS_PAWN_VIENNA_GAME_ANDERSSEN_DEFENCE = new Opening<>(gameType, fileFormat, "Anderssen Defence",
				OpeningKind.NAMED, "e4 e5 Nc3 Bc5");
		// Five plies ending with White's Na4.
		KINGS_PAWN_VIENNA_GAME_HAMPPE_MEITNER_VARIATION = new Opening<>(gameType, fileFormat,
				"Hamppe-Meitner Varaition", OpeningKind.NAMED, "e4 e5 Nc3 Bc5 Na4");
		// Five plies ending with White's Qg4.
		KINGS_PAWN_VIENNA_GAME_GIRAFFE_ATTACK = new Opening<>(gameType, fileFormat, "Giraffe Attack",
				OpeningKind.NAMED, "e4 e5 Nc3 Bc5 Qg4");
		// Five plies, e4 e5 Nc3 Nc6 f4.
		KINGS_PAWN_VIENNA_GAME_STEINITZ_GAMBIT = new Opening<>(gameType, fileFormat, "Stinitz Gambit",
				OpeningKind.NAMED, "e4 e5 Nc3 Nc6 f4");
		// Six plies. They share four with the Oxford line and end with Black's Nxe4.
		KINGS_PAWN_VIENNA_GAME_FRANKENSTEIN_DRACULA_VARIATION = new Opening<>(gameType, fileFormat,
				"Frankenstein-Darcula Variation", OpeningKind.NAMED, "e4 e5 Nc3 Nf6 Bc4 Nxe4");
		// Three plies, e4 e5 f4. Every KINGS_GAMBIT_ string assigned from here down to
		// KINGS_GAMBIT_ADELAIDE_COUNTER_GAMBIT begins with them.
		KINGS_GAMBIT = new Opening<>(gameType, fileFormat, "Kings Gambit", OpeningKind.NAMED, "e4 e5 f4");
		// Four plies ending with Black's exf4. Most of the KINGS_GAMBIT_ strings that follow
		// extend it.
		KINGS_GAMBIT_ACCEPTED = new Opening<>(gameType, fileFormat, "Kings Gambit Accepted", OpeningKind.NAMED,
				"e4 e5 f4 exf4");
		// Six plies marked GameResult.WHITE. Qh4+ is a queen check, so this string does not pass
		// through exf4.
		KINGS_GAMBIT_KEEN_DEFENCE = new Opening<>(gameType, fileFormat, "Keen Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 f4 Qh4+ g3 Qe7");
		// Fifteen plies ending with White castling. KINGS_GAMBIT_JASNOGRODSKY_DEFENCE extends this
		// exact string.
		KINGS_GAMBIT_RICE_GAMBIT = new Opening<>(gameType, fileFormat, "Rice Gambit", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 g5 h4 g4 Ne5 Nf6 Bc4 d5 exd5 Bd6 O-O");
		// Twenty plies: the Rice Gambit's fifteen plus Bxe5 Re1 Qe7 c3 Nh5, ending with Black.
		KINGS_GAMBIT_JASNOGRODSKY_DEFENCE = new Opening<>(gameType, fileFormat, "Jasnogrodsky Defence",
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5 h4 g4 Ne5 Nf6 Bc4 d5 exd5 Bd6 O-O Bxe5 Re1 Qe7 c3 Nh5");
		// Five plies with GameResult.BLACK. KINGS_GAMBIT_BREYER_GAMBIT has the same moves with no
		// GameResult.
		KINGS_GAMBIT_BREYER_VARIATION = new Opening<>(gameType, fileFormat, "Breyer Variation", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Qf3");
		// Eleven plies with GameResult.BLACK. gxf3 is Black's pawn taking the knight on f3, and
		// Qxf3 is White's queen recapturing.
		KINGS_GAMBIT_MUZIO_GAMBIT = new Opening<>(gameType, fileFormat, "Muzio Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5 Bc4 g4 O-O gxf3 Qxf3");
		// Twelve plies: the Muzio string plus Black's Qe7.
		KINGS_GAMBIT_FROMS_DEFENCE = new Opening<>(gameType, fileFormat, "From's Defence", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 g5 Bc4 g4 O-O gxf3 Qxf3 Qe7");
		// Six plies ending with Black's g5. Many of the gambit strings below extend them.
		KINGS_GAMBIT_CLASSICAL_VARIATION = new Opening<>(gameType, fileFormat, "Classical Variation",
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5");
		// Nine plies. KINGS_GAMBIT_RICE_GAMBIT begins with this string.
		KINGS_GAMBIT_KIESERITZKY_GAMBIT = new Opening<>(gameType, fileFormat, "Kieseritzky Gambit", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 g5 h4 g4 Ne5");
		// Nine plies with GameResult.BLACK. They differ from the Kieseritzky line only at the
		// ninth ply, Ng5 against Ne5.
		KINGS_GAMBIT_ALLGAIER_GAMBIT = new Opening<>(gameType, fileFormat, "Allgaier Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5 h4 g4 Ng5");
		// Nine plies with GameResult.BLACK. This string and the next two share eight plies,
		// through Bc4 g4.
		KINGS_GAMBIT_AUSTRALIAN_GAMBIT = new Opening<>(gameType, fileFormat, "Australian Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5 Bc4 g4 h4");
		// Nine plies ending with White's d4.
		KINGS_GAMBIT_GHULAM_KASSIM_GAMBIT = new Opening<>(gameType, fileFormat, "Ghulam Kassim Gambit",
				GameResult.BLACK, OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5 Bc4 g4 d4");
		// Nine plies ending with White's Nc3.
		KINGS_GAMBIT_MC_DONNEL_GAMBIT = new Opening<>(gameType, fileFormat, "Mc Donnel Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5 Bc4 g4 Nc3");
		// Eleven plies with GameResult.BLACK. Kf1 is White's king moving away after Qh4.
		KINGS_GAMBIT_SALVIO_GAMBIT = new Opening<>(gameType, fileFormat, "Salvio Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5 Bc4 g4 Ne5 Qh4 Kf1");
		// Twelve plies. They share eight with the Philidor Gambit string and differ at White's
		// fifth move, d4 against h4.
		KINGS_GAMBIT_HANSTEIN_GAMBIT = new Opening<>(gameType, fileFormat, "Hanstein Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5 Bc4 Bg7 d4 d6 O-O h6");
		// Twelve plies with GameResult.BLACK, ending with Black's d6.
		KINGS_GAMBIT_PHILIDOR_GAMBIT = new Opening<>(gameType, fileFormat, "Philidor Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 g5 Bc4 Bg7 h4 h6 d4 d6");
		// Seven plies ending with White's Nc3.
		KINGS_GAMBIT_QUAADE_GAMBIT = new Opening<>(gameType, fileFormat, "Quaade Gambit", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 g5 Nc3");
		// Seven plies ending with White's d4.
		KINGS_GAMBIT_ROSENTRETER_GAMBIT = new Opening<>(gameType, fileFormat, "Rosentreter Gambit", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 g5 d4");
		// Six plies. This string and the next nine keep Nf3 at the fifth ply and vary Black's
		// reply.
		KINGS_GAMBIT_BECKER_DEFENCE = new Opening<>(gameType, fileFormat, "Becker Defence", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 h6");
		// Six plies, Ne7 being Black's knight.
		KINGS_GAMBIT_BONCH_OSMOLOVSKY_DEFENCE = new Opening<>(gameType, fileFormat, "Bonch-Osmolovsky Defence",
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 Ne7");
		// Six plies ending with Be7.
		KINGS_GAMBIT_CUNNINGHAM_DEFENCE = new Opening<>(gameType, fileFormat, "Cunningham Defence", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 Be7");
		// Six plies ending with Nf6. KINGS_GAMBIT_TASHKENT_ATTACK extends it.
		KINGS_GAMBIT_SCHALLOPP_DEFENCE = new Opening<>(gameType, fileFormat, "Schallopp Defence", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 Nf6");
		// Nine plies with GameResult.BLACK, ending with White's g4.
		KINGS_GAMBIT_TASHKENT_ATTACK = new Opening<>(gameType, fileFormat, "Tashkent Attack", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 Nf6 e5 Nh5 g4");
		// Six plies. KINGS_GAMBIT_ABBAZIA_DEFENCE extends it with exd5 Nf6.
		KINGS_GAMBIT_MODERN_DEFENCE = new Opening<>(gameType, fileFormat, "Modern Defence", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 d5");
		// Eight plies ending with Black's Nf6.
		KINGS_GAMBIT_ABBAZIA_DEFENCE = new Opening<>(gameType, fileFormat, "Abbazia Defence", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 d5 exd5 Nf6");
		// Six plies ending with d6.
		KINGS_GAMBIT_FISCHER_DEFENCE = new Opening<>(gameType, fileFormat, "Fischer Defence", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 d6");
		// Six plies ending with Nc6.
		KINGS_GAMBIT_MACLEOD_DEFENCE = new Opening<>(gameType, fileFormat, "MacLeod Defence", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nf3 Nc6");
		// Six plies marked GameResult.WHITE.
		KINGS_GAMBIT_WAGENBACH_DEFENCE = new Opening<>(gameType, fileFormat, "Wagenbach Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Nf3 h5");
		// Six plies that extend the Bishop's Gambit string by g5.
		KINGS_GAMBIT_ANDERSSEN_DEFENCE = new Opening<>(gameType, fileFormat, "Anderssen Defence", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Bc4 g5");
		// Six plies that extend the Bishop's Gambit string by d5. KINGS_GAMBIT_ANDERSSEN_VARIATION
		// extends this further.
		KINGS_GAMBIT_BLEDOW_VARATION = new Opening<>(gameType, fileFormat, "Bledow Variation", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Bc4 d5");
		// Eight plies. Bxd5 is White's bishop taking on d5.
		KINGS_GAMBIT_ANDERSSEN_VARIATION = new Opening<>(gameType, fileFormat, "Anderssen Variation",
				OpeningKind.NAMED, "e4 e5 f4 exf4 Bc4 d5 Bxd5 c6");
		// Five plies ending with Bc4. It is the prefix of the Anderssen Defence, Bledow and
		// Anderssen Variation strings.
		KINGS_GAMBIT_BISHOPS_GAMBIT = new Opening<>(gameType, fileFormat, "Bishop's Gambit", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Bc4");
		// Five plies. This string and the next seven all vary White's third move after exf4.
		KINGS_GAMBIT_MASON_GAMBIT = new Opening<>(gameType, fileFormat, "Mason Gambit", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nc3");
		// Five plies with GameResult.BLACK, ending with d4.
		KINGS_GAMBIT_VILLEMSON_GAMBIT = new Opening<>(gameType, fileFormat, "Villemson Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 d4");
		// Five plies ending with Be2.
		KINGS_GAMBIT_LESSER_BISHOP_GAMBIT = new Opening<>(gameType, fileFormat, "Lesser Bishop's Gambit",
				OpeningKind.NAMED, "e4 e5 f4 exf4 Be2");
		// Holds the same five plies as KINGS_GAMBIT_BREYER_VARIATION, but without a GameResult.
		KINGS_GAMBIT_BREYER_GAMBIT = new Opening<>(gameType, fileFormat, "Breyer Gambit", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Qf3");
		// Five plies with GameResult.BLACK.
		KINGS_GAMBIT_GAMA_GAMBIT = new Opening<>(gameType, fileFormat, "Gama Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 g3");
		// Five plies with GameResult.BLACK.
		KINGS_GAMBIT_STAMMA_GAMBIT = new Opening<>(gameType, fileFormat, "Stamma Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 h4");
		// Five plies ending with Nh3.
		KINGS_GAMBIT_EISENBERG_GAMBIT = new Opening<>(gameType, fileFormat, "Eisenberg Gambit", OpeningKind.NAMED,
				"e4 e5 f4 exf4 Nh3");
		// Five plies with GameResult.BLACK. Kf2 is White's king move.
		KINGS_GAMBIT_THE_TUMBLEWEED = new Opening<>(gameType, fileFormat, "The Tumbleweed", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 f4 exf4 Kf2");
		// Four plies where Black answers with Bc5. The Soldatenkov and Rotlewi strings extend it.
		KINGS_GAMBIT_DECLINED = new Opening<>(gameType, fileFormat, "Kings Gambit Declined", OpeningKind.NAMED,
				"e4 e5 f4 Bc5");
		// Seven plies ending with White's fxe5.
		KINGS_GAMBIT_SOLDATENKOV_VARIATION = new Opening<>(gameType, fileFormat, "Soldatenkov Variation",
				OpeningKind.NAMED, "e4 e5 f4 Bc5 Nf3 d6 fxe5");
		// Four plies, e4 e5 f4 d5. The next two strings extend it.
		KINGS_GAMBIT_FALKBEER_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Falkbeer Countergambit",
				OpeningKind.NAMED, "e4 e5 f4 d5");
		// Six plies ending with Black's e4.
		KINGS_GAMBIT_FALKBEER_STAUNTON_LINE = new Opening<>(gameType, fileFormat, "Staunton Line", OpeningKind.NAMED,
				"e4 e5 f4 d5 exd5 e4");
		// Seven plies that extend the previous string with Bb5+, a bishop move giving check.
		KINGS_GAMBIT_ANDERSSEN_ATTACK = new Opening<>(gameType, fileFormat, "Staunton Line", OpeningKind.NAMED,
				"e4 e5 f4 d5 exd5 e4 Bb5+");
		// Seven plies. They share six with the Soldatenkov line and end with White's b4.
		KINGS_GAMBIT_ROTLEWI_COUNTERGAMBIT = new Opening<>(gameType, fileFormat, "Rotlewi Countergambit",
				OpeningKind.NAMED, "e4 e5 f4 Bc5 Nf3 d6 b4");
		// Six plies ending with Black's f5.
		KINGS_GAMBIT_ADELAIDE_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Adelaide Countergambit",
				OpeningKind.NAMED, "e4 e5 f4 Nc6 Nf3 f5");
		// Three plies, e4 e5 Nf3. A large number of strings in this block begin with it.
		KINGS_KNIGHT_OPENING = new Opening<>(gameType, fileFormat, "Kings Knight Opening", OpeningKind.NAMED,
				"e4 e5 Nf3");
		// Two names and GameResult.WHITE, with four plies ending in Black's Qe7.
		GUNDERAM_DEFENCE = new Opening<>(gameType, fileFormat, "Gunderam Defence", "Brazilian Defence",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 Qe7");
		// Four plies marked GameResult.WHITE, with Black's queen going to f6.
		GRECO_DEFENCE = new Opening<>(gameType, fileFormat, "Greco Defence", GameResult.WHITE, OpeningKind.NAMED,
				"e4 e5 Nf3 Qf6");
		// Four plies marked GameResult.WHITE.
		DAMIANOS_DEFENCE = new Opening<>(gameType, fileFormat, "Damiamo's Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 f6");
		// Four plies marked GameResult.WHITE. MAROCZY_GAMBIT extends it.
		ELEPHANT_GAMBIT = new Opening<>(gameType, fileFormat, "Elephant Gambit", GameResult.WHITE, OpeningKind.NAMED,
				"e4 e5 Nf3 d5");
		// Six plies marked GameResult.WHITE.
		MAROCZY_GAMBIT = new Opening<>(gameType, fileFormat, "Maroczy Gambit", GameResult.WHITE, OpeningKind.NAMED,
				"e4 e5 Nf3 d5 exd5 Bd6");
		// Four plies marked GameResult.WHITE. Every LATVIAN_ string below begins with it.
		LATVIAN_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Latvian Counter Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 f5");
		// Eleven plies marked GameResult.WHITE, ending with White's Ne3.
		LATVIAN_NIMZOVICH_VARIATION = new Opening<>(gameType, fileFormat, "Latvian Nimzovich Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 f5 Nxe5 Qf6 d4 d6 Nc4 fxe4 Ne3");
		// Six plies marked GameResult.WHITE.
		LATVIAN_FRASER_DEFENCE = new Opening<>(gameType, fileFormat, "Latvian Fraser Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 f5 Nxe5 Nc6");
		// Five plies marked GameResult.WHITE. The Behting, Polerio and Corkscrew strings extend
		// it.
		LATVIAN_GAMBIT = new Opening<>(gameType, fileFormat, "Latvian Gambit", GameResult.WHITE, OpeningKind.NAMED,
				"e4 e5 Nf3 f5 Bc4");
		// Fourteen plies. Qxg2 and Nxh8 are captures by Black's queen and White's knight, and Rf1
		// is a rook move.
		LATVIAN_BEHTING_VARIATION = new Opening<>(gameType, fileFormat, "Latvian Behting Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 f5 Bc4 fxe4 Nxe5 Qg5 Nf7 Qxg2 Rf1 d5 Nxh8 Nf6");
		// Eight plies. They share seven with the Corkscrew string and differ at Black's last move.
		LATVIAN_POLERIO_VARIATION = new Opening<>(gameType, fileFormat, "Latvian Polerio Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 f5 Bc4 fxe4 Nxe5 d5");
		// Eight plies marked GameResult.WHITE, ending with Nf6.
		LATVIAN_CORKSCREW_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Latvian Corkscrew Counter Gambit",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 f5 Bc4 fxe4 Nxe5 Nf6");
		// Six plies marked GameResult.WHITE, with Black's first move Nh6.
		HIPPOPOTAMUS_DEFENCE = new Opening<>(gameType, fileFormat, "Hippopotamus Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 Nh6 d4 g6 c4 f6");
		// Two plies marked GameResult.WHITE. SNAGGELPUSS_DEFENCE extends it.
		CORN_STALK_DEFENCE = new Opening<>(gameType, fileFormat, "Corn Stalk Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 a5");
		// Four plies marked GameResult.WHITE.
		SNAGGELPUSS_DEFENCE = new Opening<>(gameType, fileFormat, "Snagglepuss Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 a5 d4 Nc6");
		// Two plies marked GameResult.WHITE, with Black's first move Na6.
		LEMMMING_DEFENCE = new Opening<>(gameType, fileFormat, "Lemming Defence", GameResult.WHITE, OpeningKind.NAMED,
				"e4 Na6");
		// Two plies marked GameResult.WHITE.
		FRED_DEFENCE = new Opening<>(gameType, fileFormat, "Fred Defence", GameResult.WHITE, OpeningKind.NAMED,
				"e4 f5");
		// Receives the same four plies and GameResult.WHITE as KINGS_PAWN_FRIED_FOX_DEFENCE.
		FRIED_FOX_DEFENCE = new Opening<>(gameType, fileFormat, "Fried Fox Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 f6 d4 Kf7");
		// Two plies marked GameResult.WHITE.
		CARRS_DEFENCE = new Opening<>(gameType, fileFormat, "Carr's Defence", GameResult.WHITE, OpeningKind.NAMED,
				"e4 h6");
		// Two plies marked GameResult.WHITE.
		REVERSED_GROB = new Opening<>(gameType, fileFormat, "Reversed Grob", GameResult.WHITE, OpeningKind.NAMED,
				"e4 g5");
		// Two plies without a GameResult.
		ST_GEORGE_BARKER_DEFENCE = new Opening<>(gameType, fileFormat, "St. George Barker Defence", OpeningKind.NAMED,
				"e4 a6");
		// Two names, GameResult.WHITE and two plies. GUATEMALA_DEFENCE extends it.
		OWEN_DEFENCE = new Opening<>(gameType, fileFormat, "Owen Defence", "Greek Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 b6");
		// Four plies marked GameResult.WHITE, ending with Black's Ba6.
		GUATEMALA_DEFENCE = new Opening<>(gameType, fileFormat, "Guatemala Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 b6 d4 Ba6");
		// Two plies, e4 Nc6. The following NIMZOVIC_ strings and COLORADO_COUNTER extend it.
		NIMZOVIC_DEFENCE = new Opening<>(gameType, fileFormat, "Nimzovic Defence", OpeningKind.NAMED, "e4 Nc6");
		// Seven plies. Nxb4 is Black's knight taking the b4 pawn.
		NIMZOVIC_DEFENCE_WHEELER_GAMBIT = new Opening<>(gameType, fileFormat, "Wheeler Gambit", OpeningKind.NAMED,
				"e4 Nc6 b4 Nxb4 c3 Nc6 d4");
		// Four plies marked GameResult.WHITE.
		COLORADO_COUNTER = new Opening<>(gameType, fileFormat, "Colorado Count", GameResult.WHITE, OpeningKind.NAMED,
				"e4 Nc6 Nf3 f5");
		// Six plies marked GameResult.WHITE. They share five with the Marshall Gambit line.
		NIMZOVIC_DEFENCE_AACHEN_GAMBIT = new Opening<>(gameType, fileFormat, "Aachen Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 Nc6 d4 d5 exd5 Nb4");
		// Seven plies ending with White's Nc3.
		NIMZOVIC_DEFENCE_MARSHALL_GAMBIT = new Opening<>(gameType, fileFormat, "Marshal Gambit", OpeningKind.NAMED,
				"e4 Nc6 d4 d5 exd5 Qxd5 Nc3");
		// Five plies ending with White's Nc3.
		NIMZOVIC_DEFENCE_BOGOLYUBOV_VARIATION = new Opening<>(gameType, fileFormat, "Bogolyubov Variation",
				OpeningKind.NAMED, "e4 Nc6 d4 d5 Nc3");
		// Four plies marked GameResult.WHITE.
		NEO_MONGOLOID_DEFENCE = new Opening<>(gameType, fileFormat, "Neo-Mongoloid Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 Nc6 d4 f6");
		// Two names and GameResult.WHITE. The six plies share five with PIRC_DEFENCE and end with
		// c6 instead of g6.
		CZECH_DEFENCE = new Opening<>(gameType, fileFormat, "Czech Defence", "Pribyl System", GameResult.WHITE,
				OpeningKind.NAMED, "e4 d6 d4 Nf6 Nc3 c6");
		// Six plies, e4 d6 d4 Nf6 Nc3 g6. Most PIRC_DEFENCE_ strings extend them.
		PIRC_DEFENCE = new Opening<>(gameType, fileFormat, "Pirc Defence", "Pirc Defence", OpeningKind.NAMED,
				"e4 d6 d4 Nf6 Nc3 g6");
		// Nine plies ending with White's g4.
		PIRC_DEFENCE_CHINESE_VARIATION = new Opening<>(gameType, fileFormat, "Chinese Variation", OpeningKind.NAMED,
				"e4 d6 d4 Nf6 Nc3 g6 Be2 Bg7 g4");
		// Seven plies. PIRC_DEFENCE_WEISS_VARIATION extends it.
		PIRC_DEFENCE_AUSTRIAN_ATTACK = new Opening<>(gameType, fileFormat, "Austrian Attack", OpeningKind.NAMED,
				"e4 d6 d4 Nf6 Nc3 g6 f4");
		// Eleven plies ending with White's Bd3 after Black castles.
		PIRC_DEFENCE_WEISS_VARIATION = new Opening<>(gameType, fileFormat, "Weiss Variation", OpeningKind.NAMED,
				"e4 d6 d4 Nf6 Nc3 g6 f4 Bg7 Nf3 O-O Bd3");
		// Seven plies ending with White's Bg5.
		PIRC_DEFENCE_BYRNE_VARIATION = new Opening<>(gameType, fileFormat, "Weiss Variation", OpeningKind.NAMED,
				"e4 d6 d4 Nf6 Nc3 g6 Bg5");
		// Seven plies ending with White's Nf3.
		PIRC_DEFENCE_TWO_KNIGHTS_SYSTEM = new Opening<>(gameType, fileFormat, "Two Knights System", OpeningKind.NAMED,
				"e4 d6 d4 Nf6 Nc3 g6 Nf3");
		// Four plies marked GameResult.WHITE.
		PIRC_DEFENCE_BALOGH_DEFENCE = new Opening<>(gameType, fileFormat, "Balogh Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 d6 d4 f5");
		// Two plies, e4 g6. ROBATSCH_DEFENCE holds exactly the same string.
		MODERN_DEFENCE = new Opening<>(gameType, fileFormat, "Modern Defense", OpeningKind.NAMED, "e4 g6");
		// Ten plies. ROBATSCH_DEFENCE_GURGENIDZE holds exactly the same string.
		KINGS_GAMBIT_GURGENIDZE_DEFENCE = new Opening<>(gameType, fileFormat, "Gurgenidze Defence", OpeningKind.NAMED,
				"e4 g6 d4 Bg7 Nc3 c6 f4 d5 e5 h5");
		// Two plies, e4 d5. Every SCANDINAVIAN_ string begins with them.
		SCANDINAVIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Scandinavian Defense", OpeningKind.NAMED,
				"e4 d5");
		// Ten plies. Nbd7 names the b-file knight because the knight on f6 could also reach d7.
		SCANDINAVIAN_DEFENCE_PORTUGUESE_GAMBIT = new Opening<>(gameType, fileFormat, "Portuguese Gambit",
				OpeningKind.NAMED, "e4 d5 exd5 Nf6 d4 Bg4 f3 Bf5 Bb5 Nbd7");
		// Three plies. The Hector and Dunst-Perrenet strings extend them.
		SCANDINAVIAN_DEFENCE_CLOSED_VARIATION = new Opening<>(gameType, fileFormat, "Closed Varition",
				OpeningKind.NAMED, "e4 d5 Nc3");
		// Five plies with GameResult.BLACK.
		SCANDINAVIAN_DEFENCE_HECTOR_GAMBIT = new Opening<>(gameType, fileFormat, "Hector Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 d5 Nc3 dxe4 Bc4");
		// Five plies ending with White's d3.
		SCANDINAVIAN_DEFENCE_DUNST_PERRENET_GAMBIT = new Opening<>(gameType, fileFormat, "Dunst-Perrenet Gambit",
				OpeningKind.NAMED, "e4 d5 Nc3 dxe4 d3");
		// Eleven plies marked GameResult.WHITE. They share nine with the Gruenfeld line and end
		// with Bg4 h3.
		SCANDINAVIAN_DEFENCE_LASKER_VARIATION = new Opening<>(gameType, fileFormat, "Lasker Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 d5 exd5 Qxd5 Nc3 Qa5 d4 Nf6 Nf3 Bg4 h3");
		// Eleven plies ending with White's Ne5.
		SCANDINAVIAN_DEFENCE_GRUENFELD_VARIATION = new Opening<>(gameType, fileFormat, "Gruenfeld Variation",
				OpeningKind.NAMED, "e4 d5 exd5 Qxd5 Nc3 Qa5 d4 Nf6 Nf3 Bf5 Ne5");
		// Eight plies marked GameResult.WHITE. The Orthodox, Göteborg and Collijn strings extend
		// them.
		SCANDINAVIAN_DEFENCE_ANDERSSEN_COUNTER_ATTACK = new Opening<>(gameType, fileFormat,
				"Anderssen Counter Attack", GameResult.WHITE, OpeningKind.NAMED, "e4 d5 exd5 Qxd5 Nc3 Qa5 d4 e5");
		// Thirteen plies. SCANDINAVIAN_DEFENCE_ANDERSSEN_ORTHODOX_ATTACK has the same moves and
		// adds GameResult.WHITE.
		SCANDINAVIAN_DEFENCE_ORTHODOX_ATTACK = new Opening<>(gameType, fileFormat, "Orthodox Attack",
				OpeningKind.NAMED, "e4 d5 exd5 Qxd5 Nc3 Qa5 d4 e5 dxe5 Bb4 Bd2 Nc6 Nf3");
		// The display name contains a Unicode escape.
		// SCANDINAVIAN_DEFENCE_ANDERSSEN_GOTEBORG_SYSTEM has the same nine plies and adds
		// GameResult.WHITE.
		SCANDINAVIAN_DEFENCE_GöTEBORG_SYSTEM = new Opening<>(gameType, fileFormat, "G\u00f6teborg System",
				OpeningKind.NAMED, "e4 d5 exd5 Qxd5 Nc3 Qa5 d4 e5 Nf3");
		// Ten plies marked GameResult.WHITE that extend the Göteborg string by Bg4.
		SCANDINAVIAN_DEFENCE_COLLIJN_VARIATION = new Opening<>(gameType, fileFormat, "Collijn Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 d5 exd5 Qxd5 Nc3 Qa5 d4 e5 Nf3 Bg4");
		// Same thirteen plies as SCANDINAVIAN_DEFENCE_ORTHODOX_ATTACK, plus GameResult.WHITE.
		SCANDINAVIAN_DEFENCE_ANDERSSEN_ORTHODOX_ATTACK = new Opening<>(gameType, fileFormat,
				"Anderssen Orthodox Attack", GameResult.WHITE, OpeningKind.NAMED,
				"e4 d5 exd5 Qxd5 Nc3 Qa5 d4 e5 dxe5 Bb4 Bd2 Nc6 Nf3");
		// Same nine plies as SCANDINAVIAN_DEFENCE_GöTEBORG_SYSTEM, plus GameResult.WHITE.
		SCANDINAVIAN_DEFENCE_ANDERSSEN_GOTEBORG_SYSTEM = new Opening<>(gameType, fileFormat, "Goteborg System",
				GameResult.WHITE, OpeningKind.NAMED, "e4 d5 exd5 Qxd5 Nc3 Qa5 d4 e5 Nf3");
		// Seven plies ending with White's b4.
		SCANDINAVIAN_DEFENCE_MIESES_KOTRVC_GAMBIT = new Opening<>(gameType, fileFormat, "Mieses-Kotrvc Gambit",
				OpeningKind.NAMED, "e4 d5 exd5 Qxd5 Nc3 Qa5 b4");
		// Six plies ending with Black's Qd6.
		SCANDINAVIAN_DEFENCE_PYTEL_WADE_VARIATION = new Opening<>(gameType, fileFormat, "Pytel-Wade Variation",
				OpeningKind.NAMED, "e4 d5 exd5 Qxd5 Nc3 Qd6");
		// Six plies. They share five with SCANDINAVIAN_GAMBIT and end with e6 instead of c6.
		SCANDINAVIAN_DEFENCE_ICELANDIC_GAMBIT = new Opening<>(gameType, fileFormat, "Icelandic Gambit",
				OpeningKind.NAMED, "e4 d5 exd5 Nf6 c4 e6");
		SCANDINAVIAN_GAMBIT = new Opening<>(gameType, fileFormat, "Scandinavian Gambit", OpeningKind.NAMED,
				"e4 d5 exd5 Nf6 c4 c6");
		// Six plies. SCANDINAVIAN_DEFENCE_KIEL_VARIATION extends them.
		SCANDINAVIAN_DEFENCE_MARSHALL_VARIATION = new Opening<>(gameType, fileFormat, "Marshall Variation",
				OpeningKind.NAMED, "e4 d5 exd5 Nf6 d4 Nxd5");
		// Eight plies marked GameResult.WHITE.
		SCANDINAVIAN_DEFENCE_KIEL_VARIATION = new Opening<>(gameType, fileFormat, "Kiel Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 d5 exd5 Nf6 d4 Nxd5 c4 Nb4");
		// Six plies marked GameResult.WHITE.
		SCANDINAVIAN_DEFENCE_RICHTER_VARIATION = new Opening<>(gameType, fileFormat, "Richter Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 d5 exd5 Nf6 d4 g6");
		// Two plies, e4 Nf6. Every ALEKHINES_DEFENCE_ string begins with them.
		ALEKHINES_DEFENCE = new Opening<>(gameType, fileFormat, "Alekhine's Defence", OpeningKind.NAMED, "e4 Nf6");
		// Ten plies marked GameResult.WHITE, ending with Black's g5.
		ALEKHINES_DEFENCE_CAMBRIDGE_GAMBIT = new Opening<>(gameType, fileFormat, "Cambridge Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 Nf6 e5 Nd5 d4 c6 c4 Nb6 f4 g5");
		// Four plies marked GameResult.WHITE. Ng8 returns the knight to its starting square.
		ALEKHINES_DEFENCE_BROOKLYN_DEFENCE = new Opening<>(gameType, fileFormat, "Brooklyn Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 Nf6 e5 Ng8");
		// Nine plies. They share eight with the Exchange line and end with f4 instead of exd6.
		ALEKHINES_DEFENCE_FOUR_PAWNS_ATTACK = new Opening<>(gameType, fileFormat, "Four Pawns Attack",
				OpeningKind.NAMED, "e4 Nf6 e5 Nd5 d4 d6 c4 Nb6 f4");
		// Nine plies. ALEKHINES_DEFENCE_VORONEZH_VARIATION extends them.
		ALEKHINES_DEFENCE_EXCAHNGE_VARIATION = new Opening<>(gameType, fileFormat, "Exchange Variation",
				OpeningKind.NAMED, "e4 Nf6 e5 Nd5 d4 d6 c4 Nb6 exd6");
		// Seventeen plies ending with White's b3. Rc1 is a rook move.
		ALEKHINES_DEFENCE_VORONEZH_VARIATION = new Opening<>(gameType, fileFormat, "Voronezh Variation",
				OpeningKind.NAMED, "e4 Nf6 e5 Nd5 d4 d6 c4 Nb6 exd6 cxd6 Nc3 g6 Be3 Bg7 Rc1 O-O b3");
		// Seven plies. ALEKHINES_DEFENCE_ALBURT_VARIATION extends them with g6.
		ALEKHINES_DEFENCE_MODERN_VARIATION = new Opening<>(gameType, fileFormat, "Modern Variation", OpeningKind.NAMED,
				"e4 Nf6 e5 Nd5 d4 d6 Nf3");
		// Eight plies marked GameResult.WHITE.
		ALEKHINES_DEFENCE_ALBURT_VARIATION = new Opening<>(gameType, fileFormat, "Alburt Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 Nf6 e5 Nd5 d4 d6 Nf3 g6");
		// Seven plies ending with White's Bc4.
		ALEKHINES_DEFENCE_BALOGH_VARIATION = new Opening<>(gameType, fileFormat, "Balogh Variation", OpeningKind.NAMED,
				"e4 Nf6 e5 Nd5 d4 d6 Bc4");
		// Seven plies ending with White's c5.
		ALEKHINES_DEFENCE_TWO_PAWNS_ATTACK = new Opening<>(gameType, fileFormat, "Two Pawns Attack", OpeningKind.NAMED,
				"e4 Nf6 e5 Nd5 c4 Nb6 c5");
		ALEKHINES_DEFENCE_TWO_KNIGHTS_VARIATION = new Opening<>(gameType, fileFormat, "Two Knights Variation",
				OpeningKind.NAMED, "e4 Nf6 e5 Nd5 Nc3 ");
		// Two plies, identical to MODERN_DEFENCE's string.
		ROBATSCH_DEFENCE = new Opening<>(gameType, fileFormat, "Robatsch Defence", OpeningKind.NAMED, "e4 g6");
		// Six plies marked GameResult.WHITE. NORWEGIAN_DEFENCE extends them, and its display name
		// is also used by RUY_LOPEZ_NORWEGIAN_DEFENCE.
		NORTH_SEA_VARIATION = new Opening<>(gameType, fileFormat, "North Sea Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 g6 d4 Nf6 e5 Nh5");
		NORWEGIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Norwegian Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 g6 d4 Nf6 e5 Nh5 g4 Ng7");
		// Four plies. ROBATSCH_DEFENCE_THREE_PAWNS_ATTACK holds exactly the same string.
		ROBATSCH_MODERN_DEFENCE = new Opening<>(gameType, fileFormat, "Robatsch Modern Defence", OpeningKind.NAMED,
				"e4 g6 d4 Bg7");
		// Eight plies ending with Black's c6.
		ACCELERATED_GURGENIDZE = new Opening<>(gameType, fileFormat, "Accelerated Gurgenidze", OpeningKind.NAMED,
				"e4 g6 d4 Bg7 Nf3 d6 Nc3 c6");
		ROBATSCH_DEFENCE_THREE_PAWNS_ATTACK = new Opening<>(gameType, fileFormat, "Three pawns attack",
				OpeningKind.NAMED, "e4 g6 d4 Bg7");
		ROBATSCH_DEFENCE_GURGENIDZE = new Opening<>(gameType, fileFormat, "Gurgenidze Variation", OpeningKind.NAMED,
				"e4 g6 d4 Bg7 Nc3 c6 f4 d5 e5 h5");
		// Seven plies. ROBATSCH_DEFENCE_TWO_KNIGHTS_SUTTLES_VARIATION extends them by c6.
		ROBATSCH_DEFENCE_TWO_KNIGHTS_VARIATION = new Opening<>(gameType, fileFormat, "Two knights variation",
				OpeningKind.NAMED, "e4 g6 d4 Bg7 Nc3 d6 Nf3");
		ROBATSCH_DEFENCE_TWO_KNIGHTS_SUTTLES_VARIATION = new Opening<>(gameType, fileFormat, "Suttles Variation",
				OpeningKind.NAMED, "e4 g6 d4 Bg7 Nc3 d6 Nf3 c6");
		// Seven plies ending with White's f4.
		ROBATSCH_DEFENCE_PSEUD_AUSTRIAN_ATTACK = new Opening<>(gameType, fileFormat, "Pseudo-Austrian attack",
				OpeningKind.NAMED, "e4 g6 d4 Bg7 Nc3 d6 f4");
		// Four plies, e4 e5 Nf3 d6. Every PHILIDOR_ string begins with them, as do the unprefixed
		// variations declared beside them.
		PHILIDOR_DEFENCE = new Opening<>(gameType, fileFormat, "Philidor Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 d6");
		// Six plies marked GameResult.WHITE. PHILIDOR_NIMZOVICH_VARIATION holds the same moves and
		// result.
		PHILIDOR_DEFENCE_NIMZOWITSCH_VARIATION = new Opening<>(gameType, fileFormat, "Nimzowitsch Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nf6");
		// Nine plies. They share eight with PHILIDOR_NIMZOVICH_RELLSTAB_VARIATION and end with
		// Nbd2 instead of Qd5.
		PHILIDOR_DEFENCE_SOKOLSKY_VARIATION = new Opening<>(gameType, fileFormat, "Sokolsky Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nf6 dxe5 Nxe4 Nbd2");
		// Seven plies ending with White's c3.
		STEINITZ_VARIATION = new Opening<>(gameType, fileFormat, "Steinitz Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 d6 Bc4 Be7 c3");
		// Six plies marked GameResult.WHITE. JAENISCH_VARIATION extends them.
		LOPEZ_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Lopez Counter Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 Bc4 f5");
		// Eleven plies ending with Nxh7, White's knight capture.
		JAENISCH_VARIATION = new Opening<>(gameType, fileFormat, "Jaenisch Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 d6 Bc4 f5 d4 exd4 Ng5 Nh6 Nxh7");
		// Eleven plies marked GameResult.WHITE. They begin with PHILIDOR_COUNTER_GAMBIT's string,
		// and BERGER_VARIATION extends them by Bc5.
		DEL_RIO_ATTACK = new Opening<>(gameType, fileFormat, "Del Rio Attack", GameResult.WHITE, OpeningKind.NAMED,
				"e4 e5 Nf3 d6 d4 f5 dxe5 fxe4 Ng5 d5 e6");
		// Twelve plies marked GameResult.WHITE. PHILIDOR_HANHAM_BERGER_VARIATION shares this
		// display name.
		BERGER_VARIATION = new Opening<>(gameType, fileFormat, "Berger Variation", GameResult.WHITE, OpeningKind.NAMED,
				"e4 e5 Nf3 d6 d4 f5 dxe5 fxe4 Ng5 d5 e6 Bc5");
		// Seven plies marked GameResult.WHITE.
		ZUKERTORT_VARIATION = new Opening<>(gameType, fileFormat, "Zukertort Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 f5 Nc3");
		// Six plies. BODEN_VARIATION, PAULSEN_ATTACK and LARSEN_VARIATION extend them.
		EXCHANGE_VARIATION = new Opening<>(gameType, fileFormat, "Exchange Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 d6 d4 exd4");
		// Eight plies marked GameResult.WHITE. Qxd4 is White's queen recapturing.
		BODEN_VARIATION = new Opening<>(gameType, fileFormat, "Boden Variation", GameResult.WHITE, OpeningKind.NAMED,
				"e4 e5 Nf3 d6 d4 exd4 Qxd4 Bd7");
		// Nine plies marked GameResult.WHITE.
		PAULSEN_ATTACK = new Opening<>(gameType, fileFormat, "Paulsen Attack", GameResult.WHITE, OpeningKind.NAMED,
				"e4 e5 Nf3 d6 d4 exd4 Nxd4 d5 exd5");
		LARSEN_VARIATION = new Opening<>(gameType, fileFormat, "Larsen Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 d6 d4 exd4 Nxd4 g6");
		PHILIDOR_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Philidor Counter Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 f5");
		PHILIDOR_NIMZOVICH_VARIATION = new Opening<>(gameType, fileFormat, "Nimzovich Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nf6");
		PHILIDOR_IMPROVED_HANHAM_VARIATION = new Opening<>(gameType, fileFormat, "Improved Hanham Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nf6 Nc3 Nbd7");
		PHILIDOR_SOZIN_VARIATION = new Opening<>(gameType, fileFormat, "Sozin Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 d6 d4 Nf6 Nc3 Nbd7 Bc4 Be7 O-O O-O Qe2 c6 a4 exd4");
		PHILIDOR_LAROBOK_VARIATION = new Opening<>(gameType, fileFormat, "Larobok Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 d6 d4 Nf6 Nc3 Nbd7 Bc4 Be7 Ng5 O-O Bxf7");
		PHILIDOR_NIMZOVICH_SOZIN_VARIATION = new Opening<>(gameType, fileFormat, "Sozin Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nf6 dxe5");
		PHILIDOR_NIMZOVICH_RELLSTAB_VARIATION = new Opening<>(gameType, fileFormat, "Rellstab Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nf6 dxe5 Nxe4 Qd5");
		PHILIDOR_NIMZOVICH_LOCOCK_VARIATION = new Opening<>(gameType, fileFormat, "Locock Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nf6 Ng5");
		PHILIDOR_NIMZOVICH_KLEIN_VARIATION = new Opening<>(gameType, fileFormat, "Klein Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 d6 d4 Nf6 Bc4");
		PHILIDOR_HANHAM_VARIATION = new Opening<>(gameType, fileFormat, "Hanham Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nd7");
		PHILIDOR_HANHAM_KRAUSE_VARIATION = new Opening<>(gameType, fileFormat, "Krause Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nd7 Bc4 c6 O-O");
		PHILIDOR_HANHAM_STEINER_VARIATION = new Opening<>(gameType, fileFormat, "Steiner Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nd7 Bc4 c6 O-O Be7 dxe5");
		PHILIDOR_HANHAM_KMOCH_VARIATION = new Opening<>(gameType, fileFormat, "Kmoch Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nd7 Bc4 c6 Ng5");
		PHILIDOR_HANHAM_BERGER_VARIATION = new Opening<>(gameType, fileFormat, "Berger Variation", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nd7 Bc4 c6 Ng5 Nh6 f4 Be7 O-O O-O c3 d5");
		PHILIDOR_HANHAM_SCHLECHTER_VARIATION = new Opening<>(gameType, fileFormat, "Schlechter Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 d6 d4 Nd7 Bc4 c6 Nc3");
		RUY_LOPEZ = new Opening<>(gameType, fileFormat, "Ruy Lopez", "Spanish Game", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5");
		RUY_LOPEZ_RIGA_VARIATION = new Opening<>(gameType, fileFormat, "Riga Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Nxe4 d4 exd4");
		RUY_LOPEZ_RIO_VARIATION = new Opening<>(gameType, fileFormat, "Rio Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 Nf6 O-O Nxe4 d4 Be7");
		RUY_LOPEZ_NUREMBERG_VARIATION = new Opening<>(gameType, fileFormat, "Nuremberg Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 f6");
		RUY_LOPEZ_BERLIN_DEFENCE = new Opening<>(gameType, fileFormat, "Berlin Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 Nf6");
		RUY_LOPEZ_BEVERWIJK_VARIATION = new Opening<>(gameType, fileFormat, "Beverwijk Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 Nf6 O-O Bc5");
		RUY_LOPEZ_BERLIN_DEFENCE_ANDERSSEN_VARIATION = new Opening<>(gameType, fileFormat, "Anderssen Varaition",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 Nf6 d3 d6 Bxc6");
		RUY_LOPEZ_VINOGRADOV_VARIATION = new Opening<>(gameType, fileFormat, "Vinogradov Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 Qe7");
		RUY_LOPEZ_POPOV_VARIATION = new Opening<>(gameType, fileFormat, "Popov Variation", "Bulgarian Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 a5");
		RUY_LOPEZ_POLLOCKS_DEFENCE = new Opening<>(gameType, fileFormat, "Pollock's Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 Na5");
		RUY_LOPEZ_LUCENA_DEFENCE = new Opening<>(gameType, fileFormat, "Lucena Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 Be7");
		RUY_LOPEZ_MORPHY_DEFENCE = new Opening<>(gameType, fileFormat, "Morphy Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6");
		RUY_LOPEZ_MORPHY_DEFENCE_ANDERSSEN_VARATION = new Opening<>(gameType, fileFormat, "Anderssen Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 d3");
		RUY_LOPEZ_MORPHY_DEFENCE_DURAS_VARATION = new Opening<>(gameType, fileFormat, "Duras Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 d3 d6 c4");
		RUY_LOPEZ_LUTIKOV_VARIATION = new Opening<>(gameType, fileFormat, "Lutikov Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 O-O c3 d6 Bc2");
		RUY_LOPEZ_BRESLAU_VARIATION = new Opening<>(gameType, fileFormat, "Breslau Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Nxe4 d4 b5 Bb3 d5 dxe5 Be6 c3 Be7 Re1 O-O Nd4 Nxe5");
		RUY_LOPEZ_ST_PETERSBURG_VARIATION = new Opening<>(gameType, fileFormat, "St. Petersburg Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Nxe4 d4 b5 Bb3 d5 dxe5 Be6 c3 Bc5 Nbd2");
		RUY_LOPEZ_EXCHANGE_VARIATION = new Opening<>(gameType, fileFormat, "Exchange Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Bxc6");
		RUY_LOPEZ_NORWEGIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Norwegian Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 b5 Bb3 Na5");
		RUY_LOPEZ_MODERN_STEINITZ_DEFENCE = new Opening<>(gameType, fileFormat, "Modern Steinitz Defence",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 a6 Ba4 d6");
		RUY_LOPEZ_DURAS_VARIATION = new Opening<>(gameType, fileFormat, "Duras Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 d6 c4");
		RUY_LOPEZ_SCHLIEMANN_DEFENCE_DEFERRED = new Opening<>(gameType, fileFormat, "Schliemann Defence Deferred",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 a6 Ba4 f5");
		RUY_LOPEZ_MACKENZIE_VARIATION = new Opening<>(gameType, fileFormat, "Mackenzie Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 d4");
		RUY_LOPEZ_STEINITZ_DEFENCE_DEFERRED = new Opening<>(gameType, fileFormat, "Steinitz Defence Deferred",
				"Russian Defence", OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O d6");
		RUY_LOPEZ_ARKHANGELSK_DEFENCE = new Opening<>(gameType, fileFormat, "Arkhangelsk Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O b5 Bb3 Bb7");
		RUY_LOPEZ_MODERN_ARKHANGELSK_DEFENCE = new Opening<>(gameType, fileFormat, "Modern Arkhangelsk Defence",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O b5 Bb3 Bc5");
		RUY_LOPEZ_OPEN_DEFENCE = new Opening<>(gameType, fileFormat, "Open Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Nxe4");
		RUY_LOPEZ_KNORRE_VARIATION = new Opening<>(gameType, fileFormat, "Knorre Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Nxe4 Nc3");
		RUY_LOPEZ_CLOSED_DEFENCE = new Opening<>(gameType, fileFormat, "Closed Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7");
		RUY_LOPEZ_DELAYED_EXCHANGED_VARIATION_DEFERRED = new Opening<>(gameType, fileFormat,
				"Delayed Exchange Variation Deferred", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Bxc6");
		RUY_LOPEZ_CENTER_ATTACK = new Opening<>(gameType, fileFormat, "Center Attack", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 d4");
		RUY_LOPEZ_BASQUE_GAMBIT = new Opening<>(gameType, fileFormat, "Basque Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 d4 exd4 e5 Ne4 c3");
		RUY_LOPEZ_WORRALL_ATTACK = new Opening<>(gameType, fileFormat, "Worrall Attack", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Qe2");
		RUY_LOPEZ_MODERN_LINE = new Opening<>(gameType, fileFormat, "Modern Line", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 d3");
		RUY_LOPEZ_AVERBAKH_VARIATION = new Opening<>(gameType, fileFormat, "Averbakh Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 d6");
		RUY_LOPEZ_TRAJKOVIC_VARIATION = new Opening<>(gameType, fileFormat, "Averbakh Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 Bb7");
		RUY_LOPEZ_MARSHALL_ATTACK = new Opening<>(gameType, fileFormat, "Marshall Attack", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 O-O c3 d5");
		RUY_LOPEZ_PILNIK_VARIATION = new Opening<>(gameType, fileFormat, "Pilnik Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 d6 c3 O-O d3");
		RUY_LOPEZ_YATES_VARIATION = new Opening<>(gameType, fileFormat, "Yates Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 d6 c3 O-O d4");
		RUY_LOPEZ_CHIGORIN_VARIATION = new Opening<>(gameType, fileFormat, "Chigorin Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 d6 c3 O-O h3 Na5");
		RUY_LOPEZ_BREYER_VARIATION = new Opening<>(gameType, fileFormat, "Breyer Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 d6 c3 O-O h3 Nb8");
		RUY_LOPEZ_ZAITSEV_VARIATION = new Opening<>(gameType, fileFormat, "Zaitsev Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 d6 c3 O-O h3 Bb7");
		RUY_LOPEZ_KARPOV_VARIATION = new Opening<>(gameType, fileFormat, "Karpov Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 d6 c3 O-O h3 Nd7");
		RUY_LOPEZ_KHOLMOV_VARIATION = new Opening<>(gameType, fileFormat, "Kholmov Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 d6 c3 O-O h3 Be6");
		RUY_LOPEZ_SMYSLOV_VARIATION1 = new Opening<>(gameType, fileFormat, "Smyslov Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 d6 c3 O-O h3 h6");
		RUY_LOPEZ_SMYSLOV_VARIATION2 = new Opening<>(gameType, fileFormat, "Smyslov Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 a6 Ba4 Nf6 O-O Be7 Re1 b5 Bb3 d6 c3 O-O h3 Qd7");
		RUY_LOPEZ_COZIO_DEFENCE = new Opening<>(gameType, fileFormat, "Cozio Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 Nge7");
		RUY_LOPEZ_SMYSLOV_DEFENCE = new Opening<>(gameType, fileFormat, "Smyslov Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 g6");
		RUY_LOPEZ_BRENTANO_DEFENCE = new Opening<>(gameType, fileFormat, "Brentano Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 g5");
		RUY_LOPEZ_BIRDS_DEFENCE = new Opening<>(gameType, fileFormat, "Bird's Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 Nd4");
		RUY_LOPEZ_STEINITZ_DEFENCE = new Opening<>(gameType, fileFormat, "Steinitz Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 d6");
		RUY_LOPEZ_SCHLIEMANN_DEFENCE = new Opening<>(gameType, fileFormat, "Schliemann Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 f5");
		RUY_LOPEZ_CLASSICAL_DEFENCE = new Opening<>(gameType, fileFormat, "Classical Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 Bc5");
		RUY_LOPEZ_KONIKOWSKI_GAMBIT = new Opening<>(gameType, fileFormat, "Konikowski Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bb5 Bc5 c3 d5");
		RUY_LOPEZ_BENELUX_VARIATION = new Opening<>(gameType, fileFormat, "Benelux Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bb5 Bc5 c3 Nf6 O-O O-O d4 Bb6");
		FRENCH_DEFENCE = new Opening<>(gameType, fileFormat, "French Defence", OpeningKind.NAMED, "e4 e6");
		FRENCH_DEFENCE_MEDITERRANEAN_DEFENCE = new Opening<>(gameType, fileFormat, "Mediterranean Defence",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e6 d4 Nf6");
		FRENCH_DEFENCE_ARMENIAN_VARIATION = new Opening<>(gameType, fileFormat, "Armenian Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Bb4 e5 c5 a3 Ba5");
		FRENCH_DEFENCE_MORPHY_GAMBIT = new Opening<>(gameType, fileFormat, "Morphy Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e6 d4 d5 Nh3");
		FRENCH_DEFENCE_SLECHTER_VARATION = new Opening<>(gameType, fileFormat, "Schlechter Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Bd3");
		FRENCH_DEFENCE_LABOURDONNAIS_VARIATION = new Opening<>(gameType, fileFormat, "Labourdonnais Variation",
				OpeningKind.NAMED, "e4 e6 f4");
		FRENCH_DEFENCE_CHIGORIN_VARIATION = new Opening<>(gameType, fileFormat, "Chigorin Variation",
				OpeningKind.NAMED, "e4 e6 Qe2");
		FRENCH_DEFENCE_TWO_KNIGHTS_VARIATION = new Opening<>(gameType, fileFormat, "Two Knights Variation",
				OpeningKind.NAMED, "e4 e6 Nf3 d5 Nc3");
		FRENCH_DEFENCE_STEINER_VARIATION = new Opening<>(gameType, fileFormat, "Steiner Variation", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e6 Nf3 d5 c4");
		FRENCH_DEFENCE_STEINITZ_ATTACK = new Opening<>(gameType, fileFormat, "Steinitz Attack", OpeningKind.NAMED,
				"e4 e6 Nf3 d5 e5");
		FRENCH_DEFENCE_FRANCO_BENONI = new Opening<>(gameType, fileFormat, "Franco-Benoni", OpeningKind.NAMED,
				"e4 e6 d4 c5");
		FRENCH_DEFENCE_CLASSICAL_VARIATION = new Opening<>(gameType, fileFormat, "Classical Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Nf6");
		FRENCH_DEFENCE_SWISS_VARIATION = new Opening<>(gameType, fileFormat, "Swiss Variation", OpeningKind.NAMED,
				"e4 e6 d4 d5 Nc3 Nf6 Bd3");
		FRENCH_DEFENCE_BURN_VARIATION = new Opening<>(gameType, fileFormat, "Burn Variation", OpeningKind.NAMED,
				"e4 e6 d4 d5 Nc3 Nf6 Bg5 dxe4 Nxe4");
		FRENCH_DEFENCE_FRANFURT_VARIATION = new Opening<>(gameType, fileFormat, "Frankfurt Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Nf6 Bg5 Be7 e5 Ng8 Be3 b6");
		FRENCH_DEFENCE_ALAPINS_VARIATION = new Opening<>(gameType, fileFormat, "Alapin's Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Nf6 Bg5 Be7 e5 Nfd7 Bxe7 Qxe7 Nb5");
		FRENCH_DEFENCE_ALBIN_CHATARD_ATTACK = new Opening<>(gameType, fileFormat, "Albin-Chatard Attack",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Nf6 Bg5 Be7 e5 Nfd7 h4");
		FRENCH_DEFENCE_MC_CUTCHEON_VARIATION = new Opening<>(gameType, fileFormat, "Mc Cutcheon Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Nf6 Bg5 Bb4");
		FRENCH_DEFENCE_WOLF_GAMBIT = new Opening<>(gameType, fileFormat, "Wolf Gambit", OpeningKind.NAMED,
				"e4 e6 d4 d5 Nc3 Nf6 Bg5 Bb4 Nge2");
		FRENCH_DEFENCE_STEINITZ_VARIATION = new Opening<>(gameType, fileFormat, "Steinitz Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Nf6 e5 Nfd7");
		FRENCH_DEFENCE_SHIROV_ANAND_VARIATION = new Opening<>(gameType, fileFormat, "Shirov-Anand Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Nf6 e5 Nfd7 Nce2");
		FRENCH_DEFENCE_WINAWER_VARIATION = new Opening<>(gameType, fileFormat, "Winawer Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Bb4");
		FRENCH_DEFENCE_KONDRATIEYEV_VARIATION = new Opening<>(gameType, fileFormat, "Kondratiyev Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 Bb4 Bd3 c5 exd5 Qxd5 Bd2");
		FRENCH_DEFENCE_RUBINSTEIN_VARIATION = new Opening<>(gameType, fileFormat, "French Defence", OpeningKind.NAMED,
				"e4 e6 d4 d5 Nc3 dxe4");
		FRENCH_DEFENCE_FORT_KNOX_VARIATION = new Opening<>(gameType, fileFormat, "Fort Knox Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nc3 dxe4 Nxe4 Bd7 Nf3 Bc6");
		FRENCH_DEFENCE_TARRASCH_VARIATION = new Opening<>(gameType, fileFormat, "Tarrasch Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nd2");
		FRENCH_DEFENCE_NEW_CASTLE_GAMBIT = new Opening<>(gameType, fileFormat, "New Catle Gambit", OpeningKind.NAMED,
				"e4 e6 d4 d5 Nd2 e5");
		FRENCH_DEFENCE_GUIMARD_VARIATION = new Opening<>(gameType, fileFormat, "Guimard Variation", OpeningKind.NAMED,
				"e4 e6 d4 d5 Nd2 Nc6");
		FRENCH_DEFENCE_MOROZEVICH_VARIATION = new Opening<>(gameType, fileFormat, "Morozevich Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 Nd2 Be7");
		FRENCH_DEFENCE_ADVANCE_VARIATION = new Opening<>(gameType, fileFormat, "Advance Variation", OpeningKind.NAMED,
				"e4 e6 d4 d5 e5");
		FRENCH_DEFENCE_MILNER_BARRY_GAMBIT = new Opening<>(gameType, fileFormat, "Milner-Barry Gambit",
				OpeningKind.NAMED, "e4 e6 d4 d5 e5 c5 c3 Nc6 Nf3 Qb6 Bd3");
		FRENCH_DEFENCE_EXCHANGE_VARIATION = new Opening<>(gameType, fileFormat, "Exchange Variation",
				OpeningKind.NAMED, "e4 e6 d4 d5 exd5 exd5");
		PETROVS_DEFENCE = new Opening<>(gameType, fileFormat, "Petrov's Defence", "Russian Defence", OpeningKind.NAMED,
				"e4 e5 Nf3 Nf6");
		PETROVS_DEFENCE_CLASSICAL_VARIATION = new Opening<>(gameType, fileFormat,
				"Petrov's Defence: Classical Variation", OpeningKind.NAMED, "e4 e5 Nf3 Nf6 Nxe5");
		PETROVS_DEFENCE_STEINITZ_VARIATION = new Opening<>(gameType, fileFormat, "Steinitz Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nf6 d4");
		PETROVS_DEFENCE_KARKLINS_MARTINOVSKY_VARIATION = new Opening<>(gameType, fileFormat,
				"Karklins-Martinovsky Variation", OpeningKind.NAMED, "e4 e5 Nf3 Nf6 Nxe5 d6 Nd3");
		PETROVS_DEFENCE_COCHRANE_GAMBIT = new Opening<>(gameType, fileFormat, "Cochrane Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 Nf3 Nf6 Nxe5 d6 Nxf7");
		PETROVS_DEFENCE_PAULSEN_ATTACK = new Opening<>(gameType, fileFormat, "Paulsen Attack", OpeningKind.NAMED,
				"e4 e5 Nf3 Nf6 Nxe5 d6 Nc4");
		ITALIAN_GAME = new Opening<>(gameType, fileFormat, "Italian Game", OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4");
		ITALIAN_GAME_CRACOW_VARIATION = new Opening<>(gameType, fileFormat, "Cracow Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 c3 Nf6 d4 exd4 cxd4 Bb4+ Kf1");
		ITALIAN_GAME_AITKEN_VARIATION = new Opening<>(gameType, fileFormat, "Aitken  Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 c3 Nf6 d4 exd4 cxd4 Bb4+ Nc3 Nxe4 O-O Nxc3 bxc3 Bxc3 Ba3");
		ITALIAN_GAME_MOELLER_ATTACK = new Opening<>(gameType, fileFormat, "M\u00f8ller Attack", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 c3 Nf6 d4 exd4 cxd4 Bb4+ Nc3 Nxe4 O-O Bxc3 d5");
		ITALIAN_GAME_JEROME_GAMBIT = new Opening<>(gameType, fileFormat, "Jerome Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 Bxf7");
		ITALIAN_GAME_KENTUCKY_OPENING = new Opening<>(gameType, fileFormat, "Kentucky Opening", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 Bxf7 Kxf7 Nxe5+ Nxe5");
		ITALIAN_GAME_GIUOCO_PIANO = new Opening<>(gameType, fileFormat, "Giuoco Piano", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5");
		ITALIAN_GAME_KOLTANOWSKI_GAMBIT = new Opening<>(gameType, fileFormat, "Koltanowski Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 O-O Nf6 d4");
		ITALIAN_GAME_GIUOCO_PIANISSIMO = new Opening<>(gameType, fileFormat, "Giuoco Pianissimo", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 d3");
		ITALIAN_GAME_EVANS_GAMBIT = new Opening<>(gameType, fileFormat, "Evans Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 b4");
		ITALIAN_GAME_FOUR_KNIGHTS_VARIATION = new Opening<>(gameType, fileFormat, "Four Knights Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 Nc3 Nf6");
		ITALIAN_GAME_OXFORD_GAMBIT = new Opening<>(gameType, fileFormat, "Oxford Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 Bc4 Bc5 Nc3 Nf6 d4 Bb4 d5 Nd4");
		ITALIAN_GAME_ITALIAN_GAMBIT = new Opening<>(gameType, fileFormat, "Italian Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 d4");
		ITALIAN_GAME_MIAMI_VARIATION = new Opening<>(gameType, fileFormat, "Miami Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Bc4 Bc5 d4 Bxd4 Nxd4 Nxd4 Be3");
		SCOTCH_GAME = new Opening<>(gameType, fileFormat, "Scotch Game", OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4");
		SCOTCH_GAME_ACCEPTED = new Opening<>(gameType, fileFormat, "Scotch Game Accepted", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 Nc3 Nf6 d4 exd4");
		SCOTCH_GAME_CLASSICAL_VARIATION = new Opening<>(gameType, fileFormat, "Classical Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Nxd4 Bc5");
		SCOTCH_GAME_FLEISSIG_VARIATION = new Opening<>(gameType, fileFormat, "Fleissig Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Nxd4 Bc5 Be3 Qf6 c3 Nge7 Nc2");
		SCOTCH_GAME_FOUR_KNIGHTS_GAME = new Opening<>(gameType, fileFormat, "Four Knights Game", GameResult.BLACK,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 exd4 Nxd4 Bc5 Nc3");
		SCOTCH_GAME_SCHMIDT_VARIATION = new Opening<>(gameType, fileFormat, "Schmidt Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Nxd4 Nf6");
		SCOTCH_GAME_STEINITZ_VARIATION = new Opening<>(gameType, fileFormat, "Steinitz Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 exd4 Nxd4 Qh4");
		SCOTCH_GAME_SCOTCH_GAMBIT = new Opening<>(gameType, fileFormat, "Scotch Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Bc4");
		SCOTCH_GAME_HAXO_GAMBIT = new Opening<>(gameType, fileFormat, "Haxo Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Bc4 Bc5");
		SCOTCH_GAME_COCHRANE_ANDERSSEN_VARIATION = new Opening<>(gameType, fileFormat, "Cochrane-Andersen Variation",
				OpeningKind.NAMED, "e4 e5 Nf3 Nc6 d4 exd4 Bc4 Bc5 O-O d6 c3 Bg4");
		SCOTCH_GAME_GÕRING_GAMBIT = new Opening<>(gameType, fileFormat, "G\u00f5ring Gambit", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 c3");
		SCOTCH_GAME_MIESES_VARIATION = new Opening<>(gameType, fileFormat, "Mieses Variation", OpeningKind.NAMED,
				"e4 e5 Nf3 Nc6 d4 exd4 Nxd4 Nf6 Nxc6 bxc6 e5");
		CARO_KANN_DEFENCE = new Opening<>(gameType, fileFormat, "Caro-Kann Defence", OpeningKind.NAMED, "e4 c6");
		CARO_KANN_DEFENCE_KARPOV_VARIATION = new Opening<>(gameType, fileFormat, "Karpov Variation", OpeningKind.NAMED,
				"e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nd7");
		CARO_KANN_DEFENCE_CLASSICAL_VARIATION = new Opening<>(gameType, fileFormat, "Classical Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Bf5");
		CARO_KANN_DEFENCE_MODERN_VARIATION = new Opening<>(gameType, fileFormat, "Modern Variation", OpeningKind.NAMED,
				"e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nd7");
		CARO_KANN_DEFENCE_BROSTEIN_LARSEN_VARIATION = new Opening<>(gameType, fileFormat, "Brostein-Larsen Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nf6 Nxf6 gxf6");
		CARO_KANN_DEFENCE_KORCHNOI_VARIATION = new Opening<>(gameType, fileFormat, "Korchnoi Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nf6 Nxf6 exf6");
		CARO_KANN_DEFENCE_ADVANCE_VARIATION = new Opening<>(gameType, fileFormat, "Advance Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 e5");
		CARO_KANN_DEFENCE_ARKELL_KHENKIN_VARIATION = new Opening<>(gameType, fileFormat, "Arkell-Khenkin Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 e5 c5");
		CARO_KANN_DEFENCE_EXCHANGE_VARIATION = new Opening<>(gameType, fileFormat, "Exchange Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 exd5 cxd5");
		CARO_KANN_DEFENCE_PANOV_BOTVINNIK_ATTACK = new Opening<>(gameType, fileFormat, "Panov-Botvinnik Attack",
				OpeningKind.NAMED, "e4 c6 d4 d5 exd5 cxd5 c4");
		CARO_KANN_DEFENCE_FANTASY_VARIATION = new Opening<>(gameType, fileFormat, "Fantasy Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 f3");
		CARO_KANN_DEFENCE_TWO_KNIGHTS_VARIATION = new Opening<>(gameType, fileFormat, "Two Knights Variation",
				OpeningKind.NAMED, "e4 c6 Nc3 d5 Nf3");
		CARO_KANN_DEFENCE_ACCELERATED_PANOV_ATTACK = new Opening<>(gameType, fileFormat, "Accelerated Panov Attack",
				OpeningKind.NAMED, "e4 c6 c4");
		CARO_KANN_DEFENCE_HILLBILLY_ATTACK = new Opening<>(gameType, fileFormat, "Hillbilly Attack", OpeningKind.NAMED,
				"e4 c6 Bc4");
		CARO_KANN_DEFENCE_BREYER_VARIATION = new Opening<>(gameType, fileFormat, "Breyer Variation", OpeningKind.NAMED,
				"e4 c6 d3");
		CARO_KANN_DEFENCE_SCORPION_HORUS_GAMBIT = new Opening<>(gameType, fileFormat, "Scorpion-Horus Gambit",
				OpeningKind.NAMED, "e4 c6 Nc3 d5 d3 dxe4 Bg5");
		CARO_KANN_DEFENCE_SCORPION_GROB_GAMBIT = new Opening<>(gameType, fileFormat, "Scorpion-Grob Gambit",
				OpeningKind.NAMED, "e4 c6 g4 d5 Nc3 dxe4 d3");
		CARO_KANN_DEFENCE_SPIELMANN_GOLDMAN = new Opening<>(gameType, fileFormat, "Spielmann/Goldman Variation",
				OpeningKind.NAMED, "e4 c6 Nc3 d5 Qf3");
		CARO_KANN_DEFENCE_APOCALYPSE_ATTACK = new Opening<>(gameType, fileFormat, "Apocalypse Attack",
				OpeningKind.NAMED, "e4 c6 Nf3 d5 exd5 cxd5 Ne5");
		CARO_KANN_DEFENCE_HECTOR_GAMBIT = new Opening<>(gameType, fileFormat, "Hector Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "e4 c6 Nc3 d5 Nf3 dxe4 Ng5");
		CARO_KANN_DEFENCE_LANDAU_GAMBIT = new Opening<>(gameType, fileFormat, "Landau Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "e4 c6 d4 d5 Bd3 Nf6 e5 Nfd7 e6");
		CARO_KANN_DEFENCE_MIESES_GAMBIT = new Opening<>(gameType, fileFormat, "Mieses Gambit", OpeningKind.NAMED,
				"e4 c6 d4 d5 Be3");
		CARO_KANN_DEFENCE_DIEMER_DUHM_GAMBIT = new Opening<>(gameType, fileFormat, "Diemer-Duhm Gambit",
				OpeningKind.NAMED, "e4 c6 d4 d5 c4");
		CARO_KANN_DEFENCE_MASI_VARIATION = new Opening<>(gameType, fileFormat, "Masi Variation", GameResult.WHITE,
				OpeningKind.NAMED, "e4 c6 d4 Nf6");
		CARO_KANN_DEFENCE_MASSACHUSETTS_DEFENCE = new Opening<>(gameType, fileFormat, "Massachusetts Defence",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c6 d4 f5");
		CARO_KANN_DEFENCE_PRINS_ATTACK = new Opening<>(gameType, fileFormat, "Prins Attack", OpeningKind.NAMED,
				"e4 c6 d4 d5 e5 Bf5 b4");
		CARO_KANN_DEFENCE_BAYONET_VARIATION = new Opening<>(gameType, fileFormat, "Bayonet Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 e5 Bf5 g4");
		CARO_KANN_DEFENCE_TAL_VARIATION = new Opening<>(gameType, fileFormat, "Tal Variation", OpeningKind.NAMED,
				"e4 c6 d4 d5 e5 Bf5 h4");
		CARO_KANN_DEFENCE_VAN_DER_WIEL_ATTACK = new Opening<>(gameType, fileFormat, "Van der Wiel Attack",
				OpeningKind.NAMED, "e4 c6 d4 d5 e5 Bf5 Nc3");
		CARO_KANN_DEFENCE_DREYEV_DEFENCE = new Opening<>(gameType, fileFormat, "Dreyev Defence", GameResult.WHITE,
				OpeningKind.NAMED, "e4 c6 d4 d5 e5 Bf5 Nc3 Qb6");
		CARO_KANN_DEFENCE_BRONSTEIN_VARIATION = new Opening<>(gameType, fileFormat, "Bronstein Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 e5 Bf5 Ne2");
		CARO_KANN_DEFENCE_SHORT_VARIATION = new Opening<>(gameType, fileFormat, "Short Variation", OpeningKind.NAMED,
				"e4 c6 d4 d5 e5 Bf5 Nf3 e6 Be2");
		CARO_KANN_DEFENCE_BOTVINNIK_CARLS_DEFENCE = new Opening<>(gameType, fileFormat, "Botvinnik-Carls Defence",
				OpeningKind.NAMED, "e4 c6 d4 d5 e5 c5");
		CARO_KANN_DEFENCE_MAROCZY_VARIATION = new Opening<>(gameType, fileFormat, "Maroczy Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Bf5 Ng3 Bg6 f4");
		CARO_KANN_DEFENCE_MAROCZY_GAMBIT = new Opening<>(gameType, fileFormat, "Maroczy Gambit", OpeningKind.NAMED,
				"e4 c6 d4 d5 f3 dxe4 fxe4 e5 Nf3 exd4 Bc4");
		CARO_KANN_DEFENCE_NEW_CARO_KANN = new Opening<>(gameType, fileFormat, "New Caro-Kann", OpeningKind.NAMED,
				"e4 c6 d4 d5 Nd2 g6");
		CARO_KANN_DEFENCE_EDINBURGH_VARIATION = new Opening<>(gameType, fileFormat, "Edinburgh Variation",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c6 d4 d5 Nd2 Qb6");
		CARO_KANN_DEFENCE_ULYSSES_GAMBIT = new Opening<>(gameType, fileFormat, "Ulysses Gambit", OpeningKind.NAMED,
				"e4 c6 d4 d5 Nf3 dxe4 Ng5");
		CARO_KANN_DEFENCE_DE_BRUYCKER_DEFENCE = new Opening<>(gameType, fileFormat, "De Bruycker Defence",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c6 d4 Na6");
		CARO_KANN_DEFENCE_PANOV_BOTVINNIK = new Opening<>(gameType, fileFormat, "Panov-Botvinnik", OpeningKind.NAMED,
				"e4 c6 d4 d5 exd5 cxd5 c4 Nf6 Nc3 e6");
		CARO_KANN_DEFENCE_CARLSBAD_LINE = new Opening<>(gameType, fileFormat, "Carlsbad Line", OpeningKind.NAMED,
				"e4 c6 d4 d5 exd5 cxd5 c4 Nf6 Nc3 Nc6 Bg5 e6");
		CARO_KANN_DEFENCE_CZERNIAK_LINE = new Opening<>(gameType, fileFormat, "Czerniak", OpeningKind.NAMED,
				"e4 c6 d4 d5 exd5 cxd5 c4 Nf6 Nc3 Nc6 Bg5 Qa5");
		CARO_KANN_DEFENCE_REIFIR_SPIELMANN = new Opening<>(gameType, fileFormat, "Reifir-Spielmann", OpeningKind.NAMED,
				"e4 c6 d4 d5 exd5 cxd5 c4 Nf6 Nc3 Nc6 Bg5 Qb6");
		CARO_KANN_DEFENCE_VON_HENNING_GAMBIT = new Opening<>(gameType, fileFormat, "Von Henning Gambit",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Bc4");
		CARO_KANN_DEFENCE_MILNER_BARRY_GAMBIT = new Opening<>(gameType, fileFormat, "Milner-Barry Gambit",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 f3");
		CARO_KANN_DEFENCE_KNIGHT_VARIATION = new Opening<>(gameType, fileFormat, "Knight Variation", OpeningKind.NAMED,
				"e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nf6");
		CARO_KANN_DEFENCE_TARRASCH_GAMBIT = new Opening<>(gameType, fileFormat, "Tarrasch Gambit", OpeningKind.NAMED,
				"e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nf6 Bd3");
		CARO_KANN_DEFENCE_TARTAKOWER_VARIATION = new Opening<>(gameType, fileFormat, "Tartakower Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nf6 Nxf6 exf6");
		CARO_KANN_DEFENCE_FORGACS_VARIATION = new Opening<>(gameType, fileFormat, "Forgacs Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nf6 Nxf6 exf6 Bc4");
		CARO_KANN_DEFENCE_GURGENIDZE_SYSTEM = new Opening<>(gameType, fileFormat, "Gurgenidze System",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 g6");
		CARO_KANN_DEFENCE_GURGENIDZE_VARIATION = new Opening<>(gameType, fileFormat, "Gurgenidze Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nf6 Nxf6 exf6 Bc4");
		CARO_KANN_DEFENCE_CAMPOMANES_ATTACK = new Opening<>(gameType, fileFormat, "Campomanes Attack",
				GameResult.WHITE, OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 Nf6");
		CARO_KANN_DEFENCE_FINNISH_VARIATION = new Opening<>(gameType, fileFormat, "Finnish Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 h6");
		CARO_KANN_DEFENCE_BRONSTEIN_LARSEN_VARIATION = new Opening<>(gameType, fileFormat,
				"Bronstein-Larsen Variation", GameResult.WHITE, OpeningKind.NAMED,
				"e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nf6 Nxf6 gxf6");
		CARO_KANN_DEFENCE_SMYSLOV_VARIATION = new Opening<>(gameType, fileFormat, "Smyslov Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nd7 Bc4 Ngf6 Ng5 e6 Qe2 Nb6");
		CARO_KANN_DEFENCE_TIVIAKOV_FISCHER_ATTACK = new Opening<>(gameType, fileFormat, "Tiviakov Fischer Attack",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nd7 Bc4 Ngf6 Nxf6 Nxf6");
		CARO_KANN_DEFENCE_KASPAROV_ATTACK = new Opening<>(gameType, fileFormat, "Kasparov Attack", OpeningKind.NAMED,
				"e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nd7 Nf3 Ngf6 Ng3");
		CARO_KANN_DEFENCE_IVANCHUK_DEFENCE = new Opening<>(gameType, fileFormat, "Ivanchuk Defence", OpeningKind.NAMED,
				"e4 c6 d4 d5 Nc3 dxe4 Nxe4 Nd7 Ng5 Ndf6");
		CARO_KANN_DEFENCE_FLOHR_VARIATION = new Opening<>(gameType, fileFormat, "Flohr Variation", OpeningKind.NAMED,
				"e4 c6 d4 d5 Nc3 dxe4 Nxe4 Bf5 Ng3 Bg6 Nh3");
		CARO_KANN_DEFENCE_SPASSKY_VARIATION = new Opening<>(gameType, fileFormat, "Spassky Variation",
				OpeningKind.NAMED, "e4 c6 d4 d5 Nc3 dxe4 Nxe4 Bf5 Ng3 Bg6 h4 h6 Nf3 Nd7 h5 Bh7 Bd3 Bxd3 Qxd3");
		MIESES_OPENING = new Opening<>(gameType, fileFormat, "Mieses Opening", OpeningKind.NAMED, "d3");
		MIESES_OPENING_REVERSED_RAT_VARIATION = new Opening<>(gameType, fileFormat, "Reversed Rat Variation",
				OpeningKind.NAMED, "d3 e5");
		MIESES_OPENING_LEONARDIS_VARIATION = new Opening<>(gameType, fileFormat, "Leonardis Variation",
				OpeningKind.NAMED, "d3 e5 e4");
		MIESES_OPENING_VENEZOLANA_OPENING = new Opening<>(gameType, fileFormat, "Venezolana Opening",
				OpeningKind.NAMED, "d3 c5 Nc3 Nc6 g3");
		MIESES_OPENING_VALENCIA_OPENING = new Opening<>(gameType, fileFormat, "Valencia Opening", OpeningKind.NAMED,
				"d3 e5 Nd2");
		MIESES_OPENING_SPIKED_DEFFERED_OPENING = new Opening<>(gameType, fileFormat, "Spiked Deffered Opening",
				GameResult.BLACK, OpeningKind.NAMED, "d3 g6 g4");
		QUEENS_PAWN = new Opening<>(gameType, fileFormat, "Queen's Pawn", OpeningKind.NAMED, "d4");
		QUEENS_PAWN_SYMMETRICAL = new Opening<>(gameType, fileFormat, "Queen's Pawn Symmetrical", OpeningKind.NAMED,
				"d4 d5 Nf3 Nf6");
		QUEENS_PAWN_POLISH_DEFENCE = new Opening<>(gameType, fileFormat, "Polish Defence", "Polish Gambit",
				GameResult.WHITE, OpeningKind.NAMED, "d4 b5");
		QUEENS_PAWN_LUDIN_DEFENCE = new Opening<>(gameType, fileFormat, "Ludin Defence", GameResult.WHITE,
				OpeningKind.NAMED, "d4 Nc6");
		QUEENS_PAWN_MONTEVIDEO_DEFENCE = new Opening<>(gameType, fileFormat, "Montevideo Defence", GameResult.WHITE,
				OpeningKind.NAMED, "d4 Nc6 d5 Nb8");
		QUEENS_PAWN_ZAIRE_DEFENCE = new Opening<>(gameType, fileFormat, "Zaire Defence", GameResult.WHITE,
				OpeningKind.NAMED, "d4 Nc6 d5 Nb8 e4 Nf6 e5 Ng8");
		QUEENS_PAWN_LITHUANIAN_VARIATION = new Opening<>(gameType, fileFormat, "Lithuanian Variation",
				OpeningKind.NAMED, "d4 Nc6 c4 e5 d5 Nce7");
		QUEENS_PAWN_HORWITZ_DEFENCE = new Opening<>(gameType, fileFormat, "Horwitz Defence", OpeningKind.NAMED,
				"d4 e6");
		QUEENS_PAWN_KERES_DEFENCE = new Opening<>(gameType, fileFormat, "Keres Defence", OpeningKind.NAMED,
				"d4 e6 c4 Bb4+");
		QUEENS_PAWN_ENGLUND_GAMBIT = new Opening<>(gameType, fileFormat, "Englund Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "d4 e5");
		QUEENS_PAWN_ZILBERMINTS_GAMBIT = new Opening<>(gameType, fileFormat, "Zilbermints Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "d4 e5 dxe5 Nc6 Nf3 Nge7");
		QUEENS_PAWN_ENGLISH_DEFENCE = new Opening<>(gameType, fileFormat, "English Defence", GameResult.WHITE,
				OpeningKind.NAMED, "d4 b6");
		QUEENS_PAWN_MALTESE_FALCON_ATTACK = new Opening<>(gameType, fileFormat, "Maltese Falcon Attack",
				GameResult.BLACK, OpeningKind.NAMED, "d4 Nf6 g4 Nxg4 f3 Nf6 e4");
		QUEENS_PAWN_KEVITZ_TRAJKOVICH = new Opening<>(gameType, fileFormat, "Kevitz-Trajkovich", "Mexican Defence",
				OpeningKind.NAMED, "d4 Nf6 c4 Nc6");
		QUEENS_PAWN_TROMPOWSKY_ATTACK = new Opening<>(gameType, fileFormat, "Trompowsky Attack", OpeningKind.NAMED,
				"d4 Nf6 Bg5");
		QUEENS_PAWN_BASQUE_OPENING = new Opening<>(gameType, fileFormat, "Basque Opening", OpeningKind.NAMED,
				"d4 Nf6 b3");
		QUEENS_PAWN_QUEENS_INDIAN_ACCELERATED = new Opening<>(gameType, fileFormat, "Queen's Indian Accelerated",
				OpeningKind.NAMED, "d4 Nf6 c4 b6");
		QUEENS_PAWN_QUEENS_PETROSIAN_VARIATION = new Opening<>(gameType, fileFormat, "Petrosian Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nf3 b6 a3");
		QUEENS_PAWN_QUEENS_RIUMIN_VARIATION = new Opening<>(gameType, fileFormat, "Riumin Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nf3 b6 g3 Bb7 Bg2 Bb4+ Bd2 Be7");
		QUEENS_PAWN_PRIE_ATTACK = new Opening<>(gameType, fileFormat, "Prie Attack", OpeningKind.NAMED, "d4 d5 a3");
		QUEENS_PAWN_ZURICH_GAMBIT = new Opening<>(gameType, fileFormat, "Zurich Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "d4 d5 g4");
		QUEENS_GAMBIT = new Opening<>(gameType, fileFormat, "Queen's Gambit", OpeningKind.NAMED, "d4 d5 c4");
		QUEENS_GAMBIT_ACCEPTED = new Opening<>(gameType, fileFormat, "Queen's Gambit Accepted", OpeningKind.NAMED,
				"d4 d5 c4 dxc4");
		QUEENS_GAMBIT_ACCEPTED_MANNHEIM_VARIATION = new Opening<>(gameType, fileFormat, "Mannheim Variation",
				OpeningKind.NAMED, "d4 d5 c4 dxc4 Nf3 Nf6 Qa4+");
		QUEENS_GAMBIT_ACCEPTED_FURMAN_VARIATION = new Opening<>(gameType, fileFormat, "Furman Variation",
				OpeningKind.NAMED, "d4 d5 c4 dxc4 Nf3 Nf6 e3 e6 Bxc4 c5 O-O a6 dxc5 Bxc5");
		QUEENS_GAMBIT_ACCEPTED_FIANCHETTO_VARIATION = new Opening<>(gameType, fileFormat,
				"Accelerated Fianchetto Variation", OpeningKind.NAMED,
				"d4 d5 c4 dxc4 Nf3 Nf6 e3 e6 Bxc4 c5 O-O a6 Qe2 b5");
		QUEENS_GAMBIT_DECLINED = new Opening<>(gameType, fileFormat, "Queen's Gambit Declined", OpeningKind.NAMED,
				"d4 d5 c4 e6");
		QUEENS_GAMBIT_DECLINED_HASTINGS_VARIATION = new Opening<>(gameType, fileFormat, "Hastings Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nf3 Nf6 Bg5 h6 Bxf6 Qxf6 Nc3 c6 Qb3");
		QUEENS_GAMBIT_DECLINED_SEMMERING_VARIATION = new Opening<>(gameType, fileFormat, "Semmering Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nf3 Nf6 e3 c6 Nbd2 Nbd7 Bd3 c5");
		QUEENS_GAMBIT_DECLINED_PERUVIAN_VARIATION = new Opening<>(gameType, fileFormat, "Peruvian Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Bg5 c5");
		QUEENS_GAMBIT_DECLINED_VENICE_VARIATION = new Opening<>(gameType, fileFormat, "Venice Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Bg5 c5 cxd5 Qb6");
		QUEENS_GAMBIT_DECLINED_MANHATTAN_VARIATION = new Opening<>(gameType, fileFormat, "Manhattan Variation",
				"Westphalia Defence", OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Bg5 Nbd7 Nf3 Bb4");
		QUEENS_GAMBIT_DECLINED_CAMBRIDGE_SPRINGS_DEFENCE = new Opening<>(gameType, fileFormat,
				"Cambridge Springs Defence", OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Bg5 Nbd7 Nf3 c6 e3 Qa5");
		QUEENS_GAMBIT_DECLINED_ARGENTINE_VARIRATION = new Opening<>(gameType, fileFormat, "Argentine Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Bg5 Nbd7 Nf3 c6 e3 Qa5 Nd2 Bb4 Qc2 O-O Bh4");
		QUEENS_GAMBIT_DECLINED_LASKER_DEFENCE = new Opening<>(gameType, fileFormat, "Lasker Defence",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Bg5 Be7 e3 O-O Nf3 h6 Bh4 Ne4");
		QUEENS_GAMBIT_DECLINED_GUSEV_COUNTERGAMBIT = new Opening<>(gameType, fileFormat, "Gusev Countergambit",
				OpeningKind.NAMED, "d4 d5 c4 c5 cxd5 Nf6");
		QUEENS_GAMBIT_DECLINED_DUBOV_TARRASCH = new Opening<>(gameType, fileFormat, "Dubov Tarrasch",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nf3 Nf6 Nc3 c5 cxd5 exd5 g3 Nc6 Bg2 cxd4 Nxd4 Bc5");
		QUEENS_GAMBIT_DECLINED_ORTHODOX_DEFENSE = new Opening<>(gameType, fileFormat, "Orthodox Defense",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Bg5 Be7 e3 O-O Nf3 Nbd7");
		QUEENS_GAMBIT_DECLINED_GRAU_DEFENCE = new Opening<>(gameType, fileFormat, "Grau Defence", GameResult.WHITE,
				OpeningKind.NAMED, "d4 d5 c4 Bf5");
		QUEENS_GAMBIT_DECLINED_ARGENTINE_GAMBIT = new Opening<>(gameType, fileFormat, "Argentine Gambit",
				OpeningKind.NAMED, "d4 d5 c4 Bf5 cxd5 Bxb1 Qa4 c6 dxc6 Nxc6");
		QUEENS_GAMBIT_DECLINED_MARSHALL_DEFENCE = new Opening<>(gameType, fileFormat, "Marshall Defence",
				OpeningKind.NAMED, "d4 d5 c4 Nf6");
		QUEENS_GAMBIT_DECLINED_SYMMETRICAL_DEFENCE = new Opening<>(gameType, fileFormat, "Symmetrical Defence",
				OpeningKind.NAMED, "d4 d5 c4 c5");
		QUEENS_GAMBIT_DECLINED_CHIGORIN_DEFENCE = new Opening<>(gameType, fileFormat, "Chigorin Defence",
				OpeningKind.NAMED, "d4 d5 c4 Nc6");
		QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE = new Opening<>(gameType, fileFormat, "Slav Defence", "Czech Defence",
				OpeningKind.NAMED, "d4 d5 c4 c6");
		QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE_WIESBADEN_VARIATION = new Opening<>(gameType, fileFormat,
				"Wiesbaden Variation", OpeningKind.NAMED, "d4 d5 c4 c6 Nf3 Nf6 Nc3 dxc4 a4 Bf5 Ne5 e6");
		QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE_CARLSBAD_VARIATION = new Opening<>(gameType, fileFormat,
				"Carlsbad Variation", OpeningKind.NAMED,
				"d4 d5 c4 c6 Nf3 Nf6 Nc3 dxc4 a4 Bf5 Ne5 Nbd7 Nxc4 Qc7 g3 e5");
		QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE_MOROZEVICH_VARIATION = new Opening<>(gameType, fileFormat,
				"Morozevich Variation", OpeningKind.NAMED,
				"d4 d5 c4 c6 Nf3 Nf6 Nc3 dxc4 a4 Bf5 Ne5 Nbd7 Nxc4 Qc7 g3 e5 dxe5 Nxe5 Bf4 Nfd7 Bg2 g5");
		QUEENS_GAMBIT_DECLINED_MERAN_VARIATION = new Opening<>(gameType, fileFormat, "Meran Variation",
				OpeningKind.NAMED, "d4 d5 c4 c6 Nf3 Nf6 Nc3 e6 e3 Nbd7 Bd3 dxc4 Bxc4");
		QUEENS_GAMBIT_DECLINED_SHABLOV_SHIROV_GAMBIT = new Opening<>(gameType, fileFormat, "Shablov Shirov Gambit",
				OpeningKind.NAMED, "d4 d5 c4 c6 Nf3 Nf6 Nc3 e6 e3 Nbd7 Qc2 Bd6 g4");
		QUEENS_GAMBIT_BOTVINNIK_SYSTEM = new Opening<>(gameType, fileFormat, "Botvinnik System", OpeningKind.NAMED,
				"d4 d5 c4 e6 Nc3 Nf6 Nf3 c6 Bg5 dxc4 e4 b5");
		QUEENS_GAMBIT_DECLINED_ANTI_MERAN = new Opening<>(gameType, fileFormat, "Anti Meran", OpeningKind.NAMED,
				"d4 d5 c4 e6 Nc3 Nf6 Nf3 c6 Bg5 h6 Bxf6");
		QUEENS_GAMBIT_DECLINED_RAGOZIN_VARIATION = new Opening<>(gameType, fileFormat, "Ragozin Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Nf3 Bb4");
		QUEENS_GAMBIT_DECLINED_GLASGOW_KISS_VARIATION = new Opening<>(gameType, fileFormat, "Glasgow Kiss Variation",
				OpeningKind.NAMED, "d4 d5 c4 c6 Nc3 Nf6 e3 Bf5 cxd5 cxd5 Qb3 Nc6");
		QUEENS_GAMBIT_DECLINED_DUTCH_VARIATION = new Opening<>(gameType, fileFormat, "Dutch Variation",
				OpeningKind.NAMED, "d4 d5 c4 c6 Nc3 Nf6 Nf3 dxc4 a4 Bf5 e3");
		QUEENS_GAMBIT_DECLINED_CZECH_VARIATION = new Opening<>(gameType, fileFormat, "Czech Variation",
				OpeningKind.NAMED, "d4 d5 c4 c6 Nc3 Nf6 Nf3 dxc4 a4 Bf5");
		QUEENS_GAMBIT_DECLINED_WINAWER_COUNTERGAMBIT = new Opening<>(gameType, fileFormat, "Winawer Countergambit",
				OpeningKind.NAMED, "d4 d5 c4 c6 Nc3 e5");
		QUEENS_GAMBIT_DECLINED_SCHLECHTER_VARIATION = new Opening<>(gameType, fileFormat, "Schlechter Variation",
				OpeningKind.NAMED, "d4 d5 c4 c6 Nf3 Nf6 Nc3 g6");
		QUEENS_GAMBIT_DECLINED_ALAPIN_VARIATION = new Opening<>(gameType, fileFormat, "Alapin Variation",
				OpeningKind.NAMED, "d4 d5 c4 c6 Nf3 Nf6 Nc3 dxc4 a4");
		QUEENS_GAMBIT_DECLINED_SMYSLOV_VARIATION = new Opening<>(gameType, fileFormat, "Smyslov Variation",
				GameResult.WHITE, OpeningKind.NAMED, "d4 d5 c4 c6 Nf3 Nf6 Nc3 dxc4 a4 Na6 e4 Bg4");
		QUEENS_GAMBIT_DECLINED_SOULTANBEIEFF_VARIATION = new Opening<>(gameType, fileFormat,
				"Soultanbeieff Variation", OpeningKind.NAMED, "d4 d5 c4 c6 Nf3 Nf6 Nc3 dxc4 a4 e6");
		QUEENS_GAMBIT_DECLINED_STEINER_VARIATION = new Opening<>(gameType, fileFormat, "Steiner Variation",
				OpeningKind.NAMED, "d4 d5 c4 c6 Nf3 Nf6 Nc3 dxc4 a4 Bg4");
		QUEENS_GAMBIT_DECLINED_CZECH_DEFENCE = new Opening<>(gameType, fileFormat, "Czech Defence", OpeningKind.NAMED,
				"d4 d5 c4 c6 Nf3 Nf6 Nc3 dxc4 a4 Bf5");
		QUEENS_GAMBIT_DECLINED_SEMI_SLAV_DEFENCE = new Opening<>(gameType, fileFormat, "Semi Slav Defence",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Nf3 c6");
		QUEENS_GAMBIT_DECLINED_SEMI_SLAV_DEFENCE_ = new Opening<>(gameType, fileFormat, "Abrahams Defence",
				OpeningKind.NAMED,
				"1.d4 d5 2.c4 c6 3.Nc3 e6 4.Nf3 dxc4 5.e3 b5 6.a4 Bb4 7.Bd2 a5 8.axb5 Bxc3 9.Bxc3 cxb5 10.b3 Bb7");
		QUEENS_GAMBIT_DECLINED_SEMI_SLAV_DEFENCE_MARSHALL_GAMBIT = new Opening<>(gameType, fileFormat,
				"Marshall Gambit", OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 c6 e4 dxe4 Nxe4 Bb4+ Bd2");
		QUEENS_GAMBIT_DECLINED_TARRASCH_DEFENCE = new Opening<>(gameType, fileFormat, "Tarrasch Defence",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 c5");
		QUEENS_GAMBIT_DECLINED_SWEDISH_VARIATION = new Opening<>(gameType, fileFormat, "Swedish Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 c5 cxd5 exd5 Nf3 Nc6 g3 c4");
		QUEENS_GAMBIT_DECLINED_TARRASCH_DEFENCE_PRAGUE_VARIATION = new Opening<>(gameType, fileFormat,
				"Prague Variation", OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 c5 cxd5 exd5 Nf3 Nc6 g3 Nf6");
		QUEENS_GAMBIT_DECLINED_TARRASCH_DEFENCE_DUISBURG_GAMBIT = new Opening<>(gameType, fileFormat,
				"Duisburg Gambit", OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 c5 cxd5 cxd4");
		QUEENS_GAMBIT_DECLINED_TARRASCH_DEFENCE_MARSHALL_GAMBIT = new Opening<>(gameType, fileFormat,
				"Marshall Gambit", OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 c6 e4 dxe4 Nxe4 Bb4+ Bd2");
		QUEENS_GAMBIT_DECLINED_SCHLECHTER_RUBINSTEIN_SYSTEM = new Opening<>(gameType, fileFormat,
				"Schlechter-Rubinstein System", "Lodz Variation", OpeningKind.NAMED,
				"d4 d5 c4 e6 Nc3 c5 cxd5 exd5 Nf3 Nc6 g3");
		QUEENS_GAMBIT_DECLINED_SEMI_TARRASCH_DEFENCE = new Opening<>(gameType, fileFormat, "Semi Tarrasch Defence",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Nf3 c5");
		QUEENS_GAMBIT_DECLINED_VIENNA_VARIATION = new Opening<>(gameType, fileFormat, "Vienna Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 Nf6 Nf3 Bb4 Bg5 dxc4");
		QUEENS_GAMBIT_DECLINED_NOTEBOOM_VARIATION = new Opening<>(gameType, fileFormat, "Noteboom Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 c6 Nf3 dxc4");
		QUEENS_GAMBIT_DECLINED_KLAUS_JUNGE_VARIATION = new Opening<>(gameType, fileFormat, "Klaus Junge Variation",
				OpeningKind.NAMED, "d4 d5 c4 e6 Nc3 c6 Nf3 dxc4 a4 Bb4 e3 b5 Bd2 a5");
		QUEENS_GAMBIT_DECLINED_ALBIN_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Albin Counter Gambit",
				OpeningKind.NAMED, "d4 d5 c4 e5");
		INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Indian Defence", OpeningKind.NAMED, " d4 Nf6");
		QUEENS_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Queen's Indian Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 Nf3 b6");
		QUEENS_INDIAN_DEFENCE_SIBERIAN_ATTACK = new Opening<>(gameType, fileFormat, "Siberian Attack",
				GameResult.BLACK, OpeningKind.NAMED, "d4 Nf6 Qd3 d5 Nc3");
		QUEENS_INDIAN_DEFENCE_MILES_VARIATION = new Opening<>(gameType, fileFormat, "Miles Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nf3 b6 Bf4");
		QUEENS_INDIAN_DOLLY_DEFENCE = new Opening<>(gameType, fileFormat, "Dory Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 Nf3 Ne4");
		QUEENS_INDIAN_DEFENCE_NIMZO_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Nimzo-Indian Defence",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nc3 Bb4");
		QUEENS_INDIAN_DEFENCE_NIMZO_INDIAN_CLASSICAL_VARIATION = new Opening<>(gameType, fileFormat,
				"Nimzo-Indian Classical Variation", OpeningKind.NAMED, "d4 Nf6 c4 e6 Nc3 Bb4 Qc2");
		QUEENS_INDIAN_NADANIAN_ATTACK = new Opening<>(gameType, fileFormat, "Nadanian Attack", GameResult.WHITE,
				OpeningKind.NAMED, "d4 Nf6 Nf3 h6 c4 g5");
		QUEENS_INDIAN_MARIENBAD_SYSTEM = new Opening<>(gameType, fileFormat, "Marienbad System", OpeningKind.NAMED,
				"d4 Nf6 Nf3 b6 g3 Bb7 Bg2 c5");
		QUEENS_INDIAN_MARIENBAD_SYSTEM_BERG = new Opening<>(gameType, fileFormat, "Berg Variation", OpeningKind.NAMED,
				"d4 Nf6 Nf3 b6 g3 Bb7 Bg2 c5 c4 cxd4 Qxd4");
		QUEENS_PAWN_GAME_MASON_VARIATION = new Opening<>(gameType, fileFormat, "Mason Variation", OpeningKind.NAMED,
				"d4 d5 Bf4");
		QUEENS_PAWN_GAME_STEINITZ_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Steinitz Counter Gambit",
				OpeningKind.NAMED, "d4 d5 Bf4 c5");
		QUEENS_PAWN_GAME_LEVITSKY_ATTACK = new Opening<>(gameType, fileFormat, "Levitsky Attack", OpeningKind.NAMED,
				"d4 d5 Bg5");
		QUEENS_PAWN_GAME_BLACKMAR_GAMBIT = new Opening<>(gameType, fileFormat, "Blackmar Gambit", OpeningKind.NAMED,
				"d4 d5 e4");
		QUEENS_PAWN_GAME_LAMB_DEFENCE = new Opening<>(gameType, fileFormat, "Lamb Defence", OpeningKind.NAMED,
				"d4 d5 e4 dxe4 Nc3 Nf6 f3 Nc6");
		QUEENS_PAWN_GAME_STONEWALL_ATTACK = new Opening<>(gameType, fileFormat, "Stonewall Attack", OpeningKind.NAMED,
				"d4 d5 e3 Nf6 Bd3");
		QUEENS_PAWN_GAME_CHIGORIN_VARIATION1 = new Opening<>(gameType, fileFormat, "Chigorin Variation",
				OpeningKind.NAMED, "d4 d5 Nc3");
		QUEENS_PAWN_GAME_ANTI_VERESOV = new Opening<>(gameType, fileFormat, "Anti Veresov", OpeningKind.NAMED,
				"d4 d5 Nc3 Bg4");
		QUEENS_PAWN_GAME_BLACKMAR_DIEMER_GAMBIT = new Opening<>(gameType, fileFormat, "Blackmar-Diemer Gambit",
				OpeningKind.NAMED, "d4 d5 Nc3 Nf6 e4");
		QUEENS_PAWN_GAME_EUWE_DEFENCE = new Opening<>(gameType, fileFormat, "Euwe Defence", OpeningKind.NAMED,
				"d4 d5 Nc3 Nf6 e4 dxe4 f3 exf3 Nxf3 e6");
		QUEENS_PAWN_GAME_LEMBERG_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Lemberg Counter Gambit",
				GameResult.WHITE, OpeningKind.NAMED, "d4 d5 Nc3 Nf6 e4 e5");
		QUEENS_PAWN_GAME_CHIGORIN_VARIATION2 = new Opening<>(gameType, fileFormat, "Chigorin Variation",
				OpeningKind.NAMED, "d4 d5 Nf3 Nc6");
		QUEENS_PAWN_GAME_KRAUSE_VARIATION = new Opening<>(gameType, fileFormat, "Krause Variation", OpeningKind.NAMED,
				"d4 d5 Nf3 c6");
		QUEENS_PAWN_BISHOP_GAME = new Opening<>(gameType, fileFormat, "Queen's Bishop Game", OpeningKind.NAMED,
				"d4 d5 Nf3 Nf6 Bf4");
		QUEENS_PAWN_NEO_INDIAN_ATTACK = new Opening<>(gameType, fileFormat, "Neo-Indian Attack", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 Bg5");
		QUEENS_PAWN_CATALAN_OPENING = new Opening<>(gameType, fileFormat, "Catalan Opening", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 g3");
		QUEENS_PAWN_CATALAN_CLOSED = new Opening<>(gameType, fileFormat, "Catalan Closed", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 g3 d5 Bg2");
		QUEENS_PAWN_CATALAN_CLOSED_TRADITIONAL_VARIATION = new Opening<>(gameType, fileFormat,
				"Traditional Variation", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 g3 d5 Bg2 Be7 Nf3 O-O O-O Nbd7 Qc2 c6 Nbd2 b6");
		QUEENS_PAWN_BLUMENFELD_COUNTER_GAMBIT = new Opening<>(gameType, fileFormat, "Blumenfeld Counter Gambit",
				OpeningKind.NAMED, "d4 Nf6 c4 e6  Nf3 c5 d5 b5");
		QUEENS_PAWN_BLUMENFELD_COUNTER_GAMBIT_ACCEPTED = new Opening<>(gameType, fileFormat,
				"Blumenfeld Counter Gambit Accepted", OpeningKind.NAMED,
				"d4 Nf6 c4 e6  Nf3 c5 d5 b5 dxe6 fxe6 cxb5 d5");
		QUEENS_PAWN_BLUMENFELD_DUS_CHOTIMURSKY_VARIATION = new Opening<>(gameType, fileFormat,
				"Dus-Chotimursky Variation", OpeningKind.NAMED, "d4 Nf6 c4 e6  Nf3 c5 d5 b5 Bg5");
		QUEENS_PAWN_BLUMENFELD_SPIELMANN_VARIATION = new Opening<>(gameType, fileFormat, "Spielmann Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6  Nf3 c5 d5 b5 Bg5 exd5 cxd5 h6");
		QUEENS_PAWN_BLUMENFELD_DZINDZIKHASHVILI_DEFENCE = new Opening<>(gameType, fileFormat,
				"Dzindzikhashvilli Defence", OpeningKind.NAMED, "d4 Nf6 c4 e6  Nf3 a6");
		QUEENS_PAWN_BLUMENFELD_DOERY_DEFENCE = new Opening<>(gameType, fileFormat, "Doery Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 e6  Nf3 Ne4");
		QUEENS_PAWN_RICHTER_VERESOV_ATTACK = new Opening<>(gameType, fileFormat, "Richter Veresov Attack",
				OpeningKind.NAMED, "d4 d5 Nc3 Nf6 Bg5");
		QUEENS_PAWN_VERESOV_VARIATION = new Opening<>(gameType, fileFormat, "Veresov Variation", OpeningKind.NAMED,
				"d4 d5 Nc3 Nf6 Bg5 Bf5 Bxf6");
		QUEENS_PAWN_RICHTER_VARIATION = new Opening<>(gameType, fileFormat, "Richter Variation", OpeningKind.NAMED,
				"d4 d5 Nc3 Nf6 Bg5 Bf5 f3");
		QUEENS_PAWN_TORRE_ATTACK = new Opening<>(gameType, fileFormat, "Torre Attack", OpeningKind.NAMED,
				"d4 d5 Nf3 Nf6 Bg5");
		QUEENS_PAWN_COLLE_SYSTEM = new Opening<>(gameType, fileFormat, "Colle System", OpeningKind.NAMED,
				"d4 d5 Nf3 Nf6 e3");
		QUEENS_PAWN_COLLE_SYSTEM_RUBINSTEIN_OPENING = new Opening<>(gameType, fileFormat, "Runbinstein Opening",
				OpeningKind.NAMED, "d4 d5 Nf3 Nf6 e3");
		QUEENS_PAWN_BUDAPEST_GAMBIT = new Opening<>(gameType, fileFormat, "Budapest Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "d4 Nf6 c4 e5");
		QUEENS_PAWN_BUDAPEST_GAMBIT_FAJAROWICZ_VARIATION = new Opening<>(gameType, fileFormat, "Fajarowicz Variation",
				GameResult.WHITE, OpeningKind.NAMED, "d4 Nf6 c4 e5 dxe5 Ne4");
		QUEENS_PAWN_BUDAPEST_GAMBIT_ALEKHINE_VARIATION = new Opening<>(gameType, fileFormat, "Alekhine Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e5 dxe5 Ng4 e4");
		QUEENS_PAWN_BUDAPEST_GAMBIT_ABONYI_VARIATION = new Opening<>(gameType, fileFormat, "Abonyi Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e5 dxe5 Ng4 e4 Nxe5 f4 Nec6");
		QUEENS_PAWN_BUDAPEST_GAMBIT_ADLER_VARIATION = new Opening<>(gameType, fileFormat, "Adler Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e5 dxe5 Ng4 Nf3");
		QUEENS_PAWN_BUDAPEST_GAMBIT_RUBINSTEIN_VARIATION = new Opening<>(gameType, fileFormat, "Rubinstein Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e5 dxe5 Ng4 Bf4");
		QUEENS_PAWN_OLD_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Old Indian Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 d6");
		QUEENS_PAWN_OLD_UKRANIAN_VARIATION = new Opening<>(gameType, fileFormat, "Ukranian Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 d6 Nc3 e5 Nf3");
		QUEENS_PAWN_OLD_INDIAN_DEFENCE_JANOWSKI_VARIATION = new Opening<>(gameType, fileFormat, "Janowski Variation",
				GameResult.WHITE, OpeningKind.NAMED, "d4 Nf6 c4 d6 Nc3 Bf5");
		QUEENS_PAWN_OLD_BENONI_DEFENSE = new Opening<>(gameType, fileFormat, "Old Benoni Defence", OpeningKind.NAMED,
				"d4 c5");
		QUEENS_PAWN_OLD_BENONI_DEFENSE_ZILBERMINTS_BENONI_GAMBIT = new Opening<>(gameType, fileFormat,
				"Zilbermints-Benoni Gambit", OpeningKind.NAMED, "d4 c5 b4");
		QUEENS_PAWN_OLD_BENONI_DEFENSE_CLARENDON_CORT_VARIATION = new Opening<>(gameType, fileFormat,
				"Clarendon Court Variation", GameResult.WHITE, OpeningKind.NAMED, "d4 c5 d5 f5");
		KINGS_INDIAN_EAST_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "East Indian Defence",
				OpeningKind.NAMED, "d4 Nf6 Nf3 g6");
		KINGS_INDIAN_DANUBE_GAMBIT = new Opening<>(gameType, fileFormat, "Danube Gambit", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 d5 b5 cxb5 a6 bxa6 c6");
		KINGS_INDIAN_MAR_DEL_PLATA_VARIATION = new Opening<>(gameType, fileFormat, "Mar del Plata Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 Nf3 O-O Be2 e5 O-O Nc6 d5 Ne7");
		KINGS_INDIAN_FLORENTINE_GAMBIT = new Opening<>(gameType, fileFormat, "Florentine Gambit", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 f4 O-O Be2 c5 d5 e6 Nf3 exd5 e5");
		KINGS_INDIAN_SÄMISCH_VARIATION = new Opening<>(gameType, fileFormat, "S\u00e4misch Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 f3");
		KINGS_INDIAN_MAKOGONOV_SYSTEM = new Opening<>(gameType, fileFormat, "Makogonov System", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 h3");
		KINGS_INDIAN_ACCELERATED_AVERBAKH = new Opening<>(gameType, fileFormat, "Accelerated Averbakh",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 Bg5");
		KINGS_INDIAN_ANTI_GRüNFELD_VARIATION = new Opening<>(gameType, fileFormat, "Gr\u00fcnfeld Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 f3");
		KINGS_INDIAN_LEKO_GAMBIT = new Opening<>(gameType, fileFormat, "Leko Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "d4 Nf6 c4 g6 f3 e5");
		KINGS_INDIAN_GOGLIDZE_ATTACK = new Opening<>(gameType, fileFormat, "Goglidze Attack", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 f3 d5");
		KINGS_INDIAN_EXCHANGE_VARIATION = new Opening<>(gameType, fileFormat, "Exchange Variation", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 Nf3 O-O Be2 e5");
		KINGS_INDIAN_GLEK_DEFENCE = new Opening<>(gameType, fileFormat, "Glek Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 Nf3 O-O Be2 e5 O-O Na6");
		KINGS_INDIAN_PETROSIAN_VARIATION = new Opening<>(gameType, fileFormat, "Petrosian Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 Nf3 O-O Be2 e5 d5");
		KINGS_INDIAN_GLIGORIC_VARIATION = new Opening<>(gameType, fileFormat, "Gligoric Variation", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 Nf3 O-O Be2 e5 Be3");
		KINGS_INDIAN_AVERBAKH_VARIATION = new Opening<>(gameType, fileFormat, "Averbakh Variation", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 Be2 O-O Bg5");
		KINGS_INDIAN_FIANCHETTO_VARIATION = new Opening<>(gameType, fileFormat, "Fianchetto Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 g3 Bg7 Bg2");
		KINGS_INDIAN_UHLMANN_SZABó = new Opening<>(gameType, fileFormat, "Uhlmann-Szab\u00f2 System",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 Bg7 Nf3 d6 g3 O-O Bg2 Nc6 O-O e5");
		KINGS_INDIAN_PANNO_VARIATION = new Opening<>(gameType, fileFormat, "Panno Variation", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 Bg7 Nf3 d6 g3 O-O Bg2 Nc6 O-O a6");
		KINGS_INDIAN_YUGOSLAV_VARIATION = new Opening<>(gameType, fileFormat, "Yugoslav Variation", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 Bg7 Nf3 d6 g3 O-O Bg2 c5 O-O");
		KINGS_INDIAN_PETROSIAN_SYSTEM = new Opening<>(gameType, fileFormat, "Petrosian System", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 Bg7 e4 d6 Nf3 O-O Be2 e5 d5");
		DUTCH_DEFENCE = new Opening<>(gameType, fileFormat, "Dutch Defence", OpeningKind.NAMED, "d4 f5");
		DUTCH_DEFENCE_MANHATTAN_GAMBIT = new Opening<>(gameType, fileFormat, "Manhattan Gambit", OpeningKind.NAMED,
				"d4 f5 Qd3 Nf6 g4");
		DUTCH_DEFENCE_AMERICAN_GAMBTI = new Opening<>(gameType, fileFormat, "American Gambit", OpeningKind.NAMED,
				"d4 f5 e4 fxe4 Nd2");
		DUTCH_DEFENCE_IIYIN_GENEVSKY_VARIATION = new Opening<>(gameType, fileFormat, "IIyin-Genevsky Variation",
				OpeningKind.NAMED, "d4 f5 g3 Nf6 Bg2 e6 Nf3 Be7 O-O O-O c4");
		DUTCH_DEFENCE_HOPTON_ATTACK = new Opening<>(gameType, fileFormat, "Hopton Attack", OpeningKind.NAMED,
				"d4 f5 Bg5");
		DUTCH_DEFENCE_LENINGRAD_VARIATION = new Opening<>(gameType, fileFormat, "Leningrad Variation",
				OpeningKind.NAMED, "d4 f5 c4 Nf6 g3 g6 Bg2 Bg7 Nf3");
		DUTCH_DEFENCE_WARSAW_VARIATION = new Opening<>(gameType, fileFormat, "Warsaw Variation", OpeningKind.NAMED,
				"d4 f5 c4 Nf6 g3 g6 Bg2 Bg7 Nf3 O-O O-O d6 Nc3 c6");
		DUTCH_DEFENCE_STAUNTON_GAMBIT = new Opening<>(gameType, fileFormat, "Staunton Gambit", OpeningKind.NAMED,
				"d4 f5 e4");
		GRUNFELD_DEFENCE = new Opening<>(gameType, fileFormat, "Gr\u00fcnfeld Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 d5");
		GRUNFELD_DEFENCE_EXCHANGE_VARIATION = new Opening<>(gameType, fileFormat, "Exchange Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 cxd5 Nxd5");
		GRUNFELD_DEFENCE_SEVILLE_VARIATION = new Opening<>(gameType, fileFormat, "Seville Variation",
				OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 d5 cxd5 Nxd5 e4 Nxc3 bxc3 Bg7 Bc4 c5 Ne2 Nc6 Be3 O-O O-O Bg4 f3 Na5 Bxf7+");
		GRUNFELD_DEFENCE_ZAITSEV_GAMBIT = new Opening<>(gameType, fileFormat, "Zaitsev Gambit", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 d5 h4");
		GRUNFELD_DEFENCE_NADANIAN_VARIATION = new Opening<>(gameType, fileFormat, "Nadanian Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 cxd5 Nxd5 Na4");
		GRUNFELD_DEFENCE_SCHLECHTER_VARIATION = new Opening<>(gameType, fileFormat, "Schlechter Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 e3 c6");
		GRUNFELD_DEFENCE_MAKOGONOV_VARIATION = new Opening<>(gameType, fileFormat, "Makogonov Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 e3 Bg7 Nf3 O-O b4");
		GRUNFELD_DEFENCE_OPOCENSKY_VARIATION = new Opening<>(gameType, fileFormat, "Opocensky Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 e3 Bg7 Nf3 O-O Bd2");
		GRUNFELD_DEFENCE_LUTIKOV_VARIATION = new Opening<>(gameType, fileFormat, "Lutikov Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 f3");
		GRUNFELD_DEFENCE_LEVENFISH_VARIATION = new Opening<>(gameType, fileFormat, "Levenfish Variation",
				GameResult.WHITE, OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 Nf3 Bg7 Qb3 dxc4 Qxc4 O-O e4 b6");
		GRUNFELD_DEFENCE_RUSSIAN_VARIATION = new Opening<>(gameType, fileFormat, "Russian Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 Nf3 Bg7 Qb3");
		GRUNFELD_DEFENCE_STOCKHOLM_VARIATION = new Opening<>(gameType, fileFormat, "Stockholm Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 Nf3 Bg7 Bg5");
		GRUNFELD_DEFENCE_FLOHR_VARIATION = new Opening<>(gameType, fileFormat, "Flohr Variation", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 d5 Nf3 Bg7 Qa4+");
		GRUNFELD_DEFENCE_HUNGARIAN_VARIATION = new Opening<>(gameType, fileFormat, "Hungarian Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 Nf3 Bg7 Qb3 dxc4 Qxc4 O-O e4 a6");
		GRUNFELD_DEFENCE_PRINS_VARIATION = new Opening<>(gameType, fileFormat, "Prins Variation", OpeningKind.NAMED,
				"d4 Nf6 c4 g6 Nc3 d5 Nf3 Bg7 Qb3 dxc4 Qxc4 O-O e4 Na6");
		GRUNFELD_DEFENCE_SMYSLOV_VARIATION = new Opening<>(gameType, fileFormat, "Smyslov Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 Nc3 d5 Nf3 Bg7 Qb3 dxc4 Qxc4 O-O e4 Bg4");
		GRUNFELD_DEFENCE_FIANCHETTO_VARIATION = new Opening<>(gameType, fileFormat, "Fianchetto Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 g3");
		NIMZO_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Nimzo-Indian Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 Nc3 Bb4");
		NIMZO_INDIAN_DEFENCE_ZURICH_VARIATION = new Opening<>(gameType, fileFormat, "Zurich Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nc3 Bb4 Qc2 Nc6");
		NIMZO_INDIAN_DEFENCE_SäMISCH_VARIATION = new Opening<>(gameType, fileFormat, "S\u00e4misch Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nc3 Bb4 a3");
		NIMZO_INDIAN_DEFENCE_PUC_VARIATION = new Opening<>(gameType, fileFormat, "Puc Variation", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 Nc3 Bb4 e3 c6");
		NIMZO_INDIAN_DEFENCE_HÜBNER_VARIATION = new Opening<>(gameType, fileFormat, "H\u00fcbner Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nc3 Bb4 e3 c5");
		NIMZO_INDIAN_DEFENCE_RUBINSTEIN_VARIATION = new Opening<>(gameType, fileFormat, "Rubinstein Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nc3 Bb4 e3");
		KINGS_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "King's Indian Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 g6");
		KINGS_INDIAN_YOUGOSLAV_VARIAATION = new Opening<>(gameType, fileFormat, "Yougoslav Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 g6 g3 Bg7 Bg2 d6 Nc3 O-O Nf3 Nc6 O-O a6");
		BOGO_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Bogo-Indian Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 Nf3 Bb4");
		BOGO_INDIAN_DEFENCE_GRUENFELD_VARIATION = new Opening<>(gameType, fileFormat, "Gruenfeld Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nf3 Bb4 Nbd2");
		BOGO_INDIAN_DEFENCE_NIMZOVICH_VARIATION = new Opening<>(gameType, fileFormat, "Nimzovich Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nf3 Bb4 Bd2 Qe7");
		BOGO_INDIAN_DEFENCE_MONTICELLI_TRAP = new Opening<>(gameType, fileFormat, "Monticelli Trap", OpeningKind.NAMED,
				"d4 Nf6 c4 e6 Nf3 Bb4 Bd2 Bxd2 Qxd2 b6 g3 Bb7 Bg2 O-O Nc3 Ne4 Qc2 Nxc3 Ng5");
		QUEENS_PAWN_WADE_DEFENCE = new Opening<>(gameType, fileFormat, "Wade Defence", GameResult.WHITE,
				OpeningKind.NAMED, "d4 d6 Nf3 Bg4");
		QUEENS_PAWN_LISBON_GAMBIT = new Opening<>(gameType, fileFormat, "Lisbon Gambit", OpeningKind.NAMED,
				"d4 d6 c4 e5 dxe5 Nc6");
		QUEENS_PAWN_MODERN_DEFENSE_AVERBAKH_SYSTEM = new Opening<>(gameType, fileFormat, "Averbakh System",
				OpeningKind.NAMED, "d4 d6 c4 g6 Nc3 Bg7 e4");
		QUEENS_PAWN_PTERODACTYL_DEFENCE = new Opening<>(gameType, fileFormat, "Pterodactyl Defence", GameResult.WHITE,
				OpeningKind.NAMED, "d4 d6 c4 g6 Nc3 Bg7 e4 c5 Nf3 Qa5");
		QUEENS_PAWN_RANDSPRINGER_VARIATION = new Opening<>(gameType, fileFormat, "Randspringer Variation",
				GameResult.WHITE, OpeningKind.NAMED, "d4 d6 c4 g6 Nc3 Bg7 e4 f5");
		QUEENS_PAWN_KOTOV_VARIATION = new Opening<>(gameType, fileFormat, "Kotov Variation", OpeningKind.NAMED,
				"d4 d6 c4 g6 Nc3 Bg7 e4 Nc6");
		QUEENS_PAWN_BENKO_GAMBIT = new Opening<>(gameType, fileFormat, "Benko Gambit", "Volga Gambit",
				OpeningKind.NAMED, "d4 Nf6 c4 c5 d5 b5");
		QUEENS_PAWN_BENKO_GAMBIT_EPISHIN_VARIATION = new Opening<>(gameType, fileFormat, "Epishin Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 c5 d5 b5 cxb5 a6 bxa6 g6 Nc3 Bxa6 Nf3 d6 g3 Bg7 Bg2 Nbd7 Rb1");
		QUEENS_PAWN_BENKO_GAMBIT_YUGOSLAV_VARIATION = new Opening<>(gameType, fileFormat, "Yugoslav Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 c5 d5 b5 cxb5 a6 bxa6 g6 Nc3 Bxa6 Nf3 d6 g3 Bg7 Bg2 Nbd7 Rb1");
		QUEENS_PAWN_BENONI_DEFENCE = new Opening<>(gameType, fileFormat, "Benoni Defence", OpeningKind.NAMED,
				"d4 Nf6 c4 c5 d5 e6");
		QUEENS_PAWN_BENONI_DEFENCE_SNAKE_BENONI = new Opening<>(gameType, fileFormat, "Snake Benoni",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 g3 c5 d5 exd5 cxd5 Bd6");
		QUEENS_PAWN_BENONI_DEFENCE_HROMODKA_SYSTEM = new Opening<>(gameType, fileFormat, "Hromodka System",
				GameResult.WHITE, OpeningKind.NAMED, "d4 Nf6 c4 c5 d5 d6");
		QUEENS_PAWN_BENONI_DEFENCE_VULTURE_DEFENCE = new Opening<>(gameType, fileFormat, "Vulture Defence",
				GameResult.WHITE, OpeningKind.NAMED, "d4 Nf6 c4 c5 d5 Ne4");
		QUEENS_PAWN_BENONI_DEFENCE_HüBNER_VARIATION = new Opening<>(gameType, fileFormat, "H\u00fcbner Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 e6 Nc3 Bb4 e3 c5");
		QUEENS_PAWN_CZECH_BENONI_DEFENCE = new Opening<>(gameType, fileFormat, "Czech Benoni Defence",
				GameResult.WHITE, OpeningKind.NAMED, "d4 Nf6 c4 c5 d5 e5");
		QUEENS_PAWN_CZECH_BENONI_KINGS_INDIAN_SYSTEM = new Opening<>(gameType, fileFormat, "King's Indian System",
				GameResult.WHITE, OpeningKind.NAMED, "d4 Nf6 c4 c5 d5 e5 Nc3 d6 e4 g6");
		QUEENS_PAWN_BENONI_FIANCHETTO_VARIATION = new Opening<>(gameType, fileFormat, "Fianchetto Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 c5 d5 e6 Nc3 exd5 cxd5 d6 Nf3 g6 g3");
		QUEENS_PAWN_BENONI_MIKENAS_VARIATION = new Opening<>(gameType, fileFormat, "Mikenas Variation",
				OpeningKind.NAMED, "d4 Nf6 c4 c5 d5 e6 Nc3 exd5 cxd5 d6 e4 g6 f4 Bg7 e5");
		SARAGOSSA_OPENING = new Opening<>(gameType, fileFormat, "Saragossa Opening", OpeningKind.NAMED, "c3");
		ENGLISH_OPENING = new Opening<>(gameType, fileFormat, "English Opening", OpeningKind.NAMED, "c4");
		ENGLISH_OPENING_ANGLO_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Anglo Indian Defence",
				OpeningKind.NAMED, "c4 Nf6");
		ENGLISH_OPENING_KINGS_KNIGHT_VARIATION = new Opening<>(gameType, fileFormat, "King's Knight Variation",
				OpeningKind.NAMED, "c4 Nf6 Nf3");
		ENGLISH_OPENING_INDIAN_GAME = new Opening<>(gameType, fileFormat, "Indian Game", OpeningKind.NAMED,
				"c4 Nf6 d4");
		ENGLISH_OPENING_EAST_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "East Indian Defence",
				OpeningKind.NAMED, "c4 Nf6 d4 e6");
		ENGLISH_OPENING_ANTI_NIMZO_INDIAN_VARIATION = new Opening<>(gameType, fileFormat,
				"Anti-Nimzo-Indian Variation", OpeningKind.NAMED, "c4 Nf6 d4 e6");
		ENGLISH_OPENING_KINGS_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "King's Indian Defence",
				OpeningKind.NAMED, "c4 Nf6 d4 g6");
		ENGLISH_OPENING_SLAV_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Slav-Indian Defence",
				OpeningKind.NAMED, "c4 Nf6 d4 c6");
		ENGLISH_OPENING_OLD_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Old Indian Defence",
				OpeningKind.NAMED, "c4 Nf6 d4 d6");
		ENGLISH_OPENING_BUDAPEST_GAMBIT = new Opening<>(gameType, fileFormat, "Budapest Gambit", OpeningKind.NAMED,
				"c4 Nf6 d4 e5");
		ENGLISH_OPENING_BLACK_KNIGHTS_TANGO = new Opening<>(gameType, fileFormat, "Black Knights' Tango",
				OpeningKind.NAMED, "c4 Nf6 d4 Nc6");
		ENGLISH_OPENING_ACCELERATED_VARIATION = new Opening<>(gameType, fileFormat, "Accelerated Variation",
				OpeningKind.NAMED, "c4 Nf6 d4 b6");
		ENGLISH_OPENING_QUEENS_INDIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Queens Indian Defence",
				OpeningKind.NAMED, "c4 Nf6 d4 b6 Nf3 e6");
		ENGLISH_OPENING_QUEENS_KNIGHT_DEFENCE = new Opening<>(gameType, fileFormat, "Queens Knight Defence",
				OpeningKind.NAMED, "c4 Nf6 Nc3");
		ENGLISH_OPENING_ANTI_ANTI_GRüNFELD_VARIATION = new Opening<>(gameType, fileFormat,
				"Anti-Anti-Gr\u00fcnfeld Variation", OpeningKind.NAMED, "c4 Nf6 Nc3 g6 Nf3 Bg7 e4");
		ENGLISH_OPENING_TWO_KNIGHTS_VARIATION = new Opening<>(gameType, fileFormat, "Two Knights Variation",
				OpeningKind.NAMED, "c4 Nf6 Nc3 e5");
		ENGLISH_OPENING_HEDGEHOG_SYSTEM = new Opening<>(gameType, fileFormat, "Hedgehog System", OpeningKind.NAMED,
				"c4 Nf6 Nc3 e6");
		ENGLISH_OPENING_ANGLO_GRüNFELD_DEFENCE = new Opening<>(gameType, fileFormat, "Gr\u00fcnfeld Defence",
				OpeningKind.NAMED, "c4 Nf6 Nc3 d5");
		ENGLISH_OPENING_KEVITZ_VARIATION = new Opening<>(gameType, fileFormat, "Kevitz Variation", GameResult.WHITE,
				OpeningKind.NAMED, "c4 Nf6 Nc3 e6 e4 Nc6");
		ENGLISH_OPENING_MIKÉNAS_CARLS_FLOHR_VARIATION = new Opening<>(gameType, fileFormat,
				"Mik\u00e9nas-Carls-Flohr Variation", OpeningKind.NAMED, "c4 Nf6 Nc3 e6 e4 d5 e5");
		ENGLISH_OPENING_NIMZO = new Opening<>(gameType, fileFormat, "Nimzo-English Opening", OpeningKind.NAMED,
				"c4 Nf6 Nc3 e6 Nf3 Bb4");
		ENGLISH_OPENING_ANGLO_LITHUANIAN_VARIATION = new Opening<>(gameType, fileFormat, "Lithuanian Variation",
				OpeningKind.NAMED, "c4 Nc6");
		ENGLISH_OPENING_MIKÈNAS_DEFENCE = new Opening<>(gameType, fileFormat, "Mik\u00e8nas Defence",
				OpeningKind.NAMED, "c4 Nc6 d4");
		ENGLISH_OPENING_SYMMETRICAL_DEFENCE = new Opening<>(gameType, fileFormat, "Symmetrical Defence",
				OpeningKind.NAMED, "c4 c5");
		ENGLISH_OPENING_GREAT_SNAKE_VARIATION = new Opening<>(gameType, fileFormat, "Great Snake Variation",
				OpeningKind.NAMED, "c4 g6");
		ENGLISH_OPENING_CARO_KANN_DEFENSIVE_SYSTEM = new Opening<>(gameType, fileFormat, "Caro-Kann Defensive System",
				OpeningKind.NAMED, "c4 c6");
		ENGLISH_OPENING_ANGLO_DUTCH_DEFENCE = new Opening<>(gameType, fileFormat, "Anglo-Dutch Defence",
				OpeningKind.NAMED, "c4 f5");
		ENGLISH_OPENING_HICKMANN_GAMBIT = new Opening<>(gameType, fileFormat, "Hickmann Gambit", OpeningKind.NAMED,
				"c4 f5 e4");
		ENGLISH_OPENING_ANGLO_SCANDINAVIAN_DEFENCE = new Opening<>(gameType, fileFormat, "Anglo-Scandinavian Defence",
				OpeningKind.NAMED, "c4 d5");
		ENGLISH_OPENING_BELLON_GAMBIT = new Opening<>(gameType, fileFormat, "Bellon Gambit", OpeningKind.NAMED,
				"c4 e5 Nc3 Nf6 Nf3 e4 Ng5 b5");
		ENGLISH_OPENING_BREMEN_VARIATION = new Opening<>(gameType, fileFormat, "Bremen Variation", OpeningKind.NAMED,
				"c4 e5 Nc3 Nf6 g3");
		ENGLISH_OPENING_BOTVINNIK_VARIATION = new Opening<>(gameType, fileFormat, "Botvinnik Variation",
				OpeningKind.NAMED, "c4 e5 Nc3 Nc6 g3 g6 Bg2 Bg7 e4");
		NIMZOWITSCH_LARSENS_ATTACK = new Opening<>(gameType, fileFormat, "Nimzowitsch-Larsen attack",
				OpeningKind.NAMED, "b3");
		NIMZOWITSCH_LARSENS_ATTACK_MODERN = new Opening<>(gameType, fileFormat, "Modern variation", OpeningKind.NAMED,
				"b3 e5");
		NIMZOWITSCH_LARSENS_ATTACK_CLASSICAL = new Opening<>(gameType, fileFormat, "Classical variation",
				OpeningKind.NAMED, "b3 d5");
		NIMZOWITSCH_LARSENS_ATTACK_INDIAN = new Opening<>(gameType, fileFormat, "Indian variation", OpeningKind.NAMED,
				"b3 Nf6");
		NIMZOWITSCH_LARSENS_ATTACK_ENGLISH = new Opening<>(gameType, fileFormat, "English variation",
				OpeningKind.NAMED, "b3 c5");
		NIMZOWITSCH_LARSENS_ATTACK_DUTCH = new Opening<>(gameType, fileFormat, "Dutch variation", OpeningKind.NAMED,
				"b3 f5");
		NIMZOWITSCH_LARSENS_ATTACK_POLISH = new Opening<>(gameType, fileFormat, "Polish variation", OpeningKind.NAMED,
				"b3 b5");
		NIMZOWITSCH_LARSENS_ATTACK_SYMMETRICAL = new Opening<>(gameType, fileFormat, "Symmetrical variation",
				OpeningKind.NAMED, "b3 b6");
		SOKOLSKY_OPENING = new Opening<>(gameType, fileFormat, "Sokolsky Opening", "Polish Opening", "Orangutan",
				OpeningKind.NAMED, "b4");
		SOKOLSKY_OPENING_SCHIFFLER_SOKOLSKY_VARIATION = new Opening<>(gameType, fileFormat, "Schiffler-Sokolsky",
				OpeningKind.NAMED, "b4 Nf6 Bb2 d5 e3 e6 b5");
		SOKOLSKY_OPENING_SOKOLSKY_ATTACK = new Opening<>(gameType, fileFormat, "Sokolsky Attack", OpeningKind.NAMED,
				"b4 Nf6 Bb2 g6 c4 Bg7 e3 d6 Nf3 O-O d4");
		SOKOLSKY_OPENING_TUEBINGEN_VARIATION = new Opening<>(gameType, fileFormat, "Tuebingen variation",
				OpeningKind.NAMED, "b4 Nh6");
		SOKOLSKY_OPENING_OUTFLANK_VARIATION = new Opening<>(gameType, fileFormat, "Outflank variation",
				OpeningKind.NAMED, "b4 c6");
		SOKOLSKY_OPENING_ZUKERTORT_SYSTEM = new Opening<>(gameType, fileFormat, "Zukertort System", OpeningKind.NAMED,
				"b4 Nf6 Nf3");
		SOKOLSKY_OPENING_DUTCH_DEFENCE = new Opening<>(gameType, fileFormat, "Dutch Defence", OpeningKind.NAMED,
				"b4 f5");
		SOKOLSKY_OPENING_BIRMINGHAM_GAMBTI = new Opening<>(gameType, fileFormat, "Birmingham Gambit",
				OpeningKind.NAMED, "b4 c5");
		SOKOLSKY_OPENING_GRÍGORIAN_VARIATION = new Opening<>(gameType, fileFormat, "Gr\u00edgorian Variation",
				OpeningKind.NAMED, "b4 Nc6");
		SOKOLSKY_OPENING_SYMMETRICAL_VARIATION = new Opening<>(gameType, fileFormat, "Symmetrical Variation",
				OpeningKind.NAMED, "b4 b5");
		SOKOLSKY_OPENING_GERMAN_DEFENCE = new Opening<>(gameType, fileFormat, "German Defence", OpeningKind.NAMED,
				"b4 d5 Bb2 Qd6 a3 e5 Nf3 e4 Nd4 Nf6 c4 dxc4 e3 Be7 Bxc4 O-O Nc3");
		ANDERSSENS_OPENING = new Opening<>(gameType, fileFormat, "Anderssen's Opening", OpeningKind.NAMED, "a3");
		ANDERSSENS_OPENING_ANDERSSPIKE = new Opening<>(gameType, fileFormat, "Andersspike", OpeningKind.NAMED,
				"a3 e5 h3 d5");
		ANDERSSENS_OPENING_CREEPY_CRAWLY_FORMATION = new Opening<>(gameType, fileFormat, "Creepy Crawly Formation",
				OpeningKind.NAMED, "a3 e5 h3 d5");
		ANDERSSENS_OPENING_CREEPY_CRAWLY_FORMATION_CLASSICAL_DEFENCE = new Opening<>(gameType, fileFormat,
				"Classical Defence", OpeningKind.NAMED, "a3 e5 h3 d5");
		ANDERSSENS_OPENING_POLISH_GAMBIT = new Opening<>(gameType, fileFormat, "Polish Gambit", GameResult.BLACK,
				OpeningKind.NAMED, "a3 a5 b4");
		ANDERSSENS_OPENING_HIPPOPOTAMUS_ATTACK = new Opening<>(gameType, fileFormat, "Hippopotamus Attack",
				OpeningKind.NAMED, "a3 a5 b3 d5 c3 Nf6 d3 e6 e3 Bd6 f3 O-O g3");
		ANDERSSENS_OPENING_SHY_ATTACK = new Opening<>(gameType, fileFormat, "Shy Attack", OpeningKind.NAMED,
				"a3 a5 b3 d5 g3 Nf6 d3 e6 Nd2 Bd6 Bg2 O-O h3");
		WARE_OPENING = new Opening<>(gameType, fileFormat, "Ware Opening", OpeningKind.NAMED, "a4");
		WARE_DEFENCE = new Opening<>(gameType, fileFormat, "Ware Defence", OpeningKind.NAMED, "a4 a5");
		WARE_MEADOW_HAY_TRAP = new Opening<>(gameType, fileFormat, "Meadow Hay Trap", GameResult.BLACK,
				OpeningKind.NAMED, "a4 e5 Ra3");
		WARE_OPENING_CRAP_VARIATION = new Opening<>(gameType, fileFormat, "Crap Variation", GameResult.BLACK,
				OpeningKind.NAMED, "a4 e5 h4");
		WARE_OPENING_WING_GAMBIT = new Opening<>(gameType, fileFormat, "Wing Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "a4 b5 axb5 Bb7");
		WARE_OPENING_COLOGNE_GAMBIT = new Opening<>(gameType, fileFormat, "Cologne Gambit", GameResult.WHITE,
				OpeningKind.NAMED, "a4 b6 d4 d5 Nc3 Nd7");
		WARE_OPENING_WARE_GAMBIT = new Opening<>(gameType, fileFormat, "Ware Gambit", OpeningKind.NAMED,
				"a4 e5 a5 d5 e3 a6");
	}
}
