/*
 * Supplies the Chinese symbols for the shared column notation: red uses 帅/仕/相/兵 and Chinese
 * numerals, black uses 将/士/象/卒 and ASCII digits, with 平/进/退 for direction and 前/后 for front and
 * back.
 */
package JalbeVio.GameTypes.Xiangqi.notation;

/**
 * Chinese moves: 马八进七 (red, numerals) or 马8进7 (black, digits),
 * two pieces on one column told apart by 前/后, more pieces by a numeral.
 */
public class ChineseNotation extends AbstractNotation {

   /**
    * Indexed by the kind code pieceIndex returns; index 0 is empty because kind 0 means no piece.
    */
   private static final String[] RED_PIECE_NAMES = {"", "帅", "仕", "相", "马", "车", "炮", "兵"};
   private static final String[] BLACK_PIECE_NAMES = {"", "将", "士", "象", "马", "车", "炮", "卒"};
   private static final String[] CHINESE_NUMERALS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

   public ChineseNotation() {
      super(16);
   }

   @Override
   protected String pieceName(int kind, boolean black) {
      return black ? BLACK_PIECE_NAMES[kind] : RED_PIECE_NAMES[kind];
   }

   @Override
   protected String numberName(int number, boolean black) {
      // Side decides the script, e.g. 7 becomes 七 for red and "7" for black.
      return black ? Integer.toString(number) : CHINESE_NUMERALS[number];
   }

   @Override
   protected String directionName(int direction) {
      if (direction == FLAT)
         return "平";
      return (direction == ADVANCE) ? "进" : "退";
   }

   @Override
   protected String forwardName() {
      return "前";
   }

   @Override
   protected String backwardName() {
      return "后";
   }

   @Override
   protected int pieceIndex(char c) {
      return switch (c) {
         case '帅', '将' -> 1;
         case '仕', '士' -> 2;
         case '相', '象' -> 3;
         case '马' -> 4;
         case '车' -> 5;
         case '炮' -> 6;
         case '兵', '卒' -> 7;
         default -> 0;
      };
   }

   @Override
   protected int parseDigit(char c, boolean black) {
      if (black)
         return (c >= '1' && c <= '9') ? (c - '0') : 0;
      for (int i = 1; i <= 9; i++)
         if (CHINESE_NUMERALS[i].charAt(0) == c)
            return i;
      return 0;
   }

   @Override
   protected int parseDirection(char c) {
      if (c == '平') return FLAT;
      if (c == '进') return ADVANCE;
      if (c == '退') return RETREAT;
      return -1;
   }

   @Override
   protected int parseAdvance(char c) {
      if (c == '前') return +1;
      if (c == '后') return -1;
      return 0;
   }
}
