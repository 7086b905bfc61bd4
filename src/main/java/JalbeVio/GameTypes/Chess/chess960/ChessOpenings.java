package JalbeVio.GameTypes.Chess.chess960;

import JalbeVio.Opening;
import JalbeVio.GameTypes.GameType;
import JalbeVio.FileHandling.FileFormat.BaseFileFormat;

/**
 * Holds one named Opening constant per line of play. Every constant is a public static final field
 * with no initializer here. Java therefore requires each one to be assigned exactly once during
 * class initialization, and reassigning it afterwards is a compile error. Callers refer to these
 * fields by name, so renaming one, even to change spelling or case, breaks every reference to it.
 */
public class ChessOpenings {

    /**
     * Starts as GameType.CHESS. The field is static and not final, so any reassignment changes the
     * value for every later reader in the process, not just one caller.
     */
    private static GameType defaultGameType = GameType.CHESS;

    /**
     * This field has no initializer, so it is null until something assigns it. Code that reads it
     * before that assignment gets null.
     */
    private static BaseFileFormat fileFormat;
    /**
     * Each constant is an independent field, so the declaration order below does not decide which
     * name maps to which Opening. Only the assignment to each field does that.
     */
    public static final Opening GAYP_OPENING;
    public static final Opening AMAR_OPENING;
    public static final Opening AMAR_OPENING_PARIS_GAMBIT;
    public static final Opening AMAR_OPENING_GENT_GAMBIT;
    public static final Opening AMAR_OPENING_KRAZY_KAT_VARIATION;
    public static final Opening RETI_OPENING;
    /**
     * The trailing digit is the only difference from the next name. Both fields must stay
     * distinct, because two fields with the same name in one class do not compile.
     */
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
     * The accented Í is a legal Java identifier letter, and callers must spell it the same way.
     * The source has to be read in an encoding that keeps this character. Otherwise the name
     * changes or the file fails to compile.
     */
    public static final Opening RETI_OPENING_QUÍET_SYSTEM;
    public static final Opening RETI_OPENING_THE_POTATO_VARIATION;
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
    public static final Opening DURKIN_OPENING;
    public static final Opening DURKIN_OPENING_DURKIN_GAMBIT;
    public static final Opening DURKIN_OPENING_CELADON_VARIATION;
    public static final Opening DURKIN_OPENING_CHENOBOSKION_VARIATION;
    public static final Opening CLEMENZ_OPENING;
    public static final Opening CLEMENZ_OPENING_SPIKE_LEE_GAMBIT;
    public static final Opening CLEMENZ_OPENING_GLOBAL_VARIATION;
    public static final Opening DESPREZ_OPENING;
    public static final Opening DESPREZ_OPENING_KOOLA_KOOLA_VARIATION;
    public static final Opening DESPREZ_OPENING_SCHNEIDER_GAMBIT;
    public static final Opening DESPREZ_OPENING_BIGGINERS_TRAP;
    /**
     * À is part of the identifier just like the accented letter above. A reference spelled with a
     * plain A names a different, nonexistent field.
     */
    public static final Opening DESPREZ_OPENING_KÀDAS_GAMBIT;
    public static final Opening DESPREZ_OPENING_MYERS_VARIATION;
    public static final Opening DESPREZ_OPENING_STEINBOK_GAMBIT;
    public static final Opening KINGS_FIANCHETTO_OPENING;
    public static final Opening KINGS_FIANCHETTO_SICILIAN_INVITATION;
    public static final Opening KINGS_FIANCHETTO_SYMMETRICAL_VARIATION;
    public static final Opening KINGS_FIANCHETTO_LASKER_SIMUL_SPECIAL;
    public static final Opening KINGS_FIANCHETTO_REVERSED_ALEKHINE;
    public static final Opening KINGS_FIANCHETTO_SLAV_FORMATION;
    public static final Opening KINGS_FIANCHETTO_DUTCH_DEFENCE;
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
    public static final Opening BARNES_OPENING;
    public static final Opening BARNES_OPENING_HAMMERSCHLAG_VARIATION;
    public static final Opening BARNES_OPENING_FOOLS_MATE;
    /**
     * GEDULT_GAMBIT1 and GEDULT_GAMBIT2 differ only by the digit, and the digit is what keeps them
     * separate fields.
     */
    public static final Opening BARNES_OPENING_GEDULT_GAMBIT1;
    public static final Opening BARNES_OPENING_GEDULT_GAMBIT2;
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
    public static final Opening VANT_KRUIJS_OPENING;
    public static final Opening VANT_KRUIJS_OPENING_BOUNCING_BISHOP_VARIATION;
    public static final Opening VANT_KRUIJS_OPENING_AMSTERDAM_VARIATION;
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
    /**
     * Java identifiers are case-sensitive, so the lower-case l in this name is part of it. A
     * reference written with a capital L does not resolve.
     */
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
    /**
     * The type and the field name are split across two lines only for width. This is still a
     * single field declaration.
     */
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
}
