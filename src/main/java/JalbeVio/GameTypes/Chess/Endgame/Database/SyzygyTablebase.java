/*
 * Answers win, draw or loss queries for chess endgame positions from compressed table files found
 * by their .rtbw extension in one or more directories. probeWdl runs searchWdl, which recursively
 * tries the moves that isPlainTarget accepts, then turns the position into a 64-entry piece
 * layout, picks a table by its piece-letter name (the colour-swapped name second) and decodes one
 * value. Each table is memory-mapped and parsed into TableState objects on first use, then cached
 * in tablesByName, which also serves as the lock. Static lookup tables built at class load drive
 * the index arithmetic; scores run from -2 to 2 for the side to move, and Integer.MIN_VALUE means
 * unknown.
 */
package JalbeVio.GameTypes.Chess.Endgame.Database;

import JalbeVio.Endgame.Database.AbstractDatabase;
import JalbeVio.Endgame.files.Options;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.Endgame.CompleteDatabaseSelection;
import JalbeVio.GameTypes.Chess.bitboard.BitboardPosition;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.Serialization.MappedFile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SyzygyTablebase extends AbstractDatabase {

  /**
   * Scores are from the side to move's point of view and symmetric around DRAW, so searchWdl can
   * turn a child's score into the parent's by negation.
   */
  public static final int LOSS = -2;
  public static final int BLESSED_LOSS = -1;
  public static final int DRAW = 0;
  public static final int CURSED_WIN = 1;
  public static final int WIN = 2;
  /**
   * Shares its value with the unknown result of searchWdl and probeLayout, so scoreToResult maps
   * either one to UNKNOWN; negating it overflows back to itself, which is why searchWdl tests for
   * it before negating.
   */
  public static final int NO_VALUE = Integer.MIN_VALUE;
  /**
   * Compared with the first four bytes of each file, read little-endian in openTable; on a
   * mismatch the table is reported as unavailable.
   */
  private static final int MAGIC = 0x5d23e871;
  /**
   * Layouts with more pieces than this are answered as unknown by probeLayout; it also bounds the
   * role loop in appendPieces and the rows of pieceOffset.
   */
  private static final int MAX_PIECES = 6;
  /**
   * Bounds the first index of binomial: binomial[k][n] is filled only for k below this value.
   */
  private static final int PIECE_TYPES = 7;
  private static final int HEADER_SIZE = 128;
  private static final int WHITE_SIDE = 1;
  private static final int BLACK_SIDE = 2;
  /**
   * ROLE_x - 1 gives the white layout codes 0 to 5 used in ChessPosition.squares; black pieces use
   * the same order shifted by 6.
   */
  private static final int ROLE_KING = 1;
  private static final int ROLE_QUEEN = 2;
  private static final int ROLE_ROOK = 3;
  private static final int ROLE_BISHOP = 4;
  private static final int ROLE_KNIGHT = 5;
  private static final int ROLE_PAWN = 6;
  private static final int PIECE_BLACK_QUEEN = 9;
  private static final int PIECE_BLACK_ROOK = 10;
  private static final int PIECE_BLACK_BISHOP = 11;
  private static final int PIECE_BLACK_KNIGHT = 12;
  private static final int PIECE_BLACK_PAWN = 13;
  private static final int PIECE_BLACK_KING = 14;

  /**
   * Gives the 28 squares whose file is greater than their rank consecutive numbers 0 to 27, in
   * ascending square order; all other squares stay 0.
   */
  private static final int[] pawnSquareIndex = new int[64];
  /**
   * Numbers the squares of files a-d on ranks 1-4: the six with file greater than rank get 0 to 5,
   * then the four on the diagonal get 6 to 9, which is why kingsIndex has 10 rows.
   */
  private static final int[] kingPairIndex = new int[64];
  /**
   * kingsIndex[m][j] numbers a second piece on square j for a first piece of class m, skipping
   * squares equal or adjacent to the first; pairs where both pieces lie on the diagonal are
   * numbered last.
   */
  private static final int[][] kingsIndex = new int[10][64];
  /**
   * binomial[k][n] holds n choose k, built with Pascal's rule; for example binomial[2][5] is 10.
   */
  private static final int[][] binomial = new int[PIECE_TYPES][64];
  /**
   * Ranks squares on the six middle ranks from 47 downward, walking files a-d and their mirror
   * files together; squares on the first and last rank stay 0.
   */
  private static final int[] squareOrder = new int[64];
  /**
   * pieceOffset[i][p] is the running sum of binomial[i-1][squareOrder] along a file up to square
   * p, and pieceOffsetSq[i][j] is that file's total; they number the leading pawn group.
   */
  private static final int[][] pieceOffset = new int[MAX_PIECES][64];
  private static final int[][] pieceOffsetSq = new int[MAX_PIECES][4];
  /**
   * Bit rank*8+file is set for each square a king could step to, so a corner square has three bits
   * and a centre square eight.
   */
  private static final long[] kingNeighbours = new long[64];

  private static final Logger LOG = Logger.getLogger(SyzygyTablebase.class.getName());

  static {
    // Must run before initTables, because kingsIndex is built from kingNeighbours.
    initKingAdjacency();
    initTables();
  }

  /**
   * Keyed by the file name without its five-character extension, for example KQvK.
   */
  private final Map<String, Path> pathsByName = new HashMap<>();
  /**
   * Filled lazily by probeLayout; every read and write happens while synchronized on this map.
   */
  private final Map<String, TableFile> tablesByName = new HashMap<>();

  private final Path directory;

  public SyzygyTablebase(Path directory, Options config) {
    super(GameType.chess, config);
    this.directory = directory;
  }

  /**
   * Scans each given directory right away and sets open, so a later open() returns early and does
   * not scan again; only the first path is kept as directory.
   */
  public SyzygyTablebase(String... paths) throws IOException {
    super(GameType.chess, CompleteDatabaseSelection.sixPiece);
    this.directory = paths.length > 0 ? Paths.get(paths[0]) : null;
    for (String path : paths) {
      scanDirectory(Paths.get(path));
    }
    open = true;
  }

  @Override
  public void open() {
    // Repeated calls return here, so open() never rescans a directory.
    if (open) {
      return;
    }
    super.open();
    if (directory != null) {
      try {
        scanDirectory(directory);
      } catch (IOException ex) {
        throw new RuntimeException("Failed to load Syzygy directory: " + this.directory, ex);
      }
    }
  }

  private void scanDirectory(Path dir) throws IOException {
    // A missing path or a plain file is skipped without error, and every probe then answers
    // unknown.
    if (!Files.exists(dir) || !Files.isDirectory(dir)) {
      return;
    }

    try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.rtbw")) {
      for (Path file : files) {
        String name = file.getFileName().toString();
        // Drops the five characters of ".rtbw"; when several directories hold the same name, the
        // one scanned last replaces the earlier entry.
        String fileName = name.substring(0, name.length() - 5);
        pathsByName.put(fileName, file);
      }
    }
  }

  /**
   * The side-to-move score becomes a colour result; for example a score of 2 with black to move
   * gives BLACK.
   */
  public GameResult probeWdl(BitboardPosition position) {
    if (!open) {
      open();
    }
    return scoreToResult(searchWdl(position), position.blackToMove);
  }

  public int probeDtz(BitboardPosition position) {
    return NO_VALUE;
  }

  @Override
  public void clearCache() {
  }

  /**
   * Adds up the on-disk size of every file found, whether or not it has been mapped; a file whose
   * size cannot be read adds nothing.
   */
  @Override
  public long getCacheSize() {
    long cacheFromFileSize = 0;
    for (Path filePath : pathsByName.values()) {
      try {
        cacheFromFileSize += Files.size(filePath);
      } catch (IOException ex) {
        //ignore
      }
    }
    return cacheFromFileSize;
  }

  @Override
  public void setCacheSize(long nbBytes) {
    //ignore
  }
  @Override
  public void close() {
    // The path map is cleared in finally, so the table list is forgotten even when closing a
    // mapped table throws.
    super.close();
    try {
      closeTables();
    } finally {
      pathsByName.clear();
    }
  }

  /**
   * Unmaps the opened tables but keeps the known paths, so the next probe maps its table again.
   */
  public void releaseTables() {
    closeTables();
  }

  /**
   * Names use the key format of pathsByName, such as KRvK.
   */
  public boolean hasTable(String name) {
    if (!open) {
      open();
    }
    return pathsByName.containsKey(name);
  }

  /**
   * Returns the best score for the side to move among moves that isPlainTarget accepts and the
   * table value, or Integer.MIN_VALUE when neither can settle it.
   */
  private int searchWdl(BitboardPosition position) {
    // A side without a king cannot be looked up, and this also stops the recursion in any child
    // position that has lost a king.
    if (position.whiteKings == 0 || position.blackKings == 0) {
      return Integer.MIN_VALUE;
    }

    int targetScore = LOSS;
    int totalMoves = 0;
    int captureOrPromotionMoves = 0;
    boolean unresolvedMove = false;

    MoveGenerator moveIt = position.getMoveIterator();
    ChessMove move = (ChessMove) moveIt.next();
    while (move != null) {
      totalMoves++;
      if (move.isPlainTarget()) {
        captureOrPromotionMoves++;
        ChessMove moveCopy = new ChessMove(move.squares, move.flags);
        position.applyMoveUnchecked(moveCopy);
        int score = searchWdl(position);
        // The position must be back in its earlier state after this call, since the iterator keeps
        // generating moves from it.
        position.applyMove(moveCopy);
        if (score == Integer.MIN_VALUE) {
          unresolvedMove = true;
        } else {
          // A child's score is seen from the opponent, so it is negated: a child LOSS of -2
          // becomes 2, reaches WIN and ends the search at once.
          int oppScore = -score;
          if (oppScore > targetScore) {
            targetScore = oppScore;
            if (targetScore >= WIN) {
              return targetScore; //best score reached, return immediately
            }
          }
        }
      }
      move = (ChessMove) moveIt.next();
    }

    // When no legal moves exist, totalMoves is 0, so onlyCaptures is false and the table is
    // probed.
    boolean onlyCaptures = captureOrPromotionMoves > 0 && captureOrPromotionMoves == totalMoves;

    if (onlyCaptures) {
      // With an unknown child and nothing better than LOSS found, the unknown move might still be
      // better, so the whole result is unknown.
      return unresolvedMove && targetScore == LOSS ? Integer.MIN_VALUE : targetScore;
    }
    // When other moves exist, the table value covers them; with searched moves as well, the larger
    // of the two wins, so a best searched score of 0 and a table value of -2 gives 0.
    ChessPosition tableDesc = toPieceLayout(position);
    int tbProbe = probeLayout(tableDesc);
    if (tbProbe == Integer.MIN_VALUE) {
      return Integer.MIN_VALUE;
    } else if (captureOrPromotionMoves == 0) {
      return tbProbe;
    } else {
      return Math.max(targetScore, tbProbe);
    }
  }

  /**
   * Looks up a layout by piece-letter name, mapping its table on first use, and returns a score
   * from -2 to 2 or Integer.MIN_VALUE.
   */
  public int probeLayout(ChessPosition position) {
    //use table base definition
    //compute index
    //read nibble
    int totalPieces = position.countPieces();
    // Two pieces can only be the two kings here, so that case is a draw without a table.
    if (totalPieces < 2) {
      return Integer.MIN_VALUE;
    }
    if (totalPieces == 2) {
      return DRAW;
    }
    if (totalPieces > MAX_PIECES) {
      return Integer.MIN_VALUE;
    }

    String tableName = tableKeyName(position, false);
    Path filePath = pathsByName.get(tableName);
    boolean mirrored = false;
    // The colour-swapped name is tried second, and mirrored tells probeWdlIndex to swap colours
    // and flip ranks to match that table.
    if (filePath == null) {
      tableName = tableKeyName(position, true);
      filePath = pathsByName.get(tableName);
      mirrored = true;
      if (filePath == null) {
        return Integer.MIN_VALUE;
      }
    }

    // The lock covers both the lazy open and the decoding, so a table is mapped once per name and
    // is never closed in the middle of a probe.
    synchronized (tablesByName) {
      TableFile tableFile = tablesByName.get(tableName);
      if (tableFile == null) {
        tableFile = openTable(tableName, filePath);
        if (tableFile == null) {
          // A failed open is not cached, so each later probe of this table tries to open it again.
          return NO_VALUE;
        }
        tablesByName.put(tableName, tableFile);
      }

      return probeWdlIndex(tableFile, position, mirrored);
    }
  }

  /**
   * White pieces take layout codes 0 to 5 and black pieces 6 to 11, both in king, queen, rook,
   * bishop, knight, pawn order.
   */
  private ChessPosition toPieceLayout(BitboardPosition position) {
    ChessPosition desc = new ChessPosition();

    placePieces(desc, position.whiteKings, ROLE_KING - 1);
    placePieces(desc, position.whiteQueens, ROLE_QUEEN - 1);
    placePieces(desc, position.whiteRooks, ROLE_ROOK - 1);
    placePieces(desc, position.whiteBishops, ROLE_BISHOP - 1);
    placePieces(desc, position.whiteKnights, ROLE_KNIGHT - 1);
    placePieces(desc, position.whitePawns, ROLE_PAWN - 1);

    placePieces(desc, position.blackKings, 6);
    placePieces(desc, position.blackQueens, 7);
    placePieces(desc, position.blackRooks, 8);
    placePieces(desc, position.blackBishops, 9);
    placePieces(desc, position.blackKnights, 10);
    placePieces(desc, position.blackPawns, 11);

    desc.whiteToMove = !position.blackToMove;
    return desc;
  }

  /**
   * Walks the set bits from lowest to highest, clearing each one with mask & (mask - 1).
   */
  private static void placePieces(ChessPosition desc, long squares, int pieceValue) {
    long mask = squares;
    while (mask != 0) {
      int pos = Long.numberOfTrailingZeros(mask);
      mask &= mask - 1;
      // The XOR with 7 mirrors the file inside the rank, so bitboard square 0 is stored at layout
      // index 7.
      desc.squares[pos ^ 7] = pieceValue;
    }
  }

  /**
   * Positive means the side to move wins and negative means it loses; blackToMove turns that into
   * a colour.
   */
  private static GameResult scoreToResult(int score, boolean blackToMove) {
    if (score == Integer.MIN_VALUE) {
      return GameResult.UNKNOWN;
    }
    if (score > 0) {
      return blackToMove ? GameResult.BLACK : GameResult.WHITE;
    } else if (score < 0) {
      return blackToMove ? GameResult.WHITE : GameResult.BLACK;
    } else {
      return GameResult.DRAWN;
    }
  }

  /**
   * Counts each layout code and writes the letters for one side, then v, then the other; white K
   * and Q against a black K gives KQvK, or KvKQ when mirrored.
   */
  private String tableKeyName(ChessPosition position, boolean mirrored) {
    int[] counts = new int[12];
    for (int i = 0; i < 64; i++) {
      int piece = position.squares[i];
      if (piece == -1) {
        continue;
      }
      counts[piece]++;
    }

    StringBuilder name = new StringBuilder();
    // Colour offset 0 selects the white codes 0 to 5 and 6 the black codes 6 to 11.
    appendPieces(name, counts, mirrored ? 6 : 0);
    name.append('v');
    appendPieces(name, counts, mirrored ? 0 : 6);
    return name.toString();
  }

  private static void appendPieces(
      StringBuilder builder, int[] counts, int color) {
    int[] roles = {ROLE_KING - 1, ROLE_QUEEN - 1, ROLE_ROOK - 1, ROLE_BISHOP - 1, ROLE_KNIGHT - 1, ROLE_PAWN - 1};
    String charsHigh = "KQRBNP";
    for (int i = 0; i < MAX_PIECES; i++) {
      int count = counts[roles[i] + color];
      builder.append(String.valueOf(charsHigh.charAt(i)).repeat(count));
    }
  }

  /**
   * Maps the whole file read-only, checks its magic value, then fills a TableFile from its name
   * and header; any failure is logged and gives null.
   */
  private TableFile openTable(String tableName, Path filePath) {
    MappedFile fileReader = null;
    try {
      File file = filePath.toFile();
      ByteBuffer fileBuff;
      try (RandomAccessFile fileAccess = new RandomAccessFile(file, "r");
          FileChannel fileChannel = fileAccess.getChannel();) {
        // The channel and file are closed when this block ends, and the mapped buffer is used
        // after that.
        fileReader = MappedFile.map(fileChannel, FileChannel.MapMode.READ_ONLY);
        fileBuff = fileReader.buffer().nioBuffer().order(ByteOrder.LITTLE_ENDIAN);
      }
      int magic = fileBuff.getInt(0);
      if (magic != MAGIC) {
        String msg = "Bad magic in " + filePath + ": 0x" + Integer.toHexString(magic);
        LOG.warning(msg);
        return null;
      }

      TableFile tableFile = new TableFile();
      tableFile.fileName = tableName;
      tableFile.buffer = fileBuff;
      parseHeader(tableFile);
      readTableIndex(tableFile);

      // Ownership of the mapping passes to the TableFile; clearing the local stops finally from
      // closing it, while every early return or exception leaves it set so finally releases it.
      tableFile.reader = fileReader;
      fileReader = null;

      return tableFile;
    } catch (Exception ex) {
      LOG.log(Level.SEVERE, "Failed to load tablebase " + filePath, ex);
      return null;
    } finally {
      if (fileReader != null) {
        fileReader.close();
      }
    }
  }

  /**
   * Closes every table even when one fails: the first throwable is kept, later ones are added as
   * suppressed, and the map is cleared before anything is rethrown.
   */
  private void closeTables() {
    Throwable closeError = null;
    synchronized (tablesByName) {
      for (TableFile tableFile : tablesByName.values()) {
        try {
          tableFile.close();
        } catch (Throwable t) {
          if (closeError == null) {
            closeError = t;
          } else if (closeError != t) {
            closeError.addSuppressed(t);
          }
        }
      }
      tablesByName.clear();
    }
    // Errors and runtime exceptions are rethrown as they are, and any other throwable is wrapped
    // in a RuntimeException.
    if (closeError instanceof Error error) {
      throw error;
    }
    if (closeError instanceof RuntimeException runtime) {
      throw runtime;
    }
    if (closeError != null) {
      throw new RuntimeException(closeError);
    }
  }

  /**
   * Derives table properties from the file name alone: tableCount is the letter count, loaded is
   * set when either side has a pawn, failed when both sides spell the same, ready when a side has
   * exactly one of some non-king piece.
   */
  private void parseHeader(TableFile tableFile) {
    int sepIndex = tableFile.fileName.indexOf('v');
    String white = tableFile.fileName.substring(0, sepIndex);
    String black = tableFile.fileName.substring(sepIndex + 1);

    tableFile.tableCount = white.length() + black.length();
    tableFile.loaded = white.indexOf('P') >= 0 || black.indexOf('P') >= 0;
    tableFile.failed = white.equals(black);
    tableFile.ready = hasUniquePiece(white) || hasUniquePiece(black);

    int pawnsA = countChar(white, 'P');
    int pawnsB = countChar(black, 'P');
    // Orders the two pawn counts so counts[0] belongs to a side that has pawns, and to the side
    // with fewer when both do; KPPvKP gives 1 and 2, KvKP gives 1 and 0.
    boolean swapColors = pawnsB != 0 && (pawnsA <= 0 || pawnsB < pawnsA);
    tableFile.counts[0] = swapColors ? pawnsB : pawnsA;
    tableFile.counts[1] = swapColors ? pawnsA : pawnsB;
  }

  private static int countChar(String value, char needle) {
    int count = 0;
    for (int i = 0; i < value.length(); i++) {
      if (value.charAt(i) == needle) {
        count++;
      }
    }
    return count;
  }

  private static boolean hasUniquePiece(String value) {
    char[] pieces = {'Q', 'R', 'B', 'N', 'P'};
    for (char piece : pieces) {
      if (countChar(value, piece) == 1) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads the header in file order and stores file offsets in each TableState; the loops must keep
   * this order, because each region starts where the one before ended.
   */
  private void readTableIndex(TableFile tableFile) {
    ByteBuffer fileBuff = tableFile.buffer;
    int flags = fileBuff.get(4) & 0xff;
    boolean hasPawns = (flags & 0x01) != 0;
    // Byte 4 must agree with the name: bit 1 with loaded, and bit 0 must be clear exactly when
    // failed is set.
    if (((flags & 0x02) != 0) != tableFile.loaded) {
      throw new IllegalStateException("File pawn flag mismatch for " + tableFile.fileName);
    }
    if (hasPawns != !tableFile.failed) {
      throw new IllegalStateException("File split flag mismatch for " + tableFile.fileName);
    }
    // A table with identical sides stores one side; a pawn table stores four groups, chosen later
    // from the leading pawn's file.
    int sideCount = tableFile.failed ? 1 : 2;
    int ranks = tableFile.loaded ? 4 : 1;
    int offset = 5;

    // True only for a pawn table where both sides have pawns, in which case each group has two
    // order bytes instead of one.
    boolean noBlackPawns = tableFile.loaded && tableFile.counts[1] != 0;
    tableFile.tables = new TableState[ranks][2];
    for (int rank = 0; rank < ranks; rank++) {
      for (int side = 0; side < 2; side++) {
        tableFile.tables[rank][side] = new TableState();
      }
    }

    for (int rank = 0; rank < ranks; rank++) {
      int types = fileBuff.get(offset) & 0xff;
      // The low nibbles give the order for side 0 and the high nibbles for side 1; 0x0f stands in
      // when the second byte is absent.
      int types2 = noBlackPawns ? fileBuff.get(offset + 1) & 0xff : 0xff;
      int[] normal = {types & 0x0f, noBlackPawns ? types2 & 0x0f : 0x0f};
      int[] reverse = {types >> 4, noBlackPawns ? types2 >> 4 : 0x0f};
      offset += noBlackPawns ? 2 : 1;
      // One byte per piece carries its piece code for side 0 in the low nibble and for side 1 in
      // the high nibble.
      for (int i = 0; i < tableFile.tableCount; i++) {
        int pair = fileBuff.get(offset) & 0xff;
        offset++;
        tableFile.tables[rank][0].pieceTypes[i] = (byte) (pair & 0x0f);
        tableFile.tables[rank][1].pieceTypes[i] = (byte) (pair >> 4);
      }

      for (int side = 0; side < sideCount; side++) {
        int[] rankRev = side == 0 ? normal : reverse;
        initRanking(tableFile, tableFile.tables[rank][side], rankRev, rank);
      }
    }
    // The per-table block headers start on an even offset.
    if ((offset & 1) != 0) {
      offset++;
    }
    // readBlockTable returns the offset right after each header, so the tables must be read in the
    // same order as they were written.
    for (int rank = 0; rank < ranks; rank++) {
      for (int side = 0; side < sideCount; side++) {
        offset = readBlockTable(tableFile.tables[rank][side], fileBuff, offset);
      }
    }
    // Each table's sparse index holds blockSize entries of 6 bytes; blockCount records where it
    // starts.
    for (int rank = 0; rank < ranks; rank++) {
      for (int side = 0; side < sideCount; side++) {
        TableState tab = tableFile.tables[rank][side];
        tab.blockCount = offset;
        offset += tab.blockSize * 6;
      }
    }
    // Each table's block-length list holds blackSide entries of 2 bytes; indexBits records where
    // it starts.
    for (int rank = 0; rank < ranks; rank++) {
      for (int side = 0; side < sideCount; side++) {
        TableState tab = tableFile.tables[rank][side];
        tab.indexBits = offset;
        offset += tab.blackSide * 2;
      }
    }
    // Each table's data region starts on a 64-byte boundary, is recorded in groupCount and spans
    // whiteSide blocks of mapOffset bytes each.
    for (int rank = 0; rank < ranks; rank++) {
      for (int side = 0; side < sideCount; side++) {
        // align on 64 bytes
        offset = (offset + 63) & ~63;
        TableState tab = tableFile.tables[rank][side];
        tab.groupCount = offset;
        offset += tab.whiteSide * tab.mapOffset;
      }
    }
    // A table with identical sides uses the same state for both sides to move.
    if (tableFile.failed) {
      for (int rank = 0; rank < ranks; rank++) {
        tableFile.tables[rank][1] = tableFile.tables[rank][0];
      }
    }
  }

  /**
   * Splits the pieces into groups and computes, for each group, the multiplier its sub-index gets
   * inside the full index, in the order given by order.
   */
  private void initRanking(TableFile tableFile, TableState tab, int[] order, int rank) {
    // Without pawns the first group holds the first three pieces when ready is set and the first
    // two otherwise; with pawns it is the leading run of equal piece codes.
    int place = tableFile.loaded ? 0 : (tableFile.ready ? 3 : 2);

    int index = 0;
    tab.groupLengths[0] = 1;
    for (int i = 1; i < tableFile.tableCount; i++) {
      // For ready, place starts at 3, so the first two pass through this test add pieces 1 and 2
      // to group 0, making it three long; after that only equal neighbouring codes join a group.
      if (--place > 0 || tab.pieceTypes[i] == tab.pieceTypes[i - 1]) {
        tab.groupLengths[index]++;
      } else {
        tab.groupLengths[++index] = 1;
      }
    }
    index++;
    tab.groupLengths[index] = 0;

    // When both sides have pawns, group 1 is the second pawn group, so free-square counting starts
    // at group 2.
    int blackPawnsFlag = tableFile.loaded && tableFile.counts[1] != 0 ? 1 : 0;
    int group = blackPawnsFlag != 0 ? 2 : 1;
    int pieces = 64 - tab.groupLengths[0] - (blackPawnsFlag != 0 ? tab.groupLengths[1] : 0);
    long idx = 1;

    // Walks slots until every group has a multiplier and both order slots were reached; 0x0f in
    // order never matches a slot number.
    for (int i = 0; group < index || i == order[0] || i == order[1]; i++) {
      if (i == order[0]) {
        tab.groupIndex[0] = idx;
        idx *= tableFile.loaded ? pieceOffsetSq[tab.groupLengths[0]][rank]
            : (tableFile.ready ? 31332 : 462);
      } else if (i == order[1]) {
        tab.groupIndex[1] = idx;
        idx *= binomial[tab.groupLengths[1]][0x30 - tab.groupLengths[0]];
      } else {
        tab.groupIndex[group] = idx;
        idx *= binomial[tab.groupLengths[group]][pieces];
        pieces -= tab.groupLengths[group];
        group++;
      }
    }
    // The slot after the last group holds the product of all group sizes, the table's total index
    // count, which readBlockTable picks up at the zero-length terminator.
    tab.groupIndex[index] = idx;
  }

  /**
   * Reads one table's compression header and builds its code-length bases and per-symbol value
   * counts, returning the offset after the symbol list.
   */
  private int readBlockTable(TableState tab, ByteBuffer fileBuff, int offset) {
    // read block index
    tab.pieceCount = fileBuff.get(offset) & 0xff;
    offset++;

    // With bit 0x80 set, the table holds a single value, stored in the next byte, and lookupDtz
    // returns it without decoding.
    if ((tab.pieceCount & 0x80) != 0) {
      tab.whiteSide = 0;
      tab.blackSide = 0;
      tab.mapLength = 0L;
      tab.blockSize = 0;
      tab.pawnCount = fileBuff.get(offset) & 0xff;
      offset++;
      return offset;
    }

    // Finds the total index count stored at the zero-length group terminator by initRanking.
    long groupLen = 0;
    for (int i = 0; i < 7; i++) {
      if (tab.groupLengths[i] == 0) {
        groupLen = tab.groupIndex[i];
        break;
      }
    }
    // Both sizes are stored as powers of two; mapOffset is the byte length of a block and
    // mapLength the index stride of the sparse index.
    tab.mapOffset = 1L << (fileBuff.get(offset) & 0xff);
    offset++;
    tab.mapLength = 1L << (fileBuff.get(offset) & 0xff);
    offset++;
    tab.blockSize = (int) ((groupLen + tab.mapLength - 1L) / tab.mapLength);
    int delta = fileBuff.get(offset) & 0xff;
    offset++;

    // whiteSide is read as the number of data blocks, and blackSide adds the following delta to it
    // to give the number of 2-byte length entries.
    tab.whiteSide = fileBuff.getInt(offset);
    offset += 4;
    tab.blackSide = tab.whiteSide + delta;

    tab.flags = fileBuff.get(offset) & 0xff;
    offset++;
    tab.pawnCount = fileBuff.get(offset) & 0xff;
    offset++;

    // flags and pawnCount hold the longest and shortest code lengths here, so base counts the
    // lengths in between, inclusive.
    int base = tab.flags - tab.pawnCount + 1;
    tab.pairCount = offset;
    tab.blockOffsets = new long[base];
    // Each code-length base is built from the next longer one, then left-aligned in a 64-bit word,
    // so a code window can be compared with it directly.
    for (int i = base - 2; i >= 0; i--) {
      int fix = (fileBuff.getShort(offset + i * 2) & 0xffff);
      int prev = (fileBuff.getShort(offset + (i + 1) * 2) & 0xffff);
      tab.blockOffsets[i] = (tab.blockOffsets[i + 1] + fix - prev) / 2;
    }
    for (int i = 0; i < base; i++) {
      // align each base to the top of a 64-bit code
      tab.blockOffsets[i] <<= (64 - i - tab.pawnCount);
    }
    offset += base * 2;

    // Unpack Huffman table.
    int symCount = fileBuff.getShort(offset) & 0xffff;
    offset += 2;
    // groupSize holds the file offset of the 3-byte symbol records.
    tab.groupSize = offset;
    tab.symbols = new byte[symCount];
    boolean[] visited = new boolean[symCount];
    for (int i = 0; i < symCount; i++) {
      if (!visited[i]) {
        tab.symbols[i] = (byte) readBlockNode(tab, fileBuff, i, visited);
      }
    }
    // The record list is padded to an even length, which the odd-count extra byte on return
    // accounts for.
    offset += symCount * 3;

    return offset + (symCount & 1);
  }

  /**
   * Returns how many values a symbol stands for, minus one: a leaf gives 0, and a pair gives the
   * sum of both children plus one; visited makes each record be expanded once.
   */
  private int readBlockNode(TableState tab, ByteBuffer fileBuff, int index, boolean[] visited) {
    visited[index] = true;
    final int offset = tab.groupSize + (index * 3);

    // each node packs a 12-bit left and a 12-bit right child into 3 bytes
    int L = (((fileBuff.get(offset + 1) & 0x0f) << 8) | (fileBuff.get(offset) & 0xff)) * 3;
    int R = ((fileBuff.get(offset + 2) & 0xff) << 4) | ((fileBuff.get(offset + 1) & 0xff) >> 4);
    // A right child of 0x0fff marks a leaf, whose value lookupDtz later reads from the same
    // record.
    if (R == 0x0fff) {
      return 0;
    }
    R *= 3;

    if (!visited[L / 3]) {
      tab.symbols[L / 3] = (byte) readBlockNode(tab, fileBuff, L / 3, visited);
    }
    if (!visited[R / 3]) {
      tab.symbols[R / 3] = (byte) readBlockNode(tab, fileBuff, R / 3, visited);
    }
    return (tab.symbols[L / 3] & 0xff) + (tab.symbols[R / 3] & 0xff) + 1;
  }

  /**
   * Turns the layout into a table index and returns the decoded value minus WIN, so stored values
   * 0 to 4 become scores from -2 to 2.
   */
  private int probeWdlIndex(TableFile tableFile, ChessPosition position, boolean mirror) {
    // Colours are swapped when the name matched in colour-swapped form, or when a table with
    // identical sides is probed with black to move, since it stores only one side.
    boolean reverse = (tableFile.failed && !position.whiteToMove) || mirror;
    int colorOfs = reverse ? 8 : 0;
    int squareOfs = reverse ? 0x38 : 0;
    // Picks side 0 or 1 from the side to move, exchanged when colours are swapped.
    int workingIndex = (reverse ? 1 : 0) ^ (position.whiteToMove ? 0 : 1);

    // Look for the starting square of the pawn, if there is one.
    int[] bbPos = new int[7];
    int[] sqPos = new int[7];
    int count = 0;
    int divider = 0;
    int file = 0;
    // For pawn tables the leading pawns, those of the colour of the table's first piece, are
    // placed first and counted in divider.
    if (tableFile.loaded) {
      // Initialize the piece entries.
      int cp = (tableFile.tables[0][0].pieceTypes[0] & 0xff) ^ colorOfs;
      int cf = (cp & 8) != 0 ? 1 : 0;
      // The first piece of a pawn table must have pawn kind 1 in its low three bits, otherwise the
      // result is unknown.
      if ((cp & 7) != 1) {
        return Integer.MIN_VALUE;
      }

      for (int i = 0; i < 64; i++) {
        int pieceType = position.squares[i];
        if (pieceType == -1) {
          continue;
        }
        if ((pieceType == 5 || pieceType == 11)
            && ((pieceType >= 6) == (cf == 1))) {
          sqPos[count] = i ^ squareOfs;
          bbPos[count] = pieceCode(pieceType) ^ colorOfs;
          count++;
        }
      }
      divider = count;

      // Move the pawn with the highest square order to the front.
      int max = 0;
      // The pawn with the highest squareOrder goes first, because its file selects the group and
      // its square starts the index.
      for (int i = 1; i < divider; i++) {
        if (squareOrder[sqPos[i]] > squareOrder[sqPos[max]]) {
          max = i;
        }
      }
      if (max != 0) {
        int temp = sqPos[0];
        int temp2 = bbPos[0];
        sqPos[0] = sqPos[max];
        bbPos[0] = bbPos[max];
        sqPos[max] = temp;
        bbPos[max] = temp2;
      }
      // Files a-d map to 0-3 and e-h fold back onto them, so a leading pawn on file index 6
      // selects group 1.
      file = sqPos[0] & 7;
      file = Math.min(file, 7 - file);
    }

    // The colour bit of the table's first piece; pawns of this colour were already placed and are
    // skipped below.
    int pawnColor = tableFile.loaded ? (tableFile.tables[0][0].pieceTypes[0] & 0xff ^ colorOfs) >> 3 & 1 : -1;

    for (int i = 0; i < 64; i++) {
      int pieceType = position.squares[i];
      if (pieceType == -1) {
        continue;
      }
      boolean pawn = pieceType == 5 || pieceType == 11;
      int code = pieceCode(pieceType) ^ colorOfs;
      boolean black = pieceType >= 6;
      // Adds every piece except the leading pawns, after swapping colour codes and flipping ranks
      // when colours are swapped.
      if (tableFile.loaded && pawn && black == (pawnColor == 1)) {
        continue;
      }
      sqPos[count] = i ^ squareOfs;
      bbPos[count] = code;
      count++;
    }

    // Fewer than two placed pieces cannot be indexed, so the result is unknown.
    if (count < 2) {
      return NO_VALUE;
    }

    // Reorders the pieces after the leading group so each slot holds the piece code the table
    // lists there.
    TableState ws = tableFile.tables[file][workingIndex];
    for (int i = divider; i < count - 1; i++) {
      for (int pair = i + 1; pair < count; pair++) {
        if ((ws.pieceTypes[i] & 0xff) == bbPos[pair]) {
          int temp = bbPos[i];
          int temp2 = sqPos[i];
          bbPos[i] = bbPos[pair];
          sqPos[i] = sqPos[pair];
          bbPos[pair] = temp;
          sqPos[pair] = temp2;
          break;
        }
      }
    }

    // Mirror so that the leading piece is on files a-d.
    if ((sqPos[0] & 7) > 3) {
      for (int i = 0; i < count; i++) {
        sqPos[i] ^= 7;
      }
    }

    // indexing for tables without pawns
    long index = 0;
    // Pawnless tables use the board's symmetries: the leading piece is moved to ranks 1-4, and the
    // board is flipped about the diagonal when the first off-diagonal piece of the first group
    // lies above it.
    if (!tableFile.loaded) {
      if (sqPos[0] >> 3 > 3) {
        for (int i = 0; i < count; i++) {
          sqPos[i] ^= 0x38;
        }
      }

      for (int i = 0; i < ws.groupLengths[0]; i++) {
        int check = sqPos[i] >> 3;
        int checkIdx = sqPos[i] & 7;
        if ((check ^ checkIdx) != 0) {
          if (check > checkIdx) {
            //diagonal flip
            for (int swap = i; swap < count; swap++) {
              sqPos[swap] = ((sqPos[swap] >> 3) | (sqPos[swap] << 3)) & 0x3f;
            }
          }
          break;
        }
      }

      // lower and doubleLower count the earlier pieces on smaller squares, so later squares are
      // numbered without them; sqPos {1, 10, 20} takes the first branch with kingPairIndex[1] = 0
      // and gives (0*63 + 9)*62 + 18 = 576.
      if (tableFile.ready) {
        boolean lower = sqPos[1] > sqPos[0];
        int doubleLower = (sqPos[2] > sqPos[0] ? 1 : 0) + (sqPos[2] > sqPos[1] ? 1 : 0);
        if (fileRankDelta(sqPos[0]) != 0) {
          index = (kingPairIndex[sqPos[0]] * 63 + (sqPos[1] - (lower ? 1 : 0))) * 62
              + (sqPos[2] - doubleLower);
        } else if (fileRankDelta(sqPos[1]) != 0) {
          index = (378 + (sqPos[0] >> 3) * 28 + pawnSquareIndex[sqPos[1]]) * 62
              + (sqPos[2] - doubleLower);
        } else if (fileRankDelta(sqPos[2]) != 0) {
          index = 30380 + (sqPos[0] >> 3) * 7 * 28 + ((sqPos[1] >> 3) - (lower ? 1 : 0)) * 28
              + pawnSquareIndex[sqPos[2]];
        } else {
          index = 31164 + (sqPos[0] >> 3) * 7 * 6 + ((sqPos[1] >> 3) - (lower ? 1 : 0)) * 6
              + ((sqPos[2] >> 3) - doubleLower);
        }
      } else {
        // Without ready, the first two pieces are numbered together through kingsIndex.
        index = kingsIndex[kingPairIndex[sqPos[0]]][sqPos[1]];
      }
    } else {
      // The leading pawn's square supplies the file offset, and the other leading pawns, sorted by
      // squareOrder, add their binomial terms.
      index = pieceOffset[divider][sqPos[0]];
      insertionSortByF(sqPos, 1, divider);
      for (int i = 1; i < divider; i++) {
        index += binomial[i][squareOrder[sqPos[i]]];
      }
    }
    // The first group's number is scaled by its multiplier; later groups add their numbers scaled
    // by their own.
    index *= ws.groupIndex[0];

    int square = ws.groupLengths[0];
    // In the first group after the leading pawns of a table where both sides have pawns, eight
    // squares are also subtracted from each square before numbering.
    boolean flip = tableFile.loaded && tableFile.counts[1] != 0;
    for (int group = 1; ws.groupLengths[group] != 0; group++) {
      insertionSort(sqPos, square, square + ws.groupLengths[group]);

      // Compute index.
      long lastDo = 0;
      for (int i = 0; i < ws.groupLengths[group]; i++) {
        int ci = 0;
        for (int j = 0; j < square; j++) {
          if (sqPos[square + i] > sqPos[j]) {
            ci++;
          }
        }
        int lo = 8 * (flip ? 1 : 0);
        // Each square is counted without the squares of earlier groups below it, then numbered by
        // binomial; a lone piece on square 20 with earlier squares {3, 12} adds binomial[1][18],
        // which is 18.
        lastDo += binomial[i + 1][(sqPos[square + i] - ci) - lo];
      }
      flip = false;

      index += lastDo * ws.groupIndex[group];
      square += ws.groupLengths[group];
    }

    // The decoded value is shifted down by WIN, so stored 0 gives LOSS and stored 4 gives WIN.
    return lookupDtz(ws, tableFile.buffer, index) - WIN;
  }

  /**
   * Sorts the range from start to end, exclusive, by squareOrder of each square, smallest first.
   */
  private static void insertionSortByF(int[] arr, int start, int end) {
    for (int i = start + 1; i < end; i++) {
      int idx = arr[i];
      int key = squareOrder[idx];
      int j = i;
      while (j > start && squareOrder[arr[j - 1]] > key) {
        arr[j] = arr[j - 1];
        j--;
      }
      arr[j] = idx;
    }
  }

  /**
   * Sorts the range from start to end, exclusive, in ascending square order.
   */
  private static void insertionSort(int[] arr, int start, int end) {
    for (int i = start + 1; i < end; i++) {
      int idx = arr[i];
      int j = i;
      while (j > start && arr[j - 1] > idx) {
        arr[j] = arr[j - 1];
        j--;
      }
      arr[j] = idx;
    }
  }

  /**
   * Rank minus file: zero on the rank-equals-file diagonal and negative when the file is larger.
   */
  private static int fileRankDelta(int square) {
    return (square >> 3) - (square & 7);
  }

  /**
   * The low three bits give the kind, from pawn 1 to king 6, and bit 3 marks black, so black rook
   * 8 becomes 12; values outside 0 to 11 give 0.
   */
  private static int pieceCode(int pieceValue) {
    // pawn, knight, bishop, rook, queen, king
    if (pieceValue == 0) {
      return 6;
    } else if (pieceValue == 1) {
      return 5;
    } else if (pieceValue == 2) {
      return 4;
    } else if (pieceValue == 3) {
      return 3;
    } else if (pieceValue == 4) {
      return 2;
    } else if (pieceValue == 5) {
      return 1;
    } else if (pieceValue == 6) {
      return 14;
    } else if (pieceValue == 7) {
      return 13;
    } else if (pieceValue == 8) {
      return 12;
    } else if (pieceValue == 9) {
      return 11;
    } else if (pieceValue == 10) {
      return 10;
    } else if (pieceValue == 11) {
      return 9;
    }
    return 0;
  }

  /**
   * Finds the block holding an index through the sparse index and block lengths, then walks its
   * Huffman codes until reaching the value at the remaining position.
   */
  private int lookupDtz(TableState ws, ByteBuffer fileBuff, long index) {
    // A single-value table answers every index with the stored byte.
    if ((ws.pieceCount & 0x80) != 0) {
      return ws.pawnCount;
    }

    // Each 6-byte sparse entry stores a block number and a position that corresponds to the middle
    // of its mapLength-wide stride.
    int block = (int) (index / ws.mapLength);
    int offset = ws.blockCount + block * 6;
    int blocksIdx = fileBuff.getInt(offset);
    int blockIdx = (fileBuff.getShort(offset + 4) & 0xffff) + (int) (index % ws.mapLength - ws.mapLength / 2);
    // A negative position moves to earlier blocks, adding each one's stored length plus one; a
    // position past the end moves forward the same way.
    while (blockIdx < 0) {
      blocksIdx--;
      blockIdx += (fileBuff.getShort(ws.indexBits + blocksIdx * 2) & 0xffff) + 1;
    }
    while (blockIdx > (fileBuff.getShort(ws.indexBits + blocksIdx * 2) & 0xffff)) {
      blockIdx -= (fileBuff.getShort(ws.indexBits + blocksIdx * 2) & 0xffff) + 1;
      blocksIdx++;
    }
    // Blocks sit back to back at mapOffset bytes each, from the data offset kept in groupCount.
    offset = ws.groupCount + blocksIdx * (int) ws.mapOffset;

    // code holds a 64-bit window of bits taken most significant first; setSize counts how many of
    // them are still unread.
    long block0 = readLong(fileBuff, offset);
    long code = block0;
    int pairs;
    offset += 8;
    long nextNib = 0;
    int setSize = 64;
    while (true) {
      // Increments nextNib while the window is below that length's left-aligned base, so the loop
      // ends at the first length whose base the window reaches or exceeds.
      for (nextNib = 0; Long.compareUnsigned(code, ws.blockOffsets[(int) nextNib]) < 0; nextNib++) {
        ;
      }
      // The code's rank within its length, plus that length's first symbol from the 2-byte table,
      // gives the symbol number.
      long nibIndex = (code - ws.blockOffsets[(int) nextNib]) >>> (64 - (int) nextNib - ws.pawnCount);


      pairs = (fileBuff.getShort(ws.pairCount + (int) nextNib * 2) & 0xffff) + (int) nibIndex;

      int thisLength = (ws.symbols[pairs] & 0xff);
      // Each symbol stands for symbols[pairs] + 1 values; whole symbols before the wanted position
      // are skipped.
      if (blockIdx < thisLength + 1) {
        break;
      }
      blockIdx -= thisLength + 1;
      pairs = (int) nextNib + ws.pawnCount;
      code <<= pairs;
      setSize -= pairs;
      // When at most 32 bits remain, the next 4 bytes are added right after them.
      if (setSize <= 32) {
        setSize += 32;
        long nextCode = (long) readInt(fileBuff, (offset));
        nextCode &= 0xffffffffl;
        offset += 4;
        code |= nextCode << (64 - setSize);
      }
    }

    // Walks down the symbol's pair records, going left when the position falls in the left child's
    // values and right after subtracting them.
    while ((ws.symbols[pairs] & 0xff) != 0) {
      final int off2 = ws.groupSize + (pairs * 3);

      // each node packs a 12-bit left and a 12-bit right child into 3 bytes
      int L = (((fileBuff.get(off2 + 1) & 0x0f) << 8) | (fileBuff.get(off2) & 0xff)) * 3;
      int R = ((fileBuff.get(off2 + 2) & 0xff) << 4) | ((fileBuff.get(off2 + 1) & 0xff) >> 4);
      R *= 3;
      int thisLeft = ws.symbols[L / 3] & 0xff;
      if (blockIdx < thisLeft + 1) {
        pairs = L / 3;
        continue;
      }
      blockIdx -= thisLeft + 1;
      pairs = R / 3;
    }

    // A leaf's 12-bit value is the low byte plus the low nibble of the second byte.
    final int off2 = ws.groupSize + (pairs * 3);
    int L = (fileBuff.get(off2) & 0xff);
    int R = (fileBuff.get(off2 + 1) & 0xff);
    return ((R & 0xf) << 8) | L;
  }

  /**
   * Joins two 4-byte reads, most significant first.
   */
  private static long readLong(ByteBuffer fileBuff, int offset) {
    return ((long) (readInt(fileBuff, offset)) & 0xffffffffL)
        << 32 | ((long) readInt(fileBuff, offset + 4) & 0xffffffffL);
  }

  /**
   * Builds an int from four bytes, most significant first, whatever byte order the buffer is set
   * to.
   */
  private static int readInt(ByteBuffer fileBuff, int offset) {
    return ((fileBuff.get(offset) & 0xff) << 24)
        | ((fileBuff.get(offset + 1) & 0xff) << 16)
        | ((fileBuff.get(offset + 2) & 0xff) << 8)
        | (fileBuff.get(offset + 3) & 0xff);
  }

  /**
   * Squares are numbered rank*8 + file; neighbours off the board are skipped.
   */
  private static void initKingAdjacency() {
    for (int sq = 0; sq < 64; sq++) {
      int r = sq >> 3;
      int f = sq & 7;
      long mask = 0L;
      for (int dr = -1; dr <= 1; dr++) {
        for (int df = -1; df <= 1; df++) {
          if (dr == 0 && df == 0) {
            continue;
          }
          int r2 = r + dr;
          int f2 = f + df;
          if (r2 < 0 || r2 >= 8 || f2 < 0 || f2 >= 8) {
            continue;
          }
          mask |= 1L << (r2 * 8 + f2);
        }
      }
      kingNeighbours[sq] = mask;
    }
  }

  /**
   * Fills every lookup table, in an order where each step uses only tables already built;
   * kingNeighbours must be ready first.
   */
  private static void initTables() {
    int k = 0;
    // Squares with a negative fileRankDelta are numbered 0 to 27 in ascending order.
    for (int i = 0; i < 64; i++) {
      if (fileRankDelta(i) < 0) {
        pawnSquareIndex[i] = k++;
      }
    }

    ArrayList<Integer> repassing = new ArrayList<>();
    k = 0;
    // Only squares 0 to 27 on files a-d are considered, with diagonal squares set aside so they
    // are numbered last.
    for (int i = 0; i <= 27; i++) {
      if ((i & 7) > 3) {
        continue;
      }

      int d = fileRankDelta(i);
      if (d < 0) {
        kingPairIndex[i] = k++;
      } else if (d == 0) {
        repassing.add(i);
      }
    }
    for (int i : repassing) {
      kingPairIndex[i] = k++;
    }

    // Collects the pairs where both squares lie on the diagonal, so they can be numbered after all
    // others.
    ArrayList<int[]> closer = new ArrayList<>();

    k = 0;
    // For class 0 only square 1 is used; a second square is counted when it is not equal or
    // adjacent to the first, and when the first lies on the diagonal the second must not lie above
    // it.
    for (int m = 0; m < 10; m++) {
      for (int i = 0; i <= 27; i++) {
        if ((i & 7) > 3) {
          continue;
        }

        if (kingPairIndex[i] != m) {
          continue;
        }

        if (m == 0 && i != 1) {
          continue;
        }

        long kingBoard = kingNeighbours[i] | (1L << i);
        for (int j = 0; j < 64; j++) {
          // For a first square on the diagonal, only second squares with fileRankDelta at most 0
          // are counted.
          if (((kingBoard & (1L << j)) == 0) && (fileRankDelta(i) != 0 || fileRankDelta(j) <= 0)) {
            if (fileRankDelta(i) == 0 && fileRankDelta(j) == 0) {
              closer.add(new int[] { m, j });
            } else {
              kingsIndex[m][j] = k++;
            }
          }
        }
      }
    }
    for (int[] ix : closer) {
      kingsIndex[ix[0]][ix[1]] = k++;
    }

    // Pascal's rule, filled for k up to min(i, 6); row 0 gives 1 for every n.
    binomial[0][0] = 1;
    for (int i = 1; i < 64; i++) {
      for (int j = 0; j < PIECE_TYPES && j <= i; j++) {
        binomial[j][i] = (j > 0 ? binomial[j - 1][i - 1] : 0) + (j < i ? binomial[j][i - 1] : 0);
      }
    }

    // The first pass, i = 1, also assigns squareOrder, which later passes read; each file j then
    // gets running sums of binomial[i-1] over its six middle-rank squares.
    int order = 47;
    for (int i = 1; i <= 5; i++) {
      for (int j = 0; j < 4; j++) {
        int s = 0;
        for (int m = 1; m <= 6; m++) {
          int p = m * 8 + j;
          if (i == 1) {
            squareOrder[p] = order--;
            squareOrder[p ^ 7] = order--;
          }

          pieceOffset[i][p] = s;
          s += binomial[i - 1][squareOrder[p]];
        }
        pieceOffsetSq[i][j] = s;
      }
    }
  }

  @Override
  public int getScore(GamePosition position) {
    return probeDtz((BitboardPosition) position);
  }

  /**
   * The position must be a BitboardPosition, or the cast throws ClassCastException.
   */
  @Override
  public GameResult evaluate(GamePosition position) {
    return probeWdl((BitboardPosition) position);
  }
}
