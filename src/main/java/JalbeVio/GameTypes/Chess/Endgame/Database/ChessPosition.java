package JalbeVio.GameTypes.Chess.Endgame.Database;

import java.util.Arrays;

/**
 * Chess position representation for tablebase probing.
 *
 * <p><b>Board indexing</b>
 *
 * <p>Square index = rank * 8 + file, where:
 *
 * <ul>
 *   <li>rank is a8-h8 at the top (rank 8) down to a1-h1 at bottom (rank 1)
 *   <li>file is a-file (0) through h-file (7)
 * </ul>
 *
 * <p>Examples:
 *
 * <ul>
 *   <li>a8 = 56, h8 = 63 (rank 8 = squares 56-63)
 *   <li>a1 = 0, h1 = 7 (rank 1 = squares 0-7)
 *   <li>e1 (white king's start square) = 4
 *   <li>e8 = 60, d8 = 59, c8 = 58
 * </ul>
 */
public class ChessPosition {
  public static final int EMPTY = -1;
  public static final int WHITE_KING = 0;
  public static final int WHITE_QUEEN = 1;
  public static final int WHITE_ROOK = 2;
  public static final int WHITE_BISHOP = 3;
  public static final int WHITE_KNIGHT = 4;
  public static final int WHITE_PAWN = 5;
  public static final int BLACK_KING = 6;
  public static final int BLACK_QUEEN = 7;
  public static final int BLACK_ROOK = 8;
  public static final int BLACK_BISHOP = 9;
  public static final int BLACK_KNIGHT = 10;
  public static final int BLACK_PAWN = 11;

  /**
   * Indexed rank * 8 + file. Each value is EMPTY or a piece code 0-11.
   */
  public final int[] squares = new int[64]; // Board representation
  public boolean whiteToMove = true;
  public int enPassantSquare = -1;
  /**
   * copy() keeps this mask. swapColors() resets it to 0.
   */
  public int castlingRights = 0; // Bitmask: 1=WK, 2=WQ, 4=BK, 8=BQ

  public ChessPosition() {
    Arrays.fill(squares, EMPTY);
  }

  /** Count total pieces on board. */
  public int countPieces() {
    int count = 0;
    for (int sq = 0; sq < 64; sq++) {
      if (squares[sq] != EMPTY) {
        count++;
      }
    }
    return count;
  }

  public ChessPosition copy() {
    ChessPosition pos = new ChessPosition();
    System.arraycopy(squares, 0, pos.squares, 0, 64);
    pos.whiteToMove = whiteToMove;
    pos.enPassantSquare = enPassantSquare;
    pos.castlingRights = castlingRights;
    return pos;
  }

  /**
   * Create a colour-swapped version of this position. All pieces become opposite colour on the
   * same squares and side to move is inverted. En passant square and castling rights are not
   * carried over.
   */
  public ChessPosition swapColors() {
    ChessPosition pos = new ChessPosition();
    for (int sq = 0; sq < 64; sq++) {
      int p = squares[sq];
      if (p == EMPTY) continue;
      // Swap paired piece: 0-5 (white) <-> 6-11 (black), preserving piece type
      pos.squares[sq] = (p < 6) ? p + 6 : p - 6;
    }
    // En passant and castling keep the constructor defaults, -1 and 0.
    pos.whiteToMove = !whiteToMove;
    return pos;
  }

  /**
   * Mirror the position horizontally (flip file a<->h): the piece at square (rank, file) moves
   * to (rank, 7-file). Side-to-move and castling rights are preserved. En passant file is
   * mirrored too.
   */
  public ChessPosition mirrorFiles() {
    ChessPosition pos = new ChessPosition();
    for (int rank = 0; rank < 8; rank++) {
      for (int file = 0; file < 8; file++) {
        int srcSq = rank * 8 + file;
        int dstSq = rank * 8 + (7 - file);
        pos.squares[dstSq] = squares[srcSq];
      }
    }
    pos.whiteToMove = whiteToMove;
    // Keeps the rank and flips the file. For example, c3 = 18 becomes 2 * 8 + 5 = 21, which is f3.
    pos.enPassantSquare = (enPassantSquare >= 0) ? (enPassantSquare / 8 * 8 + (7 - enPassantSquare % 8)) : -1;
    pos.castlingRights = castlingRights;
    return pos;
  }

  /**
   * Mirror the position vertically (flip rank 1<->8): the piece at square (rank, file) moves to
   * (7-rank, file). Piece colours, side-to-move and castling rights are preserved. En passant
   * rank is mirrored too.
   */
  public ChessPosition mirrorRanks() {
    ChessPosition pos = new ChessPosition();
    for (int rank = 0; rank < 8; rank++) {
      for (int file = 0; file < 8; file++) {
        int srcSq = rank * 8 + file;
        int dstSq = (7 - rank) * 8 + file;
        pos.squares[dstSq] = squares[srcSq];
      }
    }
    pos.whiteToMove = whiteToMove;
    // Keeps the file and flips the rank. For example, e3 = 20 becomes (7 - 2) * 8 + 4 = 44, which
    // is e6.
    pos.enPassantSquare = (enPassantSquare >= 0) ? ((7 - enPassantSquare / 8) * 8 + enPassantSquare % 8) : -1;
    pos.castlingRights = castlingRights;
    return pos;
  }

  /** Parse FEN string into ChessPosition. */
  public static ChessPosition fromFen(String fen) {
    ChessPosition pos = new ChessPosition();
    // Fields are split on single spaces, and only the board field is required. Missing later
    // fields keep the constructor defaults. Fewer than 8 board rows throws
    // ArrayIndexOutOfBoundsException.
    String[] parts = fen.split(" ");
    String[] rows = parts[0].split("/");
    for (int row = 0; row < 8; row++) {
      int file = 0;
      for (char c : rows[row].toCharArray()) {
        if (Character.isDigit(c)) {
          // Digit runs skip squares, which the constructor already set to EMPTY.
          file += Character.getNumericValue(c);
        } else {
          // FEN lists rank 8 first, so row 0 maps to rank index 7. For example, row 0, file 4
          // gives 60 (e8).
          int sq = (7 - row) * 8 + file;
          // An unrecognized letter stores EMPTY but still advances the file.
          pos.squares[sq] = pieceCode(c);
          file++;
        }
      }
    }
    // Any side field other than "w" means black to move.
    if (parts.length > 1) pos.whiteToMove = parts[1].equals("w");
    if (parts.length > 2 && !parts[2].equals("-")) {
      if (parts[2].contains("K")) pos.castlingRights |= 1;
      if (parts[2].contains("Q")) pos.castlingRights |= 2;
      if (parts[2].contains("k")) pos.castlingRights |= 4;
      if (parts[2].contains("q")) pos.castlingRights |= 8;
    }
    if (parts.length > 3 && !parts[3].equals("-")) {
      int file = parts[3].charAt(0) - 'a';
      int rank = parts[3].charAt(1) - '1';
      // For example, "e3" gives file 4 and rank 2, so the square is 20.
      pos.enPassantSquare = rank * 8 + file;
    }
    return pos;
  }

  private static int pieceCode(char piece) {
    switch (piece) {
      case 'K':
        return WHITE_KING;
      case 'Q':
        return WHITE_QUEEN;
      case 'R':
        return WHITE_ROOK;
      case 'B':
        return WHITE_BISHOP;
      case 'N':
        return WHITE_KNIGHT;
      case 'P':
        return WHITE_PAWN;
      case 'k':
        return BLACK_KING;
      case 'q':
        return BLACK_QUEEN;
      case 'r':
        return BLACK_ROOK;
      case 'b':
        return BLACK_BISHOP;
      case 'n':
        return BLACK_KNIGHT;
      case 'p':
        return BLACK_PAWN;
      default:
        return EMPTY;
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints rank 8 first, in the same row order as FEN.
    for (int rank = 7; rank >= 0; rank--) {
      for (int file = 0; file < 8; file++) {
        int sq = rank * 8 + file;
        int piece = squares[sq];
        sb.append(piece == EMPTY ? '.' : pieceSymbol(piece));
      }
      sb.append('\n');
    }
    return sb.toString();
  }

  private char pieceSymbol(int piece) {
    // Ordered like the piece constants, so the piece must be 0-11.
    char[] symbols = {'K', 'Q', 'R', 'B', 'N', 'P', 'k', 'q', 'r', 'b', 'n', 'p'};
    return symbols[piece];
  }
}
