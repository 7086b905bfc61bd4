package JalbeVio.FileHandling;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class PgnFieldParser {
	
	private static final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyy.MM.dd");
	
	/**
	 * Unsigned decimal only: empty or non-digit input throws NumberFormatException; values past
	 * Integer.MAX_VALUE wrap around.
	 */
	public static int parseIntField(ByteBuffer buf, int start, int stop) {
		int len = stop - start;
		if (len == 0) throw new NumberFormatException();
		int result = 0;
		for (int i = 0; i < len; i++) {
			byte b = buf.get(start + i);
			if (b < '0' || b > '9') throw new NumberFormatException();
			result = result * 10 + (b - '0');
		}
		return result;
	}

	/** Case-insensitive ASCII comparison. */
	public static boolean tagEquals(ByteBuffer buf, int off, int stop, String keyword) {
		int len = stop - off;
		if (len != keyword.length()) return false;
		for (int i = 0; i < len; i++) {
			// Setting bit 0x20 folds ASCII capitals onto lower case, e.g. 'A' (0x41) to 'a'
			// (0x61); the keyword is folded the same way.
			int b = buf.get(off + i) | 0x20; // lowercase ASCII
			if (b != (keyword.charAt(i) | 0x20)) return false;
		}
		return true;
	}

	/**
	 * Accepts up to three groups of digits or '?' split by '.' or '-', e.g. "2004.??.12" or
	 * "1999-3". Empty and all-'?' values pass; an empty group or a trailing separator throws.
	 * Group lengths are not checked.
	 */
	public static void validateDateField(ByteBuffer buf, int off, int stop, String errorMessage)
			throws LoadException {
		int len = stop - off;
		if (len == 0) return;
		int end = off + len;
		int pos = off;

		// check for "???"
		boolean allQuestion = true;
		for (int i = off; i < end; i++) {
			if (buf.get(i) != '?') { allQuestion = false; break; }
		}
		if (allQuestion) return;

		// Phase 1: digits before the first separator
		int digits = 0;
		while (pos < end && buf.get(pos) != '.' && buf.get(pos) != '-') {
			byte b = buf.get(pos++);
			if (Character.isDigit(b) || b == '?') {
				digits++;
			} else {
				throw new LoadException(errorMessage);
			}
		}
		if (digits == 0) throw new LoadException(errorMessage);

		// anything that follows must start with a separator
		if (pos == end) return;
		byte sep = buf.get(pos++);
		if (sep != '.' && sep != '-') throw new LoadException(errorMessage);

		// Phase 2: digits between the first and second separator
		digits = 0;
		while (pos < end && buf.get(pos) != '.' && buf.get(pos) != '-') {
			byte b = buf.get(pos++);
			if (Character.isDigit(b) || b == '?') {
				digits++;
			} else {
				throw new LoadException(errorMessage);
			}
		}
		if (digits == 0) throw new LoadException(errorMessage);

		// anything that follows must start with a separator
		if (pos == end) return;
		sep = buf.get(pos++);
		if (sep != '.' && sep != '-') throw new LoadException(errorMessage);

		// Phase 3: digits after the second separator
		digits = 0;
		while (pos < end) {
			byte b = buf.get(pos++);
			if (Character.isDigit(b) || b == '?') {
				digits++;
			} else {
				throw new LoadException(errorMessage);
			}
		}
		if (digits == 0) throw new LoadException(errorMessage);
	}
	
	/**
	 * Returns null for a missing date. Example: "5-3-2001" becomes "5.3.2001", is swapped to
	 * "2001.3.5" and padded to "2001.03.05".
	 */
	public static LocalDate parseDate(String dateStr, String errorMessage) throws LoadException {
		if (dateStr == null || dateStr.isEmpty() || dateStr.startsWith("?")) {
			return null; // date is missing
		}
		try {
			String data = dateStr;
			// A bare year is only completed when it starts with 19 or 20; "1850" stays as is and
			// fails to parse.
			if (dateStr.length() == 4 && (dateStr.startsWith("19") || dateStr.startsWith("20"))) {
				data = dateStr + ".01.01";
			}
			if (data.contains("-")) {
				data = data.replace('-','.');
			}
			String[] tokens = data.split("\\.");
			if (tokens.length == 3 && tokens[2].length() == 4 && tokens[0].length() != 4) {
				// reverse order, i.e. DD.MM.YYYY
				String tmp = tokens[0];
				tokens[0] = tokens[2];
				tokens[2] = tmp;
				data = tokens[0] + "." + tokens[1] + "." + tokens[2];
			}
			// Example: "2004.05.??" becomes "2004.05.01"; a '?' in the year is kept and makes
			// parsing fail.
			if (data.contains("?")) {
				// an unknown or missing month or day becomes 01
				String year = (tokens.length > 0) ? tokens[0] : "0001";
				String month = (tokens.length > 1) ? tokens[1] : "";
				if (tokens.length > 1) {
					if (tokens[1].contains("?")) month = "01";
				} else {
					month = "01";
				}
				String day = (tokens.length > 2) ? tokens[2] : "";
				if (tokens.length > 2) {
					if (tokens[2].contains("?")) day = "01";
				} else {
					day = "01";
				}
				month = padTwoDigits(month);
				day = padTwoDigits(day);
				data = year + "." + month + "." + day;
			} else if (tokens.length == 3) {
				tokens[1] = padTwoDigits(tokens[1]);
				tokens[2] = padTwoDigits(tokens[2]);
				data = tokens[0] + "." + tokens[1] + "." + tokens[2];
			}
			// the pattern requires a 2-digit month and a 2-digit day
			return LocalDate.parse(data, dateFormat);
		} catch (DateTimeParseException ex) {
			throw new LoadException(errorMessage + " [" + dateStr + "]");
		}
	}

	private static String padTwoDigits(String data) {
		if (data.length() == 1) {
			data = "0" + data;
		}
		return data;
	}

	// ASCII / decoder based decoding
	
	public static String decodeField(ByteBuffer buf, int start, int stop, CharsetDecoder decoder) {
		int len = stop - start;
		// return a String from the given bytes,
		// using US-ASCII if possible, the given decoder otherwise

		for (int i = 0; i < len; i++) {
			// One byte with the high bit set sends the whole range to the decoder; slice leaves
			// buf's position alone.
			if ((buf.get(start + i) & 0x80) != 0) {
				// has a non-ASCII char, then use the decoder
				ByteBuffer sub = buf.slice(start, len);
				try {
					return decoder.decode(sub).toString();
				} catch (CharacterCodingException ex) {
					throw new RuntimeException(ex);
				} finally {
					// Reset in finally so the same decoder can be reused by the next call, even
					// after an error.
					decoder.reset();
				}
			}
		}
		// no character with the most significant bit, i.e. US-ASCII only
		char[] chars = new char[len];
		for (int i = 0; i < len; i++) {
			chars[i] = (char) (buf.get(start + i) & 0x7F);
		}
		return new String(chars);
	}

	/** Returns the given bytes as US-ASCII, dropping the most significant bit. */
	public static String decodeAscii(ByteBuffer buf, int start, int len) {
		char[] chars = new char[len];
		for (int i = 0; i < len; i++) {
			// Bytes above 0x7F lose their top bit, e.g. 0xE9 becomes 0x69 ('i').
			chars[i] = (char) (buf.get(start + i) & 0x7F);
		}
		return new String(chars);
	}

}
