package JalbeVio.GameTypes.Chess.chess960;
import JalbeVio.Opening;

/**
 * Every field here is public, static and final, so each name is bound to one Opening reference for
 * the life of the loaded class and shared by all callers. Whether an Opening's own state can
 * change depends on that class, not on this one.
 */
public class ChessOpenings {
    /**
     * These are blank finals. Java requires each to be assigned exactly once during class
     * initialization; leaving one unassigned or assigning it twice fails to compile. Code that
     * runs during that initialization and reads a field by qualified name before it is assigned
     * sees null. Because Opening is neither a primitive nor a String, these are not compile-time
     * constants, so callers read the current value instead of inlining it.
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
     * This name differs from the one above only by its trailing underscore, and the two are
     * separate fields. Removing the underscore would give two declarations with the same name in
     * one class, which is a compile error.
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
     * INDIAN_DEFENCE carries no family prefix, unlike the QUEENS_INDIAN_, KINGS_INDIAN_ and other
     * Indian names around it. Search for it by its exact name.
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
    /**
     * The numeric suffix is the only thing that keeps this name apart from CHIGORIN_VARIATION2
     * below. Both are independent fields, so each one has to be assigned on its own.
     */
    public static final Opening QUEENS_PAWN_GAME_CHIGORIN_VARIATION1;
    public static final Opening QUEENS_PAWN_GAME_ANTI_VERESOV;
    public static final Opening QUEENS_PAWN_GAME_BLACKMAR_DIEMER_GAMBIT;
    public static final Opening QUEENS_PAWN_GAME_EUWE_DEFENCE;
    public static final Opening QUEENS_PAWN_GAME_LEMBERG_COUNTER_GAMBIT;
    /**
     * This field is separate from CHIGORIN_VARIATION1. Dropping either number would leave two
     * fields with one name, which does not compile.
     */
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
    public static final Opening KINGS_INDIAN_EAST_INDIAN_DEFENCE;
    public static final Opening KINGS_INDIAN_DANUBE_GAMBIT;
    public static final Opening KINGS_INDIAN_MAR_DEL_PLATA_VARIATION;
    public static final Opening KINGS_INDIAN_FLORENTINE_GAMBIT;
    /**
     * Identifiers with non-ASCII letters (Ä, ü, ó, É, È, Í) are legal Java, but the file has to be
     * compiled with the encoding it was saved in, normally UTF-8. With any other encoding these
     * names come out garbled or fail to compile, and so do the callers that use them.
     */
    public static final Opening KINGS_INDIAN_SÄMISCH_VARIATION;
    public static final Opening KINGS_INDIAN_MAKOGONOV_SYSTEM;
    public static final Opening KINGS_INDIAN_ACCELERATED_AVERBAKH;
    /**
     * Identifiers match by exact character, so GRüNFELD here and the GRUNFELD prefix in the
     * Grunfeld block are unrelated spellings. A caller has to use the exact form declared for each
     * field.
     */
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
    public static final Opening DUTCH_DEFENCE;
    public static final Opening DUTCH_DEFENCE_MANHATTAN_GAMBIT;
    /**
     * Names are used exactly as spelled, GAMBTI included. Any caller refers to this field by that
     * spelling, so renaming it means changing every reference at once.
     */
    public static final Opening DUTCH_DEFENCE_AMERICAN_GAMBTI;
    public static final Opening DUTCH_DEFENCE_IIYIN_GENEVSKY_VARIATION;
    public static final Opening DUTCH_DEFENCE_HOPTON_ATTACK;
    public static final Opening DUTCH_DEFENCE_LENINGRAD_VARIATION;
    public static final Opening DUTCH_DEFENCE_WARSAW_VARIATION;
    public static final Opening DUTCH_DEFENCE_STAUNTON_GAMBIT;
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
    public static final Opening NIMZO_INDIAN_DEFENCE;
    public static final Opening NIMZO_INDIAN_DEFENCE_ZURICH_VARIATION;
    /**
     * Java identifiers are case-sensitive for non-ASCII letters as well, so SäMISCH here and
     * SÄMISCH in the King's Indian block are written differently. Copying one spelling onto the
     * other field's name will not resolve.
     */
    public static final Opening NIMZO_INDIAN_DEFENCE_SäMISCH_VARIATION;
    public static final Opening NIMZO_INDIAN_DEFENCE_PUC_VARIATION;
    public static final Opening NIMZO_INDIAN_DEFENCE_HÜBNER_VARIATION;
    public static final Opening NIMZO_INDIAN_DEFENCE_RUBINSTEIN_VARIATION;
    /**
     * This is declared away from the other KINGS_INDIAN_ fields. Where a declaration sits has no
     * effect on lookup by name. For blank finals, only the order of the assignments during class
     * initialization decides when each field stops being null.
     */
    public static final Opening KINGS_INDIAN_DEFENCE;
    /**
     * This is a separate field from KINGS_INDIAN_YUGOSLAV_VARIATION even though the names are
     * close. A caller that names one of them gets only that field's value.
     */
    public static final Opening KINGS_INDIAN_YOUGOSLAV_VARIAATION;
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
    public static final Opening QUEENS_PAWN_BENONI_DEFENCE_HüBNER_VARIATION;
    public static final Opening QUEENS_PAWN_CZECH_BENONI_DEFENCE;
    public static final Opening QUEENS_PAWN_CZECH_BENONI_KINGS_INDIAN_SYSTEM;
    public static final Opening QUEENS_PAWN_BENONI_FIANCHETTO_VARIATION;
    public static final Opening QUEENS_PAWN_BENONI_MIKENAS_VARIATION;
    /**
     * SARAGOSSA_OPENING stands alone, with no other field sharing its prefix.
     */
    public static final Opening SARAGOSSA_OPENING;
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
     * The NIMZOWITSCH_LARSENS_ATTACK fields that follow add a suffix to this base name. The base
     * field and each suffixed one are distinct and are assigned separately.
     */
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_MODERN;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_CLASSICAL;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_INDIAN;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_ENGLISH;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_DUTCH;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_POLISH;
    public static final Opening NIMZOWITSCH_LARSENS_ATTACK_SYMMETRICAL;
    public static final Opening SOKOLSKY_OPENING;
    public static final Opening SOKOLSKY_OPENING_SCHIFFLER_SOKOLSKY_VARIATION;
    public static final Opening SOKOLSKY_OPENING_SOKOLSKY_ATTACK;
    public static final Opening SOKOLSKY_OPENING_TUEBINGEN_VARIATION;
    public static final Opening SOKOLSKY_OPENING_OUTFLANK_VARIATION;
    public static final Opening SOKOLSKY_OPENING_ZUKERTORT_SYSTEM;
    public static final Opening SOKOLSKY_OPENING_DUTCH_DEFENCE;
    /**
     * This name also ends in GAMBTI, and callers must match that spelling exactly.
     */
    public static final Opening SOKOLSKY_OPENING_BIRMINGHAM_GAMBTI;
    public static final Opening SOKOLSKY_OPENING_GRÍGORIAN_VARIATION;
    public static final Opening SOKOLSKY_OPENING_SYMMETRICAL_VARIATION;
    public static final Opening SOKOLSKY_OPENING_GERMAN_DEFENCE;
    public static final Opening ANDERSSENS_OPENING;
    public static final Opening ANDERSSENS_OPENING_ANDERSSPIKE;
    public static final Opening ANDERSSENS_OPENING_CREEPY_CRAWLY_FORMATION;
    public static final Opening ANDERSSENS_OPENING_CREEPY_CRAWLY_FORMATION_CLASSICAL_DEFENCE;
    public static final Opening ANDERSSENS_OPENING_POLISH_GAMBIT;
    public static final Opening ANDERSSENS_OPENING_HIPPOPOTAMUS_ATTACK;
    public static final Opening ANDERSSENS_OPENING_SHY_ATTACK;
    public static final Opening WARE_OPENING;
    public static final Opening WARE_DEFENCE;
    public static final Opening WARE_MEADOW_HAY_TRAP;
    public static final Opening WARE_OPENING_CRAP_VARIATION;
    public static final Opening WARE_OPENING_WING_GAMBIT;
    public static final Opening WARE_OPENING_COLOGNE_GAMBIT;
    public static final Opening WARE_OPENING_WARE_GAMBIT;
}
