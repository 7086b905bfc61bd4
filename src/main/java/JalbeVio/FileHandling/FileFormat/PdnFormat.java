/*
 * Reads and writes move text made of numbered squares joined by '-' or 'x'. Two paths share the
 * same square rules. parseGameRecord splits a free-text string into tokens and skips brace
 * comments, move numbers and $-tokens. It turns each remaining token into a Move through
 * parseMoveText and replays it on a copy of the position, stopping at a result or at an unreadable
 * token. decodeMove works directly on a mapped file buffer: parseMoveSquares scans the bytes and
 * parseSquare converts each square's digits. Both paths give the game type's factory an array of
 * square numbers plus the index of the last square, and isResultMarker lets the byte-level loader
 * spot result tokens.
 */
package JalbeVio.FileHandling.FileFormat;

import JalbeVio.FileHandling.PgnFieldParser;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Parsing.Tokenizer;

import lombok.SneakyThrows;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;

public class PdnFormat extends BaseFileFormat {
    /**
     * Characters that split move text into tokens. Because '*', ',', ';' and '!' are among them,
     * these characters never reach move parsing.
     */
    String separators = ";,!* \t\n\r\f";

    public PdnFormat(GameType gameType, GameRecordFactory gameRecordFactory, FileFormatLocalization localization, Integer numberOfLoadingThreads) {
        super(gameType, gameRecordFactory, localization, numberOfLoadingThreads);
    }

    @Override
    protected String getFileExtension() {
        return "pdn";
    }

    @Override
    public String formatMove(GamePosition position, boolean notateBasedOnAllLegalMoves) {
        return position.formatNotation(notateBasedOnAllLegalMoves);
    }

    @Override
    public GameRecordBase parseMove(String text, GamePosition position, boolean allowVariantExceptions) {
        // allowVariantExceptions becomes pauseOnError. When it is true, a move that fails inside
        // parseMoveText is rethrown as IllegalMoveException instead of quietly ending the parse.
        return this.parseGameRecord(text, position, allowVariantExceptions).getRecord();
    }

    @Override
    public ParseResult parseMoveWithResult(String text, GamePosition position) {
        // Passes pauseOnError as false, so bad text never throws here. The caller reads both the
        // record and the first unparsed token from the ParseResult.
        return this.parseGameRecord(text, position, false);
    }

    @SneakyThrows
    private ParseResult parseGameRecord(String text, GamePosition position, boolean pauseOnError) {
        Tokenizer st = new Tokenizer(text, this.separators);
        ArrayList<Move> moves = new ArrayList<>();
        // Moves are applied to a copy so the caller's position is left unchanged. The record is
        // later built at the original position and replays the moves from there.
        GamePosition currentPos = position.copy();
        GameResult result = GameResult.UNKNOWN;
        String unparsedText = null;
        boolean variantsAllowed = this.gameType.getProperties().hasVariations();
        boolean comment = false;

        for (String s : st.getTokens()) {
            // A token holding '{' starts skipping, and the first later token holding '}' stops it.
            // A token such as "{x}" sets and clears the flag at once and is still skipped.
            if (s.contains("{")) comment = true;
            if (comment) {
                if (s.contains("}")) comment = false;
                continue;
            }
            // Move numbers such as "12." or "12..." and any token isDollarNumber accepts carry no
            // move.
            if (s.endsWith(".") || isDollarNumber(s)) continue;
            String originalS = s;
            // "12.9-13" and "12...9-13" become "9-13": the text after the last dot is kept.
            if (s.contains(".")) s = s.substring(s.lastIndexOf('.') + 1);
            // The comparison is exact, so these six strings are results only after any move-number
            // prefix has been removed. If parseResult fails, result stays UNKNOWN, and in both
            // cases the break ignores every later token.
            if (s.equals("1-0") || s.equals("1/2-1/2") || s.equals("0-1") || s.equals("2-0") || s.equals("0-2") || s.equals("1-1")) {
                try {
                    result = this.gameType.getFactory().parseResult(s, variantsAllowed, "");
                } catch (LoadException ignored) {
                }
                break;
            }

            Move m = null;
            try {
                m = PdnFormat.parseMoveText(s, currentPos, this.gameType);
            } catch (Exception ex) {
                // A failure is rethrown only when pausing on errors; otherwise m stays null and
                // the branch below ends the parse.
                if (pauseOnError) throw new IllegalMoveException(ex.getMessage());
            }

            // The unreadable token is kept in its original form, with any "12." prefix, so the
            // caller sees exactly what stopped the parse.
            if (m == null) {
                unparsedText = originalS;
                break;
            }
            moves.add(m);
            // Applying the move is needed so that the next token is read against the position that
            // move produced.
            currentPos.apply(m);
        }
        // With no moves the record is null, but the unparsed text is still returned.
        if (moves.isEmpty()) return new ParseResult(null, unparsedText);
        // The record gets the localized untitled name and starts at the position passed in, not at
        // currentPos.
        GameRecordBase record = gameRecordFactory.createRecordAtPosition(this.gameType, localization.UNTITLED.getText(), position);
        record.setResult(result);
        record.setMoves(moves);
        return new ParseResult(record, unparsedText);
    }

    public static Move parseMoveText(String text, GamePosition position, GameType gameType) {
        Tokenizer tokenizer = new Tokenizer(text, "-x");
        // Text with fewer than two square tokens, such as "9" or "abc", is not a move.
        if (tokenizer.countTokens() < 2) return null;
        String from = tokenizer.firstToken().trim();
        String to = tokenizer.lastToken().trim();
        // Tokens between the first and the last are stored as intermediate squares, so squares[0]
        // is the origin and squares[squareIndex] is the destination.
        int[] squares = new int[MAX_SQUARES];
        try {
            int fromSquare = Integer.parseInt(from);
            int toSquare = Integer.parseInt(to);
            squares[0] = fromSquare;
            int squareIndex = 1;
            for (int i = 1; i < tokenizer.countTokens() - 1; i++) {
                squares[squareIndex] = Integer.parseInt(tokenizer.getToken(i + 1));
                ++squareIndex;
            }
            // squareIndex is the index of the last square, not a count. For "9-13" the array holds
            // squares[0]=9 and squares[1]=13, and squareIndex is 1.
            squares[squareIndex] = toSquare;
            return gameType.getFactory().createMove(squares, squareIndex, position);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Upper bound on the squares in one move, shared by the string path and the byte path.
     */
    private static final int MAX_SQUARES = 30;




    @Override
    protected Move decodeMove(ByteBuffer chunkBuf, GamePosition position,
                              long chunkStart, Path filePath, int startPos, int endPos,
                              int savePos) {
        int[] squares = new int[MAX_SQUARES];
        // The result is the index of the last stored square, or -1 when the range held no usable
        // move.
        int nSquares = this.parseMoveSquares(chunkBuf, chunkStart, filePath, startPos, endPos, squares, savePos);

        // When the range holds at most one byte the quoted text stays empty; otherwise the bytes
        // from startPos up to endPos + 1 are decoded as UTF-8 for the message.
        if (nSquares < 0) {
            String parsedText;
            if (endPos - startPos < 1) {
                parsedText = "";
            } else {
                parsedText = PgnFieldParser.decodeField(chunkBuf, startPos, endPos + 1, StandardCharsets.UTF_8.newDecoder());
            }
            throwParseError(chunkBuf, endPos, savePos, chunkStart, filePath, localization.FILE_LOAD_ILLEGAL_MOVE.getText() + " '" + parsedText + "'");
        }

        try {
            // nSquares is passed as the last index, in the same way as parseMoveText. Factory
            // rejections are turned into localized ambiguous- or illegal-move parse errors.
            return this.gameType.getFactory().createMove(squares, nSquares, position);
        } catch (AmbiguousMoveException ex) {
            throwParseError(chunkBuf, endPos, savePos, chunkStart, filePath, localization.FILE_LOAD_AMBIGUOUS_MOVE.getText());
        } catch (IllegalMoveException ex) {
            throwParseError(chunkBuf, endPos, savePos, chunkStart, filePath, localization.FILE_LOAD_ILLEGAL_MOVE.getText());
        }
        // Null is returned only when no branch above produced a move.
        return null;
    }

    /**
     * Parses the square numbers of one move into {@code squares}.
     *
     * <p>Squares are separated by {@code '-'} or {@code 'x'}
     * (e.g. {@code 9-13}, {@code 9x18} or {@code 9x18x25}). A {@code '.'} or
     * {@code '/'} restarts the scan; whitespace or {@code ','} after a square
     * that follows a separator ends the move.</p>
     *
     * @return the index of the last square stored in {@code squares}, or
     *         {@code -1} if no square was stored
     */
    private int parseMoveSquares(ByteBuffer chunkBuf, long chunkStart, Path filePath,
                                 int startPos, int endPos, int[] squares, int savePos) {
        // nSquares counts from -1 (no square yet), and tokenStart is -1 while no digit of the
        // current square has been seen.
        int nSquares = -1;
        int tokenStart = -1;

        // One position past endPos is read as a space so the last square is flushed. For
        // "12.9-13": '.' discards "12", '-' stores 9 at index 0, the virtual space stores 13 at
        // index 1, and the method returns 1.
        for (int pos = startPos; pos <= endPos + 1; pos++) {
            char c;
            if (pos > endPos) {
                // At the end with no pending digits the squares stored so far are returned, so
                // "9-" yields index 0.
                if (tokenStart == -1) return nSquares;
                c = ' ';
            } else c = (char) chunkBuf.get(pos);
            if (c == '-' || c == 'x') {
                // move separator — parse the square before it and continue
                nSquares++;
                // The bound is checked before writing, so at most MAX_SQUARES entries are ever
                // stored.
                if (nSquares >= MAX_SQUARES)
                    throwParseError(chunkBuf, pos, savePos, chunkStart, filePath, localization.FILE_LOAD_ILLEGAL_MOVE.getText());
                squares[nSquares] = parseSquare(chunkBuf, chunkStart, filePath, tokenStart, pos - 1, savePos);
                tokenStart = -1;
            } else if (c == '.' || c == '/') {
                // move-number dot or result separator — reset and keep scanning
                tokenStart = -1;
                // Discarding everything gathered so far is what removes a move-number prefix.
                nSquares = -1;
            } else if (c == ' ' || c == '\r' || c == '\n' || c == '\t' || c == ',') {
                // whitespace — after a separator, parse the trailing square and stop
                if (tokenStart != -1 && nSquares != -1) {
                    nSquares++;
                    if (nSquares >= MAX_SQUARES)
                        throwParseError(chunkBuf, pos, savePos, chunkStart, filePath, localization.FILE_LOAD_ILLEGAL_MOVE.getText());
                    squares[nSquares] = parseSquare(chunkBuf, chunkStart, filePath, tokenStart, pos - 1, savePos);
                    return nSquares;
                }
            } else {
                // Only a digit can start a square; letters and other marks in between are skipped.
                if (tokenStart == -1 && c >= '0' && c <= '9') {
                    tokenStart = pos;
                }
            }
        }
        // This is reached only when digits had no separator before the end, as in a lone "12", so
        // the result is -1.
        return nSquares;
    }

    /**
     * Parses a one- or two-digit PDN square number from the byte range
     * {@code [startPos, endPos]}, ignoring trailing spaces and tabs.
     */
    private int parseSquare(ByteBuffer chunkBuf, long chunkStart, Path filePath,
                            int startPos, int endPos, int savePos) {
        // A negative start means a separator had no digits before it, as in "-13" or "9--13".
        if (startPos < 0)
            throwParseError(chunkBuf, endPos + 1, savePos, chunkStart, filePath, localization.FILE_LOAD_ILLEGAL_MOVE.getText());

        // Trailing spaces and tabs are trimmed back to the last non-blank byte, but never past
        // startPos.
        int e = endPos;
        while (e > startPos) {
            byte b = chunkBuf.get(e);
            if (b == ' ' || b == '\t') e--;
            else break;
        }

        // tokenLen is the digit count minus one. For "23", startPos points at '2' and e at '3', so
        // tokenLen is 1.
        int tokenLen = e - startPos;
        int result;
        if (tokenLen == 1) {
            result = chunkBuf.get(startPos) - '0';
            // The first digit of a two-digit square must lie between 0 and 6. For "23" it gives 2,
            // which becomes 20.
            if (result < 0 || result > 6)
                throwParseError(chunkBuf, e + 1, savePos, chunkStart, filePath, localization.FILE_LOAD_ILLEGAL_MOVE.getText());
            result *= 10;
        } else {
            // When tokenLen is not 1, the tens part stays zero and only the digit at e counts.
            result = 0;
        }

        // The digit at e supplies the units. For "23" it adds 3, giving 23.
        byte last = chunkBuf.get(e);
        int d1 = last - '0';
        if (d1 < 0 || d1 > 9)
            throwParseError(chunkBuf, e + 1, savePos, chunkStart, filePath, localization.FILE_LOAD_ILLEGAL_MOVE.getText());
        result += d1;

        return result;
    }

    /**
     * Returns true if the token in [start, end] is a PDN game-result marker.
     * Whitespace and commas inside the token are ignored.
     */
    @Override
    protected boolean isResultMarker(ByteBuffer chunkBuf, int start, int end) {
        // A range outside the buffer or an inverted range is never a marker.
        if (start < 0 || end < start || end >= chunkBuf.limit()) return false;
        byte first = chunkBuf.get(start);
        // A leading '*' marks a result whatever follows it.
        if (first == '*') return true;

        // Strip whitespace and commas
        byte[] filtered = new byte[end - start + 1];
        int len = 0;
        for (int i = start; i <= end; i++) {
            byte b = chunkBuf.get(i);
            if (b != ' ' && b != '\r' && b != '\n' && b != '\t' && b != ',') {
                filtered[len++] = b;
            }
        }
        // Three bytes form d-d with each side from 0 to 2. This accepts "1-0", "0-2" and "1-1",
        // and also "0-0" and "2-2".
        if (len == 3) {
            byte c0 = filtered[0], c1 = filtered[1], c2 = filtered[2];
            if (c1 != '-') return false;
            return (c0 == '0' || c0 == '1' || c0 == '2') && (c2 == '0' || c2 == '1' || c2 == '2');
        }
        // The only seven-byte marker is "1/2-1/2".
        if (len == 7) {
            return filtered[0] == '1' && filtered[1] == '/' && filtered[2] == '2'
                    && filtered[3] == '-' && filtered[4] == '1' && filtered[5] == '/' && filtered[6] == '2';
        }
        return false;
    }
}
