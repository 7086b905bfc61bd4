package JalbeVio.GameTypes;

import JalbeVio.Endgame.files.Options;
import JalbeVio.Endgame.files.SliceInfo;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.MoveFormatter;
import CommonLibrary.Functions.MathFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * Eigenschaften eines Spieltyps.
 *
 * @param <PositionType> Stellungstyp
 * @param <MoveType> Zugtyp
 * @param <MoveFormatType> Typ der Zugformate
 */
public abstract class GameTypeProperties
    <PositionType extends GamePosition, MoveType extends Move, MoveFormatType extends MoveFormatter> {

  /**
   * Filtert die Slice-Indizes, die von den gegebenen Optionen unterstützt werden.
   *
   * @param ops die Datenbank-Optionen
   */
  public List <Integer> filterSlices
  (final Options ops) {
    // Keeps the order of getSliceIndexes in a new list and drops the slices the options don't
    // support.
    final var newSliceIndices = new ArrayList <Integer>();
    for (final Integer slId : getSliceIndexes()) {
      // Unboxing a null entry would throw NullPointerException.
      if (ops.supportsSlice(slId.intValue())) {
        newSliceIndices.add(slId);
      }
    }
    return newSliceIndices;
  }

  /**
   * @param squareCount die Zahl
   * @param <T> Typ der Slice-Infos
   * @return die Slice-Infos
   */
  public abstract <T extends SliceInfo> List <T> getSliceInfos(int squareCount);

  /**
   * Liefert die Indizes der Slice-Infos.
   */
  public int[] getSliceIndices(int squareCount) {
    // This is not getSliceIndexes. It reads getIndex from each slice info for the given square
    // count. The list is raw, so any element that is not a SliceInfo throws ClassCastException.
    final List sliceInfos = getSliceInfos(squareCount);
    int[] result = new int[sliceInfos.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = ((SliceInfo) sliceInfos.get(i)).getIndex();
    }
    return result;
  }

  /**
   * Package-private and true by default. It is passed as the "full" flag when GameType lists the
   * database options.
   */
  boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public abstract Class getFormatClass();

  public boolean isSupported() {
    return true; // by default, everything is applicable
  }

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract int getRowCount();

  public abstract int getColumnCount();

  public abstract int getMaxMoves();

  public abstract int getMovesPerTurn();

  public abstract boolean isPromotionRow(int row);

  public abstract boolean isValidSquare(int srow, int scol);

  public abstract int getFirstSquare();

  public abstract boolean isDarkSquare(int srow, int scol);

  public abstract int getSquareCount();

  public int getPieceCapacity() {
    // Defaults to one piece per square. getMaxPieces uses the same default.
    return getSquareCount();
  }

  public int getMaxPieces() {
    return getSquareCount();
  }

  public boolean hasSpecialRules() { return false; }

  public abstract PieceType[] getPieceTypes();

  /**
   * @return ob die erste Farbe dunkel ist
   */
  public boolean isFirstDark() {
    return getFirstColour().isDark();
  }

  public boolean isFirstColour(final Colour colour) {
    return getFirstColour().equals(colour);
  }

  public boolean hasAlternateStart() { return false; }

  public EcoEntry getEcoEntry(GameRecordBase game) { return null; }

  public boolean isOpeningClassified() { return false; }

  public void reset() { }

  public abstract List <Integer> getSliceIndexes();
  public abstract int getIndexOfState(int slice, boolean whiteToMove);
  public abstract int getStateOfIndex(int index, boolean whiteToMove);
  public abstract int getOrientedSquareIndex(int srow, int scol, boolean whiteToMove);

  /**
   * @return the row of the square, counted from the side given by flipped
   */
  public abstract int rowOf(int square, boolean flipped);

  /**
   * @return the column of the square, counted from the side given by flipped
   */
  public abstract int columnOf(int square, boolean flipped);
  public abstract int getSquareIndex(int srow, int scol);
  public abstract boolean isSquare();

  public abstract int getGroupSize(int slice);

  /**
   * Prüft, ob der Slice einen gültigen Zustandsindex hat.
   */
  public boolean hasSliceEntries(int slice) { return !MathFunctions.isNegative(getIndexOfState(slice, true)); }

  public abstract int getMaxSlice();

  public abstract List <Class> getNotationClasses();

  public abstract int getSliceCount();

  public abstract MoveType createMove();

  public abstract PositionType createPosition();

  public abstract MoveFormatter <PositionType, MoveType> getMoveFormatter();

  public abstract MoveFormatter <PositionType, MoveType> getAltFormatter();

  public abstract List <MoveFormatType> getFormats();

  public String squareName(int index) {
    return "" + index;
  }

  public String formatNumber(int row, int rowCount, boolean reverseColor) {
    // With rowCount 8 and row 1 the result is "8". With reverseColor set it is "1".
    return Integer.toString(reverseColor
        ? row
        : rowCount + 1 - row);
  }

  public String formatFile(int column, int columnCount, boolean reverseColor) {
    // The column is 1-based. Column 1 gives "A", or "H" with reverseColor set and columnCount 8.
    return String.valueOf((char)(reverseColor
        ? 'A' + columnCount - column
        : 'A' + column - 1));
  }

  public String formatValue(int value) {
    return Integer.toString(value);
  }

  /**
   * Method for parsing the value.
   *
   * @param index to parse
   * @return the parsed index
   */
  public int parseIndex(final String index) {
    // Surrounding whitespace is ignored. Text that is not a number throws NumberFormatException.
    return Integer.parseInt(index.trim());
  }

  public boolean supportsMarkers() {
    return false;
  }

  public boolean supportsArrows() {
    return false;
  }

  public boolean hasClock() {
    return false;
  }

  public boolean hasVariations() {
    return false;
  }

  public boolean hasAnnotations() {
    return false;
  }

  /**
   * Formatiert die Werte beider Farben als "erste-zweite".
   *
   * @param position die Stellung
   */
  public String formatPosition(PositionType position) {
    Colour firstColour = getFirstColour();
    Colour secondColour = firstColour.opposite();
    // The first colour's count comes first, for example "12-9".
    return position.countColour(firstColour) + "-" + position.countColour(secondColour);
  }

  /**
   * @return the first color
   */
  public abstract Colour getFirstColour();

  public abstract MoveCode[] getMoveCodes();

  /**
   * A packed move is the index of the move among the moves generated for its position.
   *
   * @return true when a position can have more moves than a packed index in one signed byte
   * holds, so compact records store two bytes per move
   */
  public abstract boolean usesShortMoves();

  /**
   * @param score an evaluation score
   * @return true when the game treats the score as a draw
   */
  public abstract boolean isDrawScore(int score);

}
