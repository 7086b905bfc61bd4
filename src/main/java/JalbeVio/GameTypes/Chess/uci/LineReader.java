package JalbeVio.GameTypes.Chess.uci;

import java.io.IOException;
import java.io.Reader;
import java.util.Objects;

/**
 * Reads complete UCI lines from an input stream while enforcing one bounded
 * line contract for every caller.
 *
 * <p>The reader treats {@code \n}, {@code \r}, and {@code \r\n} as endings,
 * excludes them from the returned string, and returns one or more empty strings
 * for consecutive delimiters. The terminal delimiter is optional: EOF after
 * accepted content returns that content, while EOF with no characters returns
 * null. A line above {@link #MAX_LINE} characters is rejected with an
 * {@link IOException}.
 */
final class LineReader {

	static final int MAX_LINE = 65_536;
	private static final int BUFFER_SIZE = 8_192;

	private final Reader reader;
	private final char[] buffer = new char[BUFFER_SIZE];
	private int pos;
	private int limit;
	private boolean eof;
	private boolean pendingCr;

	/**
	 * Creates a bounded reader over the supplied source.
	 *
	 * @param reader the character source to read
	 */
	LineReader(final Reader reader) {
		this.reader = Objects.requireNonNull(reader, "reader");
	}

	/**
	 * Reads the next engine line.
	 *
	 * @return the next line without its delimiter, or {@code null} at EOF
	 * @throws IOException if the underlying stream fails or a line exceeds
	 *         {@link #MAX_LINE} characters
	 */
	String readLine() throws IOException {
		// A CR that ended the previous buffer may have its LF in the next read. It is consumed
		// first, so a split CRLF still counts as one ending.
		skipPendingLf();
		StringBuilder growing = null;
		int total = 0;
		while (fill()) {
			final int start = pos;
			while (pos < limit) {
				final char ch = buffer[pos];
				if (ch == '\n' || ch == '\r') {
					break;
				}
				pos++;
			}
			final int segment = pos - start;
			// Throws once the line exceeds MAX_LINE, e.g. 65,536 characters pass and 65,537 fail.
			total = checkedLength(total, segment);
			final boolean found = pos < limit;
			// Fast path: a line that ends within one buffer needs no builder.
			if (growing == null && found) {
				final String line = new String(buffer, start, segment);
				skipLineEnd();
				return line;
			}
			if (segment > 0) {
				if (growing == null) {
					// Starting capacity never exceeds MAX_LINE.
					final int capacity = Math.min(total + BUFFER_SIZE, MAX_LINE);
					growing = new StringBuilder(capacity);
				}
				growing.append(buffer, start, segment);
			}
			if (found) {
				skipLineEnd();
				return growing == null ? "" : growing.toString();
			}
		}
		// At EOF, pending content is returned without a terminator. No content returns null.
		return total == 0 ? null : (growing == null ? "" : growing.toString());
	}

	private void skipLineEnd() {
		final char terminator = buffer[pos++];
		if (terminator != '\r') {
			return;
		}
		if (pos < limit && buffer[pos] == '\n') {
			pos++;
		} else if (pos == limit) {
			// Only a CR that is the last character in the buffer leaves its LF undecided.
			pendingCr = true;
		}
	}

	private void skipPendingLf() throws IOException {
		if (!pendingCr) {
			return;
		}
		pendingCr = false;
		if (fill() && buffer[pos] == '\n') {
			pos++;
		}
	}

	private boolean fill() throws IOException {
		if (pos < limit) {
			return true;
		}
		if (eof) {
			return false;
		}
		limit = reader.read(buffer, 0, buffer.length);
		pos = 0;
		if (limit < 0) {
			eof = true;
			// Zero limit keeps pos < limit false, so later calls report EOF without reading again.
			limit = 0;
			return false;
		}
		return true;
	}

	private static int checkedLength(final int current, final int added)
			throws IOException {
		if (added > MAX_LINE - current) {
			throw new IOException("UCI engine output line exceeded " + MAX_LINE + " characters");
		}
		return current + added;
	}
}
