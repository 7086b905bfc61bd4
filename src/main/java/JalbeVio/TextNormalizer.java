package JalbeVio;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Normalizes game names so they can be matched style-insensitively.
 * <p>
 * Steps, in order:
 * <ul>
 *   <li>Transliterate characters without an NFD decomposition (Polish ł, Nordic
 *       ø, d/th/h strokes, ß, æ, œ, þ, ...) to ASCII sequences.</li>
 *   <li>NFD—decompose precomposed characters into base + combining marks.</li>
 *   <li>Strip every combining mark (diacritics).</li>
 *   <li>Lower-case.</li>
 *   <li>Collapse every run of characters that is not a letter or digit to a
 *       single space, and trim the ends.</li>
 * </ul>
 * <p>
 * Roman numerals need no special handling: their lower-case form contains only
 * the ASCII letters i, v, x, l, c, d, m, which are in the kept set.
 * <p>
 * Examples:
 * <ul>
 *   <li>"Chess I  - The Nations Game" becomes "chess i the nations game"</li>
 *   <li>"Pédagogie à trois mains" becomes "pedagogie a trois mains"</li>
 *   <li>"Ælfric's Game" becomes "aelfric s game"</li>
 *   <li>"Björn at Zoo Tycoon" becomes "bjorn at zoo tycoon"</li>
 *   <li>"Ice Run - Polārā Jūra" becomes "ice run polara jura"</li>
 * </ul>
 */
public final class TextNormalizer {

	/**
	 * Matches runs of combining marks, which only appear as separate characters after NFD
	 * decomposition.
	 */
	private static final Pattern diacritics = Pattern.compile("\\p{M}+");
	private static final Pattern nonAlphanumeric = Pattern.compile("[^\\p{IsAlphabetic}\\p{IsDigit}]+");
	private static final Pattern whitespace = Pattern.compile("\\s+");

	private TextNormalizer() {

	}

	/**
	 * Returns {@link #slugify(String)} with its words sorted alphabetically,
	 * so word order stops mattering for matching. Duplicated words are kept.
	 *
	 * @param source the source text.
	 * @return the slug with sorted words, or an empty string.
	 */
	public static String sortedWords(String source) {

		String slug = slugify(source);
		if (slug.isEmpty()) {

			return "";
		}

		// The slug has single spaces and no space at either end, so splitting yields no empty
		// words. Example: "the nations game" sorts to "game nations the".
		String[] words = slug.split(" ");
		Arrays.sort(words);
		return String.join(" ", words);
	}

	/**
	 * Reduces a title to its searchable slug. See the class documentation for
	 * the list of applied transforms and the examples.
	 *
	 * @param source the source text.
	 * @return the slug, possibly empty.
	 */
	public static String slugify(String source) {

		if (source == null) {

			return "";
		}

		// Pure ASCII input takes a fast path without regular expressions.
		boolean ascii = true;
		for (int i = 0; i < source.length(); i++) {

			// A single character at or above 0x80 sends the whole string through the full path.
			// The fast path only handles ASCII letters and digits.
			if (source.charAt(i) >= 0x80) {

				ascii = false;
				break;
			}
		}

		if (ascii) {

			int length = source.length();
			StringBuilder quickBuilder = new StringBuilder(length);
			boolean quickPendingSpace = false;

			for (int i = 0; i < length; i++) {

				char character = source.charAt(i);
				if (character >= 'A' && character <= 'Z') {

					character = (char) (character + 'a' - 'A');
				}

				// Whatever is not an ASCII letter or digit becomes a separator. Example: "Chess I
				// - The" gives "chess i the".
				if ((character >= 'a' && character <= 'z') || (character >= '0' && character <= '9')) {

					if (quickPendingSpace) {

						quickBuilder.append(' ');
					}

					quickBuilder.append(character);
					quickPendingSpace = false;

				} else if (quickBuilder.length() > 0) {

					// A space is only marked pending once something has been kept, and is only
					// written before the next kept character. No leading or trailing space is ever
					// produced, which matches the trim in the full path.
					quickPendingSpace = true;
				}
			}

			return quickBuilder.toString();
		}

		// Transliteration has to come before NFD. These characters have no decomposition, so mark
		// stripping alone would leave them non-ASCII.
		String transliterated = transliterate(source);
		String decomposed = Normalizer.normalize(transliterated, Normalizer.Form.NFD);
		// Locale.ROOT keeps case mapping independent of the default locale; a Turkish default, for
		// example, would map "I" to a dotless i.
		String stripped = diacritics.matcher(decomposed).replaceAll("").toLowerCase(Locale.ROOT);
		String cleaned = nonAlphanumeric.matcher(stripped).replaceAll(" ").trim();
		return whitespace.matcher(cleaned).replaceAll(" ");
	}

	/**
	 * Maps non-ASCII characters with no NFD decomposition to ASCII (Polish,
	 * Nordic, and some ASCII approximations). Every character carrying a
	 * diacritic is left for NFD and the mark stripping that follow.
	 *
	 * @param source the source text.
	 * @return the text with those characters replaced.
	 */
	private static String transliterate(String source) {

		int length = source.length();
		StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < source.length(); i++) {

			char character = source.charAt(i);
			switch (character) {

				case 'ł':
				case 'Ł':
					builder.append('l');
					break;

				case 'ø':
				case 'Ø':
					builder.append('o');
					break;

				case 'đ':
				case 'Đ':
				case 'ð':
				case 'Ð':
					builder.append('d');
					break;

				case 'ħ':
				case 'Ħ':
					builder.append('h');
					break;

				case 'ı':
				case 'İ':
					builder.append('i');
					break;

				case 'ŧ':
				case 'Ŧ':
					builder.append('t');
					break;

				case 'æ':
				case 'Æ':
					builder.append("ae");
					break;

				case 'œ':
				case 'Œ':
					builder.append("oe");
					break;

				case 'ß':
					builder.append("ss");
					break;

				case 'þ':
				case 'Þ':
					builder.append("th");
					break;

				default:
					builder.append(character);
					break;
			}
		}

		return builder.toString();
	}
}
