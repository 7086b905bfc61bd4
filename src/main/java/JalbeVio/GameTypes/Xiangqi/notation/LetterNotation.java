/*
 * Supplies ASCII symbols for the shared column notation; both sides use the same letters and plain
 * digits, and '+' and '-' serve both as direction and as front/back prefix.
 */
package JalbeVio.GameTypes.Xiangqi.notation;

/**
 * Letter notation: pieces as K, A, E, H, R, C, P, columns as digits and
 * directions as '.', '+' and '-'.
 */
public class LetterNotation extends AbstractNotation {

   /**
    * Indexed by kind code; slot 0 is a null char that pieceIndex skips by starting its loop at 1.
    */
   private static final char[] PIECE_LETTERS = {0x0, 'K', 'A', 'E', 'H', 'R', 'C', 'P'};

   public LetterNotation() {
      super(17);
   }

   @Override
   protected String pieceName(int kind, boolean black) {
      return String.valueOf(PIECE_LETTERS[kind]);
   }

   @Override
   protected String numberName(int number, boolean black) {
      return Integer.toString(number);
   }

   @Override
   protected String directionName(int direction) {
      if (direction == FLAT)
         return ".";
      return (direction == ADVANCE) ? "+" : "-";
   }

   @Override
   protected String forwardName() {
      return "+";
   }

   @Override
   protected String backwardName() {
      return "-";
   }

   @Override
   protected int pieceIndex(char c) {
      // Upper-casing makes piece letters case-insensitive when parsing.
      char piece = Character.toUpperCase(c);
      for (int i = 1; i < PIECE_LETTERS.length; i++)
         if (PIECE_LETTERS[i] == piece)
            return i;
      return 0;
   }

   @Override
   protected int parseDigit(char c, boolean black) {
      return (c >= '1' && c <= '9') ? (c - '0') : 0;
   }

   @Override
   protected int parseDirection(char c) {
      if (c == '.') return FLAT;
      if (c == '+') return ADVANCE;
      if (c == '-') return RETREAT;
      return -1;
   }

   @Override
   protected int parseAdvance(char c) {
      // Parsing calls this only on the first character, so a leading '+' or '-' means front or
      // back, while the same symbol in third place is read as a direction.
      if (c == '+') return +1;
      if (c == '-') return -1;
      return 0;
   }
}
