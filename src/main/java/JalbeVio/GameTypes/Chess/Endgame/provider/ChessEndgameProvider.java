package JalbeVio.GameTypes.Chess.Endgame.provider;

import JalbeVio.Endgame.solver.EndgameSolver;
import JalbeVio.Endgame.solver.EndgameStart;
import JalbeVio.Endgame.solver.EndgameType;
import JalbeVio.Endgame.solver.Outcome;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.Endgame.Database.SyzygyTablebase;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * An implementation of the {@link EndgameSolver} interface that operates on
 * positions of the {@link BitboardPosition} class.
 *
 * It provides evaluation and move selection for the two sides of an endgame.
 */
public class ChessEndgameProvider implements EndgameSolver {

    // Retry limit for random position generation.

    private static final int MAX_ATTEMPTS = 2000;

    // Pawns are placed only on squares 9 to 56, so never on the first or the last rank.

    private static final int MIN_PAWN_SQUARE = 9;
    /**
     * The bound is inclusive, so pawns are drawn from 56 - 9 + 1 = 48 squares.
     */
    private static final int MAX_PAWN_SQUARE = 56;
    /**
     * Squares are numbered 1 to 64, so arrays indexed by square need SQUARE_COUNT + 1 slots.
     */
    private static final int SQUARE_COUNT = 64;

    /**
     * Keys are split at the first 'v' into the side to move's pieces and the other side's pieces.
     * Only the letters K, Q, R, B, N and P are accepted.
     */
    private static final List<EndgameType> endgames = List.of(
            new EndgameType("KQvK", "K + Q  vs  K"),
            new EndgameType("KRvK", "K + R  vs  K"),
            new EndgameType("KPvK", "K + P  vs  K"),
            new EndgameType("KQvKR", "K + Q  vs  K + R"),
            new EndgameType("KBBvK", "K + B + B  vs  K"),
            new EndgameType("KBNvK", "K + B + N  vs  K"),
            new EndgameType("KRPvKR", "K + R + P  vs  K + R")
    );

    private final EndgameLookup lookup;
    /**
     * Set only by the tablebase constructor. close() closes it only in that case.
     */
    private final SyzygyTablebase database;

    /**
     *
     * @param database the {@link SyzygyTablebase} used to look up positions
     */
    public ChessEndgameProvider(SyzygyTablebase database) {
        this.database = database;
        // The adapter receives this provider, but the shown adapter keeps only the database.
        lookup = new DatabaseAdapter(this, database);
    }

    /**
     * Initialize an endgame helper which uses the provided {@link EndgameLookup} instance.
     *
     * @param lookup an initialized {@link EndgameLookup} to look up the actual endgame database
     */
    public ChessEndgameProvider(EndgameLookup lookup) {
        // With a null database, close() leaves the given lookup open.
        database = null;
        this.lookup = lookup;
    }

    /**
     *
     * @return a collection of supported {@link EndgameType} combinations which can be handled by the
     * {@link EndgameLookup} instance provided with the constructor
     */
    @Override
    public List<EndgameType> supportedEndgames() {
        // Builds a new list each call, keeping the order of endgames. It is empty if the lookup
        // supports no key.
        ArrayList<EndgameType> result = new ArrayList<>();
        for (EndgameType type : endgames) {
            String key = type.getKey();
            if (lookup.supportsKey(key)) {
                result.add(type);
            }
        }
        return result;
    }

    /**
     * Get a random endgame position that matches the given endgame type.
     *
     * The returned object will store the position itself as well as which side is
     * winning. The winning side is the side on move.
     *
     * The only exception is when no matching position is found in the first
     * 2000 positions generated.
     *
     * @param type the requested {@link EndgameType}
     * @param random the random number generator to be used during position generation
     * @return a {@link EndgameStart} object representing the matching random position or
     * a null value if a matching position has not been found
     */
    @Override
    public EndgameStart randomPosition(EndgameType type, Random random) {
        // Gives up after MAX_ATTEMPTS positions so that a type the lookup never rates as won
        // cannot loop forever.
        for (int count = 0; count < MAX_ATTEMPTS; count++) {
            Colour whoToMove = random.nextBoolean() ? Colour.Light : Colour.Dark; // Generate a random side to move
            BitboardPosition position = buildPosition(type, whoToMove, random); // Generate a matching position

            if (position != null && position.isValid()) { // Discard position unless valid
                // Rejects positions where the side not on move is in check, because such a
                // position cannot arise in play.
                if (isOpponentInCheck(position)) {
                    continue;
                }
                if (position.isTerminal()) { // Skip positions that are already decided
                    continue;
                }

                // Draws, losses and UNKNOWN results for the side to move are all retried.
                if (lookup.evaluate(position) == winningResult(whoToMove)) {
                    return new EndgameStart(position, whoToMove); // Return matching position
                }
            }
        }

        return null; // Return null on failure
    }

    /**
     * Evaluate who benefits from the move provided
     *
     * The result is a {@link Outcome} enum value which can be either WIN_KEPT, WIN_TO_LOSS,
     * WIN_TO_DRAW or a UNKNOWN value. The last one is returned when the database
     * gives an unknown result for the position after the move.
     *
     * @param position the reference position
     * @param move the move to be evaluated
     * @param side the side expected to win the endgame
     * @return the {@link Outcome} enum value indicating whether the move is a winning or losing move
     */
    @Override
    public Outcome moveOutcome(GamePosition position, Move move, Colour side) {
        // The casts require a BitboardPosition and a ChessMove. Any other result, including a win
        // for the opponent, counts as WIN_TO_LOSS.
        BitboardPosition result = (BitboardPosition) position.applyMove(move);
        GameResult outcome = outcomeOf(result);

        if (outcome == winningResult(side)) {
            return Outcome.WIN_KEPT;
        }
        if (outcome == GameResult.DRAWN) {
            return Outcome.WIN_TO_DRAW;
        }
        if (outcome == GameResult.UNKNOWN) {
            return Outcome.UNKNOWN;
        }
        return Outcome.WIN_TO_LOSS;
    }

    /**
     * Select a good move from a position provided.
     * The {@link GamePosition} object provided must contain which side is moving.
     *
     * Win or draw results are scored to prefer an existing win over a draw.
     * If only losing moves remain, the move is preferred after which the
     * opponent has the fewest winning replies.
     *
     * @param position current position and side on move
     * @param random used if several moves are found to fit all search criteria
     * @return the move to be made or null if there is no legal move available in the current position
     */
    @Override
    public Move pickMove(GamePosition position, Random random) {
        BitboardPosition start = (BitboardPosition)position;
        List<ChessMove> moves = start.getMoves(); // Get all possible moves
        if (moves.isEmpty()) {
            return null; // No possible moves
        }

        Colour moving = start.getColour(); // Get side to move
        Colour waiting = moving == Colour.Light ? Colour.Dark : Colour.Light;

        // Scores run from 0 to 2, so starting at -1 lets the first move always set the best score.
        int highScore = -1;
        ArrayList<ChessMove> bestMoves = new ArrayList<>();
        for (ChessMove move : moves) {
            BitboardPosition result = (BitboardPosition) start.applyMove((Move) move);
            GameResult gr = outcomeOf(result);

            // Each move costs one lookup unless the game ends after it.
            int currScore = scoreFor(gr, moving); // Get score for a move leading to this result
            if (currScore > highScore) {
                highScore = currScore; // Reset last best moves and add new value if found a higher score
                bestMoves.clear();
            }

            if (currScore == highScore) {
                bestMoves.add(move); // Add move to best move list on matching score
            }
        }

        // A score above 0 means some move wins or draws. Otherwise every move scores 0, which
        // covers both losses and UNKNOWN results, so they are ranked by the opponent's replies.
        if (highScore > 0 || bestMoves.size() == 1) {
            return bestMoves.get(random.nextInt(bestMoves.size())); // Return a random move from best moves
        }

        ArrayList<ChessMove> secondMoves = new ArrayList<>();
        // Starting at MAX_VALUE lets the first candidate always set the count.
        int secondScore = Integer.MAX_VALUE;
        for (ChessMove move : bestMoves) {
            BitboardPosition result = (BitboardPosition) start.applyMove((Move) move);
            // Counts the opponent replies that lead to a position won for the opponent. This costs
            // one lookup per reply for each tied move.
            int currScore = movesForSide(result, waiting).size();
            if (currScore < secondScore) {
                secondScore = currScore;
                secondMoves.clear();
            }
            if (currScore == secondScore) {
                secondMoves.add(move);
            }
        }

        // Never empty, since bestMoves holds at least one move once moves is non-empty.
        return secondMoves.get(random.nextInt(secondMoves.size()));
    }

    /**
     * Get all winning moves for the selected side from the position provided
     *
     * @param position the reference position
     * @param side the side whose winning moves should be returned
     * @return a list containing all moves from the position that keep a win for the side selected
     */
    @Override
    public List<Move> movesForSide(GamePosition position, Colour side) {
        // One lookup per legal move. The list is empty if there are no legal moves or none keeps
        // the win.
        BitboardPosition start = (BitboardPosition)position;
        ArrayList<Move> result = new ArrayList<>();

        for (ChessMove move : (List<ChessMove>) start.getMoves()) {
            BitboardPosition newPos = (BitboardPosition) start.applyMove((Move) move);
            if (outcomeOf(newPos) == winningResult(side)) {
                result.add(move);
            }
        }
        return result;
    }

    /**
     * Indicates whether the second position contains some progress from the
     * perspective of the side whose turn is to move in the first position.
     *
     * This implementation considers a move as progress if it either changed
     * the piece count or changed the pawn placement.
     *
     * @param last the position before an alleged progress move
     * @param next the position containing the result of the move
     * @return if one of the definitions of what constitutes monotone
     * progress is fulfilled.
     */
    @Override
    public boolean isProgressMove(GamePosition last, GamePosition next) {
        BitboardPosition pos1 = (BitboardPosition)last;
        BitboardPosition pos2 = (BitboardPosition)next;

        // A capture changes the piece count.
        if (Long.bitCount(pos1.allOccupied()) != Long.bitCount(pos2.allOccupied())) {
            return true;
        }

        // Pawn squares of both colours are compared as one set, so any pawn move or pawn capture
        // changes it.
        return (pos1.whitePawns | pos1.blackPawns) != (pos2.whitePawns | pos2.blackPawns);
    }

    @Override
    public void close() {
        if (database != null) {
            database.close();
        }
    }


    /**
     * Finished games take their result from the position itself, so the lookup is only asked about
     * unfinished positions.
     */
    private GameResult outcomeOf(BitboardPosition position) {
        if (position.isTerminal()) {
            return position.getResult();
        }
        return lookup.evaluate(position);
    }

    /**
     * Scores 2 for a win for side, 1 for a draw and 0 for anything else, including UNKNOWN.
     */
    private static int scoreFor(GameResult result, Colour side) {
        if (result == winningResult(side)) {
            return 2;
        }
        if (result == GameResult.DRAWN) {
            return 1;
        }
        return 0;
    }

    /**
     * Light maps to WHITE and Dark to BLACK.
     */
    private static GameResult winningResult(Colour moving) {
        return moving == Colour.Light ? GameResult.WHITE : GameResult.BLACK;
    }

    // Checks a copy of the position with the other side to move
    private static boolean isOpponentInCheck(BitboardPosition position) {
        // The copy keeps the caller's position and its side to move unchanged.
        BitboardPosition test = position.copy();
        test.toggleSideToMove();
        return test.isInCheck();
    }

    // Builds one random position for the given endgame type, or null if a piece could not be placed
    private BitboardPosition buildPosition(EndgameType type, Colour moverColor, Random random) {
        // The flag is true exactly when Dark is to move.
        BitboardPosition position = new BitboardPosition(moverColor == Colour.Dark);

        // Occupied squares, indexed 1 to 64
        boolean[] squares = new boolean[SQUARE_COUNT + 1];

        // Split the key into the piece letters of both sides
        int index = type.getKey().indexOf('v');
        // A key without 'v' makes substring throw.
        String attacker = type.getKey().substring(0, index);
        String defender = type.getKey().substring(index + 1);

        Colour waiting = moverColor == Colour.Light ? Colour.Dark : Colour.Light;

        // Try placing all attacking pieces on the board
        if (!placePieces(position, attacker, moverColor, squares, random)) {
            return null;
        }

        // Try placing all defending pieces on the board
        if (!placePieces(position, defender, waiting, squares, random)) {
            return null;
        }

        // Finalize the new position
        position.onMoveDone();
        return position;
    }

    // Converts list of piece letters to colored pieces and calls randomSquare to find an available square
    private static boolean placePieces(
            BitboardPosition position,
            String pieceNames,
            Colour color,
            boolean[] squares,
            Random random) {
        // An empty letter string places nothing and returns true. On failure, pieces already
        // placed stay, and the caller drops the whole position.
        for (int index = 0; index < pieceNames.length(); index++) {
            PieceType type = pieceFromLetter(pieceNames.charAt(index));
            int square = randomSquare(type, squares, random);

            // Exit if no square found
            if (square == 0) {
                return false;
            }

            // Place piece on position object
            squares[square] = true;
            position.setPiece(square, color, type);
        }
        return true;
    }

    private static int randomSquare(PieceType type, boolean[] squares, Random random) {
        // Makes at most 64 random draws with replacement, so it can return 0 even while free
        // squares remain. Since squares start at 1, 0 can serve as "not found". Pawns draw from 9
        // + nextInt(48), which gives 9 to 56. Other pieces draw from 1 + nextInt(64), which gives
        // 1 to 64.
        for (int counter = 0; counter < SQUARE_COUNT; counter++) {
            int attempt = type == PieceType.Pawn
                    ? MIN_PAWN_SQUARE + random.nextInt(MAX_PAWN_SQUARE - MIN_PAWN_SQUARE + 1)
                    : 1 + random.nextInt(SQUARE_COUNT);

            if (!squares[attempt]) {
                return attempt;
            }
        }
        return 0;
    }

    // Convert a piece letter of an endgame key to its PieceType
    private static PieceType pieceFromLetter(char letter) {
        if (letter == 'K') {
            return PieceType.King;
        }
        if (letter == 'Q') {
            return PieceType.Queen;
        }
        if (letter == 'R') {
            return PieceType.Rook;
        }
        if (letter == 'B') {
            return PieceType.Bishop;
        }
        if (letter == 'N') {
            return PieceType.Knight;
        }
        if (letter == 'P') {
            return PieceType.Pawn;
        }

        // Thrown from inside randomPosition when a key holds any other letter.
        throw new IllegalArgumentException("Unknown piece letter: " + letter);
    }
}
