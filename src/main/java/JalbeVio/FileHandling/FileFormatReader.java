/*
 * Builds a GameCollection from tag/value pairs and move events fed by a parser, passing each
 * game's data to a RecordBuilder. Tags arrive either as strings (loadTag) or as byte ranges of a
 * ByteBuffer (loadTagBytes), and the header flag decides whether a tag continues the current game
 * or starts a new one through reset, which first finishes the previous record into the collection.
 * Nested variations are followed through currentVariant and a stack of PositionFrame entries that
 * enterVariation pushes and exitVariation pops. Analysis tags must come in order: Analysis sets a
 * position, Depth, Engine and Time apply to that position, Move adds a variation to it, and
 * Evaluation comments that variation. finish flushes the last game and returns the collection.
 */
package JalbeVio.FileHandling;

import JalbeVio.FileHandling.FileFormat.BaseFileFormat;
import JalbeVio.FileHandling.recording.RecordBuilder;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameMode;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.AmbiguousMoveException;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Move.Variant;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.analysis.PositionAnalysis;
import JalbeVio.GameRecord.analysis.Variation;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FileFormatReader  {
    private static final boolean DEBUG = false;

    private final GameCollection gameFile;
    private final RecordBuilder recordSink;
    /**
     * Variant that receives moves, annotations, comments and results; "main" is the main line, and
     * it is null until the first reset.
     */
    private String currentVariant;

    /**
     * Start position held until the next reset, which applies it to the newly started record and
     * then clears it.
     */
    private GamePosition pendingPosition;

    /**
     * One frame per open nesting level with "main" at the bottom; a frame's position is filled in
     * only when a child variation is entered from it.
     */
    private final Deque<PositionFrame> variantStack = new ArrayDeque<>();

    // Move index per variant, remembered when the first move of a not yet linked variant is added
    private final HashMap<String, Integer> moveIndicesPerVariantToBeAdded = new HashMap<>();
    // For keeping track of when a variant is referenced
    private final Set<String> loadedVariants = new HashSet<>();

    /**
     * Set by the first Analysis tag and cleared by resetAnalysis, which also drops the cache,
     * position and move below, so analysis never carries over to another game or variant.
     */
    private boolean analysisStarted;
    private AnalysisCache analysis;
    private PositionAnalysis analysisPosition;
    private Variation analysisMove;

    private final MoveFormatter moveParser;
    /**
     * Set by lockMoves; while true addMove throws, until reset or setVariant clears it.
     */
    private boolean movesLocked;

    /**
     * True at construction and after expectHeader; the first tag other than a header Version
     * clears it and decides whether a new game starts.
     */
    private boolean expectingHeader;

    private final FileFormatLocalization localization;

    private final GameType gameType;

    /**
     * Passed to every parseResult call; true when the game type supports variations.
     */
    private final boolean strictResults;

    private final FileHeader loadMode;
    /**
     * One UTF-8 decoder, reused for every byte field decoded by loadTagBytes.
     */
    private final CharsetDecoder decoder;

    /**
     * Tag name that loadTagBytes maps to the event field: "Event" in MATCH mode, "Id" otherwise.
     */
    private final String eventKey;

    public FileFormatReader(GameType gameType, File input, FileFormatLocalization localization, RecordBuilder recordSink, FileHeader loadMode) {
        this.expectingHeader = true;

        this.gameFile = new GameCollection(input);

        this.localization = localization;

        this.gameType = gameType;
        this.moveParser = gameType.getProperties().getMoveFormatter();
        // Read like the other result parsers of the formats (PgnFileLoader, PgnFormat).
        this.strictResults = gameType.getProperties().hasVariations();

        this.recordSink = recordSink;

        decoder = StandardCharsets.UTF_8.newDecoder();
        this.loadMode = loadMode;
        if (loadMode.getMode() == GameMode.MATCH) eventKey = "Event";
        else eventKey = "Id";
    }

    /**
     * Closes the current game and opens a new one. flushGame runs before startRecord so that the
     * record returned by getRecord is still the previous game; the per-game variant, analysis and
     * lock state is then cleared.
     */
    public void reset() {
        flushGame();

        moveIndicesPerVariantToBeAdded.clear();
        loadedVariants.clear();
        resetAnalysis();
        movesLocked = false;

        recordSink.startRecord();

        variantStack.clear();
        currentVariant = "main";
        // The main frame starts with no position; enterVariation stores one into it when a
        // variation branches off the main line.
        variantStack.push(new PositionFrame(currentVariant, null));

        // Applied after startRecord so the pending start position lands on the new record rather
        // than the finished one.
        if (pendingPosition != null) {
            recordSink.setStartPosition(pendingPosition);
            pendingPosition = null;
        }
    }

    /**
     * Does nothing while no record has been started, which is the case on the very first reset.
     */
    private void flushGame() {
        // if it is started
        if (recordSink.getRecord() != null) {
            // finish the game
            GameRecordBase gameRecord = recordSink.finishRecord();
            // add the game to the collection
            gameFile.add((GameInfo) gameRecord);
        }
    }

    private void resetAnalysis() {
        analysisStarted = false;
        analysis = null;
        analysisPosition = null;
        analysisMove = null;
    }

    /**
     * Each variant name may be selected only once per game; a second selection throws an
     * illegal-reference error. The name is recorded before the existence check, so an unknown name
     * also counts as used.
     */
    public void setVariant(String variantName) throws LoadException {
        if (loadedVariants.contains(variantName)) throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_VARIANT_REFERENCE.getText()+": "+variantName);

        loadedVariants.add(variantName);
        resetAnalysis();
        movesLocked = false;

        GameRecordBase record = recordSink.getRecord();
        if (record == null || !record.hasVariant(variantName)) throw new LoadException(this.localization.FILE_LOAD_MISSING_REFERENCE_TO_VARIANT.getText()+": "+variantName);
        currentVariant = variantName;
    }

    /**
     * Appends a move to the current variant. The first move of a variant other than main that has
     * no moves yet gets a Variant marker naming the parent variant, and the variant's move count
     * at that point is remembered by name.
     */
    public void addMove(Move move, GamePosition resultingPosition) throws LoadException {
        if (movesLocked) throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_MOVES.getText());

        GameRecordBase record = recordSink.getRecord();

        // A variant that is not linked yet gets a marker on its move and its branch index is remembered
        if (!currentVariant.equals("main") && !record.hasMoves(currentVariant)) {
            String variantString = record.getParent(currentVariant);
            move.addMarker(new Variant(variantString, true));
            int index = record.getVariantMoveCount(currentVariant);
            moveIndicesPerVariantToBeAdded.put(currentVariant, index);
        }

        recordSink.addMove(currentVariant, move, resultingPosition);
    }

    /**
     * Registers every marker of the move that names an unknown variant as a new variant branching
     * from the current variant at its current move count, so with 5 moves recorded each new
     * variant branches at 5. All markers, new or not, are then attached to the current variant.
     */
    public void addAlternatives(Move move) {
        GameRecordBase record = recordSink.getRecord();

        List<Variant> variations = move.getMarkers();
        for (Variant variant : variations) {
            // New variant
            if (!record.hasVariant(variant.name)) {
                recordSink.addVariant(variant.name, currentVariant, record.getVariantMoveCount(currentVariant));
            }
        }

        recordSink.addVariantMarkers(currentVariant, variations);
    }

    // Returns the remembered index for the current variant, or its index in the record
    private int currentVariantIndex(GameRecordBase gameRecord) {
        Integer cached = moveIndicesPerVariantToBeAdded.get(currentVariant);
        return cached != null ? cached : gameRecord.getVariantMoveCount(currentVariant);
    }

    /**
     * Opens a nested variation at the current point of the current variant. The position is saved
     * in the current frame for exitVariation to compare against, a new name is taken from the
     * record, the current move is marked, and the new variant is registered, made current and
     * pushed.
     */
    public void enterVariation(GamePosition position) throws LoadException {
        // Stored before the move-count check, so the frame keeps this position even when the
        // method then throws.
        variantStack.peek().position = position.copy();

        GameRecordBase record = recordSink.getRecord();

        String newVariantName = record.newVariantName(); // Name for the new variant

        // A variation cannot branch from a variant that has no moves yet.
        if (record.getVariantMoveCount(currentVariant) == 0) throw new LoadException(this.localization.FILE_LOAD_UNABLE_TO_ADD_VARIANT.getText());
        record.getMove(currentVariant, record.getVariantMoveCount(currentVariant)).addMarker(new Variant(newVariantName, false));

        recordSink.addVariant(newVariantName, currentVariant,  record.getVariantMoveCount(currentVariant));
        recordSink.addVariantMarkers(currentVariant, List.of( new Variant(newVariantName, false)));

        currentVariant = newVariantName;

        variantStack.push(new PositionFrame(currentVariant, null));
    }

    /**
     * Returns to the parent variant and rebuilds its position by applying all of its moves to its
     * root position. Must follow a matching enterVariation; popping with only the main frame on
     * the stack leaves no frame to peek.
     */
    public GamePosition exitVariation( ) {
        variantStack.pop();

        PositionFrame frame = variantStack.peek();
        currentVariant = frame.name;
        GamePosition currentPosition = currentPosition(); // resolve position

        List<Move> moves = recordSink.getRecord().getMoves(currentVariant);
        // subList(0, size) covers every move, so the result is the position after the parent's
        // last move.
        currentPosition = currentPosition.applyMoves(moves.subList(0, moves.size()));

        GamePosition expected = frame.position;
        // A mismatch with the position saved by enterVariation is only printed; the recomputed
        // position is returned either way.
        if (!currentPosition.equals(expected)) {
            System.out.println("expected: "+expected+" actual: "+currentPosition);
        }

        return currentPosition;
    }

    public GamePosition currentPosition() {
        return resolvePosition();
    }

    /**
     * Starts a game first if none is open. The main line resolves to the record's start position,
     * any other variant to its own root position.
     */
    private GamePosition resolvePosition() {
        if (currentVariant == null) reset();

        GameRecordBase gameRecord = recordSink.getRecord();
        return currentVariant.equals("main")
                ? gameRecord.getStartPosition()
                : gameRecord.getRootPosition(currentVariant);
    }

    /**
     * Handles one string tag, decoding the value first. While the header is expected, Version tags
     * are checked and the header stays open; the first other tag closes it, and Variant, Move and
     * Analysis then continue the current game while any other tag resets and is then stored in the
     * new game.
     */
    public void loadTag(String tag, String encodedValue) throws LoadException {
        String value = BaseFileFormat.decodeValue(encodedValue);

        if (expectingHeader) {
            if (tag.equalsIgnoreCase("Version")) {
                try {
                    // "2" parses to 2, which is not 1, so it takes the same NumberFormatException
                    // path as a non-number and becomes an unsupported-version error.
                    if (Integer.parseInt(value) != 1) throw new NumberFormatException();
                }
                catch (NumberFormatException e){
                    throw new LoadException(this.localization.FILE_LOAD_UNSUPPORTED_VERSION+" ["+value+"]");
                }
                return;
            }

            expectingHeader = false;

            // Variant, move and analysis tags continue the current game; anything else starts a new one
            if (tag.equals("Variant")) {
                setVariant(value);
                return;
            }
            if (tag.equals("Move")) {
                loadMove(value);
                return;
            }
            if (tag.equals("Analysis")) {
                loadAnalysis(value);
                return;
            }
            reset();
        }

        GameRecordBase record = recordSink.getRecord();

        // Both names set the event here, regardless of load mode.
        if ((tag.equalsIgnoreCase("Event") || tag.equalsIgnoreCase("Id"))){
            record.setEvent(value);
        }
        else if (tag.equalsIgnoreCase("Black")) {
            record.setBlack(value);
        }
        else if (tag.equalsIgnoreCase("White")) {
            record.setWhite(value);
        }
        else if (tag.equalsIgnoreCase("Source")) {
            record.setSource(value);
        }
        else if (tag.equalsIgnoreCase("Result")) {
            // The result is stored against the current variant, so a Result tag that follows a
            // Variant tag sets that variant's result.
            GameResult result = this.gameType.getFactory().parseResult(value, strictResults, this.localization.FILE_LOAD_ILLEGAL_RESULT.getText());
            record.setResult(currentVariant, result);
        }
        else if (tag.equalsIgnoreCase("Collection")) {
            gameFile.setModeByName(value);
        }
        else if (tag.equalsIgnoreCase("Site")) {
            record.setSite(value);
        }
        else if (tag.equalsIgnoreCase("Date")) {
            try {
                // Only validates; the parsed date is discarded, and any failure is rethrown with
                // the plain illegal-date text before the raw value is stored.
                PgnFieldParser.parseDate(value, localization.FILE_LOAD_ILLEGAL_DATE.getText());
            } catch (LoadException e) {
                throw new LoadException(localization.FILE_LOAD_ILLEGAL_DATE.getText());
            }

            record.setDate(value);
        }
        else if (tag.equalsIgnoreCase("SetUp")) {
        }
        else if (tag.equalsIgnoreCase("GameType")) {
            try {
                // Values outside the byte range, such as 300, throw NumberFormatException just
                // like a differing id, and both become an error showing the value.
                byte type = Byte.parseByte(value);
                if (gameType.getId() != type) throw new NumberFormatException();
            }
            catch (NumberFormatException e){
                throw new LoadException("[" + value + "]");
            }
        }
        else if (tag.equalsIgnoreCase("Version")) {
            try {
                // Outside the header, 0 and 1 are accepted and 2 or a non-number is rejected.
                if (Integer.parseInt(value) <= 1) return;
                throw new NumberFormatException("");
            }
            catch (NumberFormatException e){
                throw new LoadException(this.localization.FILE_LOAD_UNSUPPORTED_VERSION.getText());
            }
        }
        else if (tag.equalsIgnoreCase("FEN")) {
            // parsePosition returns null for a string it cannot read, which becomes an
            // illegal-position error.
            GamePosition position = BaseFileFormat.parsePosition(value, gameType);
            if (position != null) {
                recordSink.setStartPosition(position);
            }
            else throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_POSITION_STRING.getText());
        }
        else if (tag.equalsIgnoreCase("Annotation") || tag.equalsIgnoreCase("Comment")) {
            record.setComment(value);
        }
        else if (tag.equalsIgnoreCase("Composer")) {
            record.setAnnotator(value);
        }
        else if (tag.equalsIgnoreCase("WhiteElo")) {
            try {
                // Short.parseShort rejects values outside -32768 to 32767, so "40000" becomes an
                // illegal-number error.
                record.setWhiteElo(Short.parseShort(value));
            } catch (NumberFormatException e) {
                throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_NUMBER+" ["+value+"]");
            }
        }
        else if (tag.equalsIgnoreCase("BlackElo")) {
            try {
                record.setBlackElo(Short.parseShort(value));
            } catch (NumberFormatException e) {
                throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_NUMBER+" ["+value+"]");
            }
        }
        else if (tag.equalsIgnoreCase("Difficulty")) {
            try {
                record.setScore(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_NUMBER+" ["+value+"]");
            }
        }
        else if (tag.equalsIgnoreCase("Round")) {
            record.setRound(value);
        }
        else if (tag.equalsIgnoreCase("Analysis")) {
            loadAnalysis(value);
        }
        else if (tag.equalsIgnoreCase("Depth")) {
            // Depth, Engine and Time act on the position set by the last Analysis tag, so they
            // must come after one.
            loadDepth(value);
        }
        else if (tag.equalsIgnoreCase("Engine")) {
            loadEngine(value);
        }
        else if (tag.equalsIgnoreCase("Time")) {
            loadTime(value);
        }
        else if (tag.equalsIgnoreCase("Move")) {
            loadMove(value);
        }
        else if (tag.equalsIgnoreCase("Evaluation")) {
            loadEvaluation(value);
        }
        else if (tag.equalsIgnoreCase("Setup")) {
            // Nothing
        }
        else {
            // Any tag not matched above is kept verbatim on the record.
            record.setTag(tag,value);
        }
    }

    /**
     * Byte-range counterpart of loadTag: tag names are compared in place in the buffer and values
     * are decoded only when a branch needs them. Unlike loadTag it has no header Version handling,
     * and it matches only eventKey for the event.
     */
    public void loadTagBytes(ByteBuffer buffer, int tagStart, int tagEnd, int valueStart, int valueEnd) throws LoadException {
        if (expectingHeader) {
            expectingHeader = false;

            // Variant, move and analysis tags continue the current game; anything else starts a new one
            if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Variant")) {
                setVariant(decodeText(buffer, valueStart, valueEnd));
                return;
            }
            if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Move")) {
                loadMove(decodeText(buffer, valueStart, valueEnd));
                return;
            }
            if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Analysis")) {
                loadAnalysis(decodeText(buffer, valueStart, valueEnd));
                return;
            }
            reset();
        }

        GameRecordBase record = recordSink.getRecord();

        if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, eventKey)) {
            record.setEvent(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Black")) {
            record.setBlack(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "White")) {
            record.setWhite(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Source")) {
            record.setSource(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Result")) {
            String value = decodeText(buffer, valueStart, valueEnd);
            GameResult result = this.gameType.getFactory().parseResult(value, strictResults, this.localization.FILE_LOAD_ILLEGAL_RESULT.getText());
            record.setResult(currentVariant, result);
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Collection")) {
            String value = decodeText(buffer, valueStart, valueEnd);
            gameFile.setModeByName(value);
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Site")) {
            record.setSite(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Date")) {
            // Validated on the raw bytes before the value is decoded and stored.
            PgnFieldParser.validateDateField(buffer, valueStart, valueEnd, localization.FILE_LOAD_ILLEGAL_DATE.getText());
            record.setDate(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "GameType")) {
            try {
                // Read straight from the bytes; a failure or a differing id becomes an error with
                // the decoded value.
                int type = PgnFieldParser.parseIntField(buffer, valueStart, valueEnd);
                if (gameType.getId() != type) throw new NumberFormatException();
            }
            catch (NumberFormatException e){
                throw new LoadException("[" + decodeText(buffer, valueStart, valueEnd) + "]");
            }
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "FEN")) {
            GamePosition position = BaseFileFormat.parsePosition(decodeText(buffer, valueStart, valueEnd), gameType);
            if (position != null) {
                recordSink.setStartPosition(position);
            }
            else throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_POSITION_STRING.getText());
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Annotation") || PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Comment")) {
            record.setComment(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Composer")) {
            record.setAnnotator(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "WhiteElo")) {
            String value = decodeText(buffer, valueStart, valueEnd);
            try {
                record.setWhiteElo(Short.parseShort(value));
            } catch (NumberFormatException e) {
                throw new LoadException(localization.FILE_LOAD_ILLEGAL_NUMBER +" ["+value+"]");
            }
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "BlackElo")) {
            String value = decodeText(buffer, valueStart, valueEnd);
            try {
                record.setBlackElo(Short.parseShort(value));
            } catch (NumberFormatException e) {
                throw new LoadException(localization.FILE_LOAD_ILLEGAL_NUMBER +" ["+value+"]");
            }
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Difficulty")) {
            try {
                record.setScore(PgnFieldParser.parseIntField(buffer, valueStart, valueEnd));
            } catch (NumberFormatException e) {
                throw new LoadException(localization.FILE_LOAD_ILLEGAL_NUMBER+" ["+decodeText(buffer, valueStart, valueEnd)+"]");
            }
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Round")) {
            record.setRound(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Analysis")) {
            loadAnalysis(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Depth")) {
            loadDepth(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Time")) {
            loadTime(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Engine")) {
            loadEngine(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Move")) {
            loadMove(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "Evaluation")) {
            loadEvaluation(decodeText(buffer, valueStart, valueEnd));
        }
        else if (PgnFieldParser.tagEquals(buffer, tagStart, tagEnd, "SetUp")) {
            // Nothing
        }
        else {
            // The tag name is only UTF-8 decoded, while the value also passes through decodeValue.
            record.setTag(PgnFieldParser.decodeField(buffer, tagStart, tagEnd, decoder),decodeText(buffer, valueStart, valueEnd));
        }
    }

    /**
     * UTF-8 decodes the byte range, then applies the same decodeValue step loadTag uses, so both
     * entry points store values alike.
     */
    private String decodeText(ByteBuffer data, int start, int end){
        String rawValue = PgnFieldParser.decodeField(data, start, end, this.decoder);
        return BaseFileFormat.decodeValue(rawValue);
    }

    public void lockMoves() {
        movesLocked = true;
    }

    public void expectHeader() {
        // The next tag is treated as a header tag again and decides whether a new game starts.
        expectingHeader = true;
    }

    /**
     * Flushes the last open game; the collection returned is the one games were added to
     * throughout.
     */
    public GameCollection finish() {
        flushGame();
        return gameFile;
    }

    public void addAnnotation(MoveCode code) {
        recordSink.addAnnotation(currentVariant, code);
    }

    public void addComment(String commentValue) {
        recordSink.addComment(currentVariant, commentValue);
    }

    /**
     * Marks analysis as started even if it then throws. The cache is created once per game, only
     * after a record exists, and handed to the record builder; each Analysis tag then adds a new
     * PositionAnalysis that later Depth, Engine, Time and Move tags act on.
     */
    public void loadAnalysis(final String analysisValue) throws LoadException {
        analysisStarted = true;

        if (analysis == null) {
            if (recordSink.getRecord() == null) {
                throw new LoadException(this.localization.FILE_LOAD_ANALYSIS_WITHOUT_GAME_DATA.getText());
            }
            else {
                analysis = new AnalysisCache(this.gameType);
                recordSink.setAnalysis(analysis);
            }
        }

        GamePosition position = BaseFileFormat.parsePosition(analysisValue, gameType);
        if (position == null) {
            throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_POSITION_STRING.getText());
        } else {
            analysisPosition = new PositionAnalysis(gameType, position, -1, -1);
            analysis.put(analysisPosition);
        }
    }

    /**
     * Expects "standard-maximum": "12-20" splits into "12" and "20" and sets the range 12 to 20. A
     * value without '-' is rejected, and "-5" splits into "" and "5", where parseInt("") fails
     * into an illegal-depth error.
     */
    private void loadDepth(final String value) throws LoadException {
        if (!value.contains("-")) {
            throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_DEPTH_STRING.getText());
        }
        String[] split = value.split("-");
        try {
            int standardDepth = Integer.parseInt(split[0]);
            int maximumDepth = Integer.parseInt(split[1]);
            analysisPosition.setRange(standardDepth, maximumDepth);
        }
        catch (NumberFormatException e){
            throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_DEPTH_STRING.getText()+" ["+value+"]");
        }
    }

    private void loadEngine(final String value) {
        analysisPosition.setAnnotation(value);
    }

    /**
     * The value must be a whole number; "5000" sets a search time of 5000, and anything parseInt
     * rejects becomes an illegal-time error showing the value.
     */
    private void loadTime(final String value) throws LoadException {
        try {
            int timeLimit = Integer.parseInt(value);
            analysisPosition.setSearchTime(timeLimit);
        }
        catch (NumberFormatException e){
            throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_TIME_STRING.getText()+" ["+value+"]");
        }
    }

    /**
     * Parses the move against the current analysis position and adds it as a Variation, which
     * becomes the target of the next Evaluation tag. Illegal or ambiguous moves become an error
     * showing the move text.
     */
    private void loadMove(final String moveString) throws LoadException {
        try {
            if (analysisPosition == null) {
                throw new LoadException(this.localization.FILE_LOAD_ANALYSIS_MOVE_ALTERNATIVE_WITHOUT_POSITION.getText());
            } else {
                GamePosition prevPosition = analysisPosition.getPosition();
                Move move = this.moveParser.parseMove(moveString, prevPosition);
                analysisMove = new Variation(this.gameType, analysisPosition.getPosition(), move);
                analysisPosition.addVariation(analysisMove);
            }
        }
        catch (IllegalMoveException | AmbiguousMoveException e){
            throw new LoadException(this.localization.FILE_LOAD_ILLEGAL_MOVE.getText()+" ["+moveString+"]");
        }
    }

    /**
     * The evaluation text is stored as the comment of the variation added by the latest Move tag.
     */
    private void loadEvaluation(final String value) throws LoadException {
        if (analysisMove == null) {
            throw new LoadException(this.localization.FILE_LOAD_EVALUATION_WITHOUT_MOVE.getText());
        } else {
            analysisMove.setComment(value);
        }
    }

    public boolean isAnalysisStarted() {
        return analysisStarted;
    }
    public PositionAnalysis getAnalysisPosition() {
        return analysisPosition;
    }
    public Variation getAnalysisMove() {
        return analysisMove;
    }

    /**
     * Held until the next reset, which applies it to the newly started record.
     */
    public void setPendingPosition(GamePosition position) { this.pendingPosition = position; }
}
