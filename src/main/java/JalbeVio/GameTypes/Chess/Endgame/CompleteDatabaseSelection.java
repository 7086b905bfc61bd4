/*
 * Three fixed selections of complete chess endgame databases, each accepting a position or slice
 * when its total piece count stays within subsetSize and each colour's count within groupSize.
 * select maps 0 to Options.none and 1 to 3 to the four-, six- and eight-piece instances. getFormat
 * maps those instances back to 1 to 3 by identity.
 */
package JalbeVio.GameTypes.Chess.Endgame;

import JalbeVio.Endgame.files.Options;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.Chess.Endgame.material.Configuration;

import CommonLibrary.Exceptions.CommonException;

public class CompleteDatabaseSelection extends Options {

    /**
     * Private, so the three static instances are the only ones, and each starts disabled.
     */
    private CompleteDatabaseSelection(String name, long size, boolean sorted, int subsetSize, int groupSize) {
        this.name = name;
        this.size = (size);
        this.sorted = sorted;
        this.subsetSize = subsetSize;
        this.groupSize = groupSize;
        this.enabled = false;
    }

    @Override
    public boolean supportsPosition(GamePosition pos) {
        return fits(pos.countColour(Colour.Dark), pos.countColour(Colour.Light));
    }

    @Override
    public boolean supportsSlice(int seed) {
        // Decodes the slice's configuration from the seed with 0 as the second argument, then
        // treats front size as the dark count and back size as the light count.
        Configuration config = new Configuration(Configuration.combineConfig(seed, 0));
        return fits(config.getFrontSize(), config.getBackSize());
    }

    /**
     * Both limits apply: sixPiece (6, 3) accepts 3 dark and 3 light but rejects 4 dark and 1
     * light, even though the total of 5 fits.
     */
    public boolean fits(int dark, int light) {
        if (dark + light > subsetSize) {
            return false;
        }
        if (dark > groupSize) {
            return false;
        }
        if (light > groupSize) {
            return false;
        }
        return true;
    }

    @Override
    public byte getFormat() {
        // Compares by reference, so any instance other than the three statics throws.
        if (this == fourPiece) {
            return 1;
        } else if (this == sixPiece) {
            return 2;

        } else if (this == eightPiece) {
            return 3;

        }
        throw new CommonException("Illegal database selection combination  " + subsetSize + ", " + groupSize);
    }

    public static Options select(int selection) {
        if (selection == 0) {
            return Options.none;
        }
        if (selection == 1) {
            return fourPiece;
        }
        if (selection == 2) {
            return sixPiece;
        }
        if (selection == 3) {
            return eightPiece;
        }
        throw new IllegalArgumentException("Illegal database selection number " + selection);
    }

    @Override
    public boolean isCompressed() {
        return true;
    }


    public static CompleteDatabaseSelection fourPiece = new CompleteDatabaseSelection("4 piece - complete",
            0L, false, 4, 2);
    public static CompleteDatabaseSelection sixPiece = new CompleteDatabaseSelection("6 piece - complete",
            0L, false, 6, 3);
    public static CompleteDatabaseSelection eightPiece = new CompleteDatabaseSelection("8 piece - complete",
            0L, false, 8, 4);


}
