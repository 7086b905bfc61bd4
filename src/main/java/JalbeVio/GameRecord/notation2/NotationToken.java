package JalbeVio.GameRecord.notation2;

import java.util.Objects;

/**
 * Eine logische Einheit der Notation (Zugnummer, Zug, Kommentar, Variantenname oder Klammer).
 */
public class NotationToken {
  /**
   * All fields are final and set once in the constructor.
   */
  private final TokenType type;
  /** kurzer Text, der im UI dargestellt wird. */
  private final String text;

  /** Name der Variante des Zugs bei {@link TokenType#MOVE}, sonst {@code null} */
  private final String variationName;
  /** Halbzug­index (ply) des Zugs, bei {@link TokenType#MOVE}, eins basierend, sonst -1 */
  private final int ply;
  /** Variantentiefe, 0 = Hauptlinie */
  private final int variationDepth;

  public NotationToken(TokenType type, String text, String variationName, int ply, int variationDepth) {
    this.type = type;
    this.text = text;
    this.variationName = variationName;
    this.ply = ply;
    this.variationDepth = variationDepth;
  }

  //---------------------------------------------------------------------
  // Convenience-Accessors
  //---------------------------------------------------------------------

  public TokenType getType() { return type;                }  //: TokenType
  public String getText() { return text;                  }  //: String
  public boolean isMove() {return type == TokenType.MOVE; }  //: boolean
  public String getVariationName() {return variationName;  }  //: String
  public int getPly() {return ply;                         }  //: int
  public int getVariationDepth() {  return variationDepth;}   //: int

  //---------------------------------------------------------------------
  // equals / hashCode / toString
  //---------------------------------------------------------------------

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    NotationToken that = (NotationToken) o;
    // All five fields take part, and hashCode uses the same set. Two identical moves in the same
    // variation at the same ply therefore compare equal.
    return ply == that.ply &&
        variationDepth == that.variationDepth &&
        type == that.type &&
        Objects.equals(text, that.text) &&
        Objects.equals(variationName, that.variationName);
  }

  @Override public int hashCode() {
    return Objects.hash(type, text, variationName, ply, variationDepth);
  }

  @Override
  public String toString() {
    // The variation name and ply are shown only for MOVE tokens, for example "MOVE[e4](main:1)".
    // Other types print as "TYPE[text]".
    return type + "[" + text + "]" +
        (type == TokenType.MOVE ? "(" + variationName + ":" + ply + ")" : "");
  }
}
