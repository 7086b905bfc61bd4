/*
 * Indexes a tag-pair game file without parsing moves: scan reads it byte by byte, splits it into
 * lines, and marks a game start at each tag block that follows other text, unless the block's
 * first tag is a continuation tag. Brace comments are tracked across lines, so a '[' inside one is
 * never taken for a tag.
 */
package JalbeVio.FileHandling;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Where the games of a tag-pair file start: one offset per game plus the file length, so game i
 * spans [offset i, offset i + 1). A game starts at a block of tag lines that follows move text
 * (or the start of the file), unless the block's first tag is one of the continuation tags, whose
 * blocks belong to the game before.
 */
public class FileLayout {
    private final LongArrayList offsets;
    private final FileHeader header;

    public FileLayout(LongArrayList offsets, FileHeader header) {
        this.offsets = offsets;
        this.header = header;
    }

    /**
     * Record starts followed by the file length.
     */
    public LongArrayList getOffsets() {
        return offsets;
    }

    public int getRecordCount() {
        return Math.max(0, offsets.size() - 1);
    }

    public FileHeader getHeader() {
        return header;
    }

    /**
     * Offsets are byte positions, not character positions; names and values are decoded as UTF-8
     * only for the checks made here.
     */
    public static FileLayout scan(Path path, String[] continuationTags) throws IOException {
        LongArrayList offsets = new LongArrayList();
        String collection = null;
        long position = 0;
        boolean lastWasTag = false;
        boolean inComment = false;
        byte[] line = new byte[256];
        try (InputStream in = new BufferedInputStream(Files.newInputStream(path), 1 << 16)) {
            while (true) {
                long lineStart = position;
                int length = 0;
                int b;
                while ((b = in.read()) != -1) {
                    position++;
                    // The newline is counted in position but not stored, so the next line starts
                    // right after it.
                    if (b == '\n') break;
                    if (length == line.length) {
                        // A long line doubles the buffer, e.g. from 256 to 512 bytes, so lines of
                        // any length are kept whole.
                        byte[] bigger = new byte[line.length * 2];
                        System.arraycopy(line, 0, bigger, 0, length);
                        line = bigger;
                    }
                    line[length++] = (byte) b;
                }
                // A last line without a newline still goes through the checks below; only an empty
                // read at the end stops here.
                if (length == 0 && b == -1) break;
                int first = 0;
                while (first < length && (line[first] == ' ' || line[first] == '\t' || line[first] == '\r')) first++;
                // Blank lines change nothing, so a blank line inside a tag block does not end the
                // block.
                if (first < length) {
                    if (!inComment && line[first] == '[' && isTagPair(line, first, length)) {
                        String name = tagName(line, first + 1, length);
                        // Only the first tag of a block can start a game; its offset is the byte
                        // of '[', e.g. a line at byte 100 indented by two gives 102.
                        if (!lastWasTag) {
                            // With no offset yet the block always starts a game, so the first game
                            // begins at the first tag line.
                            boolean continuation = !offsets.isEmpty() && isOneOf(name, continuationTags);
                            if (!continuation) offsets.add(lineStart + first);
                        }
                        // the first game's Collection tag names the mode of the file
                        if (offsets.size() == 1 && collection == null && name.equalsIgnoreCase("Collection")) {
                            collection = tagValue(line, first, length);
                        }
                        lastWasTag = true;
                    } else {
                        lastWasTag = false;
                        // Braces switch the comment state, which carries over to later lines; a
                        // ';' outside a brace comment ends the scan of the line, so braces after
                        // it are ignored.
                        for (int i = first; i < length; i++) {
                            if (line[i] == '{') inComment = true;
                            else if (line[i] == '}') inComment = false;
                            else if (line[i] == ';' && !inComment) break;
                        }
                    }
                }
                if (b == -1) break;
            }
        }
        // E.g. games at 0 and 500 in a 900-byte file give [0, 500, 900] and a count of two.
        offsets.add(position);
        // With no tag line at all the list is left empty, so getRecordCount is zero.
        if (offsets.size() == 1) offsets.clear();
        return new FileLayout(offsets, FileHeader.fromCollectionName(collection));
    }

    /**
     * A tag pair has a quoted value before its ']'; a move's line markers "[a,b]-" have none.
     */
    private static boolean isTagPair(byte[] line, int from, int length) {
        for (int i = from + 1; i < length; i++) {
            if (line[i] == '"') return true;
            if (line[i] == ']') return false;
        }
        return false;
    }

    private static String tagName(byte[] line, int from, int length) {
        int end = from;
        while (end < length && line[end] != ' ' && line[end] != '\t' && line[end] != '"' && line[end] != ']') end++;
        return new String(line, from, end - from, StandardCharsets.UTF_8);
    }

    private static String tagValue(byte[] line, int from, int length) {
        int open = -1;
        // Only the first quoted span counts; a line with a single quote gives null.
        for (int i = from; i < length; i++) {
            if (line[i] == '"') {
                if (open < 0) open = i;
                else return new String(line, open + 1, i - open - 1, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static boolean isOneOf(String name, String[] names) {
        for (String candidate : names) {
            if (candidate.equalsIgnoreCase(name)) return true;
        }
        return false;
    }
}
