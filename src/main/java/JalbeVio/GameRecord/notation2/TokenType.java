package JalbeVio.GameRecord.notation2;

import CommonLibrary.IndexedEnum;

/**
 * Alle möglichen Token-Typen der Notation.
 * <ul>
 *   <li>{@link #MOVE_NUMBER}     – »1.«, »12...« usw.</li>
 *   <li>{@link #MOVE}            – eigentlicher Zug</li>
 *   <li>{@link #COMMENT}         – Kommentar</li>
 *   <li>{@link #VARIATION_NAME}  – Name einer Variante</li>
 *   <li>{@link #OPEN_VARIATION}  – öffnende Klammer {@code (} einer Variante</li>
 *   <li>{@link #CLOSE_VARIATION} – schließende Klammer {@code )}</li>
 * </ul>
 */
public final class TokenType extends IndexedEnum<TokenType> {
  /**
   * Each constant passes its own ordinal, 0 to 5, to TypesafeEnum.
   */
  public static final TokenType MOVE_NUMBER  = new TokenType(0);
  public static final TokenType MOVE         = new TokenType(1);
  public static final TokenType COMMENT      = new TokenType(2);
  public static final TokenType VARIATION_NAME  = new TokenType(3);
  public static final TokenType OPEN_VARIATION    = new TokenType(4);
  public static final TokenType CLOSE_VARIATION    = new TokenType(5);

  /**
   * The constructor is private, so no instances exist beyond the six constants.
   */
  private TokenType(int ordinal) {
    super(ordinal);
  }

  @Override
  public String toString() {
    // Tokens print their type through getName.
    return getName();
  }
}
