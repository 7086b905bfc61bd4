/*
 * Parses free-text move sequences into a game record using the inherited moveNotation parser, and
 * formats moves through the position itself. parseMove and parseMoveWithResult both run
 * parseGameRecord, which splits the text into tokens and skips brace and parenthesis groups, move
 * numbers and $-tokens. It stops at a result token and replays each legal move on a copy of the
 * start position. The first token it cannot use is returned as unparsed text; with pauseOnError,
 * an illegal move is thrown instead.
 */
package JalbeVio.FileHandling.FileFormat;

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

import java.util.ArrayList;
import java.util.function.Supplier;

public class PgnFormat extends BaseFileFormat {
    String separators = ";,!* \t\n\r\f";

    public PgnFormat(GameType gameType, GameRecordFactory gameRecordFactory, FileFormatLocalization localization, Integer numberOfLoadingThreads) {
        super(gameType, gameRecordFactory, localization, numberOfLoadingThreads);
    }

    /**
     * Takes suppliers instead of instances for the record factory and the localization, and
     * forwards them to the matching base constructor.
     */
    public PgnFormat(GameType gameType, Supplier<GameRecordFactory> gameRecordFactory, Supplier<FileFormatLocalization> localization, Integer numberOfLoadingThreads) {
        super(gameType, gameRecordFactory, localization, numberOfLoadingThreads);
    }

    @Override
    public String formatMove(GamePosition position, boolean notateBasedOnAllLegalMoves) {
        return position.formatNotation(notateBasedOnAllLegalMoves);
    }

    @Override
    public GameRecordBase parseMove(String text, GamePosition position, boolean allowVariantExceptions) {
        // allowVariantExceptions becomes pauseOnError, so when it is true an illegal move throws
        // instead of ending the parse.
        return this.parseGameRecord(text, position, allowVariantExceptions).getRecord();
    }

    @Override
    public ParseResult parseMoveWithResult(String text, GamePosition position) {
        return this.parseGameRecord(text, position, false);
    }

    @SneakyThrows
    private ParseResult parseGameRecord(String text, GamePosition position, boolean pauseOnError) {
        Tokenizer st = new Tokenizer(text, this.separators);
        ArrayList<Move> moves = new ArrayList<>();
        GamePosition currentPos = position.copy();
        boolean variantsAllowed = this.gameType.getProperties().hasVariations();
        GameResult result = GameResult.UNKNOWN;
        String unparsedText = null;
        boolean comment = false;

        for (String token : st.getTokens()) {
            // One flag covers both bracket kinds, so the first later token holding '}' or ')' ends
            // the skip.
            if (token.contains("{") || token.contains("(")) {
                comment = true;
            }
            if (comment) {
                if (token.contains("}") || token.contains(")")) {
                    comment = false;
                }
                continue;
            }

            if (token.endsWith(".") || isDollarNumber(token)) continue;

            String originalText = token;
            // Only the piece after the last dot is kept. "12...Nf3" splits into "12", "", "" and
            // "Nf3", which leaves "Nf3".
            if (token.contains(".")) {
                String[] splitted = token.split("\\.");
                token = splitted[splitted.length - 1];
            }
            // && binds tighter than ||. With strictMoves, any token containing '-' that is no move,
            // as castling is, is treated as a result; otherwise only the three literal results are.
            if (this.strictMoves && token.contains("-") && this.parseMoveText(token, currentPos, this.gameType) == null
                    || token.equals("1-0") || token.equals("1/2-1/2") || token.equals("0-1")) {
                try {
                    // An unparseable result string falls back to UNKNOWN. Either way the loop
                    // ends, and any later tokens are ignored.
                    result = this.gameType.getFactory().parseResult(token, variantsAllowed, "");
                } catch (LoadException ignored) {
                    result = GameResult.UNKNOWN;
                }
                break;
            }


            // A token moveNotation rejects as illegal or ambiguous comes back as null and ends the
            // parse at that token.
            Move move = this.parseMoveText(token, currentPos, this.gameType);
            if (move == null) {
                unparsedText = originalText;
                break;
            }
            // Legality is checked against the current position before the move is applied, so that
            // each following move is read from the correct position.
            if (currentPos.isLegalMove(move)) {
                moves.add(move);
                currentPos.apply(move);
            } else {
                // With pauseOnError the illegal move text is thrown; otherwise the token is
                // reported as unparsed and parsing stops.
                if (pauseOnError) throw new IllegalMoveException(token);
                unparsedText = originalText;
                break;
            }
        }
        // With no moves the record is null, but the unparsed token is still returned to the
        // caller.
        if (moves.isEmpty()) return new ParseResult(null, unparsedText);
        GameRecordBase record = gameRecordFactory.createRecordAtPosition(this.gameType, localization.UNTITLED.getText(), position);
        record.setResult(result);
        record.setMoves(moves);
        return new ParseResult(record, unparsedText);
    }

    public Move parseMoveText(String s, GamePosition currentPos, GameType gameType) {
        char[] chars = s.toCharArray();
        try {
            // The whole token is handed over as an inclusive character range from 0 to length - 1.
            return moveNotation.parseMoveChars(chars, 0, chars.length - 1, currentPos);
        } catch (IllegalMoveException | AmbiguousMoveException ex) {
            return null;
        }
    }

    @Override
    protected String getFileExtension() {
        return "pgn";
    }






}
