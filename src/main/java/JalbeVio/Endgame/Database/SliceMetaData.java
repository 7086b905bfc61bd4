package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.files.SliceBase;

/**
 * Class holding meta information about a slice.
 *
 * @param    <SliceSpecifierBaseType>    the type of the slice specifier
 */
public interface SliceMetaData<SliceSpecifierBaseType extends SliceBase> {

    /**
     * returns the slice specification where this slice came from.
     *
     * @return specification object identifying the represented slice
     */
    SliceSpecifierBaseType getSpecifier();


    /**
     * Returns whether the slice data is decisive.
     *
     * @return true if the slice data is decisive
     */
    boolean isDecisive();


    /**
     * Returns whether the slice data is conditional; such data is not used
     * for positions in which red is in check.
     *
     * @return true if the slice data is conditional
     */
    boolean isConditional();


    /**
     * Returns whether the slice is complete.
     *
     * @return true if the slice is complete
     */
    boolean isComplete();

}
