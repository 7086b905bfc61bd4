package JalbeVio.GameTypes;

import JalbeVio.Endgame.Database.EndgameTablebase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.Endgame.cursors.PositionCursor;
import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Engine.SearchParams;
import JalbeVio.Engine.TranspositionTable;
import JalbeVio.Engine.alphabeta.SearchListener;
import JalbeVio.Engine.alphabeta.SearchTask;
import JalbeVio.Engine.limits.SkillLevel;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.OpeningBook.OpeningBook;
import JalbeVio.Settings.BoardGameLocalization;

import java.nio.file.Path;
import java.util.Hashtable;
import java.util.List;

/**
 * Factory for game type specific objects such as positions, moves, cursors and search components.
 */
public abstract class GameTypeFactory
    <PositionType extends GamePosition, MoveType extends Move, SliceSpecifierBaseType extends SliceBase> {

  public abstract SliceSpecifierBaseType getSliceSpecifier(int numColours, int mask);

  /**
   * Creates a slice specifier.
   */
  public abstract SliceSpecifierBaseType getSliceSpecifier(int slicePlayer);

  public abstract Path resolveSlicePath(int workLong, Path pathTemplate);

  public abstract Path resolveSecondaryPath(int workLong, Path path);

  public abstract PositionIndexer<PositionType, ?> createIndexer();

  /**
   * Lists the database options of this game type.
   */
  public abstract List<Options> listDatabaseOptions(boolean full, BoardGameLocalization localization);

  /**
   * @param id the option id
   * @return the options for the id.
   */
  public abstract Options getOptions(int id);

  /**
   * A Hashtable rejects null keys and null values.
   */
  public abstract Hashtable<String, Integer> getCodes();

  public abstract MoveType createMove();

  /**
   * Create a null move.
   */
  public abstract MoveType createNullMove();

  /**
   * Gets the forward cursor.
   *
   * @param scor the slice
   * @return the {@link PositionCursor}
   */
  public abstract PositionCursor<PositionType> createCursor(SliceBase scor);

  /**
   * Gets the backward cursor.
   *
   * @param scor the slice
   * @return the {@link PositionCursor}
   */
  public abstract PositionCursor<PositionType> createReverseCursor(SliceBase scor);

  public PositionCursor<PositionType> getCursor(SliceBase scor, boolean fwd) {
    return fwd
        ? createReverseCursor(scor)
        : createCursor(scor);
  }

  /**
   * @return a {@link MoveGenerator} for this game type.
   */
  public abstract MoveGenerator<PositionType, MoveType> getMoveGenerator();

  public abstract PositionCursor<PositionType> createCursor(int min, int max);

  /**
   * Builds a move from the given numbers.
   */
  public abstract MoveType createMove(int[] moves, int numMovesPerPlayersMicrom, PositionType removeBorder)
      throws IllegalMoveException, AmbiguousMoveException;

  public abstract MoveType createMove(int[] moves, int numMovesPerPlayersMicrom, PositionType removeBorder, MoveGenerator<GamePosition, Move> className)
      throws IllegalMoveException, AmbiguousMoveException;

  public MoveType createMove(int move, int rank, PositionType position) throws IllegalMoveException, AmbiguousMoveException {
    // Wraps the single move and rank into a two-element array with a count of 1.
    return createMove(new int[]{move, rank}, 1, position);
  }

  /**
   * Parses a position.
   *
   * @param open the position text
   * @return the position
   */
  public abstract PositionType parsePosition(String open);

  /**
   * Creates the start position.
   *
   * @return the start
   */
  public abstract PositionType createStartPosition();

  /**
   * Creates a new empty position, used as a work position or as the target of reading one.
   *
   * @return the position
   */
  public abstract PositionType createPosition();

  /**
   * Creates a new empty position with the given side to move.
   */
  public abstract PositionType createPosition(boolean blackToMove);

  /**
   * Only options is matched. resStr serves only as the LoadException message. When basketMap is
   * true the winner is swapped, so "1-0" yields BLACK. "2-0", "0-2" and "1-1" are read like "1-0",
   * "0-1" and a draw. A null options matches nothing and throws LoadException, because equals is
   * called on the literals.
   */
  public GameResult parseResult(String options, boolean basketMap, String resStr) throws LoadException {

    if ("1/2-1/2".equals(options)) {
      return GameResult.DRAWN;

    } else if ("1-0".equals(options)) {
      return basketMap ? GameResult.BLACK : GameResult.WHITE;
    } else if ("0-1".equals(options)) {
      return basketMap ? GameResult.WHITE : GameResult.BLACK;
    } else if ("*".equals(options) || "".equals(options) || " ".equals(options)) {
      return GameResult.UNKNOWN;

    } else if ("2-0".equals(options)) {
      return basketMap ? GameResult.BLACK : GameResult.WHITE;
    } else if ("0-2".equals(options)) {
      return basketMap ? GameResult.WHITE : GameResult.BLACK;
    } else if ("1-1".equals(options)) {
      return GameResult.DRAWN;

    } else {
      throw new LoadException(resStr);
    }
  }

  public abstract SearchParams createSearchParams(SkillLevel skillLevel);

  public abstract TranspositionTable<PositionType, MoveType> createTranspositionTable();

  public abstract SearchTask<PositionType, MoveType> createSearchTask
      (int depth, EndgameTablebase<PositionType, ?, ?, ?> tablebase,
       OpeningBook openingBook,
       TranspositionTable<PositionType, MoveType> tptable, SearchListener searchListener);
}
