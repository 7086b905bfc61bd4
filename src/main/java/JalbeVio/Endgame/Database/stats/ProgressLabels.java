/*
 * Bracketed text constants naming progress stages, from jump moves and advancing through
 * converting, writing, verifying, stripping, compressing, copying, restoring and waiting. As
 * compile-time constant strings, they are inlined into the code that uses them, so changing one
 * means recompiling those users.
 */
package JalbeVio.Endgame.Database.stats;

public class ProgressLabels {
    public final static String JUMP_MOVES = "[Jump Moves]";
    public final static String ADVANCING = "[Advancing]";
    public final static String SERIAL_JUMP_ADVANCE = "[Serial jump/advance]";
    public final static String NON_ADVANCING_REGULAR = "[Non Advancing (REGULAR)]";
    public final static String NON_ADVANCING_COLLECT = "[Non Advancing (Collect)]";
    public final static String BACKWARDS = "[Backwards]";
    public final static String CONVERTING = "[Converting]";
    public final static String WRITING = "[Writing]";
    public final static String VERIFYING = "[Verifying]";
    public final static String STRIPPING = "[Stripping]";
    public final static String COMPRESSING = "[Compressing]";
    public final static String ALLOCATING_MIRROR = "[Allocating Mirro]";
    public final static String COPYING = "[Copying]";
    public final static String RESTORING = "[Restoring]";
    public final static String UNCOMPRESSING = "[Uncompressing]";
    public final static String WAITING = "[Waiting]";
}
