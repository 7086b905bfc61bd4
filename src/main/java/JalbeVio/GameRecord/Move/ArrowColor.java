/*
 * Defines four fixed arrow and marker colours, each with an index and a one-character glyph, and
 * maps glyphs back to colours for the annotation codec.
 */
package JalbeVio.GameRecord.Move;

import CommonLibrary.IndexedEnum;

public final class ArrowColor extends IndexedEnum<ArrowColor>
{

   public static final ArrowColor GREEN
         = new ArrowColor(0, 'G');
   public static final ArrowColor RED
         = new ArrowColor(1, 'R');
   public static final ArrowColor YELLOW
         = new ArrowColor(2, 'Y');
   public static final ArrowColor BLUE
         = new ArrowColor(3, 'B');

   private final char glyph;

   private ArrowColor(int index, char glyph)
   {
      super(index);
      this.glyph = glyph;
   }

   public char getGlyph()
   {
      return glyph;
   }

   public static ArrowColor fromGlyph(char glyph)
   {
      if (glyph == GREEN.glyph) return GREEN;
      if (glyph == RED.glyph) return RED;
      if (glyph == YELLOW.glyph) return YELLOW;
      if (glyph == BLUE.glyph) return BLUE;
      // Any other character, such as 'X', gives null, so callers must check for null and skip that
      // entry.
      return null;
   }

   @Override
   public String toString()
   {
      return getName();
   }
}
