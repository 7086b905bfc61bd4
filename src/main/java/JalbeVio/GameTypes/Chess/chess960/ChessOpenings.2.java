package JalbeVio.GameTypes.Chess.chess960;
import JalbeVio.Opening;

/**
 * Holds one shared Opening per named chess opening as public static final fields. Each field is a
 * blank final, so Java requires it to be assigned exactly once in a static initializer of this
 * class; a second assignment or none at all stops the class from compiling. The class declares no
 * constructor, so Java supplies a public no-argument one, though instances carry no state of their
 * own.
 */
public class ChessOpenings {

    /**
     * Fields are grouped by family, and every name in a group starts with the family name. The Ruy
     * Lopez lines run from here to the Benelux variation. Reading any of these fields from another
     * class triggers initialization of ChessOpenings, which sets every field, not just the one
     * read.
     */
    public final static Opening RUY_LOPEZ_POPOV_VARIATION;

    public final static Opening RUY_LOPEZ_POLLOCKS_DEFENCE;

    public final static Opening RUY_LOPEZ_LUCENA_DEFENCE;

    public final static Opening RUY_LOPEZ_MORPHY_DEFENCE;

    /**
     * The spellings in these names, such as VARATION here, are the identifiers callers compile
     * against. Renaming one breaks every reference to it. Because these fields are not
     * compile-time constants, callers are not inlined with their values either.
     */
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

    /**
     * These two fields differ only by the trailing digit, and RUY_LOPEZ_SMYSLOV_DEFENCE further
     * down is yet another field. Nothing in this class ties them together, so a caller must pick
     * the exact name it wants.
     */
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
     * The French Defence family starts here. The bare family entry comes first, followed by its
     * named variations.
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
     * The Petrov's Defence family starts here. Like every family, the plain entry precedes its
     * variations.
     */
    public final static Opening PETROVS_DEFENCE;

    public final static Opening PETROVS_DEFENCE_CLASSICAL_VARIATION;

    public final static Opening PETROVS_DEFENCE_STEINITZ_VARIATION;

    public final static Opening PETROVS_DEFENCE_KARKLINS_MARTINOVSKY_VARIATION;

    public final static Opening PETROVS_DEFENCE_COCHRANE_GAMBIT;

    public final static Opening PETROVS_DEFENCE_PAULSEN_ATTACK;

    /**
     * The Italian Game family starts here.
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
     * The Scotch Game family starts here.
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
     * This identifier contains a non-ASCII letter. Java accepts Unicode letters in identifiers,
     * but the source must be compiled with the encoding it was saved in, for example javac
     * -encoding UTF-8. Under a mismatched encoding the name no longer matches callers or fails to
     * compile.
     */
    public final static Opening SCOTCH_GAME_GÕRING_GAMBIT;

    public final static Opening SCOTCH_GAME_MIESES_VARIATION;

    /**
     * The Caro-Kann Defence family starts here. It is the largest family in this class and runs to
     * the Spassky variation.
     */
    public final static Opening CARO_KANN_DEFENCE;

    public final static Opening CARO_KANN_DEFENCE_KARPOV_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_CLASSICAL_VARIATION;

    public final static Opening CARO_KANN_DEFENCE_MODERN_VARIATION;

    /**
     * This field and CARO_KANN_DEFENCE_BRONSTEIN_LARSEN_VARIATION further down differ by one
     * letter, so they are two separate fields. Each needs its own assignment, and a caller
     * referring to one does not see the other.
     */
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

    /**
     * This field is separate from CARO_KANN_DEFENCE_PANOV_BOTVINNIK_ATTACK above, and each holds
     * its own Opening.
     */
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

    /**
     * GURGENIDZE_SYSTEM and GURGENIDZE_VARIATION are distinct fields with their own values.
     */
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
     * The Mieses Opening family starts here.
     */
    public final static Opening MIESES_OPENING;

    public final static Opening MIESES_OPENING_REVERSED_RAT_VARIATION;

    public final static Opening MIESES_OPENING_LEONARDIS_VARIATION;

    public final static Opening MIESES_OPENING_VENEZOLANA_OPENING;

    public final static Opening MIESES_OPENING_VALENCIA_OPENING;

    public final static Opening MIESES_OPENING_SPIKED_DEFFERED_OPENING;

    /**
     * The Queen's Pawn family starts here. It is kept apart from the Queen's Gambit entries below
     * by its QUEENS_PAWN prefix.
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
     * The Queen's Gambit family starts here. Accepted lines come next, then the declined lines
     * from QUEENS_GAMBIT_DECLINED onward.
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

    /**
     * The Slav lines are nested under the declined prefix, so their names carry
     * QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE before the variation name.
     */
    public final static Opening QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE;

    public final static Opening QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE_WIESBADEN_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE_CARLSBAD_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_SLAV_DEFENCE_MOROZEVICH_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_MERAN_VARIATION;

    public final static Opening QUEENS_GAMBIT_DECLINED_SHABLOV_SHIROV_GAMBIT;

    /**
     * This name has the QUEENS_GAMBIT prefix without DECLINED, even though it sits among the
     * declined lines. Code that sorts or filters these fields by name prefix will place it with
     * the Queen's Gambit family, not the declined group.
     */
    public final static Opening QUEENS_GAMBIT_BOTVINNIK_SYSTEM;

    public final static Opening QUEENS_GAMBIT_DECLINED_ANTI_MERAN;

    public final static Opening QUEENS_GAMBIT_DECLINED_RAGOZIN_VARIATION;
}
