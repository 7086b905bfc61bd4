/*
 * Declares a shared xiangqi opening constant built from the file's fixed game type, the name
 * "GAYP" and the GAYP kind.
 */
package JalbeVio.GameTypes.openings;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

public class OpeningCatalog {
    
    private static final GameType GAME_TYPE = GameType.xiangqi;
    
    public static final Opening GAYP_OPENING =
            new Opening<>(GAME_TYPE, "GAYP", OpeningKind.GAYP);
}
