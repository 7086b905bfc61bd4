package JalbeVio.FileHandling.FileFormat;

/**
 * String utility for converting text to HTML-safe strings.
 * 
 * <h2>Usage</h2>
 * <pre>{@code
 * String safe = HtmlEscape.escape("< > &");
 * // Returns "&lt; &gt; &amp;"
 * }</pre>
 * 
 */
public final class HtmlEscape {

  private HtmlEscape() {}

  /**
   * Escape special HTML characters in a string.
   * 
   * <p>Escapes: {@code & < > " '}</p>
   * 
   * @param text Text to escape (may be null)
   * @return HTML-safe text, never null
   */
  public static String escape(String text) {
    // Null becomes an empty string, not "null".
    if (text == null) return "";
    
    // Estimate size: text + some overhead for entities
    StringBuilder sb = new StringBuilder(text.length() + 16);
    
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&':  sb.append("&amp;"); break;
        case '<':  sb.append("&lt;"); break;
        case '>':  sb.append("&gt;"); break;
        case '"':  sb.append("&quot;"); break;
        // A numeric reference is used because not every HTML version defines a named apostrophe
        // entity.
        case '\'': sb.append("&#39;"); break;
        default:   sb.append(c); break;
      }
    }
    
    return sb.toString();
  }
  
  /**
   * Escape and convert newlines to HTML line breaks.
   * 
   * @param text Text to escape (may be null)
   * @return HTML-safe text with &lt;br/&gt; for newlines
   */
  public static String escapeWithBreaks(String text) {
    if (text == null) return "";
    // Escaping runs first so the inserted <br/> tags are not escaped. Only "\n" is replaced; a
    // "\r" from "\r\n" stays.
    return escape(text).replace("\n", "<br/>");
  }
  
}
