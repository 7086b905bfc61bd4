/*
 * Stores criteria for games: players, event, site, opening, date range, position, annotation flag
 * and result. It answers whether a given text or result satisfies the text and result criteria;
 * the dates, position and annotation flag are only stored. Each text setter keeps the raw text,
 * plus a case-insensitive Pattern only when the text contains a regex metacharacter, compiles, and
 * is selective enough. Event, site and opening also keep a folded form and a second pattern built
 * from the simplified text. Their match methods try folded containment first, then the patterns,
 * then exact alias membership.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.OpeningBook.search.NameFolding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class GameFilter
{
    private String whitePlayer;
    /**
     * Null when whitePlayer is null, has no regex metacharacter, fails to compile or is too broad
     * for matchesWithMinLength; the other pattern fields follow the same rule.
     */
    private Pattern whitePlayerPattern;
    private String blackPlayer;
    private Pattern blackPlayerPattern;
    private String event;
    /**
     * When this is null or empty, matchesEvent accepts every value.
     */
    private String eventNormalized;
    private Pattern eventPattern;
    /**
     * Compiled from NameFolding.simplify(event), or the very same object as eventPattern when
     * simplifying changes nothing or fails to compile.
     */
    private Pattern eventAltPattern;
    private String site;
    private String siteNormalized;
    private Pattern sitePattern;
    private Pattern siteAltPattern;
    private String opening;
    private String openingNormalized;
    private Pattern openingPattern;
    private Pattern openingAltPattern;
    /**
     * Exact strings accepted by matchesEvent after the folded and pattern checks fail; the set is
     * stored as given.
     */
    private java.util.Set<String> eventAliases;
    private java.util.Set<String> openingAliases;
    private java.util.Set<String> siteAliases;
    private java.time.LocalDate startDate;
    private java.time.LocalDate endDate;
    private GamePosition position;
    private boolean annotated;
    private GameResult result;

    public String getWhitePlayer()
    {
        return whitePlayer;
    }

    public void setWhitePlayer(String whitePlayer)
    {
        this.whitePlayer = whitePlayer;
        this.whitePlayerPattern = compileUsefulPattern(whitePlayer);
    }

    public String getBlackPlayer()
    {
        return blackPlayer;
    }

    public void setBlackPlayer(String blackPlayer)
    {
        this.blackPlayer = blackPlayer;
        this.blackPlayerPattern = compileUsefulPattern(blackPlayer);
    }

    public String getEvent()
    {
        return event;
    }

    public void setEvent(String event)
    {
        this.event = event;
        this.eventNormalized = NameFolding.normalize(event);
        this.eventPattern = compileUsefulPattern(event);
        // Must run after eventPattern is set, because the alternative pattern is derived from it
        // and is null whenever it is.
        this.eventAltPattern = compileNormalizedPattern(event, eventPattern);
    }

    public String getSite()
    {
        return site;
    }

    public void setSite(String site)
    {
        this.site = site;
        this.siteNormalized = NameFolding.normalize(site);
        this.sitePattern = compileUsefulPattern(site);
        this.siteAltPattern = compileNormalizedPattern(site, sitePattern);
    }

    public String getOpening()
    {
        return opening;
    }

    public void setOpening(String opening)
    {
        this.opening = opening;
        this.openingNormalized = NameFolding.normalize(opening);
        this.openingPattern = compileUsefulPattern(opening);
        this.openingAltPattern = compileNormalizedPattern(opening, openingPattern);
    }

    public java.time.LocalDate getStartDate()
    {
        return startDate;
    }

    public void setStartDate(java.time.LocalDate startDate)
    {
        this.startDate = startDate;
    }

    public java.time.LocalDate getEndDate()
    {
        return endDate;
    }

    public void setEndDate(java.time.LocalDate endDate)
    {
        this.endDate = endDate;
    }

    public GamePosition getPosition()
    {
        return position;
    }

    public void setPosition(GamePosition position)
    {
        this.position = position;
    }

    public boolean isAnnotated()
    {
        return annotated;
    }

    public void setAnnotated(boolean annotated)
    {
        this.annotated = annotated;
    }

    public GameResult getResult()
    {
        return result;
    }

    public void setResult(GameResult result)
    {
        this.result = result;
    }

    /**
     * A null filter result accepts anything, even a null result; otherwise results are compared by
     * numeric value, so DRAWN (3) matches only a value of 3.
     */
    public boolean matchesResult(GameResult other)
    {
        if (result == null)
            return true;
        return other != null && other.getValue() == result.getValue();
    }

    public Pattern getWhitePlayerPattern()
    {
        return whitePlayerPattern;
    }

    public Pattern getBlackPlayerPattern()
    {
        return blackPlayerPattern;
    }

    public Pattern getEventPattern()
    {
        return eventPattern;
    }

    public Pattern getSitePattern()
    {
        return sitePattern;
    }

    public Pattern getOpeningPattern()
    {
        return openingPattern;
    }

    /**
     * Unlike setWhitePlayer, this skips the breadth check, so a pattern such as ".*" that matches
     * the empty string is kept.
     */
    public void recompileWhitePlayerPattern()
    {
        this.whitePlayerPattern = compileSafely(whitePlayer);
    }

    public void recompileBlackPlayerPattern()
    {
        this.blackPlayerPattern = compileSafely(blackPlayer);
    }

    public void recompileEventPattern()
    {
        this.eventPattern = compileSafely(event);
        this.eventAltPattern = compileNormalizedPattern(event, eventPattern);
    }

    public void recompileSitePattern()
    {
        this.sitePattern = compileSafely(site);
        this.siteAltPattern = compileNormalizedPattern(site, sitePattern);
    }

    public void recompileOpeningPattern()
    {
        this.openingPattern = compileSafely(opening);
        this.openingAltPattern = compileNormalizedPattern(opening, openingPattern);
    }

    public void setEventAliases(java.util.Set<String> aliases)
    {
        this.eventAliases = aliases;
    }

    public void setOpeningAliases(java.util.Set<String> aliases)
    {
        this.openingAliases = aliases;
    }

    public void setSiteAliases(java.util.Set<String> aliases)
    {
        this.siteAliases = aliases;
    }

    public java.util.Set<String> getEventAliases()
    {
        return eventAliases;
    }

    public java.util.Set<String> getOpeningAliases()
    {
        return openingAliases;
    }

    public java.util.Set<String> getSiteAliases()
    {
        return siteAliases;
    }

    public boolean matchesEvent(String value)
    {
        return matchesAnyForm(value, eventNormalized, eventPattern, eventAltPattern, eventAliases);
    }

    public boolean matchesOpening(String value)
    {
        return matchesAnyForm(value, openingNormalized, openingPattern, openingAltPattern, openingAliases);
    }

    public boolean matchesSite(String value)
    {
        return matchesAnyForm(value, siteNormalized, sitePattern, siteAltPattern, siteAliases);
    }

    /**
     * An empty criterion matches all values and a null value matches nothing. After that come
     * folded containment, then the raw and simplified patterns, and finally exact alias
     * membership.
     */
    private static boolean matchesAnyForm(
        String value,
        String normalized,
        Pattern raw,
        Pattern alt,
        java.util.Set<String> aliases)
    {
        if (normalized == null || normalized.isEmpty())
            return true;

        if (value == null)
            return false;

        if (NameFolding.containsFolded(value, normalized))
            return true;

        if (raw != null && matchesPatternForm(value, raw, alt))
            return true;

        if (aliases != null && aliases.contains(value))
            return true;
        return false;
    }

    /**
     * Tries raw on the value, then alt on the simplified value. When alt is raw and simplifying
     * left the value unchanged, the second search would repeat the first, so it is skipped.
     */
    private static boolean matchesPatternForm(String value, Pattern raw, Pattern alt)
    {
        Matcher match = raw.matcher(value);
        if (match.find())
            return true;

        String folded = NameFolding.simplify(value);
        if (alt == raw && folded.equals(value))
            return false;

        match = alt.matcher(folded);
        if (match.find())
            return true;
        return false;
    }

    public boolean hasPosition()
    {
        return position != null;
    }

    /**
     * Text with none of these gets no pattern and is matched only by folded containment and
     * aliases. Closing ] and } are not in the list.
     */
    private static final String PATTERN_SPECIAL_CHARS = "\\^$.|?*+()[{";
    private static final int PATTERN_FLAGS = Pattern.CASE_INSENSITIVE;

    /**
     * Returns null when the value is null, has no special character or compiles. Otherwise the
     * error index becomes a 1-based position clamped to 1..length: an unknown index of -1 becomes
     * 1, and an index equal to the length of a three-character value becomes 3.
     */
    public static PatternError findPatternError(String value)
    {
        if (value == null || !containsRegexSpecialChar(value))
            return null;
        try
        {
            Pattern.compile(value, PATTERN_FLAGS);
            return null;
        }
        catch (PatternSyntaxException syntaxException)
        {
            int errIdx = syntaxException.getIndex();
            int length = value.length();
            int errPos1Based = Math.min(Math.max(1, errIdx + 1), length);
            boolean probablyIgnoredAfter = isPlainText(value);
            return new PatternError(value, errPos1Based, probablyIgnoredAfter);
        }
    }

    /**
     * True when the value has no leading ^, no backslash or pipe, and no ".*" or ".+". For
     * example, "Smith (J" counts as plain and "^Smi.*" does not.
     */
    private static boolean isPlainText(String value)
    {
        if (value.startsWith("^"))
            return false;

        if (value.indexOf('\\') >= 0 || value.indexOf('|') >= 0)
            return false;

        return !value.contains(".*") && !value.contains(".+");
    }

    /**
     * Also false for text with no special character, because compileSafely returns null for it as
     * it does for a syntax error.
     */
    public static boolean isAcceptablePattern(String value)
    {
        java.util.regex.Pattern compiled = compileSafely(value);
        if (compiled == null)
            return false;
        return !matchesWithMinLength(value, compiled);
    }

    /**
     * A pattern is too broad when it matches the empty string, as ".*" or "a?" do, or when its
     * source has fewer than two letters or digits, as "a*" does. "ab*" passes both tests.
     */
    private static boolean matchesWithMinLength(String input, java.util.regex.Pattern pattern)
    {
        java.util.regex.Matcher matcher = pattern.matcher("");
        if (matcher.find())
            return true;
        else
        {
            int count = countAlphanumeric(input);
            return count < 2;
        }
    }

    /**
     * Counts by code point, so a surrogate pair counts once. It stops at 2 because callers only
     * test whether the count is below 2.
     */
    private static int countAlphanumeric(String value)
    {
        int count = 0;
        final int length = value.length();

        int offsetByCodePoints = 0;
        while (offsetByCodePoints < length && count < 2)
        {
            final int cp = value.codePointAt(offsetByCodePoints);
            if (Character.isLetterOrDigit(cp))
                count++;

            offsetByCodePoints += Character.charCount(cp);
        }
        return count;
    }

    /**
     * The setters use this, so a pattern is dropped when it fails to compile or
     * matchesWithMinLength finds it too broad.
     */
    private static java.util.regex.Pattern compileUsefulPattern(String value)
    {
        java.util.regex.Pattern pattern = compileSafely(value);
        if (pattern == null)
            return null;
        if (matchesWithMinLength(value, pattern))
            return null;
        return pattern;
    }

    /**
     * The syntax exception is swallowed here; findPatternError is the method that reports its
     * position.
     */
    private static java.util.regex.Pattern compileSafely(String value)
    {
        if (value == null)
            return null;
        if (!containsRegexSpecialChar(value))
            return null;
        try
        {
            return java.util.regex.Pattern.compile(value, PATTERN_FLAGS);
        }
        catch (PatternSyntaxException exception)
        {
            return null;
        }
    }

    /**
     * Returning raw itself when simplifying changes nothing lets matchesPatternForm detect that
     * case by identity. Simplified text that fails to compile also falls back to raw.
     */
    private static java.util.regex.Pattern compileNormalizedPattern(String rawValue, java.util.regex.Pattern raw)
    {
        if (raw == null)
            return null;
        String folded = NameFolding.simplify(rawValue);
        if (folded.equals(rawValue))
            return raw;
        try
        {
            return java.util.regex.Pattern.compile(folded, PATTERN_FLAGS);
        }
        catch (PatternSyntaxException exception)
        {
            return raw;
        }
    }

    static boolean containsRegexSpecialChar(String text)
    {
        for (int i = 0; i < text.length(); i++)
        {
            if (PATTERN_SPECIAL_CHARS.indexOf(text.charAt(i)) >= 0)
                return true;
        }
        return false;
    }
}
