package JalbeVio.GameRecord.Move;

import CommonLibrary.Functions.StringFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Codec for annotations embedded inside comments:
 * <ul>
 *   <li>{@code [%cal <arrows>]} — comma-separated arrows:
 *       color glyph + from position name + to position name</li>
 *   <li>{@code [%csl <squares>]} — comma-separated markers:
 *       color glyph + position name</li>
 *   <li>{@code [#]} — move flag</li>
 * </ul>
 */
public class CommentCodec
{
/**
 * Group 1 holds the body that follows the keyword and its whitespace, up to the closing bracket.
 */
private static final Pattern arrowPattern = Pattern.compile("\\[%cal\\s+([^]]*)]");
private static final Pattern highlightPattern = Pattern.compile("\\[%csl\\s+([^]]*)]");
private static final Pattern markPattern = Pattern.compile("\\[#]");

private CommentCodec()
   {
   // Utility class — not instantiable
   }

/**
 * Parse embedded annotations from a comment, extract arrows/highlights/mark,
 * and return the cleaned comment text (annotations removed).
 */
public static String parseComment (Move myMove, String comment, JalbeVio.GameTypes.GameTypeProperties gameTypeProperties)
   {
   // A null or empty comment is returned unchanged, and no extras are created.
   if (comment == null || comment.isEmpty()) return comment;

   // Extract [#] mark flag
   if (markPattern.matcher(comment).find())
      {
      MoveData extras = myMove.getExtras();
      if (extras == null)
         {
         extras = new MoveData();
         myMove.setExtras(extras);
         }
      extras.setFlagged(true);
      }
   // The mark is removed even when arrows are unsupported, so [#] never reaches the returned text.
   comment = markPattern.matcher(comment).replaceAll("");

   // Without arrow support, [%cal] and [%csl] blocks stay in the returned text exactly as typed.
   if (!gameTypeProperties.supportsArrows())
      return comment.trim();

   List<Arrow> arrows = new ArrayList<>();
   List<SquareMarker> highlights = new ArrayList<>();

   // Entries from several [%cal] blocks are gathered into one list.
   Matcher m = arrowPattern.matcher(comment);
   while (m.find())
      {
      String content = m.group(1);
      parseArrows(arrows, content, gameTypeProperties);
      }

   m = highlightPattern.matcher(comment);
   while (m.find())
      {
      String content = m.group(1);
      parseSquares(highlights, content, gameTypeProperties);
      }

   // Extras are created here only if at least one arrow or marker parsed.
   if (!arrows.isEmpty() || !highlights.isEmpty())
      {
      MoveData extras = myMove.getExtras();
      if (extras == null)
         {
         extras = new MoveData();
         myMove.setExtras(extras);
         }
      if (!arrows.isEmpty())
         extras.setAnnotations(arrows);
      if (!highlights.isEmpty())
         extras.setMarkers(highlights);
      }

   // Strip annotations from comment and clean up whitespace
   comment = arrowPattern.matcher(comment).replaceAll("");
   comment = highlightPattern.matcher(comment).replaceAll("");
   return comment.trim();
   }

/**
 * Parse arrow notation string into a list.
 * <p>
 * Format: color glyph followed by the from and to position names, both of the
 * same length. Arrows are comma-separated.
 */
private static void parseArrows (List<Arrow> arrows, String value,
   JalbeVio.GameTypes.GameTypeProperties gameTypeProperties)
   {
   String[] parts = value.split(",");
   for (String part : parts)
      {
      part = part.trim();
      // At least 4 coordinate characters are required, so each position name is 2 characters or
      // more. For example, "Ga3a4" is 5 characters.
      if (part.length() < 5) continue;

      char colorChar = part.charAt(0);
      ArrowColor color = ArrowColor.fromGlyph(colorChar);
      if (color == null) continue;

      String coords = part.substring(1);
      // Both names must have the same length. "Ga3a10" has 5 coordinate characters and is dropped.
      if (coords.length() % 2 != 0) continue;

      // For example, "a3a4" splits at 2 into "a3" and "a4".
      int half = coords.length() / 2;
      String fromStr = coords.substring(0, half);
      String toStr = coords.substring(half);
      try {
         // An unknown name throws IllegalArgumentException, and only that entry is dropped.
         int from = gameTypeProperties.parseIndex(fromStr);
         int to = gameTypeProperties.parseIndex(toStr);
         arrows.add(new Arrow(from, to, color));
         }
      catch (IllegalArgumentException ignored)
         {
         // Skip invalid position names
         }
      }
   }

/**
 * Parse highlight notation string into a list.
 * <p>
 * Format: color glyph followed by a position name, comma-separated.
 */
private static void parseSquares (List<SquareMarker> highlights,
   String value, JalbeVio.GameTypes.GameTypeProperties gameTypeProperties)
   {
   String[] parts = value.split(",");
   for (String part : parts)
      {
      part = part.trim();
      // An entry needs a glyph plus at least one character of the position name.
      if (part.length() < 2) continue;

      char colorChar = part.charAt(0);
      ArrowColor color = ArrowColor.fromGlyph(colorChar);
      if (color == null) continue;

      String posName = part.substring(1);
      try {
         int position = gameTypeProperties.parseIndex(posName);
         highlights.add(new SquareMarker
               (position, color));
         }
      catch (IllegalArgumentException ignored)
         {
         // Skip invalid position names
         }
      }
   }

/**
 * Generate a comment string from a move's arrows, markers, flag, and comment text.
 * Arrows and highlights are embedded as
 * <pre>{@code [%cal Ga3a4,Rb1b3]} and {@code [%csl Ga5,Rc4]}</pre>
 */
public static String formatComment (Move myMove, JalbeVio.GameTypes.GameTypeProperties gameTypeProperties)
   {
   // Output order is comment, [#], [%cal], [%csl], each separated by one space. parseComment reads
   // this form back.
   String comment = myMove.getComment();

   // Arrows and markers are written only when the game type supports them, which matches
   // parseComment.
   boolean hasArrows = gameTypeProperties.supportsArrows() && !myMove.getArrows().isEmpty();
   boolean hasSquares = gameTypeProperties.supportsArrows() && !myMove.getSquares().isEmpty();
   boolean hasComment = !StringFunctions.isEmpty(comment);
   boolean isMarked = myMove.isMarked();

   // Returns an empty string, not null, when there is nothing to write.
   if (!hasComment && !hasArrows && !hasSquares && !isMarked) return "";

   StringBuilder sb = new StringBuilder();
   if (hasComment) sb.append(comment.trim());

   if (isMarked)
      {
      if (sb.length() > 0) sb.append(' ');
      sb.append("[#]");
      }

   if (hasArrows)
      {
      if (sb.length() > 0) sb.append(' ');
      sb.append("[%cal ");
      appendArrows(sb, myMove.getArrows(), gameTypeProperties);
      sb.append(']');
      }

   if (hasSquares)
      {
      if (sb.length() > 0) sb.append(' ');
      sb.append("[%csl ");
      appendSquares(sb, myMove.getSquares(), gameTypeProperties);
      sb.append(']');
      }

   return sb.toString();
   }

/**
 * Append arrow notation to the buffer.
 * <p>
 * Format: color glyph followed by the from and to position names, comma-separated.
 */
private static void appendArrows (StringBuilder sb, List<Arrow> arrows,
   JalbeVio.GameTypes.GameTypeProperties gameTypeProperties)
{
boolean first = true;
for (Arrow arrow : arrows)
   {
   // No trailing comma is written. Names are joined without a separator, so parseArrows relies on
   // both halves having equal length.
   if (!first) sb.append(',');
   first = false;
   sb.append(arrow.getColor().getGlyph());
   sb.append(gameTypeProperties.squareName(arrow.getFrom()));
   sb.append(gameTypeProperties.squareName(arrow.getTo()));
   }
}

/**
 * Append highlight notation to the buffer.
 * <p>
 * Format: color glyph followed by a position name, comma-separated.
 */
private static void appendSquares (StringBuilder sb, List<SquareMarker> highlights,
   JalbeVio.GameTypes.GameTypeProperties gameTypeProperties)
{
boolean first = true;
for (SquareMarker hl : highlights)
   {
   if (!first) sb.append(',');
   first = false;
   sb.append(hl.getColor().getGlyph());
   sb.append(gameTypeProperties.squareName(hl.getPosition()));
   }
}
}
