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

  public abstract Path resolveSlicePath(int slice, Path pathTemplate);

  public abstract Path resolveSecondaryPath(int slice, Path path);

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
   * @param slice the slice
   * @return the {@link PositionCursor}
   */
  public abstract PositionCursor<PositionType> createCursor(SliceBase slice);

  /**
   * Gets the backward cursor.
   *
   * @param slice the slice
   * @return the {@link PositionCursor}
   */
  public abstract PositionCursor<PositionType> createReverseCursor(SliceBase slice);

  public PositionCursor<PositionType> getCursor(SliceBase slice, boolean fwd) {
    return fwd
        ? createReverseCursor(slice)
        : createCursor(slice);
  }

  /**
   * @return a {@link MoveGenerator} for this game type.
   */
  public abstract MoveGenerator<PositionType, MoveType> getMoveGenerator();

  public abstract PositionCursor<PositionType> createCursor(int min, int max);

  /**
   * Builds a move from the given numbers.
   */
  public abstract MoveType createMove(int[] squares, int lastIndex, PositionType position)
      throws IllegalMoveException, AmbiguousMoveException;

  public abstract MoveType createMove(int[] squares, int lastIndex, PositionType position, MoveGenerator<GamePosition, Move> generator)
      throws IllegalMoveException, AmbiguousMoveException;

  public MoveType createMove(int from, int to, PositionType position) throws IllegalMoveException, AmbiguousMoveException {
    // Wraps the from and to squares into a two-element array whose last index is 1.
    return createMove(new int[]{from, to}, 1, position);
  }

  /**
   * Parses a position.
   *
   * @param text the position text
   * @return the position
   */
  public abstract PositionType parsePosition(String text);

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
   * Only result is matched. message serves only as the LoadException message. When swapWinner is
   * true the winner is swapped, so "1-0" yields BLACK. "2-0", "0-2" and "1-1" are read like "1-0",
   * "0-1" and a draw. A null result matches nothing and throws LoadException, because equals is
   * called on the literals.
   */
  public GameResult parseResult(String result, boolean swapWinner, String message) throws LoadException {

    if ("1/2-1/2".equals(result)) {
      return GameResult.DRAWN;

    } else if ("1-0".equals(result)) {
      return swapWinner ? GameResult.BLACK : GameResult.WHITE;
    } else if ("0-1".equals(result)) {
      return swapWinner ? GameResult.WHITE : GameResult.BLACK;
    } else if ("*".equals(result) || "".equals(result) || " ".equals(result)) {
      return GameResult.UNKNOWN;

    } else if ("2-0".equals(result)) {
      return swapWinner ? GameResult.BLACK : GameResult.WHITE;
    } else if ("0-2".equals(result)) {
      return swapWinner ? GameResult.WHITE : GameResult.BLACK;
    } else if ("1-1".equals(result)) {
      return GameResult.DRAWN;

    } else {
      throw new LoadException(message);
    }
  }

  public abstract SearchParams createSearchParams(SkillLevel skillLevel);

  public abstract TranspositionTable<PositionType, MoveType> createTranspositionTable();

  public abstract SearchTask<PositionType, MoveType> createSearchTask
      (int depth, EndgameTablebase<PositionType, ?, ?, ?> tablebase,
       OpeningBook openingBook,
       TranspositionTable<PositionType, MoveType> tptable, SearchListener searchListener);
}
