/*
 * Loads a game file by scanning it into records, splitting them into one contiguous range per
 * loading thread and joining each range's games in file order; header-only loads leave full
 * parsing to the collection's GameRecordLoader. parseTokens walks PGN-style move text byte by
 * byte, keeping a stack of positions for open variations and reporting tags, moves, comments and
 * annotation codes to a FileFormatReader. Saving writes tag pairs and move text, either with
 * variations nested in parentheses or with each named line in its own block plus markers and
 * stored analysis. The cancelled flag, pendingError and completedChunks are reset by every load
 * and reach its tasks through this instance, so a second load on the same instance resets them.
 */
package JalbeVio.FileHandling.FileFormat;

import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.FileHandling.FileFormatReader;
import JalbeVio.FileHandling.FileHeader;
import JalbeVio.FileHandling.FileLayout;
import JalbeVio.FileHandling.LoadException;
import JalbeVio.FileHandling.PgnFieldParser;
import JalbeVio.FileHandling.PgnFileLoader;
import JalbeVio.FileHandling.SaveException;
import JalbeVio.FileHandling.recording.RecordBuilder;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.GameRecordLoader;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.GameValidity;
import JalbeVio.GameRecord.PositionMatch;
import JalbeVio.GameRecord.Tag;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.CommentCodec;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Move.Variant;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.analysis.PositionAnalysis;
import JalbeVio.GameRecord.analysis.Variation;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Parsing.TextWriter;
import CommonLibrary.Progress.ProgressListener;
import CommonLibrary.options.DefaultOptions;

import lombok.SneakyThrows;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/**
 * A game file format: loads a file into a collection (header entries first, full records on
 * demand or in parallel), parses PGN-style move text, and writes a collection back as tag pairs
 * and move text. Subclasses supply how a single move is read and written.
 */
public abstract class BaseFileFormat {
    /**
     * Tags whose block continues the game before it instead of starting a new one.
     */
    private static final String[] CONTINUATION_TAGS = {"Variant", "Analysis", "Move", "Depth", "Time", "Evaluation", "Engine"};

    protected final GameType gameType;
    protected final GameRecordFactory gameRecordFactory;
    protected final FileFormatLocalization localization;
    protected final int numberOfLoadingThreads;
    /**
     * Reads moves from move text; moveFormat writes them. Both start as the game type's
     * formatter; HTMLFileFormat can change moveFormat.
     */
    protected MoveFormatter moveNotation;
    protected MoveFormatter moveFormat;
    /**
     * When set, any token with '-' that is no move ends the move text as a result.
     */
    protected boolean strictMoves;

    /**
     * Shared by the loading tasks of one load: set on cancel or on the first error, checked
     * before each record.
     */
    volatile boolean cancelled;
    volatile LoadException pendingError;
    /**
     * Reset to zero by loadCollection before each load.
     */
    final AtomicInteger completedChunks = new AtomicInteger();

    public BaseFileFormat(GameType gameType, GameRecordFactory gameRecordFactory, FileFormatLocalization localization, Integer numberOfLoadingThreads) {
        this.gameType = gameType;
        this.gameRecordFactory = gameRecordFactory;
        this.localization = localization;
        // A null, zero or negative count means one thread, so a non-empty file always gets at
        // least one task.
        this.numberOfLoadingThreads = numberOfLoadingThreads == null || numberOfLoadingThreads < 1 ? 1 : numberOfLoadingThreads;
        this.moveNotation = gameType.getProperties().getMoveFormatter();
        this.moveFormat = moveNotation;
    }

    public BaseFileFormat(GameType gameType, Supplier<GameRecordFactory> gameRecordFactory, Supplier<FileFormatLocalization> localization, Integer numberOfLoadingThreads) {
        this(gameType, gameRecordFactory.get(), localization.get(), numberOfLoadingThreads);
    }

    /**
     * Formats the position (or the move leading to it) as this format writes it.
     */
    public abstract String formatMove(GamePosition position, boolean notateBasedOnAllLegalMoves);

    /**
     * Reads move text played from position into a new record.
     */
    public abstract GameRecordBase parseMove(String text, GamePosition position, boolean allowVariantExceptions) throws IllegalMoveException;

    /**
     * Like parseMove, but also reports the text that could not be read.
     */
    public ParseResult parseMoveWithResult(String text, GamePosition position) throws IllegalMoveException {
        // Passes false for allowVariantExceptions and null for the unread text.
        return new ParseResult(parseMove(text, position, false), null);
    }

    protected abstract String getFileExtension();

    public String getDefaultExtension() {
        return getFileExtension();
    }

    public String extension() {
        return getFileExtension();
    }

    public GameType getGameType() {
        return gameType;
    }

    /**
     * Stops a load in progress; the loading tasks check the flag before each record.
     */
    public void cancel() {
        // Only sets a flag; loadCollection clears it again at the start of the next load.
        cancelled = true;
    }

    // ---------------------------------------------------------------- loading

    /**
     * Loads the header of every game; the full records are read on demand through the
     * collection's loader.
     */
    public GameCollection load(File file, DefaultOptions options) throws LoadException {
        // Passing false leaves records unresolved, so only headers are read here.
        return loadCollection(file, false, options);
    }

    /**
     * Loads every game as a full record. With verifyGames each record's lines are checked (a line
     * needs moves and may not give a better result than the line it leaves); with includeAnalysis
     * false the stored engine analysis is dropped.
     */
    public GameCollection loadFile(File file, boolean verifyGames, boolean includeAnalysis, DefaultOptions options) throws LoadException {
        // Verification and analysis removal run only after every record is loaded, so one failing
        // record throws away the whole collection.
        GameCollection collection = loadCollection(file, true, options);
        for (GameRecordBase record : collection.getGames()) {
            if (verifyGames) {
                // Stops at the first failing record, throwing a LoadException that names the
                // failing line.
                verify(record);
            }
            if (!includeAnalysis) {
                record.clearAnalysis();
            }
        }
        return collection;
    }

    /**
     * Loads every game as a full record, analysis included.
     */
    public GameCollection read(File file, DefaultOptions options) throws LoadException {
        return loadFile(file, false, true, options);
    }

    private void verify(GameRecordBase record) throws LoadException {
        // markValid fills the PositionMatch with a status and the failing line; statuses other
        // than the two checked below are accepted.
        PositionMatch check = new PositionMatch();
        record.markValid(check);
        if (check.status == GameValidity.VARIANT_HAS_NO_MOVES) {
            throw new LoadException(localization.FILE_LOAD_VARIANT_X_MUST_HAVE_MOVES.getText() + ": " + check.variant);
        }
        if (check.status == GameValidity.VARIANT_CANNOT_HAVE_BETTER_RESULT) {
            throw new LoadException(localization.FILE_LOAD_VARIANT_X_CANNOT_HAVE_BETTER_RESULT.getText() + ": " + check.variant);
        }
    }

    /**
     * Indexes the file's records, then reads their headers in parallel ranges, one task per
     * loading thread; with resolve the tasks also parse each record in full.
     */
    private GameCollection loadCollection(File file, boolean resolve, DefaultOptions options) throws LoadException {
        // Shared load state is cleared first, so a cancel or error left from an earlier load does
        // not stop this one.
        cancelled = false;
        pendingError = null;
        completedChunks.set(0);
        Path path = file.toPath();
        FileLayout layout;
        try {
            layout = FileLayout.scan(path, CONTINUATION_TAGS);
        } catch (IOException e) {
            // An I/O failure while scanning becomes a LoadException carrying only the
            // IOException's message.
            throw new LoadException(localization.FILE_LOAD_PROBLEM_WITH_GAME.getText() + ": " + e.getMessage());
        }
        int records = layout.getRecordCount();
        GameCollection collection = new GameCollection(file);
        // checkGames is false only for names ending in ".games", in any letter case; it goes both
        // to the on-demand loader and to every load task.
        boolean checkGames = !file.getName().toLowerCase().endsWith(".games");
        collection.setLoader(new GameRecordLoader(gameType, file, gameRecordFactory, layout.getHeader(), this, checkGames));
        collection.setMode(layout.getHeader().getMode());
        // An empty file returns a collection whose loader and mode are already set, without
        // creating progress or tasks.
        if (records == 0) {
            return collection;
        }
        ProgressListener progress = new ThrottledProgress(this, progressOf(options), records);
        // Never more tasks than records, so every range holds at least one record; e.g. 4 threads
        // and 2 records give 2 tasks.
        int tasks = Math.min(numberOfLoadingThreads, records);
        List<PgnFileLoader> sources = new ArrayList<>(tasks);
        List<RecordLoadTask> work = new ArrayList<>(tasks);
        for (int t = 0; t < tasks; t++) {
            // Ranges split the records by integer division, computed in long so records * t cannot
            // overflow int; e.g. 10 records over 3 tasks give [0,3), [3,6) and [6,10).
            int from = (int) ((long) records * t / tasks);
            int to = (int) ((long) records * (t + 1) / tasks);
            // Each task fills its own PgnFileLoader, so no two tasks add games to a shared
            // collection.
            PgnFileLoader source = new PgnFileLoader(gameType, file, localization, layout.getHeader());
            sources.add(source);
            work.add(new RecordLoadTask(this, path, layout, from, to, tasks, checkGames, resolve, source, progress));
        }
        // A single task runs on the calling thread, with no pool created.
        if (tasks == 1) {
            work.get(0).run();
        } else {
            ExecutorService pool = Executors.newFixedThreadPool(tasks);
            try {
                List<Future<?>> running = new ArrayList<>(tasks);
                for (RecordLoadTask task : work) {
                    running.add(pool.submit(task));
                }
                for (Future<?> future : running) {
                    // Waits in submission order; the first failing future met in that order ends
                    // the wait with its cause.
                    future.get();
                }
            } catch (InterruptedException e) {
                // The interrupt status is restored for the caller, and cancelled is set so tasks
                // still running stop at their next check.
                Thread.currentThread().interrupt();
                cancelled = true;
                throw new LoadException(localization.FILE_LOAD_PROBLEM_WITH_GAME.getText());
            } catch (ExecutionException e) {
                throw new LoadException(e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
            } finally {
                // Runs on every path, interrupting tasks that are still running after a failure
                // and releasing the pool's threads.
                pool.shutdownNow();
            }
        }
        // Checked only after every task has ended, on the single-task path as well as the pooled
        // one.
        if (pendingError != null) {
            throw pendingError;
        }
        // The ranges are in file order, so the games keep the order of the file.
        for (PgnFileLoader source : sources) {
            collection.getItems().addAll(source.getLoadedCollection().getItems());
        }
        return collection;
    }

    private static ProgressListener progressOf(DefaultOptions options) {
        return new ProgressListener() {
            @Override
            public void onProgress(int percent) {
                // A null options object turns progress and messages into no-ops instead of
                // failures.
                if (options != null) options.setProgress(percent);
            }

            @Override
            public void onMessage(String message, boolean flag) {
                // The flag argument is ignored.
                if (options != null) options.message(message);
            }
        };
    }

    /**
     * Reads the tag pairs at the start of one record into the header loader and hands it the
     * record's bytes. Positions are relative to the mapped chunk, which starts at mapOffset in the
     * file.
     */
    @SneakyThrows
    void parseChunkTokens(ByteBuffer chunkBuf, PgnFileLoader loader, CharsetDecoder decoder, int recordStart, int recordEnd,
                          long mapOffset, Path path, boolean checkRecord) {
        // Leading white space is skipped so the header check looks at the first real byte.
        int pos = skipSpace(chunkBuf, recordStart, recordEnd);
        // With checkRecord, a record whose first non-blank byte is not '[' is rejected; an
        // all-blank record passes because pos has reached recordEnd.
        if (checkRecord && pos < recordEnd && chunkBuf.get(pos) != '[') {
            throwParseError(chunkBuf, pos, recordStart, mapOffset, path, localization.FILE_LOAD_ILLEGAL_HEADER.getText());
        }
        // Every tag of the record goes to the loader, which keeps the header ones and switches
        // state on the others.
        while (pos < recordEnd) {
            byte b = chunkBuf.get(pos);
            if (b == '[' && markerPrefixEnd(chunkBuf, pos, recordEnd) > 0) {
                // line markers before a move, not a tag
                pos = markerPrefixEnd(chunkBuf, pos, recordEnd);
            } else if (b == '[') {
                // readTag returns absolute indices, but the loader is given start and length for
                // the name and for the value.
                int[] tag = readTag(chunkBuf, pos, recordEnd, recordStart, mapOffset, path);
                loader.readTag(chunkBuf, tag[0], tag[1] - tag[0], tag[2], tag[3] - tag[2]);
                pos = tag[4];
            } else if (b == '{') {
                // Brace comments are skipped whole, so a '[' inside one is never taken for a tag;
                // an unclosed brace skips to the record's end.
                pos = skipPast(chunkBuf, pos + 1, recordEnd, (byte) '}');
            } else if (b == ';' || b == '%') {
                // Here ';' and '%' skip the rest of the line wherever they appear, so that text is
                // never scanned for tags.
                pos = skipPast(chunkBuf, pos + 1, recordEnd, (byte) '\n');
            } else {
                pos++;
            }
        }
        // The whole record, header included, is copied with its file offset; e.g. a record at 200
        // in a chunk mapped from byte 4096 is stored at 4296.
        byte[] bytes = new byte[recordEnd - recordStart];
        chunkBuf.get(recordStart, bytes, 0, bytes.length);
        loader.appendBytes(bytes, mapOffset + recordStart);
        // Called once per record, after both its tags and its bytes were handed over.
        loader.finishGame();
    }

    /**
     * Reads the tag pairs and move text in [start, end) and reports them to the reader: tags,
     * moves, variations in parentheses, comments in braces or after ';', and $n annotation codes.
     * A tag after move text starts a new header block.
     */
    public void parseTokens(ByteBuffer buf, FileFormatReader reader, CharsetDecoder decoder, int start, int end, long offset,
                            Path path, boolean strict) throws LoadException, IOException {
        // One frame per open variation: the position before and after its last move.
        Deque<GamePosition[]> frames = new ArrayDeque<>();
        // before is the position ahead of the last move read, current the one after it; current
        // null means the present header block has no move yet, before null means the present line
        // has none.
        GamePosition before = null;
        GamePosition current = null;
        boolean inMoves = false;
        // Line names written before a move as "[a,b]-" (the program's own form): the lines that
        // branch off at that move.
        List<String> markers = new ArrayList<>();
        // A comment at the start of a variation waits for the variation's first move.
        String pendingComment = null;
        int recordStart = start;
        int pos = start;
        while (pos < end) {
            if (cancelled) {
                return;
            }
            byte b = buf.get(pos);
            // Commas count as separators, the same as white space.
            if (b == ' ' || b == '\t' || b == '\r' || b == '\n' || b == ',') {
                pos++;
            } else if (b == '[' && markerPrefixEnd(buf, pos, end) > 0) {
                // close is the index of ']': markerPrefixEnd points past "]-", two bytes further
                // on.
                int close = markerPrefixEnd(buf, pos, end) - 2;
                for (String name : PgnFieldParser.decodeField(buf, pos + 1, close, decoder).split(",")) {
                    if (!name.isBlank()) markers.add(name.trim());
                }
                // The names stay pending until the next move that is read, which takes them all.
                pos = close + 2;
            } else if (b == '[') {
                // A tag right after move text, or at the very start of the range, opens a new
                // block; later tags of the same block leave the move state alone.
                if (inMoves || pos == start) {
                    // a new header block: its first tag decides whether a new game starts
                    reader.expectHeader();
                    recordStart = pos;
                    inMoves = false;
                    // Open variations and positions are dropped, so the next move starts again
                    // from the reader's current position.
                    frames.clear();
                    current = null;
                    before = null;
                }
                int[] tag = readTag(buf, pos, end, recordStart, offset, path);
                // Unlike parseChunkTokens, start and end indices are passed here rather than
                // lengths.
                reader.loadTagBytes(buf, tag[0], tag[1], tag[2], tag[3]);
                pos = tag[4];
            } else if (b == '{') {
                int close = indexOf(buf, pos + 1, end, (byte) '}');
                // An unclosed brace is an error here, whereas parseChunkTokens just skips to the
                // record's end.
                if (close < 0) {
                    throwParseError(buf, pos, recordStart, offset, path, localization.FILE_LOAD_MISSING_CHARACTER.getText() + " '}'");
                }
                // before != null tells addComment whether the present line has a move to attach
                // the comment to; inside a variation with no move yet the text is held back.
                pendingComment = addComment(reader, PgnFieldParser.decodeField(buf, pos + 1, close, decoder).trim(), before != null, !frames.isEmpty(), pendingComment);
                pos = close + 1;
            } else if (b == ';') {
                int lineEnd = skipPast(buf, pos + 1, end, (byte) '\n');
                pendingComment = addComment(reader, PgnFieldParser.decodeField(buf, pos + 1, lineEnd, decoder).trim(), before != null, !frames.isEmpty(), pendingComment);
                pos = lineEnd;
            } else if (b == '%' && (pos == start || buf.get(pos - 1) == '\n')) {
                pos = skipPast(buf, pos + 1, end, (byte) '\n');
            } else if (b == '(') {
                // A variation needs a move to replace, so '(' before any move, or right after
                // another '(', is an error.
                if (current == null || before == null) {
                    throwParseError(buf, pos, recordStart, offset, path, localization.FILE_LOAD_UNABLE_TO_ADD_VARIANT.getText());
                }
                reader.enterVariation(current);
                // The frame keeps the outer line's positions so ')' can resume right after the
                // replaced move.
                frames.push(new GamePosition[]{before, current});
                // the variation replaces the last move, so it starts from the position before it
                current = before.copy();
                before = null;
                pos++;
            } else if (b == ')') {
                if (frames.isEmpty()) {
                    throwParseError(buf, pos, recordStart, offset, path, localization.FILE_LOAD_MISSING_CHARACTER.getText() + " '('");
                }
                reader.exitVariation();
                GamePosition[] frame = frames.pop();
                // Restoring both positions lets the outer line continue, and lets a second '('
                // branch off the same move again.
                before = frame[0];
                current = frame[1];
                pos++;
            } else if (b == '$') {
                // The token end stops at '$', so "$14$3" is read as two codes.
                int tokenEnd = tokenEnd(buf, pos + 1, end);
                try {
                    // Text after '$' that parseIntField cannot read is reported as an illegal
                    // number.
                    int nag = PgnFieldParser.parseIntField(buf, pos + 1, tokenEnd);
                    reader.addAnnotation(new MoveCode(nag, "$" + nag));
                } catch (NumberFormatException e) {
                    throwParseError(buf, pos, recordStart, offset, path, localization.FILE_LOAD_ILLEGAL_NUMBER.getText());
                }
                pos = tokenEnd;
            } else {
                int tokenEnd = tokenEnd(buf, pos, end);
                // The end passed is inclusive; e.g. "1-0" at pos 10 checks bytes 10 to 12.
                if (isResultMarker(buf, pos, tokenEnd - 1)) {
                    // the result tag holds the result; the marker only ends the move text
                    inMoves = true;
                    pos = tokenEnd;
                    continue;
                }
                // A token that is only a move number, such as "12." or "3...", is skipped; in
                // "12.e4" the text after the dot is the move.
                int moveStart = skipMoveNumber(buf, pos, tokenEnd);
                if (moveStart >= tokenEnd) {
                    pos = tokenEnd;
                    inMoves = true;
                    continue;
                }
                // Suffix annotations such as "!?" are split off the move.
                int moveEnd = tokenEnd;
                // e.g. "e4!?" leaves moveEnd at the '4', and "!?" is later turned into code 5.
                while (moveEnd > moveStart && (buf.get(moveEnd - 1) == '!' || buf.get(moveEnd - 1) == '?')) {
                    moveEnd--;
                }
                if (current == null) {
                    current = reader.currentPosition().copy();
                    before = null;
                }
                inMoves = true;
                // A token made only of '!' and '?' reads no move but still gives its code to the
                // last move.
                if (moveEnd > moveStart) {
                    Move move = decodeMove(buf, current, offset, path, moveStart, moveEnd - 1, recordStart);
                    if (move == null) {
                        // When decodeMove returns null, strict reading rejects the token;
                        // otherwise it is dropped and parsing goes on.
                        if (strict || strictMoves) {
                            throwParseError(buf, moveStart, recordStart, offset, path, localization.FILE_LOAD_ILLEGAL_MOVE.getText());
                        }
                        pos = tokenEnd;
                        continue;
                    }
                    // Every pending marker name becomes a Variant on this move.
                    for (String name : markers) {
                        move.addMarker(new Variant(name, false));
                    }
                    // before and current advance together, so a '(' after this move branches from
                    // the position before it.
                    before = current;
                    current = current.applyMove(move);
                    reader.addMove(move, current);
                    // A comment held back at the start of a variation goes to the variation's
                    // first move, once that move has been added.
                    if (pendingComment != null) {
                        reader.addComment(pendingComment);
                        pendingComment = null;
                    }
                    if (!markers.isEmpty()) {
                        // the lines named on the move branch off here
                        reader.addAlternatives(move);
                        markers.clear();
                    }
                }
                int suffix = suffixCode(buf, moveEnd, tokenEnd);
                if (suffix > 0) {
                    reader.addAnnotation(new MoveCode(suffix, "$" + suffix));
                }
                pos = tokenEnd;
            }
        }
        // Move text that ends with a variation still open is reported at the last byte of the
        // range.
        if (!frames.isEmpty()) {
            throwParseError(buf, end - 1, recordStart, offset, path, localization.FILE_LOAD_MISSING_CHARACTER.getText() + " ')'");
        }
    }

    /**
     * A comment after a move belongs to that move; one before the first move of the game is the
     * game's comment; one before the first move of a variation is returned to wait for that move.
     */
    private static String addComment(FileFormatReader reader, String text, boolean afterMove, boolean inVariation,
                                     String pending) throws LoadException {
        if (afterMove) {
            reader.addComment(text);
            // pending is returned unchanged, so a held-back comment still waits for its move.
            return pending;
        }
        if (inVariation) {
            // Several comments before a variation's first move are joined by one space; e.g. {a}
            // {b} yields "a b".
            return pending == null ? text : pending + " " + text;
        }
        // Encoded so the text has the escaped form tag values have in the file.
        reader.loadTag("Comment", encodeValue(text));
        return pending;
    }

    /**
     * Reads one move from [startPos, endPos] (inclusive) played in position. A move the notation
     * cannot read or the position does not allow is reported as a parse error.
     */
    protected Move decodeMove(ByteBuffer chunkBuf, GamePosition position, long chunkStart, Path filePath, int startPos, int endPos, int savePos) {
        Move move;
        // The illegal-move text is the default; only an ambiguous move changes it.
        String problem = localization.FILE_LOAD_ILLEGAL_MOVE.getText();
        try {
            move = moveNotation.parseMoveBytes(chunkBuf, startPos, endPos, position);
        } catch (AmbiguousMoveException e) {
            move = null;
            problem = localization.FILE_LOAD_AMBIGUOUS_MOVE.getText();
        } catch (IllegalMoveException | RuntimeException e) {
            move = null;
        }
        // A move the notation could read is still checked against the position, so a well-formed
        // but impossible move fails the same way.
        if (move == null || !position.isLegalMove(move)) {
            // endPos is inclusive, hence the +1; e.g. bytes 5 to 8 give a four-character text.
            String text = PgnFieldParser.decodeAscii(chunkBuf, startPos, endPos - startPos + 1);
            throwParseError(chunkBuf, startPos, savePos, chunkStart, filePath, problem + " '" + text + "'");
        }
        // Reached only with a legal, non-null move, since throwParseError always throws.
        return move;
    }

    /**
     * True when the token in [start, end] (inclusive) is a game result: 1-0, 0-1, 1/2-1/2 or *.
     */
    protected boolean isResultMarker(ByteBuffer chunkBuf, int start, int end) {
        // Bounds that are empty or outside the buffer return false instead of reading past it.
        if (start < 0 || end < start || end >= chunkBuf.limit()) return false;
        String token = PgnFieldParser.decodeAscii(chunkBuf, start, end - start + 1);
        return token.equals("*") || token.equals("1-0") || token.equals("0-1") || token.equals("1/2-1/2");
    }

    /**
     * Throws a LoadException naming the file, the byte offset of the record (savePos in the
     * chunk, which starts at chunkStart in the file) and the line within the record.
     */
    @SneakyThrows
    protected void throwParseError(ByteBuffer chunkBuf, int pos, int savePos, long chunkStart, Path filePath, String message) {
        // Counts newlines from the record's start up to pos, so the line is relative to the
        // record; if pos lies before savePos nothing is counted and the line stays 1.
        int line = 1;
        int from = Math.max(0, Math.min(savePos, pos));
        for (int i = from; i < pos && i < chunkBuf.limit(); i++) {
            if (chunkBuf.get(i) == '\n') line++;
        }
        // @SneakyThrows lets this checked LoadException leave through callers that do not declare
        // it.
        throw new LoadException(message + " (" + filePath + ", " + localization.FILE_LOAD_ERROR_IN_LINE.getText() + " " + line
                + " of the game at byte " + (chunkStart + savePos) + ")");
    }

    /**
     * Returns {nameStart, nameEnd, valueStart, valueEnd, next} for the tag pair at pos ('['),
     * ends exclusive; the value is the text between the quotes, escapes left in.
     */
    private int[] readTag(ByteBuffer buf, int pos, int end, int recordStart, long offset, Path path) {
        // The name runs from the first non-blank after '[' up to white space, a quote or ']'.
        int nameStart = skipSpace(buf, pos + 1, end);
        int nameEnd = nameStart;
        while (nameEnd < end && !isSpace(buf.get(nameEnd)) && buf.get(nameEnd) != '"' && buf.get(nameEnd) != ']') {
            nameEnd++;
        }
        int quote = skipSpace(buf, nameEnd, end);
        // A tag with no quoted value, such as [Event], is an illegal header.
        if (quote >= end || buf.get(quote) != '"') {
            throwParseError(buf, quote, recordStart, offset, path, localization.FILE_LOAD_ILLEGAL_HEADER.getText());
        }
        int valueStart = quote + 1;
        int valueEnd = valueStart;
        while (valueEnd < end && buf.get(valueEnd) != '"') {
            // a backslash escapes the next character
            valueEnd += buf.get(valueEnd) == '\\' ? 2 : 1;
        }
        if (valueEnd >= end) {
            throwParseError(buf, valueStart, recordStart, offset, path, localization.FILE_LOAD_MISSING_CHARACTER.getText() + " '\"'");
        }
        int close = skipSpace(buf, valueEnd + 1, end);
        if (close >= end || buf.get(close) != ']') {
            throwParseError(buf, close, recordStart, offset, path, localization.FILE_LOAD_MISSING_CHARACTER.getText() + " ']'");
        }
        return new int[]{nameStart, nameEnd, valueStart, valueEnd, close + 1};
    }

    /**
     * For a marker prefix "[a,b]-" at pos, the index after the '-'; -1 for anything else, such as
     * a tag pair.
     */
    private static int markerPrefixEnd(ByteBuffer buf, int pos, int end) {
        for (int i = pos + 1; i < end; i++) {
            byte c = buf.get(i);
            // A quote, newline or second '[' before any ']' means no marker list, so a tag pair
            // such as [Event "x"] gives -1 at its quote.
            if (c == '"' || c == '\n' || c == '[') return -1;
            // e.g. "[a,b]-e4" at 0 returns 6, the index of 'e'; "[a,b]" with no '-' gives -1.
            if (c == ']') return i + 1 < end && buf.get(i + 1) == '-' ? i + 2 : -1;
        }
        return -1;
    }

    private static boolean isSpace(byte b) {
        return b == ' ' || b == '\t' || b == '\r' || b == '\n';
    }

    private static int skipSpace(ByteBuffer buf, int pos, int end) {
        while (pos < end && isSpace(buf.get(pos))) pos++;
        return pos;
    }

    private static int indexOf(ByteBuffer buf, int pos, int end, byte wanted) {
        for (int i = pos; i < end; i++) {
            if (buf.get(i) == wanted) return i;
        }
        return -1;
    }

    private static int skipPast(ByteBuffer buf, int pos, int end, byte wanted) {
        int i = indexOf(buf, pos, end, wanted);
        // When the byte is missing the skip ends at end; otherwise pos lands just after the byte
        // found.
        return i < 0 ? end : i + 1;
    }

    /**
     * End (exclusive) of the token at pos: it stops at white space, a comma or a character that
     * opens or closes a comment or variation.
     */
    private static int tokenEnd(ByteBuffer buf, int pos, int end) {
        while (pos < end) {
            byte b = buf.get(pos);
            // '[' and '$' also end a token, so "e4$1" splits into a move and an annotation code.
            if (isSpace(b) || b == ',' || b == '{' || b == '}' || b == '(' || b == ')' || b == ';' || b == '[' || b == '$') break;
            pos++;
        }
        return pos;
    }

    /**
     * Skips a leading move number such as "12." or "12..." and returns where the move starts.
     */
    private static int skipMoveNumber(ByteBuffer buf, int pos, int end) {
        int i = pos;
        while (i < end && buf.get(i) >= '0' && buf.get(i) <= '9') i++;
        // Only digits followed by at least one dot count as a move number; "12..." returns the
        // index after the last dot.
        if (i > pos && i < end && buf.get(i) == '.') {
            while (i < end && buf.get(i) == '.') i++;
            return i;
        }
        // a bare number stays a move: square numbers are moves in PDN
        return pos;
    }

    /**
     * The annotation code of a suffix like "!" (1), "?" (2), "!!" (3), "??" (4), "!?" (5) or "?!" (6).
     */
    public static int suffixCode(ByteBuffer buf, int start, int end) {
        // Any other text, such as "!!!", gives 0, and callers then add no annotation.
        String suffix = PgnFieldParser.decodeAscii(buf, start, end - start);
        switch (suffix) {
            case "!": return 1;
            case "?": return 2;
            case "!!": return 3;
            case "??": return 4;
            case "!?": return 5;
            case "?!": return 6;
            default: return 0;
        }
    }

    /**
     * True for an annotation code written as "$" followed by digits, e.g. "$14".
     */
    protected static boolean isDollarNumber(String token) {
        // A lone "$" fails the length check.
        if (token.length() < 2 || token.charAt(0) != '$') return false;
        for (int i = 1; i < token.length(); i++) {
            if (!Character.isDigit(token.charAt(i))) return false;
        }
        return true;
    }

    /**
     * Turns a tag value as written in the file back into its text: \" and \\ become " and \.
     */
    public static String decodeValue(String value) {
        // A value without a backslash is returned as it is.
        if (value == null || value.indexOf('\\') < 0) return value;
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A backslash is dropped and the next character kept literally, so \n becomes n; a
            // backslash at the very end is kept.
            if (c == '\\' && i + 1 < value.length()) {
                c = value.charAt(++i);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * The inverse of decodeValue.
     */
    static String encodeValue(String value) {
        if (value == null) return "";
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Reads a position string of the game type, or returns null when it cannot be read.
     */
    public static GamePosition parsePosition(String text, GameType gameType) {
        if (text == null || text.isBlank()) return null;
        try {
            // Any runtime failure of the factory, such as on a malformed string, gives null rather
            // than an exception.
            return gameType.getFactory().parsePosition(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- saving

    /**
     * Writes the collection to file: in standard form (one game per header with the variations in
     * parentheses) when standardFormat is set, otherwise in the program's own form, which keeps
     * each line under its name and the engine analysis.
     */
    public void save(GameCollection collection, File file, boolean standardFormat, boolean writeVariants) throws SaveException, IOException {
        // The stream is closed by try-with-resources even when writing fails.
        try (OutputStream out = new BufferedOutputStream(Files.newOutputStream(file.toPath()))) {
            TextWriter writer = new TextWriter(out, 80);
            // Analysis is written only in the program's own form.
            writeCollection(collection, writer, standardFormat, writeVariants, !standardFormat);
            writer.flush();
        } catch (IOException | RuntimeException e) {
            // Runtime failures while writing are wrapped the same way as I/O errors, naming the
            // file, which may be left partly written.
            throw new SaveException(localization.FILE_SAVE_ERROR_WHILE_WRITING_FILE.getText() + ": " + file.getName(), e);
        }
    }

    /**
     * Writes every game of the collection as tag pairs followed by its move text.
     */
    public void writeCollection(GameCollection collection, TextWriter writer, boolean standardFormat, boolean writeVariants, boolean writeAnalysis) {
        boolean first = true;
        for (GameRecordBase record : collection.getGames()) {
            // A blank line separates games; none comes before the first.
            if (!first) {
                writer.println();
            }
            first = false;
            writeGame(collection, record, writer, standardFormat, writeVariants, writeAnalysis);
        }
        writer.flush();
    }

    private void writeGame(GameCollection collection, GameRecordBase record, TextWriter writer, boolean standardFormat,
                           boolean writeVariants, boolean writeAnalysis) {
        if (!standardFormat) {
            // The own form starts every game with its GameType and Collection tags.
            writeTag(writer, "GameType", "" + gameType.getId());
            writeTag(writer, "Collection", collection.getMode().toString());
        }
        // In the own form, a collection that is no match writes the event under Id instead of
        // Event.
        writeTag(writer, standardFormat || collection.isMatch() ? "Event" : "Id", record.getEvent());
        writeTag(writer, "Site", record.getSite());
        writeTag(writer, "Date", record.getDateString());
        writeTag(writer, "Round", record.getRound());
        writeTag(writer, "White", record.getWhite());
        writeTag(writer, "Black", record.getBlack());
        writeTag(writer, "Result", resultText(record.getResult()));
        // Ratings of zero or less are left out.
        if (record.getWhiteElo() > 0) writeTag(writer, "WhiteElo", "" + record.getWhiteElo());
        if (record.getBlackElo() > 0) writeTag(writer, "BlackElo", "" + record.getBlackElo());
        writeTag(writer, "Source", record.getSource());
        writeTag(writer, "Composer", record.getAnnotator());
        if (record.getComment() != null && !record.getComment().isEmpty()) {
            writeTag(writer, "Annotation", record.getComment());
        }
        GamePosition start = record.getStartPosition();
        // A game that does not start from the standard position gets SetUp and FEN, so a reader
        // can rebuild its start.
        if (!start.isStart()) {
            writeTag(writer, "SetUp", "1");
            writeTag(writer, "FEN", start.toNotation());
        }
        // Extra tags follow in their stored order; empty values are dropped by writeTag.
        if (record.getTags() != null) {
            for (Tag tag : (List<Tag>) record.getTags()) {
                writeTag(writer, tag.getName(), tag.getValue());
            }
        }
        // An empty line ends the tags before the move text.
        writer.println();
        // One MoveText serves every line of this game; end resets its column after each.
        MoveText text = new MoveText(writer);
        if (standardFormat) {
            writeLine(record, text, "main", 1, writeVariants, FormatOptions.DEFAULT);
            text.token(resultText(record.getResult()));
            text.end();
        } else {
            // The own form writes each move's line markers, so the lines are found again on reading.
            FormatOptions withMarkers = new FormatOptions(true, true, false);
            // Here variations are never nested; each named line is written in its own block below.
            writeLine(record, text, "main", 1, false, withMarkers);
            text.token(resultText(record.getResult()));
            text.end();
            if (writeVariants) {
                for (String name : (List<String>) record.getVariantNameList()) {
                    // The main line was already written above.
                    if (name.equals("main")) continue;
                    writer.println();
                    writeTag(writer, "Variant", name);
                    writeTag(writer, "Result", resultText(record.getResult(name)));
                    writer.println();
                    // Each line is written from the ply where it starts, so moves shared with its
                    // parent are not repeated.
                    writeLine(record, text, name, record.getStartNumber(name), false, withMarkers);
                    text.token(resultText(record.getResult(name)));
                    text.end();
                }
            }
            AnalysisCache analysis = record.getAnalysis();
            // Analysis follows the lines only when asked for and only in the own form.
            if (writeAnalysis && analysis != null) {
                writeAnalysis(writer, analysis);
            }
        }
    }

    /**
     * Writes the moves of line from ply fromPly to its end; with nested set, the lines that branch
     * off it are written in parentheses after the move they replace.
     */
    private void writeLine(GameRecordBase record, MoveText writer, String line, int fromPly, boolean nested, FormatOptions options) {
        int last = record.getVariantMoveCount(line);
        // The position after fromPly - 1 moves, from which the first written move is played; max
        // keeps it at 0 for fromPly 0 or 1.
        GamePosition position = record.getPositionAfter(line, Math.max(0, fromPly - 1));
        // Move numbers count from 1 at the start position; when the second side moves first
        // there, its move is "1..." and the next one "2.".
        // The side that moves first is the one to move in the game type's start position.
        Colour firstColour = gameType.getFactory().createStartPosition().getColour();
        // secondSideStarts shifts the numbering by one ply: with it 1, ply 1 gives (0+1)/2+1 = 1
        // as "1..." and ply 2 gives (1+1)/2+1 = 2 as "2.".
        int secondSideStarts = record.getStartPosition().getColour().equals(firstColour) ? 0 : 1;
        boolean numberNeeded = true;
        // Starts at ply 1 at least, since plies count from 1.
        for (int ply = Math.max(1, fromPly); ply <= last; ply++) {
            Move move = record.getMove(line, ply);
            StringBuilder sb = new StringBuilder();
            // The side that moves first gets "n.", the other one "n..." where a number is needed.
            boolean firstSide = position.getColour().equals(firstColour);
            // The second side's number appears only at the start of a line or after a comment or
            // variation broke the text, e.g. "3... Nf6" after a parenthesis.
            if (firstSide || numberNeeded) {
                sb.append((ply - 1 + secondSideStarts) / 2 + 1).append(firstSide ? ". " : "... ");
            }
            moveFormat.formatMove(move, sb, position, options);
            writer.token(sb.toString());
            numberNeeded = false;
            String comment = CommentCodec.formatComment(move, gameType.getProperties());
            if (comment != null && !comment.isEmpty()) {
                // A '}' in the comment becomes ')' so it cannot close the brace early.
                writer.token("{" + comment.replace("}", ")") + "}");
                numberNeeded = true;
            }
            if (nested) {
                for (String branch : (List<String>) record.getVariantNamesAt(line, ply)) {
                    // Only lines branching at exactly this ply whose parent is this line are
                    // nested here; deeper lines come from the recursive call.
                    if (branch.equals(line) || record.getStartNumber(branch) != ply || !line.equals(record.getParent(branch))) {
                        continue;
                    }
                    writer.token("(");
                    // The branch is written from this ply, so its first move stands in for this
                    // ply's move.
                    writeLine(record, writer, branch, ply, true, options);
                    writer.token(")");
                    numberNeeded = true;
                }
            }
            // The position advances with this line's move only after its variations, which were
            // written from the position before it.
            position = position.applyMove(move);
        }
    }

    private void writeAnalysis(TextWriter writer, AnalysisCache analysis) {
        // The tags are the ones FileFormatReader reads back: the position, then its range, depth
        // and annotation, then each alternative move with its evaluation text.
        for (PositionAnalysis entry : analysis) {
            writer.println();
            writeTag(writer, "Analysis", entry.getPosition().toNotation());
            // Depth is written only when both plies are zero or more.
            if (entry.getFromPly() >= 0 && entry.getToPly() >= 0) writeTag(writer, "Depth", entry.getKey());
            writeTag(writer, "Time", "" + entry.getSearchTime());
            writeTag(writer, "Engine", entry.getAnnotation());
            for (Variation variation : entry) {
                // Move and Evaluation alternate per variation, so each evaluation follows the move
                // it belongs to.
                writeTag(writer, "Move", variation.formatFirstMove(moveFormat));
                writeTag(writer, "Evaluation", variation.getComment());
            }
            writer.println();
        }
    }

    /**
     * The result as the readers of this game type read it back: the flag passed to toPgnString is
     * the one FileFormatReader and PgnFileLoader pass to parseResult.
     */
    private String resultText(GameResult result) {
        // A missing result is written as "*".
        return result == null ? "*" : result.toPgnString(gameType.getProperties().hasVariations());
    }

    /**
     * Move text: tokens separated by blanks, a new line before a token that would pass the
     * writer's line width.
     */
    private static final class MoveText {
        private final TextWriter writer;
        private final int width;
        /**
         * Characters already on the current output line, counted by token.
         */
        private int column;

        MoveText(TextWriter writer) {
            this.writer = writer;
            // A writer without a positive line width falls back to 80 columns.
            this.width = writer.getLineWidth() > 0 ? writer.getLineWidth() : 80;
        }

        void token(String token) {
            // The blank counts toward the width; e.g. at column 75 with width 80 a five-character
            // token needs 81 and goes to a new line, while a token longer than the width still
            // goes out alone.
            if (column > 0 && column + 1 + token.length() > width) {
                writer.println();
                column = 0;
            }
            if (column > 0) {
                writer.print(' ');
                column++;
            }
            writer.print(token);
            column += token.length();
        }

        void end() {
            if (column > 0) {
                writer.println();
            }
            // Reset even when nothing was written, so the next line starts at column 0.
            column = 0;
        }
    }

    private static void writeTag(TextWriter writer, String name, String value) {
        // Null or empty values write no tag at all, so optional headers simply disappear.
        if (value == null || value.isEmpty()) return;
        writer.print("[" + name + " \"" + encodeValue(value) + "\"]");
        writer.println();
    }
}
