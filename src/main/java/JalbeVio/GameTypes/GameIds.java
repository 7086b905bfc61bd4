package JalbeVio.GameTypes;

/**
 * Game type identifiers shared by the BoardGames core.
 */
public class GameIds {

  /**
   * Ids must be distinct, because GameType.fromId returns the first type whose getId matches.
   * These are the ids the game types return from getId and write into saved files.
   */
  public static final byte CHECKERS = 21;
  public static final byte DRAUGHTS = 20;
  public static final byte CHESS = 0;
  public static final byte OTHELLO = 50;
  public static final byte XIANGQI = 30;
}
