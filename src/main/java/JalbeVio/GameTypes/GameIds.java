package JalbeVio.GameTypes;

/**
 * Game type identifiers shared by the BoardGames core.
 */
public class GameIds {

  /**
   * Ids must be distinct, because GameType.forId returns the first type whose getId matches.
   */
  public static final byte CHECKERS = 0;
  public static final byte DRAUGHTS = 20;
  public static final byte CHESS = 21;
  public static final byte OTHELLO = 50;
  public static final byte XIANGQI = 30;
}
