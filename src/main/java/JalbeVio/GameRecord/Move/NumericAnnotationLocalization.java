/*
 * Holds fifteen public localized texts for annotation glyphs, covering move qualities and
 * advantage levels.
 */
package JalbeVio.GameRecord.Move;

import JalbeVio.FileHandling.LocalizationSubset;
import JalbeVio.Settings.BoardGameLocalization;
import CommonLibrary.Properties.Text.LocalizedText;

public class NumericAnnotationLocalization extends LocalizationSubset<NumericAnnotationLocalization>
{
public LocalizedText
   ANNOTATION_GLYPH_GOOD_MOVE,
   ANNOTATION_GLYPH_POOR_MOVE,
   ANNOTATION_GLYPH_VERY_GOOD_MOVE,
   ANNOTATION_GLYPH_VERY_POOR_MOVE,
   ANNOTATION_GLYPH_SPECULATIVE_MOVE,
   ANNOTATION_GLYPH_QUESTIONABLE_MOVE,
   ANNOTATION_GLYPH_FORCED_MOVE,
   ANNOTATION_GLYPH_EVEN_POSITION,
   ANNOTATION_GLYPH_UNCLEAR_POSITION,
   ANNOTATION_GLYPH_WHITE_SLIGHT_ADVANTAGE,
   ANNOTATION_GLYPH_BLACK_SLIGHT_ADVANTAGE,
   ANNOTATION_GLYPH_WHITE_MODERATE_ADVANTAGE,
   ANNOTATION_GLYPH_BLACK_MODERATE_ADVANTAGE,
   ANNOTATION_GLYPH_WHITE_DECISIVE_ADVANTAGE,
   ANNOTATION_GLYPH_BLACK_DECISIVE_ADVANTAGE;

/**
 * Builds an instance and fills it through the inherited fillEmpty, without reading any
 * BoardGameLocalization.
 */
public static NumericAnnotationLocalization empty()
   {
   NumericAnnotationLocalization res = new NumericAnnotationLocalization();
   res.fillEmpty();

   return res;
   }
/**
 * Builds an instance whose texts are copied from the given BoardGameLocalization by the inherited
 * copyFromLocalization.
 */
public static NumericAnnotationLocalization fromLocalization(BoardGameLocalization localization)
   {
   NumericAnnotationLocalization res = new NumericAnnotationLocalization();
   res.copyFromLocalization(localization);
   return res;
   }
}
