package JalbeVio.GameTypes;

/**
 * Limits shared by the game types.
 */
public interface Limits {

  /**
   * An interface field, so it is implicitly public, static and final.
   */
  int MAX_LEVEL = 5;

}
