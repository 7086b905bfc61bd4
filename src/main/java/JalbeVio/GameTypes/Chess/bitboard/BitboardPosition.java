/*
 * Holds one chess position as 64-bit bitboards, one per colour and piece type plus a per-colour
 * occupancy board, together with a side-to-move flag, a packed castlingState int and a 64-bit hash
 * built from per-square random keys. onMoveDone rebuilds the hash from scratch, while applyMove,
 * applyMoveUnchecked and the handlers they dispatch to change boards and XOR the matching keys in
 * step through togglePiece and xorKeys; the NoHash handlers reached from unapplyMove skip the
 * piece and side keys. fromFen and formatNotation convert FEN text, and writeTo, readFrom and
 * getSerializedSize share one compact bit layout. Attack tests such as isAttacked walk shifted
 * single-bit masks across the board against the boards of the side not to move. Several checks
 * flip blackToMove or occupancy bits for a moment and restore them before returning, and many
 * GamePosition overrides near the end delegate to these helpers.
 */
package JalbeVio.GameTypes.Chess.bitboard;

import JalbeVio.Endgame.files.Options;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.Position.IllegalPositionException;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameRecord.Position.UniquePositionIterator;
import JalbeVio.GameTypes.Chess.ChessGameType;
import JalbeVio.GameTypes.Chess.ChessHeuristics;
import JalbeVio.GameTypes.Chess.ChessMove;
import JalbeVio.GameTypes.Chess.ChessPiece;
import JalbeVio.GameTypes.Chess.PieceValues;
import JalbeVio.GameTypes.Chess.Endgame.CompleteDatabaseSelection;
import JalbeVio.GameTypes.Chess.Endgame.material.Configuration;
import JalbeVio.GameTypes.Chess.Moves.BitboardMasks;
import JalbeVio.GameTypes.Chess.Moves.ChessMoveGenerator;
import JalbeVio.GameTypes.Chess.SquareNotation;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;

import CommonLibrary.BitReader;
import CommonLibrary.BitWriter;
import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Functions.BitUtils;
import CommonLibrary.Parsing.Tokenizer;

import io.netty.buffer.ByteBuf;

import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class BitboardPosition extends GamePosition
{
	// bitboards for each piece type.
	public long whitePieces, blackPieces;
	/**
	 * White's six piece boards; togglePieceAt sets bit square-1 for a 1-based square, so bit 0 is
	 * square 1. The helpers XOR the same mask into whitePieces as into the piece board, which
	 * keeps the occupancy board the union of the piece boards.
	 */
	public long whiteKings,whiteQueens,whiteRooks,whiteBishops, whiteKnights,whitePawns;
	/**
	 * Black's boards use the same layout; black pieces also carry an occupancyKeys term in the
	 * hash, which is what tells them apart from white pieces, since both colours share the
	 * per-type key tables.
	 */
	public long blackKings,blackQueens,blackRooks,blackBishops, blackKnights,blackPawns;
	/**
	 * Most helpers read this flag to pick black's or white's boards, so whether it flips before or
	 * after a board change decides which colour that change lands on.
	 */
	public boolean blackToMove;
	/**
	 * onMoveDone rebuilds this fully, and the move handlers and pass update it incrementally;
	 * setters, the mirroring methods and the NoHash handlers leave the piece and side keys alone,
	 * so after those calls it no longer reflects the boards until onMoveDone runs.
	 */
	public long hash;

	/**
	 * The low six bits hold the en passant square (1-based, 0 if none); bits 7 to 10 hold the castling rights.
	 */
	public int castlingState;
	
	/**
	 * Shared chess game type; its properties parse the en passant square in fromFen and orient
	 * square indexes in formatNotation.
	 */
	private final static ChessGameType game = (ChessGameType)GameType.chess;
	
    /**
     * Bits 32 to 39, one byte of the board.
     */
    private static final long rank5Mask = 0xFFL<<32;
    /**
     * The same byte one rank lower, bits 24 to 31, by unsigned shift.
     */
    private static final long rank4Mask = rank5Mask>>>8;
        
	/**
	 * Per-square random keys indexed by 0-based bit position; both colours use the same table for
	 * a piece type, and black pieces add occupancyKeys on top.
	 */
	private static final long[] kingKeys = new long[64];
	private static final long[] queenKeys = new long[64];
	private static final long[] rookKeys = new long[64];
	private static final long[] bishopKeys = new long[64];
	private static final long[] knightKeys = new long[64];
	private static final long[] pawnKeys = new long[64];
	private static final long[] enPassantKeys = new long[64];
    /**
     * XORed in for every square black occupies, both in onMoveDone and in the incremental helpers
     * for black, so a black knight contributes knightKeys XOR occupancyKeys at its square.
     */
    private static final long[] occupancyKeys = new long[64];
	/**
	 * Indexed by 1 pawn, 2 knight, 3 bishop, 4 rook, 5 queen, 6 king; index 0 holds no table, so
	 * pieceKey with type 0 throws NullPointerException.
	 */
	private static final long[][] pieceKeysByType = new long[][] { null, pawnKeys, knightKeys, bishopKeys, rookKeys, queenKeys, kingKeys };

	private static final long whiteLongCastleKey;
	private static final long blackShortCastleKey;
	private static final long blackLongCastleKey;
	private static final long whiteShortCastleKey;
    private static final long sideToMoveKey;
	/**
	 * Filled in castleFileIndex order minus one: K uses whiteShortCastleKey, Q
	 * blackShortCastleKey, k blackLongCastleKey and q whiteLongCastleKey.
	 */
	private static final long[] castleRightsKeys = new long[4];

    /**
     * Maps the FEN castling letters K, Q, k, q to 1 to 4 and every other ASCII code to 0, which
     * fromFen treats as an illegal letter.
     */
    private static final byte[] castleFileIndex = buildCastleFileTable();
    /**
     * Rights bit per castle letter index: K sets bit 7, Q bit 8, k bit 9, q bit 10, the same bits
     * castlingFen turns back into K, Q, k and q.
     */
    private static final int castleFlagBits[] = {0x80, 0x100, 0x200, 0x400};
    
	/**
	 * Represents the squares each knight on each square can move to.
	 */
	private static final long[] knightAttackMasks = new long[64];
	
	/**
	 * For each 0-based square, the up to eight neighbouring squares, with shifts that crossed a
	 * file edge masked off.
	 */
	private static final long[] kingAttackMasks = new long[64];
	
	/**
	 * Bits 7 to 10 all set, 0x780: the four rights with no en passant square, as startingPosition
	 * stores and isStart expects.
	 */
	private static final int allCastleRights = (1 << 8) | (1 << 7) | (1 << 10) | (1 << 9);
	
	/**
	 * Used by hashCode, which ANDs the folded hash with this complement of BitUtils.bitMasks[31].
	 */
	static final int hashMask = ~BitUtils.bitMasks[31];

    /**
     * A fixed seed gives the same keys on every run, so hashes stay comparable between runs; the
     * draw order fixes which key each table gets, and reordering any loop or assignment below
     * changes every key drawn after it.
     */
    static
	{	Random random = new Random(1070372L);
        for(int i=0;i<kingKeys.length;i++) { kingKeys[i] = random.nextLong(); }
        for(int i=0;i<queenKeys.length;i++) { queenKeys[i] = random.nextLong(); }
        for(int i=0;i<rookKeys.length;i++) { rookKeys[i] = random.nextLong(); }
        for(int i=0;i<bishopKeys.length;i++) { bishopKeys[i] = random.nextLong(); }
        for(int i=0;i<knightKeys.length;i++) { knightKeys[i] = random.nextLong(); }
        for(int i=0;i<pawnKeys.length;i++) { pawnKeys[i] = random.nextLong(); }
        for(int i=0;i<enPassantKeys.length;i++){ enPassantKeys[i] = random.nextLong(); }
		// The four castle keys and the side key are drawn between the en passant and occupancy
		// tables; onMoveDone and the move handlers refer to them by name.
		whiteLongCastleKey = random.nextLong();
		blackShortCastleKey = random.nextLong();
		blackLongCastleKey = random.nextLong();
		whiteShortCastleKey = random.nextLong();
		sideToMoveKey = random.nextLong();
		// Index order matches castleFileIndex minus one, so fromFen picks the key with the same
		// index it uses for castleFlagBits.
		castleRightsKeys[0] = whiteShortCastleKey;
		castleRightsKeys[1] = blackShortCastleKey;
		castleRightsKeys[2] = blackLongCastleKey;
		castleRightsKeys[3] = whiteLongCastleKey;
		for(int i=0;i<occupancyKeys.length;i++)
		{	occupancyKeys[i] = random.nextLong();
		}
		// Each shift reaches one knight jump from bit i and its mask drops results that wrapped
		// across a file edge. For i = 0: <<17 gives bit 17, kept by 0xfe...; <<15 gives bit 15,
		// top of its byte, dropped by 0x7f...; <<10 gives bit 10, kept by 0xfc...; <<6 gives bit
		// 6, dropped by 0x3f...; the right shifts give 0, so the mask is bits 10 and 17.
		for(int i=0;i<64;i++)
		{	long square = 1L<<i;
			knightAttackMasks[i] = square<<17 & 0xfefefefefefefefeL | square<<15 & 0x7f7f7f7f7f7f7f7fL
					| square<<10 & 0xfcfcfcfcfcfcfcfcL | square<<6 & 0x3f3f3f3f3f3f3f3fL
					| square>>>17 & 0x7f7f7f7f7f7f7f7fL | square>>>15 & 0xfefefefefefefefeL
					| square>>>10 & 0x3f3f3f3f3f3f3f3fL | square>>>6 & 0xfcfcfcfcfcfcfcfcL;
		}
		// Vertical steps need no file mask; sideways and diagonal steps are masked as for knights.
		// For i = 0 this leaves bits 1, 8 and 9, since <<7 lands on bit 7 and 0x7f... clears it.
		for(int i=0;i<64;i++)
		{	long square = 1L<<i;
			kingAttackMasks[i] = square<<8 | square>>>8 | square<<1 & 0xfefefefefefefefeL | square>>>1 & 0x7f7f7f7f7f7f7f7fL
					| square<<9 & 0xfefefefefefefefeL | square<<7 & 0x7f7f7f7f7f7f7f7fL
					| square>>>7 & 0xfefefefefefefefeL | square>>>9 & 0x7f7f7f7f7f7f7f7fL;
		}
	}
    
	/**
	 * pieceType follows pieceKeysByType order (1 pawn to 6 king) and i is the 0-based bit index.
	 */
	static long pieceKey(int pieceType, int i)
	{	return pieceKeysByType[pieceType][i];
	}

    /**
     * 128 entries cover ASCII only, so fromFen checks each character against the array length
     * before indexing.
     */
    private static byte[] buildCastleFileTable()
    {
    	byte array[] = new byte[128];
    	array['K'] = 1;
    	array['Q'] = 2;
    	array['k'] = 3;
    	array['q'] = 4;
    	return array;
    }
	
	/**
	 * All boards zero, white to move, no rights, no en passant square and hash 0.
	 */
	public BitboardPosition()
	{	
	}

	/**
	 * Sets the side without touching the hash, so the side key is absent from hash until
	 * onMoveDone runs.
	 */
	public BitboardPosition(boolean red)
	{	this.blackToMove = red;
	}
	
	/**
	 * Returns the constant 128 whatever the boards hold.
	 */
	@Override
	public int getCount()
	{	return 0x80;
	}
	
	/**
	 * Reports false for every square; hasPiece is the method that reads the occupancy boards.
	 */
	@Override
	public boolean isOccupied(int i)
	{	return false;
	}
	
	/**
	 * red picks black's occupancy board, otherwise white's; i goes straight to BitUtils.isBitSet.
	 */
	@Override
	public boolean isSideAt(int i,boolean red)
	{	return BitUtils.isBitSet(red?blackPieces:whitePieces,i);
	}
	
	/**
	 * Looks the board up through selectPieceBoard, so it follows that method's id order and throws
	 * for ids outside 1 to 6.
	 */
	public boolean isPieceOf(int i,boolean red, PieceType piece)
	{	long occupied = selectPieceBoard(red,piece,piece.getId(),"illegal piece type: ");
		return BitUtils.isBitSet(occupied,i);
	}
	
	/**
	 * Maps ids 1 queen, 2 rook, 3 bishop, 4 knight, 5 pawn and 6 king to the board of the chosen
	 * colour; any other id throws CommonException with illegalPiece followed by the piece.
	 */
	private long selectPieceBoard(boolean red, PieceType piece, int pieceType, String illegalPiece)
	{	if(pieceType==1) { return red?blackQueens:whiteQueens; }
		if(pieceType==2) { return red?blackRooks:whiteRooks; }
		if(pieceType==3) { return red?blackBishops:whiteBishops; }
		if(pieceType==4) { return red?blackKnights:whiteKnights; }
		if(pieceType==5) { return red?blackPawns:whitePawns; }
		if(pieceType==6) { return red?blackKings:whiteKings; }
		throw new CommonException(illegalPiece + piece);
	}
	
	/**
	 * Runs flipBitboard over all fourteen boards, reversing bit order within each byte; side,
	 * castlingState and hash keep their values.
	 */
	@Override
	public void updateState()
	{	whitePieces = flipBitboard(whitePieces);
		blackPieces = flipBitboard(blackPieces);
		
		whiteKings = flipBitboard(whiteKings);
		whiteQueens = flipBitboard(whiteQueens);
		whiteRooks = flipBitboard(whiteRooks);
		whiteBishops = flipBitboard(whiteBishops);
		whiteKnights = flipBitboard(whiteKnights);
		whitePawns = flipBitboard(whitePawns);
		
		blackKings = flipBitboard(blackKings);
		blackQueens = flipBitboard(blackQueens);
		blackRooks = flipBitboard(blackRooks);
		blackBishops = flipBitboard(blackBishops);
		blackKnights = flipBitboard(blackKnights);
		blackPawns = flipBitboard(blackPawns);
	}

	// mirrors the bits inside each byte of the board
	public static long flipBitboard(long b)
	{	final long flip = 0x5555555555555555l;
		// Three swap stages reverse each byte: adjacent bits, then bit pairs, then nibbles. For b
		// = 0x01, stage one gives 0x02, stage two 0x08 and stage three 0x80, so bit 0 moves to bit
		// 7 and no bit leaves its byte.
		b = ((b>>>1)&flip) | ((b&flip)<<1);
		final long flip1 = 0x3333333333333333l;
		b = ((b>>>2)&flip1) | ((b&flip1)<<2);
		final long flip2 = 0x0f0f0f0f0f0f0f0fl;
		b = ((b>>>4)&flip2) | ((b&flip2)<<4);
		return b;
	}
	
	/**
	 * Rebuilds hash from nothing, so it brings the hash back in line with the boards after
	 * setters, mirroring or NoHash handlers, at the cost of walking every set bit.
	 */
	@Override
	public void onMoveDone()
	{	if(blackToMove)
		{	this.hash = sideToMoveKey;
		}
		else
		{	this.hash = 0l;
		}
		// The low six bits hold the en passant square 1-based, so 0 means none and the key index
		// is one less.
		int enPasTile = castlingState&0x3f;
		if(enPasTile!=0)
		{	this.hash^=enPassantKeys[enPasTile-1];
		}
		
		// Each rights bit pairs with the key fromFen XORs for the letter that sets it: bit 7 and K
		// with whiteShortCastleKey, bit 8 and Q with blackShortCastleKey, bit 9 and k with
		// blackLongCastleKey, bit 10 and q with whiteLongCastleKey, so both routes give the same
		// hash for the same rights.
		if(hasBlackQueensideRight())	this.hash^=whiteShortCastleKey;
		if(hasBlackKingsideRight())	this.hash^=blackShortCastleKey;
		if(hasWhiteKingsideRight())	this.hash^=blackLongCastleKey;
		if(hasWhiteQueensideRight())	this.hash^=whiteLongCastleKey;
		
		// encode black pieces
		xorKeys(kingKeys,blackKings);
		// Black pieces get their type key here and an occupancy key below; white pieces get only
		// their type key, which is how the two colours hash differently.
		xorKeys(queenKeys,blackQueens);
		xorKeys(rookKeys,blackRooks);
		xorKeys(bishopKeys,blackBishops);
		xorKeys(knightKeys,blackKnights);
		xorKeys(pawnKeys,blackPawns);
		xorKeys(occupancyKeys,blackPieces);
		// encode white pieces
		xorKeys(kingKeys,whiteKings);
		xorKeys(queenKeys,whiteQueens);
		xorKeys(rookKeys,whiteRooks);
		xorKeys(bishopKeys,whiteBishops);
		xorKeys(knightKeys,whiteKnights);
		xorKeys(pawnKeys,whitePawns);
	}

	/**
	 * Fills the position field by field while XORing each part's key into hash; returns null for
	 * an unknown side letter or a board without eight ranks, and throws IllegalArgumentException
	 * for an unknown castling letter.
	 */
	public static BitboardPosition fromFen(String fen)
	{	BitboardPosition pos = new BitboardPosition();
		// Strips the six leading characters ([FEN, a space and a quote) and the closing quote and
		// bracket, matching what formatNotation writes with delimiters.
		if(fen.startsWith("[FEN"))
			fen = fen.substring(6,fen.length()-2);
		Tokenizer tok = new Tokenizer(fen," ");
		String boardDesc = tok.getToken(1);
		Tokenizer rankTok = new Tokenizer(boardDesc,"/");
		String playToMove = tok.getToken(2);
		String castle = tok.getToken(3);
		String enpassantTile = tok.getToken(4);
		// The side key goes in only for black, the same convention onMoveDone uses.
		if("b".equalsIgnoreCase(playToMove))
		{	pos.blackToMove = true;
	        pos.hash ^= sideToMoveKey;
		}
		else if("w".equalsIgnoreCase(playToMove))
		{	pos.blackToMove = false;
		}
		else return null;
		// The parsed square is stored as is in the low six bits and its key taken at square-1, so
		// it is treated as 1-based.
		if(!enpassantTile.equals("-"))
		{	int square = game.getProperties().squareFromString(enpassantTile);
			// Plain assignment works here only because no rights bits are set yet; the castling
			// loop below ORs them in afterwards, so swapping the two blocks would wipe the rights.
			pos.castlingState = square;
			pos.hash ^= enPassantKeys[square-1];
		}
		// castle rights.
		if(!castle.equals("-"))
		{	for(int i=0;i<castle.length();i++)
			{	char c = castle.charAt(i);
				// Characters with code 128 or above fall outside the table, get 0 and are rejected
				// like any other unknown letter.
				byte col = c<castleFileIndex.length?castleFileIndex[c]:0;
				if(col!=0)
				{	int index = col-1;
					// The letter index picks both the rights bit and its key; a repeated letter
					// keeps the bit set through OR but XORs the key twice, so "KK" leaves hash
					// without the K key.
					pos.castlingState |= castleFlagBits[index];
					pos.hash ^= castleRightsKeys[index];
				}
				else
				{	throw new IllegalArgumentException("illegal castle :"+castle);
				}
			}
		}
		// The board field is checked only after side, rights and en passant are parsed, so a bad
		// board returns null and the partly filled position is dropped.
		if(rankTok.countTokens()!=8)
		{	return null;
		}
		// RankParser fills the boards from the rank tokens; the black occupancy keys are XORed in
		// only after it, because blackPieces is empty until it has run.
		RankParser.parseRanks(pos,rankTok,game.getProperties());
		// xor in the black pieces.
		pos.xorKeys(occupancyKeys,pos.blackPieces);
		return pos;
	}
	
	/**
	 * ownPieces and opponentPieces choose occupancy boards by blackToMove.
	 */
	public long ownPieces()
	{	return blackToMove?blackPieces:whitePieces;
	}
	public long opponentPieces()
	{	return blackToMove?whitePieces:blackPieces;
	}
	/**
	 * A new generator is created and started on this position at each call.
	 */
	@Override
	public MoveGenerator getMoveIterator()
	{	final ChessMoveGenerator moves = new ChessMoveGenerator();
		moves.start(this);
		return moves;
	}

	/**
	 * An empty board passes; otherwise colours must not overlap, each side needs exactly one king
	 * and at most eight pawns, and no pawn may stand on the rank 1 or rank 8 masks. Rights, the en
	 * passant square and checks are not examined.
	 */
	@Override
	public boolean isValid()
	{	if(allOccupied()==0)
		{	return true;
		}
		// Any square set in both occupancy boards fails the position.
		if((whitePieces&blackPieces)!=0)
		{	return false;
		}
		if(Long.bitCount(blackKings)!=1)
		{	return false;
		}
		if(Long.bitCount(whiteKings)!=1)
		{	return false;
		}
		if(Long.bitCount(blackPawns)>8)
		{	return false;
		}
		if(Long.bitCount(whitePawns)>8)
		{	return false;
		}
		// Four tests keep pawns of both colours off rank 1 and rank 8 as BitboardMasks defines
		// them.
		if(Long.bitCount(blackPawns&BitboardMasks.rank1Mask)>0)
		{	return false;
		}
		if(Long.bitCount(blackPawns&BitboardMasks.rank8Mask)>0)
		{	return false;
		}
		if(Long.bitCount(whitePawns&BitboardMasks.rank8Mask)>0)
		{	return false;
		}
		if(Long.bitCount(whitePawns&BitboardMasks.rank1Mask)>0)
		{	return false;
		}
		return true;
	}

	/**
	 * Copies every board, the rights and the stored hash as they stand; the constructor carries
	 * the side.
	 */
	@Override
	public BitboardPosition copy()
	{	BitboardPosition cpy = new BitboardPosition(blackToMove);
		cpy.whitePieces = whitePieces;
		cpy.blackPieces = blackPieces;
		cpy.whiteBishops = whiteBishops;
		cpy.whiteKings = whiteKings;
		cpy.whiteKnights = whiteKnights;
		cpy.whitePawns = whitePawns;
		cpy.whiteRooks = whiteRooks;
		cpy.whiteQueens = whiteQueens;
		cpy.blackBishops = blackBishops;
		cpy.blackKings = blackKings;
		cpy.blackKnights = blackKnights;
		cpy.blackPawns = blackPawns;
		cpy.blackRooks = blackRooks;
		cpy.blackQueens = blackQueens;
		cpy.castlingState = castlingState;
		cpy.hash = hash;
		return cpy;
	}
	/** copies the black piece layout onto *this*.
	 * @param cpy
	 */
	public void copyBlackPieces(BitboardPosition cpy)
	{	blackPieces = cpy.blackPieces;
		// Only the seven black boards are copied; side, castlingState and hash keep this
		// position's values.
		blackBishops = cpy.blackBishops;
		blackKings = cpy.blackKings;
		blackKnights = cpy.blackKnights;
		blackPawns = cpy.blackPawns;
		blackRooks = cpy.blackRooks;
		blackQueens = cpy.blackQueens;
	}
	/** copies the white piece layout onto *this*.
	 * @param cpy
	 */
	public void copyWhitePieces(BitboardPosition cpy)
	{	whitePieces = cpy.whitePieces;
		// Only the seven white boards are copied; side, rights and hash keep their values.
		whiteBishops = cpy.whiteBishops;
		whiteKings = cpy.whiteKings;
		whiteKnights = cpy.whiteKnights;
		whitePawns = cpy.whitePawns;
		whiteRooks = cpy.whiteRooks;
		whiteQueens = cpy.whiteQueens;
	}
	/**
	 * Tests the union of both occupancy boards.
	 */
	@Override
	public boolean hasPiece(int i)
	{	return BitUtils.isBitSet(whitePieces|blackPieces,i);
	}
	/**
	 * Returns true when hasPiece finds the square empty.
	 */
	@Override
	public boolean isPieceAt(int i)
	{	return !hasPiece(i);
	}
	@Override
	public int countSide(boolean red)
	{	return red?Long.bitCount(blackPieces):Long.bitCount(whitePieces);
	}
	/**
	 * Returns the number of occupied squares.
	 */
	@Override
	public int getMoveNumber()
	{	return Long.bitCount(blackPieces|whitePieces);
	}
	@Override
	public int countColour(Colour colour)
	{	return colour.isDark()?Long.bitCount(blackPieces):Long.bitCount(whitePieces);
	}
	/**
	 * An id of 0 counts every piece of the colour from its occupancy board; ids 1 to 6 go through
	 * selectPieceBoard; any other id throws CommonException before a board is read.
	 */
	@Override
	public int countPieces(Colour colour,PieceType piece)
	{	int pieceType = piece.getId();
		if((pieceType!=0) && !isValidPieceType(pieceType))
		{	throw new CommonException("illegal piece type: "+piece);
		}
		boolean red = colour.isDark();
		if(pieceType==0) 
		{	return red?Long.bitCount(blackPieces):Long.bitCount(whitePieces);
		}
		long occupied = selectPieceBoard(red, piece, pieceType, "illegal piece type: ");
		return Long.bitCount(occupied);
	}

	/**
	 * The range 1 to 6 matches the ids selectPieceBoard accepts.
	 */
	private static boolean isValidPieceType(int pieceType)
	{	return pieceType>=1 && pieceType<=6;
	}
	
	/**
	 * Clears 1-based square i from all fourteen boards at bit i-1, so i = 1 clears bit 0; hash and
	 * castlingState keep their values.
	 */
	@Override
	public void setTurnIndex(int i)
	{	blackPieces &= ~(1l<<(i-1));
		whitePieces &= ~(1l<<(i-1));
		blackPawns &= ~(1l<<(i-1));
		blackBishops &= ~(1l<<(i-1));
		blackKings &= ~(1l<<(i-1));
		blackRooks &= ~(1l<<(i-1));
		blackKnights &= ~(1l<<(i-1));
		blackQueens &= ~(1l<<(i-1));
		
		whitePawns &= ~(1l<<(i-1));
		whiteBishops &= ~(1l<<(i-1));
		whiteKings &= ~(1l<<(i-1));
		whiteRooks &= ~(1l<<(i-1));
		whiteKnights &= ~(1l<<(i-1));
		whiteQueens &= ~(1l<<(i-1));
	}
	/**
	 * Builds the initial array from BitboardMasks constants, sets all four rights and white to
	 * move, then lets onMoveDone compute the hash.
	 */
	public static BitboardPosition startingPosition()
	{	BitboardPosition pos = new BitboardPosition(false);
		pos.blackPieces = BitboardMasks.rank7RowMask|BitboardMasks.corner8Mask|BitboardMasks.bishopSquares8Mask|BitboardMasks.knightSquares8Mask|BitboardMasks.square60Mask|BitboardMasks.square59Mask;
		pos.whitePieces = BitboardMasks.rank2RowMask|BitboardMasks.corner1Mask|BitboardMasks.bishopSquares1Mask|BitboardMasks.knightSquares1Mask|BitboardMasks.square4Mask|BitboardMasks.square3Mask;
		
		pos.blackPawns = BitboardMasks.rank7RowMask;
		pos.blackRooks = BitboardMasks.corner8Mask;
		pos.blackKnights = BitboardMasks.bishopSquares8Mask;
		pos.blackBishops = BitboardMasks.knightSquares8Mask;
		pos.blackQueens = BitboardMasks.square60Mask;
		pos.blackKings = BitboardMasks.square59Mask;
		
		pos.whitePawns = BitboardMasks.rank2RowMask;
		pos.whiteRooks = BitboardMasks.corner1Mask;
		pos.whiteKnights = BitboardMasks.bishopSquares1Mask;
		pos.whiteBishops = BitboardMasks.knightSquares1Mask;
		pos.whiteQueens = BitboardMasks.square4Mask;
		pos.whiteKings = BitboardMasks.square3Mask;
		
		// Rights are stored before onMoveDone because it reads them to choose the castle keys.
		pos.castlingState = allCastleRights;
		pos.onMoveDone();
		return pos;
	}
	/**
	 * Walks the colour's occupancy board lowest bit first, so pieces come out in ascending square
	 * order; the piece board tests decide each type.
	 */
	@Override
	public Piece[] getSquaresOf(Colour side)
	{	long occupied = side.isDark()?blackPieces:whitePieces;
		long pawn = side.isDark()?blackPawns:whitePawns;
		long bishop = side.isDark()?blackBishops:whiteBishops;
		long king = side.isDark()?blackKings:whiteKings;
		long knight = side.isDark()?blackKnights:whiteKnights;
		long queen = side.isDark()?blackQueens:whiteQueens;
		long rook = side.isDark()?blackRooks:whiteRooks;
		// Sized by the occupancy count; a square set in occupancy but in none of the piece boards
		// leaves its slot null.
		Piece[] pieces = new Piece[Long.bitCount(occupied)];
		int count = 0;
		while(occupied!=0)
		{	long piece = Long.lowestOneBit(occupied);
			// numberOfTrailingZeros gives the 0-based bit; +1 turns it into the 1-based square
			// ChessPiece receives.
			int square = Long.numberOfTrailingZeros(piece)+1;
			if((occupied&piece)==piece)
			{	if((pawn&piece)==piece)
				{	pieces[count] = new ChessPiece(side,PieceType.Pawn,square);
				}
				else if((bishop&piece)==piece)
				{	pieces[count] = new ChessPiece(side,PieceType.Bishop,square);
				}
				else if((king&piece)==piece)
				{	pieces[count] = new ChessPiece(side,PieceType.King,square);
				}
				else if((knight&piece)==piece)
				{	pieces[count] = new ChessPiece(side,PieceType.Knight,square);
				}
				else if((queen&piece)==piece)
				{	pieces[count] = new ChessPiece(side,PieceType.Queen,square);
				}
				else if((rook&piece)==piece)
				{	pieces[count] = new ChessPiece(side,PieceType.Rook,square);
				}
				count++;
				// XOR clears the handled bit, so the loop ends once every occupied square has been
				// visited.
				occupied ^= piece;
			}
		}

		return pieces;
	}
	/**
	 * filter chooses a UniquePositionIterator over the chess game type, otherwise a plain
	 * PositionIterator from the game's factory; either is started on this position before it is
	 * returned.
	 */
	@Override
	public PositionIterator<BitboardPosition,ChessMove> getPositionIterator(boolean filter)
	{	PositionIterator posFactory;
		if(filter)
			posFactory = new UniquePositionIterator<>(GameType.chess);
		else
		{	GameTypeFactory factory = GameType.chess.getFactory();
			posFactory = new PositionIterator<>(factory);
		}
		posFactory.start(this);
		return posFactory;
	}
	/**
	 * index is a square mask, not a square number; both colours are searched from pawn to king and
	 * the first type whose boards meet the mask wins, or 0 when none do.
	 */
	public short findPieceAt(long index)
	{	if( ( (this.blackPawns|this.whitePawns) & index)!=0)
		{	return (short)PieceType.Pawn.getId();
		}
		if( ( (this.blackKnights|this.whiteKnights) & index)!=0)
		{	return (short)PieceType.Knight.getId();
		}
		if( ( (this.blackBishops|this.whiteBishops) & index)!=0)
		{	return (short)PieceType.Bishop.getId();
		}
		if( ( (this.blackRooks|this.whiteRooks) & index)!=0)
		{	return (short)PieceType.Rook.getId();
		}
		if( ( (this.blackQueens|this.whiteQueens) & index)!=0)
		{	return (short)PieceType.Queen.getId();
		}
		if( ( (this.blackKings|this.whiteKings) & index)!=0)
		{	return (short)PieceType.King.getId();
		}
		return 0;
	}
	/**
	 * Checks black then white for each type from pawn to king through isPieceOf; PieceType.Any
	 * comes back when no piece board holds the square.
	 */
	@Override
	public PieceType getPieceType(int index)
	{	if(isPieceOf(index,true,PieceType.Pawn)) return PieceType.Pawn;
		if(isPieceOf(index,false,PieceType.Pawn)) return PieceType.Pawn;
		if(isPieceOf(index,true,PieceType.Knight)) return PieceType.Knight;
		if(isPieceOf(index,false,PieceType.Knight)) return PieceType.Knight;
		if(isPieceOf(index,true,PieceType.Bishop)) return PieceType.Bishop;
		if(isPieceOf(index,false,PieceType.Bishop)) return PieceType.Bishop;
		if(isPieceOf(index,true,PieceType.Rook)) return PieceType.Rook;
		if(isPieceOf(index,false,PieceType.Rook)) return PieceType.Rook;
		if(isPieceOf(index,true,PieceType.Queen)) return PieceType.Queen;
		if(isPieceOf(index,false,PieceType.Queen)) return PieceType.Queen;
		if(isPieceOf(index,true,PieceType.King)) return PieceType.King;
		if(isPieceOf(index,false,PieceType.King)) return PieceType.King;
		
		return PieceType.Any;
	}
	/**
	 * Null when neither colour occupies the square.
	 */
	@Override
	public Colour getColourAt(int i)
	{	if(BitUtils.isBitSet(blackPieces,i)) { return Colour.Dark; }
		if(BitUtils.isBitSet(whitePieces,i)) { return Colour.Light; }
		return null;
	}
	@Override
	public Colour getColour()
	{	return blackToMove?Colour.Dark:Colour.Light;
	}
	/**
	 * Updates rights, the en passant square and the boards for the move while keeping hash in
	 * step; each rights bit is toggled with XOR together with its key, so the bit and its key
	 * always change as a pair.
	 */
	public void applyMove(ChessMove move)
	{	boolean black = BitUtils.isBitSet(move.flags, 14);
		// Flag bits 14 and 15 pick which rights to toggle; which castlingState bits they touch
		// depends on the side to move.
		boolean white = BitUtils.isBitSet(move.flags, 15);
		if(blackToMove)
		{	if(black) hash^=blackShortCastleKey;
			if(white) hash^=whiteShortCastleKey;
			castlingState ^= (black?(1l<<8):0) | (white?(1l<<7):0);
		}
		else
		{	if(black) hash^=whiteLongCastleKey;
			if(white) hash^=blackLongCastleKey;
			castlingState ^= (black?(1l<<10):0) | (white?(1l<<9):0);
		}
		
		// The old en passant key is removed before the low six bits are cleared, since afterwards
		// its square is lost.
		int enPasTile = castlingState&0x3f;
		if(enPasTile!=0)
		{	this.hash^=enPassantKeys[enPasTile-1];
		}
		castlingState &= ~(0x3f);
		// The new en passant square comes from flag bits 15 to 20, and its key is added only when
		// it is nonzero.
		enPasTile = (move.flags >>> 15) & 0x3f;
		castlingState ^= enPasTile;
		if(enPasTile!=0)
		{	this.hash ^= enPassantKeys[enPasTile-1];
		}
		
		// Handlers are tried in this order and the first matching flag mask wins, so reordering
		// the tests changes which handler a move with several flags reaches; a capture-flagged
		// move matching none throws.
		if((move.flags&ChessMove.CAPTURE_MASK)==0)
		{	applyPlainMove(move);
		}
		else if((move.flags&ChessMove.EN_PASSANT_MASK)!=0)
		{	applyPlainMoveKeep(move);
		}
		else if(((move.flags&ChessMove.PROMOTION_MASK)!=0))
		{	applyDoublePawnPush(move);
		}
		else if((move.flags&ChessMove.COLUMN_MASK)!=0)
		{	applyCastleStyleMove(move);
		}
		else if((move.flags&ChessMove.ROW_MASK)!=0)
		{	applyCaptureWithRights(move);
		}
		else if((move.flags&ChessMove.CASTLE_MASK)!=0)
		{	applyCastleFirst(move);
		}
		else
		{	throw new CommonException("attempting to apply illegal move: "+move);
		}

	}
	/**
	 * pass flips the side and its key, the move is applied for the side that was not to move, then
	 * pass flips back; since every handler also flips the side, the position ends with the side
	 * flipped once.
	 */
	public void applyMoveWithUndo(ChessMove move)
	{	// applies the move for the side that is not to move.
		this.pass();
		this.applyMoveUnchecked(move);
		this.pass();
	}
	/**
	 * Works on a copy, so this position keeps its state.
	 */
	public BitboardPosition copyWithMove(ChessMove move)
	{	BitboardPosition copy = this.copy();
		copy.applyMoveWithUndo(move);
		return copy;
	}
	/**
	 * Like applyMove but each right, with its key, is cleared only while its bit is still set, so
	 * a repeated flag cannot turn a right back on; a move with no squares acts as a null move.
	 */
	public void applyMoveUnchecked(ChessMove move)
	{	int enPasTile = ((move.flags>>>15)&0x3f);
		castlingState &= ~(enPasTile);
		if(enPasTile!=0)
		{	this.hash^=enPassantKeys[enPasTile-1];
		}

		// Flag bits 14 and 15 select the rights: black to move clears bits 10 and 9, white to move
		// bits 8 and 7.
		boolean black = BitUtils.isBitSet(move.flags, 14);
		boolean white = BitUtils.isBitSet(move.flags, 15);
		if(blackToMove)
		{	if(black && ((castlingState&(1<<10))!=0))
			{	this.hash^=whiteLongCastleKey;
				castlingState &= ~(1<<10);
			}
			if(white&&((castlingState&(1<<9))!=0))
			{	this.hash^=blackLongCastleKey;
				castlingState &= ~(1<<9);
			}
		}
		else
		{	if(black&&((castlingState&(1<<8))!=0))
			{	this.hash^=blackShortCastleKey;
				castlingState &= ~(1<<8);
			}
			if(white&&((castlingState&(1<<7))!=0))
			{	this.hash^=whiteShortCastleKey;
				castlingState &= ~(1<<7);
			}
		}
		
		// Zero squares means no piece moves, so only the side and its key change.
		if(move.squares==0)
		{	blackToMove = !blackToMove;
	        this.hash = this.hash ^sideToMoveKey;
			return;
		}
		else if((move.flags&ChessMove.CAPTURE_MASK)==0)
		{	applyQuietMove(move);
		}
		else if((move.flags&ChessMove.EN_PASSANT_MASK)!=0)
		{	applyEnPassantMove(move);
		}
		else if(((move.flags&ChessMove.PROMOTION_MASK)!=0))
		{	applyPawnCapture(move);
		}
		else if((move.flags&ChessMove.COLUMN_MASK)!=0)
		{	applyRecaptureMove(move);
		}
		else if((move.flags&ChessMove.ROW_MASK)!=0)
		{	applyCaptureMove(move);
		}
		else if((move.flags&ChessMove.CASTLE_MASK)!=0)
		{	applyCastleLast(move);
		}
		else
		{	throw new CommonException("attempting to apply illegal move: "+move);
		}
	}
	/**
	 * Follows applyMoveUnchecked's dispatch but clears rights with no key changes and uses the
	 * NoHash handlers, so piece and side keys stay as they were; the capture handlers still call
	 * clearCastleRights, which toggles rights keys.
	 */
	public void unapplyMove(ChessMove move)
	{	int enPasTile = ((move.flags>>>15)&0x3f);
		castlingState &= ~(enPasTile);

		boolean black = BitUtils.isBitSet(move.flags, 14);
		boolean white = BitUtils.isBitSet(move.flags, 15);
		
		if(blackToMove)
		{	if(black) castlingState &= ~(1<<10);
			if(white) castlingState &= ~(1<<9);		
		}
		else
		{	if(black) castlingState &= ~(1<<8);
			if(white) castlingState &= ~(1<<7);
		}
		// As in applyMoveUnchecked, zero squares flips only the side.
		if(move.squares==0)
		{	blackToMove = !blackToMove;
			return;
		}
		else if((move.flags&ChessMove.CAPTURE_MASK)==0)
		{	applyQuietMoveNoHash(move);
		}
		else if((move.flags&ChessMove.EN_PASSANT_MASK)!=0)
		{	applyEnPassantMoveNoHash(move);
		}
		else if(((move.flags&ChessMove.PROMOTION_MASK)!=0))
		{	applyPawnCaptureNoHash(move);
		}
		else if((move.flags&ChessMove.COLUMN_MASK)!=0)
		{	applyRecaptureMoveNoHash(move);
		}
		else if((move.flags&ChessMove.ROW_MASK)!=0)
		{	applyCaptureMoveNoHash(move);
		}
		else if((move.flags&ChessMove.CASTLE_MASK)!=0)
		{	applyCastleNoHash(move);
		}
		else
		{	throw new CommonException("attempting to apply illegal move: "+move);
		}
	}
	/**
	 * The moved piece is toggled first, so the pawn board then meets move.squares only at the
	 * landing square. If an opponent piece stands beside it within the masked byte, the square
	 * behind the pawn becomes the en passant square: a white landing on bit 27 with a black piece
	 * on bit 26 or 28 gives square 28 and stores 28 - 8 = 20, key index 19.
	 */
	private void applyEnPassantMove(ChessMove move)
	{	PieceType movedPiece = PieceType.fromId(move.flags&ChessMove.PIECE_MASK);
		togglePiece(movedPiece,move.squares);
		// Read after the toggle, so the origin square has already been cleared from the pawn
		// board.
		long movedPawn = blackToMove?(blackPawns&move.squares):(whitePawns&move.squares);
		// an enemy pawn beside the moved pawn can capture en passant
		if( ( (blackToMove?(whitePieces&0xff00000000l):(blackPieces&0xff000000l) ) & (movedPawn>>>1|movedPawn<<1))!=0)
		{	int movedPawnSquare = Long.numberOfTrailingZeros(movedPawn)+1;
			// Black stores the square eight above the pawn, white the square eight below; the
			// value is ORed into the low six bits.
			castlingState |= blackToMove?(movedPawnSquare+8):(movedPawnSquare-8);
			this.hash^=enPassantKeys[(blackToMove?(movedPawnSquare+8):(movedPawnSquare-8))-1];
		}
		
		// The side flips last, after all toggles have gone to the mover's boards.
		blackToMove = !blackToMove;
        this.hash = this.hash ^sideToMoveKey;
	}
	/**
	 * Same board and en passant steps as applyEnPassantMove, with removePiece in place of
	 * togglePiece and no key changes.
	 */
	private void applyEnPassantMoveNoHash(ChessMove move)
	{	PieceType movedPiece = PieceType.fromId(move.flags&ChessMove.PIECE_MASK);
		removePiece(movedPiece,move.squares);
		
		long movedPawn = blackToMove?(blackPawns&move.squares):(whitePawns&move.squares);
		// an enemy pawn beside the moved pawn can capture en passant
		if( ( (blackToMove?(whitePieces&0xff00000000l):(blackPieces&0xff000000l) ) & (movedPawn>>>1|movedPawn<<1))!=0)
		{	int movedPawnSquare = Long.numberOfTrailingZeros(movedPawn)+1;
			castlingState |= blackToMove?(movedPawnSquare+8):(movedPawnSquare-8);
		}
		blackToMove = !blackToMove;
	}
	/**
	 * XORs the moved type over move.squares, which holds the origin and destination bits, so one
	 * toggle clears one and sets the other; the side flips after, because togglePiece picks the
	 * colour from blackToMove.
	 */
	public void applyQuietMove(ChessMove move)
	{	PieceType movedPiece = PieceType.fromId(move.flags&ChessMove.PIECE_MASK);
		togglePiece(movedPiece,move.squares);
		blackToMove = !blackToMove;
        this.hash = this.hash ^sideToMoveKey;
	}
	/**
	 * Board-only twin of applyQuietMove.
	 */
	public void applyQuietMoveNoHash(ChessMove move)
	{	PieceType movedPiece = PieceType.fromId(move.flags&ChessMove.PIECE_MASK);
		removePiece(movedPiece,move.squares);
		blackToMove = !blackToMove;
	}
	/**
	 * Same as applyMoveUnchecked.
	 */
	public void applyMoveFast(ChessMove move)
	{	applyMoveUnchecked(move);
	}
	/**
	 * The side flips before the toggle here, so the piece toggled belongs to the side that becomes
	 * to move.
	 */
	private void applyPlainMove(ChessMove move)
	{	int piece = move.flags&ChessMove.PIECE_MASK;
		blackToMove = !blackToMove;
        this.hash = this.hash ^sideToMoveKey;
		togglePiece(PieceType.fromId(piece),move.squares);
	}
	/**
	 * Same steps as applyPlainMove.
	 */
	private void applyPlainMoveKeep(ChessMove move)
	{	int piece = move.flags&ChessMove.PIECE_MASK;
		blackToMove = !blackToMove;
        this.hash = this.hash ^sideToMoveKey;
		togglePiece(PieceType.fromId(piece),move.squares);
	}
	/**
	 * Opponent squares within move.squares are found before any toggle, since afterwards the mover
	 * also sits on the destination. The mover's type is toggled over move.squares, the side flips,
	 * and the captured type from flag bits 3 to 5 is removed from what are then the opponent's
	 * boards.
	 */
	private void applyCaptureMove(ChessMove move)
	{	clearCastleRights(move);
		long extendedSquares = blackToMove?(move.squares&whitePieces):(move.squares&blackPieces);
		togglePiece(PieceType.fromId(move.flags&ChessMove.PIECE_MASK),move.squares);
		blackToMove = !blackToMove;	
        this.hash = this.hash ^sideToMoveKey;
		togglePiece(PieceType.fromId(move.flags>>>3 & ChessMove.PIECE_MASK),extendedSquares);
	}

	/**
	 * Board-only twin of applyCaptureMove, except that clearCastleRights still updates hash.
	 */
	private void applyCaptureMoveNoHash(ChessMove move)
	{	clearCastleRights(move);
		long extendedSquares = blackToMove?(move.squares&whitePieces):(move.squares&blackPieces);
		removePiece(PieceType.fromId(move.flags&ChessMove.PIECE_MASK),move.squares);
		blackToMove = !blackToMove;	
		removePiece(PieceType.fromId(move.flags>>>3 & ChessMove.PIECE_MASK),extendedSquares);
	}
	
	/**
	 * Visits set bits lowest first, XORing the key at each 0-based position and clearing that bit;
	 * an empty board leaves hash unchanged.
	 */
	private void xorKeys(long[] prng,long bitboard)
	{	int p;
		for(long b=bitboard; b!=0; b^=(1l<<p))
		{	p = Long.numberOfTrailingZeros(b);
			hash ^= prng[p];
		}
	}
	/**
	 * Reads rights flags from bits 22 and 23 and toggles each bit together with the key onMoveDone
	 * pairs with it: bit 8 with blackShortCastleKey, bit 7 with whiteShortCastleKey, bit 10 with
	 * whiteLongCastleKey, bit 9 with blackLongCastleKey.
	 */
	private void clearCastleRights(ChessMove move)
	{	boolean black = BitUtils.isBitSet(move.flags, 22);
		boolean white = BitUtils.isBitSet(move.flags, 23);
		if(blackToMove)
		{	if(black) { castlingState^=1<<8; hash^=blackShortCastleKey; }
			if(white) { castlingState^=1<<7; hash^=whiteShortCastleKey; }
		}
		else
		{	if(black) { castlingState^=1<<10; hash = hash^whiteLongCastleKey; }
			if(white) { castlingState^=1<<9; hash = hash^blackLongCastleKey; }
		}
	}
	/**
	 * Toggles rights like clearCastleRights but with the side choices swapped, then toggles the
	 * captured type from flag bits 3 to 5 while the current side is still to move and the moved
	 * type after the flip, so the two toggles land on opposite colours' boards.
	 */
	private void applyCaptureWithRights(ChessMove move)
	{	boolean black = BitUtils.isBitSet(move.flags, 22);
		boolean white = BitUtils.isBitSet(move.flags, 23);
		
		if(blackToMove)
		{	castlingState ^= (black?(1<<10):0) | (white?(1<<9):0);
			if(black) hash^=whiteLongCastleKey;
			if(white) hash^=blackLongCastleKey;
		}
		else
		{	castlingState ^= (black?(1<<8):0) | (white?(1<<7):0);
			if(black) hash^=blackShortCastleKey;
			if(white) hash^=whiteShortCastleKey;
		}
		
		long extendedSquares = blackToMove?(move.squares&whitePieces):(move.squares&blackPieces);
		togglePiece(PieceType.fromId(move.flags>>>3 & ChessMove.PIECE_MASK),extendedSquares);
		blackToMove = !blackToMove;	
        this.hash = this.hash ^sideToMoveKey;
		togglePiece(PieceType.fromId(move.flags&ChessMove.PIECE_MASK),move.squares);
	}
	/**
	 * Splits move.squares into the mover's own squares and the rest before any toggle; the moved
	 * type leaves the own squares, the type from flag bits 6 to 8 appears on the rest, and after
	 * the flip, when ROW_MASK is set, the type from bits 3 to 5 is toggled on those squares for
	 * the opponent.
	 */
	private void applyRecaptureMove(ChessMove move)
	{	clearCastleRights(move);
		long extendedSquares = blackToMove?(move.squares&blackPieces):(move.squares&whitePieces);
		long origin = move.squares^extendedSquares;

		togglePiece(PieceType.fromId(move.flags&ChessMove.PIECE_MASK),extendedSquares);
		togglePiece(PieceType.fromId(move.flags>>>6 & ChessMove.PIECE_MASK),origin);
		
		blackToMove = !blackToMove;	
        this.hash = this.hash ^sideToMoveKey;
        if((move.flags&ChessMove.ROW_MASK)!=0)
        {	togglePiece(PieceType.fromId(move.flags>>>3 & ChessMove.PIECE_MASK),origin);
        }
	}
	/**
	 * Board-only twin of applyRecaptureMove with the same split and order.
	 */
	private void applyRecaptureMoveNoHash(ChessMove move)
	{	clearCastleRights(move);
		long extendedSquares = blackToMove?(move.squares&blackPieces):(move.squares&whitePieces);
		long origin = move.squares^extendedSquares;

		removePiece(PieceType.fromId(move.flags&ChessMove.PIECE_MASK),extendedSquares);
		removePiece(PieceType.fromId(move.flags>>>6&ChessMove.PIECE_MASK),origin);
		
		blackToMove = !blackToMove;	

        if((move.flags&ChessMove.ROW_MASK)!=0) {removePiece(PieceType.fromId(move.flags>>>3&ChessMove.PIECE_MASK),origin);}
	}
	/**
	 * Splits move.squares into opponent squares and the rest; with ROW_MASK set the type from bits
	 * 3 to 5 is toggled over the opponent squares before the flip, then the types from bits 6 to 8
	 * and bits 0 to 2 are toggled for the new side.
	 */
	private void applyCastleStyleMove(ChessMove move)
	{	long extendedSquares = blackToMove?(move.squares&whitePieces):(move.squares&blackPieces);
		long origin = move.squares^extendedSquares;

		if((move.flags&ChessMove.ROW_MASK)!=0)
		{	togglePiece(PieceType.fromId(move.flags>>>3 & ChessMove.PIECE_MASK),extendedSquares);
		}
		blackToMove = !blackToMove;
        this.hash = this.hash ^sideToMoveKey;
		togglePiece(PieceType.fromId(move.flags>>>6 & ChessMove.PIECE_MASK),extendedSquares);
		togglePiece(PieceType.fromId(move.flags & ChessMove.PIECE_MASK),origin);
		// Runs after the flip, so clearCastleRights chooses its bits by the side now to move.
		clearCastleRights(move);
	}
	/**
	 * The position as written into files (FEN and Analysis tags) and read back by
	 * ChessGameTypeFactory.parsePosition: the FEN record.
	 */
	@Override
	public String toNotation()
	{	return formatNotation(false);
	}
	/**
	 * Writes the boards directly rather than through togglePiece, so the hash is patched by hand:
	 * pawn keys over every bit of move.squares and occupancy keys over the squares whose black
	 * occupancy changed.
	 */
	private void applyPawnCapture(ChessMove move)
	{	long blackSquares;
		
		if(blackToMove)
		{	long victim = whitePieces&move.squares;
			// The victim leaves the opponent's pawn board, so the captured piece has to be a pawn;
			// the remaining squares are the mover's origin and destination.
			whitePawns ^= victim;
			whitePieces ^= victim;

			// XOR over origin and destination moves the mover's pawn in one step.
			blackPawns ^= move.squares^victim;
			blackPieces ^= move.squares^victim;
			
			blackSquares = move.squares^victim;
		}
		else
		{	long victim = blackPieces&move.squares;
			blackPawns ^= victim;
			blackPieces ^= victim;

			whitePawns ^= move.squares^victim;
			whitePieces ^= move.squares^victim;
			
			blackSquares = victim;
		}
		// When black moves, black occupancy changes on its own two squares; when white moves, only
		// on the captured square, which is what blackSquares holds in each branch.
		xorKeys(pawnKeys,move.squares);
		xorKeys(occupancyKeys,blackSquares);

		blackToMove = !blackToMove;
        this.hash = this.hash ^sideToMoveKey;
	}

	/**
	 * Board-only twin of applyPawnCapture.
	 */
	private void applyPawnCaptureNoHash(ChessMove move)
	{	if(blackToMove)
		{	long victim = whitePieces&move.squares;
			whitePawns ^= victim;
			whitePieces ^= victim;

			blackPawns ^= move.squares^victim;
			blackPieces ^= move.squares^victim;
		}
		else
		{	long victim = blackPieces&move.squares;
			blackPawns ^= victim;
			blackPieces ^= victim;

			whitePawns ^= move.squares^victim;
			whitePieces ^= move.squares^victim;
		}
		blackToMove = !blackToMove;
	}
	
	/**
	 * Flips the side first, so the branches act for the side now to move: its pieces within
	 * move.squares give the en passant value, the square one rank beyond that is toggled on the
	 * other colour's pawn boards and the rest on this side's.
	 */
	private void applyDoublePawnPush(ChessMove move)
	{	blackToMove = !blackToMove;
		this.hash = this.hash ^sideToMoveKey;
		long blackSquares;
		// With black now to move, if move.squares & blackPieces is bit 35, castlingState gets 36
		// ORed in and border is bit 43.
		if(blackToMove)
		{	long positionWithoutPawn = move.squares&blackPieces;
			castlingState |= Long.numberOfTrailingZeros(positionWithoutPawn)+1;

			long border = positionWithoutPawn<<8;
			whitePawns ^= border;
			whitePieces ^= border;

			blackPawns ^= move.squares ^ border;
			blackPieces ^= move.squares ^ border;
			blackSquares = move.squares ^ border;
		}
		else
		{	long positionWithoutPawn = move.squares&whitePieces;
			castlingState |= Long.numberOfTrailingZeros(positionWithoutPawn)+1;

			long border = positionWithoutPawn>>>8;
			blackPawns ^= border;
			blackPieces ^= border;

			whitePawns ^= move.squares ^ border;
			whitePieces ^= move.squares ^ border;
			blackSquares = border;
		}
		// Pawn keys cover move.squares only; occupancy keys cover the squares toggled on black's
		// boards in the branch taken.
		xorKeys(pawnKeys,move.squares);
		xorKeys(occupancyKeys,blackSquares);
	}

	/**
	 * Flips the side first, then moves king and rook of the side now to move; the castle type
	 * comes from flag bits 10 and 11 and must be 1 or 2, and any other value throws after the side
	 * and its key have already flipped.
	 */
	private void applyCastleFirst(ChessMove move)
	{	blackToMove = !blackToMove;
		this.hash = this.hash ^sideToMoveKey;
		long kings,rooks;
		int castleType = (move.flags>>>10)&0x3;

		// Each mask holds two bits, so one XOR moves the piece: black type 1 moves the king
		// between bits 59 and 61 and the rook between 60 and 63; type 2 uses bits 57 and 59 for
		// the king and 56 and 58 for the rook. White repeats the pattern in bits 0 to 7.
		if(blackToMove)
		{	if(castleType==1)
			{	kings = 0x2800000000000000L;
				rooks = 0x9000000000000000L;
			}
			else if(castleType==2)
			{	kings = 0x0a00000000000000L;
				rooks = 0x0500000000000000L;
			}
			else
			{	throw new CommonException("Illegal castle type: "+castleType);
			}
			blackKings ^= kings;
			blackRooks ^= rooks;
			blackPieces ^= kings|rooks;
		}
		else
		{	if(castleType==1)
			{	kings = 0x28L;
				rooks = 0x90L;
			}
			else if(castleType==2)
			{	kings = 0xaL;
				rooks = 0x5L;
			}
			else
			{	throw new CommonException("Illegal castle type: "+castleType);
			}
			whiteKings ^= kings;
			whiteRooks ^= rooks;
			whitePieces ^= kings|rooks;
		}
		// The shared type keys change for either colour; occupancy keys only when black is the
		// side castling.
		xorKeys(kingKeys,kings);
		xorKeys(rookKeys,rooks);
		if(blackToMove)
		{	xorKeys(occupancyKeys,kings|rooks);
		}
	}
	/**
	 * Same masks as applyCastleFirst, but for the side to move before the flip, which comes last.
	 */
	private void applyCastleLast(ChessMove move)
	{	long kings,rooks;
		int castleType = (move.flags>>>10)&0x3;
		if(blackToMove)
		{	if(castleType==1)
			{	kings = 0x2800000000000000L;
				rooks = 0x9000000000000000L;
			}
			else if(castleType==2)
			{	kings = 0x0a00000000000000L;
				rooks = 0x0500000000000000L;
			}
			else
			{	throw new CommonException("Illegal castle type: "+castleType);
			}
			blackKings ^= kings;
			blackRooks ^= rooks;
			blackPieces ^= kings|rooks;
		}
		else
		{	if(castleType==1)
			{	kings = 0x28L;
				rooks = 0x90L;
			}
			else if(castleType==2)
			{	kings = 0xaL;
				rooks = 0x5L;
			}
			else
			{	throw new CommonException("Illegal castle type: "+castleType);
			}
			whiteKings ^= kings;
			whiteRooks ^= rooks;
			whitePieces ^= kings|rooks;
		}
		xorKeys(kingKeys,kings);
		xorKeys(rookKeys,rooks);
		if(blackToMove)
		{	xorKeys(occupancyKeys,kings|rooks);
		}
		
		// toggle side last.
		blackToMove = !blackToMove;
		// The side flips after the piece keys, as in the handlers that toggle the mover first.
		this.hash = this.hash ^sideToMoveKey;
	}

	/**
	 * 0xb8 is 0x28 | 0x90 and 0xf is 0xa | 0x5, so the occupancy XOR covers exactly the king and
	 * rook bits moved with them.
	 */
	private void applyCastleNoHash(ChessMove move)
	{	int castleType = (move.flags>>>10)&0x3;
		if(blackToMove)
		{	if(castleType==1)
			{	blackKings ^= 0x2800000000000000L;
				blackRooks ^= 0x9000000000000000L;
				blackPieces ^= 0xb800000000000000L;
			}
			else if(castleType==2)
			{	blackKings ^= 0x0a00000000000000L;
				blackRooks ^= 0x0500000000000000L;
				blackPieces ^= 0x0f00000000000000L;
			}
			else
			{	throw new CommonException("Illegal castle type: "+castleType);
			}
		}
		else
		{	if(castleType==1)
			{	whiteKings ^= 0x28L;
				whiteRooks ^= 0x90L;
				whitePieces ^= 0xb8L;
			}
			else if(castleType==2)
			{	whiteKings ^= 0xaL;
				whiteRooks ^= 0x5L;
				whitePieces ^= 0xfL;
			}
			else
			{	throw new CommonException("Illegal castle type: "+castleType);
			}
		}
		// The side flips with no key change.
		blackToMove = !blackToMove;
	}
	/**
	 * @param piece
	 * @param victim0 bitmask of the squares to toggle
	 */
	private void togglePiece(PieceType piece, long victim0)
	{	if(blackToMove)
		{	blackPieces ^= victim0;
			// Black's changed squares also toggle their occupancy keys, matching onMoveDone; the
			// white branch below toggles type keys only. An unknown type throws after the
			// occupancy board, and for black its keys, have already changed.
			xorKeys(occupancyKeys,victim0);
			if(piece==PieceType.Pawn)
			{	blackPawns ^= victim0;
				xorKeys(pawnKeys,victim0);
			}
			else if(piece==PieceType.Queen)
			{	blackQueens ^= victim0;
				xorKeys(queenKeys,victim0);
			}
			else if(piece==PieceType.King)
			{	blackKings ^= victim0;
				xorKeys(kingKeys,victim0);
			}
			else if(piece==PieceType.Rook)
			{	blackRooks ^= victim0;
				xorKeys(rookKeys,victim0);
			}
			else if(piece==PieceType.Bishop)
			{	blackBishops ^= victim0;
				xorKeys(bishopKeys,victim0);
			}
			else if(piece==PieceType.Knight)
			{	blackKnights ^= victim0;
				xorKeys(knightKeys,victim0);
			}
			else throw new CommonException("illegal piece type: "+piece);
		}
		else
		{	whitePieces ^= victim0;
			if(piece==PieceType.Pawn)
			{	whitePawns ^= victim0;
				xorKeys(pawnKeys,victim0);
			}
			else if(piece==PieceType.Queen)
			{	whiteQueens ^= victim0;
				xorKeys(queenKeys,victim0);
			}
			else if(piece==PieceType.King)
			{	whiteKings ^= victim0;
				xorKeys(kingKeys,victim0);
			}
			else if(piece==PieceType.Rook)
			{	whiteRooks ^= victim0;
				xorKeys(rookKeys,victim0);
			}
			else if(piece==PieceType.Bishop)
			{	whiteBishops ^= victim0;
				xorKeys(bishopKeys,victim0);
			}
			else if(piece==PieceType.Knight)
			{	whiteKnights ^= victim0;
				xorKeys(knightKeys,victim0);
			}
			else throw new CommonException("illegal piece type: "+piece);
		}
	}
	/**
	 * Same board updates as togglePiece with no key changes.
	 */
	private void removePiece(PieceType piece, long victim0)
	{	if(blackToMove)
		{	blackPieces ^= victim0;
			if(piece==PieceType.Pawn)
			{	blackPawns ^= victim0;
			}
			else if(piece==PieceType.Queen)
			{	blackQueens ^= victim0;
			}
			else if(piece==PieceType.King)
			{	blackKings ^= victim0;
			}
			else if(piece==PieceType.Rook)
			{	blackRooks ^= victim0;
			}
			else if(piece==PieceType.Bishop)
			{	blackBishops ^= victim0;
			}
			else if(piece==PieceType.Knight)
			{	blackKnights ^= victim0;
			}
			else throw new CommonException("illegal piece type: "+piece);
		}
		else
		{	whitePieces ^= victim0;
			if(piece==PieceType.Pawn)
			{	whitePawns ^= victim0;
			}
			else if(piece==PieceType.Queen)
			{	whiteQueens ^= victim0;
			}
			else if(piece==PieceType.King)
			{	whiteKings ^= victim0;
			}
			else if(piece==PieceType.Rook)
			{	whiteRooks ^= victim0;
			}
			else if(piece==PieceType.Bishop)
			{	whiteBishops ^= victim0;
			}
			else if(piece==PieceType.Knight)
			{	whiteKnights ^= victim0;
			}
			else throw new CommonException("illegal piece type: "+piece);
		}
	}
	/**
	 * True when every piece of p0 is also in this position and the sides match; a null p0 counts
	 * as contained. Rights and en passant are not compared.
	 */
	public boolean isSubsetOfPosition(BitboardPosition p0)
	{	if(p0==null)
		{	return true;
		}
		if(this.blackToMove!=p0.blackToMove)	return false;
		// this | p0 equals this only when p0 adds no bit.
		if((this.whitePieces|p0.whitePieces)!=this.whitePieces)	return false;
		if((this.blackPieces|p0.blackPieces)!=this.blackPieces)	return false;
		if((this.blackPawns|p0.blackPawns)!=this.blackPawns)	return false;
		if((this.blackBishops|p0.blackBishops)!=this.blackBishops)	return false;
		if((this.blackKings|p0.blackKings)!=this.blackKings)	return false;
		if((this.blackKnights|p0.blackKnights)!=this.blackKnights)	return false;
		if((this.blackQueens|p0.blackQueens)!=this.blackQueens)	return false;
		if((this.blackRooks|p0.blackRooks)!=this.blackRooks)	return false;
		
		if((this.whitePawns|p0.whitePawns)!=this.whitePawns)	return false;
		if((this.whiteBishops|p0.whiteBishops)!=this.whiteBishops)	return false;
		if((this.whiteKings|p0.whiteKings)!=this.whiteKings)	return false;
		if((this.whiteKnights|p0.whiteKnights)!=this.whiteKnights)	return false;
		if((this.whiteQueens|p0.whiteQueens)!=this.whiteQueens)	return false;
		if((this.whiteRooks|p0.whiteRooks)!=this.whiteRooks)	return false;
		return true;
	}
	/**
	 * Needs the starting layout, exactly the four rights with no en passant square, and white to
	 * move.
	 */
	@Override
	public boolean isStart()
	{	if(!this.isStartingPosition())
		{	return false;
		}
		if(this.castlingState!=allCastleRights)
		{	return false;
		}
		if(blackToMove)
		{	return false;
		}
		return true;
	}
	// returns true if every piece stands on its starting square.
	public boolean isStartingPosition()
	{	if(this.blackPawns!=BitboardMasks.rank7RowMask)				return false;
		if(this.blackRooks!=BitboardMasks.corner8Mask)				return false;
		if(this.blackKnights!=BitboardMasks.bishopSquares8Mask)		return false;
		if(this.blackBishops!=BitboardMasks.knightSquares8Mask)		return false;
		if(this.blackQueens!=BitboardMasks.square60Mask)				return false;
		if(this.blackKings!=BitboardMasks.square59Mask)				return false;
		
		if(this.whitePawns!=BitboardMasks.rank2RowMask)				return false;
		if(this.whiteRooks!=BitboardMasks.corner1Mask)				return false;
		if(this.whiteKnights!=BitboardMasks.bishopSquares1Mask)		return false;
		if(this.whiteBishops!=BitboardMasks.knightSquares1Mask)		return false;
		if(this.whiteQueens!=BitboardMasks.square4Mask)				return false;
		if(this.whiteKings!=BitboardMasks.square3Mask)				return false;
		return true;
	}

	@Override
	public boolean isRedToMove()
	{	return blackToMove;
	}
	/**
	 * Mirrors a copy, so this position keeps its state.
	 */
	public BitboardPosition mirrored()
	{	BitboardPosition mirr = this.copy();
		mirr.clearState();
		return mirr;
	}
	/**
	 * Long.reverse maps bit i to bit 63 - i, so square s becomes 65 - s; each colour's reversed
	 * boards go to the other colour, the side flips and each right moves to the other colour's
	 * bit. hash is not recomputed.
	 */
	@Override
	public void clearState()
	{	// mirror everything
		long w = Long.reverse(this.whitePieces);
		this.whitePieces = Long.reverse(this.blackPieces);
		this.blackPieces = w;
		
		w=Long.reverse(whiteBishops);
		long wk=Long.reverse(whiteKings);
		long wn=Long.reverse(whiteKnights);
		long wp=Long.reverse(whitePawns);
		long wq=Long.reverse(whiteQueens);
		long wr=Long.reverse(whiteRooks);
		this.whiteBishops = Long.reverse(this.blackBishops);
		this.whiteKings = Long.reverse(this.blackKings);
		this.whiteKnights = Long.reverse(this.blackKnights);
		this.whitePawns = Long.reverse(this.blackPawns);
		this.whiteQueens = Long.reverse(this.blackQueens);
		this.whiteRooks = Long.reverse(this.blackRooks);
		this.blackBishops = w;
		this.blackKings = wk;
		this.blackKnights = wn;
		this.blackPawns = wp;
		this.blackQueens = wq;
		this.blackRooks = wr;
		// mirror the en passant square and the castling rights.
		int ep = 0;
		// Square 20 becomes 65 - 20 = 45, the 1-based number of bit 44 = 63 - 19.
		int oldEp = this.castlingState&0x3f;
		// 0 stays 0, since no en passant square before means none after.
		if(oldEp!=0)	ep = 65 - oldEp;
		// Bit 10 moves to bit 8, bit 9 to 7, bit 8 to 10 and bit 7 to 9.
		int c = ep
				^ ((this.hasWhiteQueensideRight()?1:0)<<8)
				^ ((this.hasWhiteKingsideRight()?1:0)<<7)
				^ ((this.hasBlackKingsideRight()?1:0)<<10)
				^ ((this.hasBlackQueensideRight()?1:0)<<9)
				;
		// Flips the side without its key.
		blackToMove = !blackToMove;
		castlingState = c;
	}
	
	/**
	 * White becomes reversed black and black is emptied, so only black's layout survives, now as
	 * white; only the rights in bits 10 and 9 survive, moved to bits 8 and 7.
	 */
	@Override
	public void resetCache()
	{	// mirror the black pieces onto the white side.
		this.whitePieces = Long.reverse(this.blackPieces);
		this.whiteBishops = Long.reverse(this.blackBishops);
		this.whiteKings = Long.reverse(this.blackKings);
		this.whiteKnights = Long.reverse(this.blackKnights);
		this.whitePawns = Long.reverse(this.blackPawns);
		this.whiteQueens = Long.reverse(this.blackQueens);
		this.whiteRooks = Long.reverse(this.blackRooks);

		this.blackPieces = 0l;
		this.blackBishops = 0l;
		this.blackKings = 0l;
		this.blackKnights = 0l;
		this.blackPawns = 0l;
		this.blackQueens = 0l;
		this.blackRooks = 0l;
		// mirror the en passant square and the castling rights.
		int ep = 0;
		int oldEp = this.castlingState&0x3f;
		if(oldEp!=0)	ep = 65 - oldEp;
		int c = ep
				^ ((this.hasWhiteQueensideRight()?1:0)<<8)
				^ ((this.hasWhiteKingsideRight()?1:0)<<7)
				;
		blackToMove = !blackToMove;
		castlingState = c;
	}
	
	/**
	 * The reverse of resetCache: white is reversed onto black and emptied, and only bits 8 and 7
	 * survive, moved to bits 10 and 9.
	 */
	@Override
	public void markDirty()
	{	// mirror the white pieces onto the black side.
		this.blackPieces = Long.reverse(this.whitePieces);
		this.blackBishops = Long.reverse(this.whiteBishops);
		this.blackKings = Long.reverse(this.whiteKings);
		this.blackKnights = Long.reverse(this.whiteKnights);
		this.blackPawns = Long.reverse(this.whitePawns);
		this.blackQueens = Long.reverse(this.whiteQueens);
		this.blackRooks = Long.reverse(this.whiteRooks);

		this.whitePieces = 0l;
		this.whiteBishops = 0l;
		this.whiteKings = 0l;
		this.whiteKnights = 0l;
		this.whitePawns = 0l;
		this.whiteQueens = 0l;
		this.whiteRooks = 0l;
		// mirror the en passant square and the castling rights.
		int ep = 0;
		int oldEp = this.castlingState&0x3f;
		if(oldEp!=0)	ep = 65 - oldEp;
		int c = ep
				^ ((this.hasBlackKingsideRight()?1:0)<<10)
				^ ((this.hasBlackQueensideRight()?1:0)<<9)
				;
		blackToMove = !blackToMove;
		castlingState = c;
	}
	
	@Override
	public long getZobristKey()
	{	this.onMoveDone();
		// onMoveDone above overwrites this.hash; the loop then XORs occupancyKeys over black's
		// squares a second time, cancelling the occupancy terms onMoveDone added, so the returned
		// key keeps the type, side, rights and en passant keys.
		long k = this.hash;

		for(long b=this.blackPieces; b!=0; )
		{	int p = Long.numberOfTrailingZeros(b);
			b = b ^ (1l<<p);
			k = k ^ occupancyKeys[p];
		}
		return k;
	}

	/**
	 * Folds the high 32 bits onto the low 32 with XOR, then ANDs with hashMask.
	 */
	@Override
	public int hashCode()
	{	return (int)(hash^(hash>>>32))&hashMask;
	}
	
	/**
	 * Compares all fourteen boards, the whole castlingState with its en passant square, and the
	 * side; hash is not compared.
	 */
	public boolean sameBoard(BitboardPosition setPos)
	{	if(this.whitePieces!=setPos.whitePieces) return false;
		if(this.blackPieces!=setPos.blackPieces) return false;

		if(this.blackPawns!=setPos.blackPawns) return false;
		if(this.blackBishops!=setPos.blackBishops) return false;
		if(this.blackKings!=setPos.blackKings) return false;
		if(this.blackKnights!=setPos.blackKnights) return false;
		if(this.blackQueens!=setPos.blackQueens) return false;
		if(this.blackRooks!=setPos.blackRooks) return false;

		if(this.whitePawns!=setPos.whitePawns) return false;
		if(this.whiteBishops!=setPos.whiteBishops) return false;
		if(this.whiteKings!=setPos.whiteKings) return false;
		if(this.whiteKnights!=setPos.whiteKnights) return false;
		if(this.whiteQueens!=setPos.whiteQueens) return false;
		if(this.whiteRooks!=setPos.whiteRooks) return false;
		
		if(this.castlingState!=setPos.castlingState) return false;
		if(this.blackToMove!=setPos.blackToMove) return false;
		return true;
	}
	/**
	 * Any object that is not a BitboardPosition, null included, compares unequal.
	 */
	@Override
	public boolean equals(Object obj)
	{	if(obj instanceof BitboardPosition)
		{	return sameBoard((BitboardPosition)obj);
		}
		return false;
	}
	/**
	 * A missing king for the side to move ends the game; otherwise the superclass decides.
	 */
	@Override
	public boolean isTerminal()
	{	if(blackToMove)
		{	return this.blackKings==0 || super.isTerminal();
		}
		return this.whiteKings==0 || super.isTerminal();
	}
	/**
	 * The side to move with a king that is not attacked gives a draw; a missing or attacked king
	 * gives the win to the other side, WHITE when black is to move and BLACK otherwise.
	 */
	@Override
	public GameResult getResult()
	{	if(blackToMove)
		{	if(this.blackKings!=0 && !isAttacked(this.blackKings))
			{	return GameResult.DRAWN;
			}
		}
		else
		{	if(this.whiteKings!=0 && !isAttacked(this.whiteKings))
			{	return GameResult.DRAWN;
			}
		}
		return isRedToMove()?GameResult.WHITE:GameResult.BLACK;
	}
	/**
	 * Flips the side and toggles its key, keeping hash in step.
	 */
	@Override
	public void pass()
	{	blackToMove = !blackToMove;
		this.hash = this.hash ^sideToMoveKey;
	}

	/**
	 * Codes 0 to 2 give queen, rook and bishop and any other value knight, the same codes writeTo
	 * puts in the low two bits.
	 */
	private static PieceType pieceFromPromotion(int promotion)
	{	if(promotion==0) return PieceType.Queen;
		if(promotion==1) return PieceType.Rook;
		if(promotion==2) return PieceType.Bishop;
		return PieceType.Knight;
	}
	/**
	 * setCheckFlag clears every board before anything is read, which matters because togglePieceAt
	 * XORs and would flip pieces already present; fields then follow writeTo's order.
	 */
	@Override
	public void readFrom(ByteBuf buffer)
	{	this.setCheckFlag(true);
		// setCheckFlag also sets black to move, which the side bit read below replaces.
		BitReader br = new BitReader(buffer);
		int pawnsCount1 = br.read(4);
		int pawnsCount2 = br.read(4);
		// King squares come 0-based from writeTo, so +1 gives the 1-based square togglePieceAt
		// expects.
		int mbKing0 = br.read(6)+1;
		int mbKing1 = br.read(6)+1;
		this.togglePieceAt(mbKing0,Colour.Light,PieceType.King);
		this.togglePieceAt(mbKing1,Colour.Dark,PieceType.King);
		
		int count = br.read(6);
		for(int i=0;i<count;i++)
		{	int cr = br.read(8);
			// The upper six bits hold the 0-based square and the low two the piece code: 0x2D
			// gives (0x2D >>> 2) + 1 = 12 and code 1, a rook.
			int index = (cr>>>2)+1;
			PieceType pt = pieceFromPromotion(cr&0x3);
			togglePieceAt(index,Colour.Light,pt);
		}
		int count2 = br.read(6);
		for(int i=0;i<count2;i++)
		{	int cr = br.read(8);
			int index = (cr>>>2)+1;
			PieceType pt = pieceFromPromotion(cr&0x3);
			togglePieceAt(index,Colour.Dark,pt);
		}
		// The pawn counts were read first, so these loops know how many 6-bit squares follow.
		for(int i=0;i<pawnsCount1;i++)
		{	togglePieceAt(br.read(6)+1,Colour.Light,PieceType.Pawn);
		}
		for(int i=0;i<pawnsCount2;i++)
		{	togglePieceAt(br.read(6)+1,Colour.Dark,PieceType.Pawn);
		}
		this.blackToMove = br.read(1)!=0;

		// read castling state.
		int castlingState0 = br.read(4);
		// castlingState is rebuilt from zero; flag bits 0 to 3 map to rights bits 7 to 10, the
		// reverse of writeTo's mapping.
		this.castlingState = 0;
		if((castlingState0&0x1)!=0) this.castlingState |= 1<<7;
		if((castlingState0&0x2)!=0) this.castlingState |= 1<<8;
		if((castlingState0&0x4)!=0) this.castlingState |= 1<<9;
		if((castlingState0&0x8)!=0) this.castlingState |= 1<<10;
		
		// The side bit has to be read before this, since the rank depends on it: with black to
		// move, file bits 3 give 2*8 + 3 + 1 = 20; with white to move, 5*8 + 3 + 1 = 44.
		if(br.read(1)!=0)	// en passant
		{	int ep = br.read(3);
			int enpasRank = blackToMove?2:5;
			this.castlingState |= enpasRank*8 + ep + 1;
		}
		br.finish();
		// hash is rebuilt from the restored fields, since the stream carries none.
		onMoveDone();
	}
    /**
     * Layout, in order: 4-bit pawn counts (white, black) and two 6-bit king squares. Then, per
     * colour, a 6-bit count and 8 bits per queen, rook, bishop or knight (square<<2 | code 0 to
     * 3). Then 6-bit pawn squares, 1 bit for the side to move, 4 rights bits, and an en passant
     * flag with an optional 3-bit file. readFrom reads exactly this order, getSerializedSize must
     * count the same bits, and squares here are 0-based.
     */
    @Override
	public void writeTo(ByteBuf out)
    {  	BitWriter bw = new BitWriter(out);
    	
    	// Counts are masked to four bits, so at most 15 pawns per side survive the trip.
    	int pawnsCount1 = Long.bitCount(whitePawns);
    	int pawnsCount2 = Long.bitCount(blackPawns);
    	bw.write(pawnsCount1 & 0xf,4);
    	bw.write(pawnsCount2 & 0xf,4);
    	
    	// King squares are written 0-based; with no king numberOfTrailingZeros gives 64, which
    	// needs more than six bits.
    	int mbKingLight = Long.numberOfTrailingZeros(whiteKings);
    	int mbKingDark = Long.numberOfTrailingZeros(blackKings);
    	
    	bw.write(mbKingLight, 6);
    	bw.write(mbKingDark, 6);
    	
    	// One count covers all four piece types, followed by 8 bits per piece in queen, rook,
    	// bishop, knight order; each loop takes the lowest set bit and clears it.
    	bw.write(Long.bitCount(whiteQueens)+Long.bitCount(whiteRooks)+Long.bitCount(whiteBishops)+Long.bitCount(whiteKnights), 6);
    	// sq is shared by all the loops below; each update clears the bit just written.
    	long sq,wQueen = whiteQueens;
    	for(;wQueen!=0;wQueen^=sq)
    	{	sq = Long.lowestOneBit(wQueen);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos<<2,8);	// 6+2 bits
    	}
    	long wRook = whiteRooks;
    	for(;wRook!=0;wRook^=sq)
    	{	sq = Long.lowestOneBit(wRook);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos<<2|0x1,8);	// 6+2 bits
    	}
    	long wBishop = whiteBishops;
    	for(;wBishop!=0;wBishop^=sq)
    	{	sq = Long.lowestOneBit(wBishop);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos<<2|0x2,8);	// 6+2 bits
    	}
    	long wKnight = whiteKnights;
    	for(;wKnight!=0;wKnight^=sq)
    	{	sq = Long.lowestOneBit(wKnight);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos<<2|0x3,8);	// 6+2 bits
    	}

    	{	int a = Long.bitCount(blackQueens)+Long.bitCount(blackRooks)+Long.bitCount(blackBishops)+Long.bitCount(blackKnights);
	    	bw.write(a,6);
    	}
    	long bQueen = blackQueens;
    	for(;bQueen!=0;bQueen^=sq)
    	{	sq = Long.lowestOneBit(bQueen);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos<<2,8);	// 6+2 bits
    	}
    	long bRook = blackRooks;
    	for(;bRook!=0;bRook^=sq)
    	{	sq = Long.lowestOneBit(bRook);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos<<2|0x1,8);	// 6+2 bits
    	}
    	long bBishop = blackBishops;
    	for(;bBishop!=0;bBishop^=sq)
    	{	sq = Long.lowestOneBit(bBishop);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos<<2|0x2,8);	// 6+2 bits
    	}
    	long bKnight = blackKnights;
    	for(;bKnight!=0;bKnight^=sq)
    	{	sq = Long.lowestOneBit(bKnight);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos<<2|0x3,8);	// 6+2 bits
    	}

    	// Pawns carry no type code, only a 0-based 6-bit square.
    	long wPawn = whitePawns;
    	for(;wPawn!=0;wPawn^=sq)
    	{	sq = Long.lowestOneBit(wPawn);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos,6);	// 6 bits
    	}
    	long bPawn = blackPawns;
    	for(;bPawn!=0;bPawn^=sq)
    	{	sq = Long.lowestOneBit(bPawn);
    		int pos = Long.numberOfTrailingZeros(sq);
    		bw.write(pos,6);	// 6 bits
    	}
    	bw.write(blackToMove?1:0, 1);	// 1 bit
    	{	// 4 bits.
    		// Flag bit 0 comes from rights bit 7, bit 1 from bit 8, bit 2 from bit 9 and bit 3
    		// from bit 10, which readFrom maps back.
    		int flag = 0;
    		if(this.hasBlackQueensideRight()) flag |= 1<<0;
    		if(this.hasBlackKingsideRight()) flag |= 1<<1;
    		if(this.hasWhiteKingsideRight()) flag |= 1<<2;
    		if(this.hasWhiteQueensideRight()) flag |= 1<<3;
	    	bw.write(flag,4);
    	}
    	// Only the low three bits, the square's place within its rank, are written; readFrom
    	// rebuilds the rank from the side to move. Square 20 writes (20 - 1) & 7 = 3.
    	int previous = castlingState&0x3f;
    	if(previous!=0)
    	{	bw.write(0x1,1);		// 1 bit
    		bw.write(previous-1&0x7,3);	// 3 bits
    	}
    	else
    	{	bw.write(0x0,1);		// 1 bit
    	}
    	bw.flush();
    }
	/**
	 * Counts the same bits writeTo emits, rounded up to whole bytes. The starting position gives 8
	 * + 12 + (6 + 56) * 2 + 6 * 16 + 6 = 246 bits, so (246 + 7) >>> 3 = 31 bytes.
	 */
	@Override
	public int getSerializedSize()
	{	int pawnsCount1 = Long.bitCount(whitePawns);
    	int pawnsCount2 = Long.bitCount(blackPawns);
    	int nbPieces1 = Long.bitCount(this.whiteQueens)+Long.bitCount(this.whiteRooks)+Long.bitCount(this.whiteBishops)+Long.bitCount(this.whiteKnights);
    	int nbPieces2 = Long.bitCount(this.blackQueens)+Long.bitCount(this.blackRooks)+Long.bitCount(this.blackBishops)+Long.bitCount(this.blackKnights);
    	int bitCount = 0;
    	bitCount += 4 + 4;	// pawn counts of both sides.
    	bitCount += 6 + 6;	// king squares.
    	bitCount += 6 + 8*nbPieces1;	// # of pieces
    	bitCount += 6 + 8*nbPieces2;	// # of pieces
    	// pawns.
    	bitCount += 6*(pawnsCount1+pawnsCount2);	// pawns 6 bits.
    	
    	// side to move, castling rights and en passant flag.
    	bitCount += 6;
    	// The three file bits are present only when an en passant square is set.
    	int previous = castlingState&0x3f;
    	if(previous!=0)
    	{	bitCount+=3;
    	}
    	return (bitCount+7)>>>3;
	}
	/**
	 * Clears all fourteen boards and sets the side; castlingState and hash keep their values.
	 */
	@Override
	public void setCheckFlag(boolean red)
	{	this.whitePieces = 0;
		this.blackPieces = 0;
		this.whiteKings = 0;
		this.whiteQueens = 0;
		this.whiteRooks = 0;
		this.whiteBishops = 0;
		this.whiteKnights = 0;
		this.whitePawns = 0;
		this.blackKings = 0;
		this.blackQueens = 0;
		this.blackRooks = 0;
		this.blackBishops = 0;
		this.blackKnights = 0;
		this.blackPawns = 0;
		this.blackToMove = red;
	}
	/**
	 * True exactly when white's occupancy board is empty.
	 */
	@Override
	public boolean isCheck()
	{	return whitePieces == 0;
	}
	/**
	 * Copies every board, side, castlingState and hash; an argument of another class throws
	 * ClassCastException at the cast.
	 */
	@Override
	public void copyFrom(GamePosition position)
	{	BitboardPosition c = (BitboardPosition) position;
		this.whitePieces = c.whitePieces;
		this.blackPieces = c.blackPieces;
		this.blackPawns = c.blackPawns;
		this.blackBishops = c.blackBishops;
		this.blackKings = c.blackKings;
		this.blackKnights = c.blackKnights;
		this.blackQueens = c.blackQueens;
		this.blackRooks = c.blackRooks;

		this.whitePawns = c.whitePawns;
		this.whiteBishops = c.whiteBishops;
		this.whiteKings = c.whiteKings;
		this.whiteKnights = c.whiteKnights;
		this.whiteQueens = c.whiteQueens;
		this.whiteRooks = c.whiteRooks;
		
		this.blackToMove = c.blackToMove;
		this.castlingState = c.castlingState;
		this.hash = c.hash;
	}
	
	/**
	 * Like copyFrom but keeps this position's side and hash.
	 */
	public void copyMovesFrom(BitboardPosition c)
	{	this.whitePieces = c.whitePieces;
		this.blackPieces = c.blackPieces;
		this.blackPawns = c.blackPawns;
		this.blackBishops = c.blackBishops;
		this.blackKings = c.blackKings;
		this.blackKnights = c.blackKnights;
		this.blackQueens = c.blackQueens;
		this.blackRooks = c.blackRooks;

		this.whitePawns = c.whitePawns;
		this.whiteBishops = c.whiteBishops;
		this.whiteKings = c.whiteKings;
		this.whiteKnights = c.whiteKnights;
		this.whiteQueens = c.whiteQueens;
		this.whiteRooks = c.whiteRooks;
		
		this.castlingState = c.castlingState;
	}
	/**
	 * Union of both positions' boards; the side ends black if either was black, and castlingState
	 * is ORed, en passant bits included.
	 */
	public void orAllFrom(BitboardPosition c)
	{	this.whitePieces |= c.whitePieces;
		this.blackPieces |= c.blackPieces;
		this.blackPawns |= c.blackPawns;
		this.blackBishops |= c.blackBishops;
		this.blackKings |= c.blackKings;
		this.blackKnights |= c.blackKnights;
		this.blackQueens |= c.blackQueens;
		this.blackRooks |= c.blackRooks;

		this.whitePawns |= c.whitePawns;
		this.whiteBishops |= c.whiteBishops;
		this.whiteKings |= c.whiteKings;
		this.whiteKnights |= c.whiteKnights;
		this.whiteQueens |= c.whiteQueens;
		this.whiteRooks |= c.whiteRooks;

		this.blackToMove |= c.blackToMove;
		this.castlingState |= c.castlingState;
	}
	/**
	 * Black's boards come from a and white's from b; rights are ORed from both, and side and hash
	 * keep their values.
	 */
	public void combineSides(BitboardPosition a, BitboardPosition b)
	{	this.whitePieces = b.whitePieces;
		this.blackPieces = a.blackPieces;
		
		this.blackPawns = a.blackPawns;
		this.blackBishops = a.blackBishops;
		this.blackKings = a.blackKings;
		this.blackKnights = a.blackKnights;
		this.blackQueens = a.blackQueens;
		this.blackRooks = a.blackRooks;
		
		this.whitePawns = b.whitePawns;
		this.whiteBishops = b.whiteBishops;
		this.whiteKings = b.whiteKings;
		this.whiteKnights = b.whiteKnights;
		this.whiteQueens = b.whiteQueens;
		this.whiteRooks = b.whiteRooks;
		
		this.castlingState = a.castlingState|b.castlingState;
	}

	/**
	 * Returns -1 unless both kings are present and neither colour has more than six pieces counted
	 * through PieceType.Any; otherwise the per-type counts and two pawn squares go to
	 * Configuration.encodeComponents.
	 */
	@Override
	public int getDefaultIndex()
	{	if(this.countPieces(Colour.Dark,PieceType.King)==0)
		{	return -1;
		}
		if(this.countPieces(Colour.Light,PieceType.King)==0)
		{	return -1;
		}

		if(this.countPieces(Colour.Dark, PieceType.Any)>6)
		{	return -1;
		}
		if(this.countPieces(Colour.Light, PieceType.Any)>6)
		{	return -1;
		}
		
		int pawnsCount0 = this.countPieces(Colour.Light, PieceType.Pawn);
		int knightsCount0= this.countPieces(Colour.Light, PieceType.Knight);
		int rooksCount0 = this.countPieces(Colour.Light, PieceType.Rook);
		int bishopsCount0= this.countPieces(Colour.Light, PieceType.Bishop);
		int queenCount0 = this.countPieces(Colour.Light, PieceType.Queen);
		
		int pawnsCount1 = this.countPieces(Colour.Dark, PieceType.Pawn);
		int knightsCount1= this.countPieces(Colour.Dark, PieceType.Knight);
		int rooksCount1 = this.countPieces(Colour.Dark, PieceType.Rook);
		int bishopsCount1= this.countPieces(Colour.Dark, PieceType.Bishop);
		int queenCount1 = this.countPieces(Colour.Dark, PieceType.Queen);
		
		// 64 minus the leading zeros is the 1-based square of the highest white pawn: a lone pawn
		// on bit 11 gives 64 - 52 = 12; 0 means no white pawn.
		int lastWhitePawnIndex = pawnsCount0==0?0:64-Long.numberOfLeadingZeros(this.whitePawns);
		// The lowest black pawn as a 1-based square, or 0 when black has none.
		int firstBlackPawnIndex = pawnsCount1==0?0:Long.numberOfTrailingZeros(blackPawns)+1;
		
		int config = Configuration.encodeComponents(pawnsCount0,knightsCount0,rooksCount0,bishopsCount0,queenCount0,
								  pawnsCount1,knightsCount1,rooksCount1,bishopsCount1,queenCount1,
								  lastWhitePawnIndex, firstBlackPawnIndex);
		return config;
	}
	/**
	 * Packs the same two pawn squares as getDefaultIndex with the white one shifted left six bits:
	 * 12 and 50 give 12 << 6 | 50 = 818, passed to Configuration.combineConfig with color.
	 */
	@Override
	public int getIndexOf(int color)
	{	int pawnsCount0 = this.countPieces(Colour.Light, PieceType.Pawn);
		int pawnsCount1 = this.countPieces(Colour.Dark, PieceType.Pawn);
		int lastWhitePawnIndex = pawnsCount0==0?0:64-Long.numberOfLeadingZeros(this.whitePawns);
		int firstBlackPawnIndex = pawnsCount1==0?0:Long.numberOfTrailingZeros(blackPawns)+1;
		int ep = lastWhitePawnIndex<<6 | firstBlackPawnIndex;
		return Configuration.combineConfig(color,ep);
	}
	public boolean hasMatchingCounts()
	{	return false;
	}
	@Override
	public boolean hasTurnOf(Colour winner)
	{	return false;
	}
	/**
	 * Sets every bit of white's occupancy board, so isCheck reports false afterwards.
	 */
	@Override
	public void clearCheck()
	{	this.whitePieces = -1l;
	}

	/**
	 * Returns topRankIndex of black's pawn board.
	 */
	public int countPawnsOnFile()
	{	return topRankIndex(blackPawns);
	}

	public long allOccupied()
	{	return whitePieces | blackPieces;
	}

    /**
     * Uses selectPieceBoard's id order; an id outside 1 to 6 throws CommonException.
     */
    public long pieceBitboard( final boolean colour, final PieceType pieceType ) {
        return selectPieceBoard(colour, pieceType, pieceType.getId(), "Illegal piece type: ");
    }

    /**
     * Returns the 0-based index of the highest byte holding a set bit, or 9 for an empty board.
     * For bit 50 the top byte, bits 56 to 63, is empty, so the index drops to 6, where bits 48 to
     * 55 match.
     */
    public static int topRankIndex(long t) {
        if(t==0)	return 9;

        // Chess ranks hold 8 squares: the search starts at rank 7 (bits 56-63) and steps down.
        int index = 7;
        long r9 = 0xFF00000000000000L;
        while((t&r9)==0)
        {	index--;
            r9 = r9 >>> 8;
        }
        return index;
    }
	/**
	 * Returns bottomRankIndex of white's pawn board.
	 */
	public int blackKingFile()
	{	return bottomRankIndex(whitePawns);
	}
	    /**
	     * Moves a five-bit window, starting at bits 5 to 9 (992 is 0x3E0), up five bits at a time
	     * and returns 1 plus the number of moves, or 0 for an empty board. Bit 12 misses the first
	     * window and lands in bits 10 to 14, giving 2.
	     */
	    public static int bottomRankIndex(long t) {
	        if(t==0)	return 0;

	        int index = 1;
	        long r1 = 992L;
	        while((t&r1)==0)
	        {	index++;
	            r1 = r1 <<5;
	        }
	        return index;
	    }
	/**
	 * Material balance from the mover's view: each type's count difference times its PieceValues
	 * weight, kings left out. White to move with one extra rook and otherwise equal material gives
	 * ROOK_VALUE.
	 */
	@Override
	public int getPieceTotal()
	{	int pawns, knights, bishops, rooks, queens;
		if(blackToMove)
		{	pawns = Long.bitCount(blackPawns) - Long.bitCount(whitePawns);
			knights = Long.bitCount(blackKnights) - Long.bitCount(whiteKnights);
			bishops = Long.bitCount(blackBishops) - Long.bitCount(whiteBishops);
			rooks = Long.bitCount(blackRooks) - Long.bitCount(whiteRooks);
			queens = Long.bitCount(blackQueens) - Long.bitCount(whiteQueens);
		}
		else
		{	pawns = Long.bitCount(whitePawns) - Long.bitCount(blackPawns);
			knights = Long.bitCount(whiteKnights) - Long.bitCount(blackKnights);
			bishops = Long.bitCount(whiteBishops) - Long.bitCount(blackBishops);
			rooks = Long.bitCount(whiteRooks) - Long.bitCount(blackRooks);
			queens = Long.bitCount(whiteQueens) - Long.bitCount(blackQueens);
		}
    	return scoreFromCounts(pawns,knights,bishops,rooks,queens,0);
	}

	/**
	 * Weighted sum of the counts plus bonus; counts may be negative.
	 */
	public int scoreFromCounts(int pawns, int knights, int bishops, int rooks, int queens, int bonus)
	{	return ((pawns)*PieceValues.PAWN_VALUE)+
				((knights)*PieceValues.KNIGHT_VALUE)+
				((bishops)*PieceValues.BISHOP_VALUE)+
				((rooks)*PieceValues.ROOK_VALUE)+
				((queens)*PieceValues.QUEEN_VALUE)+
				bonus;
	}

	/**
	 * Moves baseScore away from zero by pawnStructureScore(index) - color: base -100 with a
	 * structure term of 50 and color 0 gives -150; a base of 0 takes the positive branch.
	 */
	@Override
	public int scoreOf(int index,int baseScore,int color)
	{	baseScore=baseScore>=0?(baseScore+(pawnStructureScore(index)-color)):(baseScore-(pawnStructureScore(index)-color));
		return baseScore;
	}
	/**
	 * Sums overlapping three-bit fields of index at shifts 0, 3, 5, 7, 9 and 11, passes them to
	 * squareBonus, then adds blackKingFile() plus 7 minus countPawnsOnFile(). Index 0 with no
	 * pawns gives 240 + 0 + 7 - 9 = 238.
	 */
	private int pawnStructureScore(int index)
	{	int a = (index&7)+((index>>>3)&7)+((index>>>5)&7)+((index>>>7)&7)+((index>>>9)&7)+((index>>>11)&7);
		return squareBonus(index, a) + (blackKingFile() + (7-countPawnsOnFile()));
	}
	/**
	 * Adds six more three-bit fields at shifts 13 to 24 and returns (15 - sum) * 16, negative once
	 * sum passes 15.
	 */
	private static int squareBonus(int index, int a)
	{	int sum = a + (((index>>>13)&7) + ((index>>>16)&7) + ((index>>>18)&7) + ((index>>>20)&7) + ((index>>>22)&7) + ((index>>>24)&7));
		return (15-sum)<<4;
	}

	/**
	 * Returns -1 for Options.none, a missing king or more than six pieces on either side;
	 * otherwise Configuration.packSide packs black's counts and white's, the white value shifted
	 * left ten bits. Another Options class throws ClassCastException at the cast.
	 */
	@Override
	public int matchesEndgame(Options opts)
	{	if(opts==Options.none)
		{	return -1;
		}
		CompleteDatabaseSelection options = (CompleteDatabaseSelection)opts;

		int pieces = 0;
		// check black king count
		if(this.countPieces(Colour.Dark,PieceType.King)==0)
		{	return -1;
		}
		// check white king count
		if(this.countPieces(Colour.Light,PieceType.King)==0)
		{	return -1;
		}
		if(this.countPieces(Colour.Dark, PieceType.Any)>6)
		{	return -1;
		}
		if(this.countPieces(Colour.Light, PieceType.Any)>6)
		{	return -1;
		}
		
		int whitePawns = this.countPieces(Colour.Light,PieceType.Pawn);
		int whiteKnights = this.countPieces(Colour.Light,PieceType.Knight);
		int whiteRooks = this.countPieces(Colour.Light,PieceType.Rook);
		int whiteBishops = this.countPieces(Colour.Light,PieceType.Bishop);
		int whiteQueens = this.countPieces(Colour.Light,PieceType.Queen);
		
		int blackPawns = this.countPieces(Colour.Dark,PieceType.Pawn);
		int blackKnights = this.countPieces(Colour.Dark,PieceType.Knight);
		int blackRooks = this.countPieces(Colour.Dark,PieceType.Rook);
		int blackBishops = this.countPieces(Colour.Dark,PieceType.Bishop);
		int blackQueens = this.countPieces(Colour.Dark,PieceType.Queen);
		
		int pos1 = Configuration.packSide(blackPawns,
				blackKnights,
				blackRooks,
				blackBishops, blackQueens);
		
		int pos2 = Configuration.packSide(whitePawns,
				whiteKnights,
				whiteRooks,
				whiteBishops, whiteQueens);
		return pos1 | (pos2<<10);
	}
	@Override
	@SneakyThrows
	public void setPiece(int square,Colour colour, PieceType pieceType)
	{	if(pieceType==PieceType.King)
		{	if(colour.isLight() && whiteKings!=0)
			{	throw new IllegalPositionException();
			}
			if(colour.isDark() && blackKings!=0)
			{	throw new IllegalPositionException();
			}
		}
		if(pieceType==PieceType.Pawn)
		{	if(square<=8 || square>=57)
			{	throw new IllegalPositionException();
			}
		}
		togglePieceAt(square,colour,pieceType);
	}

	/**
	 * square is 1-based; the occupancy board always toggles, and a type matching none of the six
	 * branches changes only the occupancy board.
	 */
	public void togglePieceAt(int square, Colour colour, PieceType pieceType)
	{	long mask = 1l<<(square-1);

		if(colour.isDark())
		{	blackPieces ^= mask;
			if(pieceType==PieceType.Pawn)
			{	blackPawns ^= mask;
			}
			else if(pieceType==PieceType.King)
			{	blackKings ^= mask;
			}
			else if(pieceType==PieceType.Queen)
			{	blackQueens ^= mask;
			}
			else if(pieceType==PieceType.Bishop)
			{	blackBishops ^= mask;
			}
			else if(pieceType==PieceType.Rook)
			{	blackRooks ^= mask;
			}
			else if(pieceType==PieceType.Knight)
			{	blackKnights ^= mask;
			}
		}
		else
		{	whitePieces ^= mask;
			if(pieceType==PieceType.Pawn)
			{	whitePawns ^= mask;
			}
			else if(pieceType==PieceType.King)
			{	whiteKings ^= mask;
			}
			else if(pieceType==PieceType.Queen)
			{	whiteQueens ^= mask;
			}
			else if(pieceType==PieceType.Bishop)
			{	whiteBishops ^= mask;
			}
			else if(pieceType==PieceType.Rook)
			{	whiteRooks ^= mask;
			}
			else if(pieceType==PieceType.Knight)
			{	whiteKnights ^= mask;
			}
		}
	}
	/**
	 * Black's pieces first, then white's, each in ascending square order.
	 */
	@Override
	public Piece[] getSquares()
	{	Piece[] pcs0 = getSquaresOf(Colour.Dark);
		Piece[] pcs1 = getSquaresOf(Colour.Light);
		Piece[] pieces = new Piece[pcs0.length+pcs1.length];
		System.arraycopy(pcs0, 0, pieces, 0, pcs0.length);
		System.arraycopy(pcs1, 0, pieces, pcs0.length, pcs1.length);
		return pieces;
	}
	@Override
	public boolean isFinal()
	{	return true;
	}
	/**
	 * Starts from startingPosition and returns whatever GamePosition.applyMoves returns for the
	 * list.
	 */
	public static GamePosition fromMoves(Move... moves)
	{	GamePosition pos = BitboardPosition.startingPosition();
		List<Move> moveList = Arrays.asList(moves);
		pos = pos.applyMoves(new ArrayList<Move>(moveList));
		return pos;
	}
	/**
	 * Black to move reads rights bit 10 through hasWhiteQueensideRight, white to move bit 8
	 * through hasBlackKingsideRight.
	 */
	public boolean sideCanCastle()
	{	return blackToMove?this.hasWhiteQueensideRight():this.hasBlackKingsideRight();
	}
	/**
	 * Black to move reads bit 9, white to move bit 7.
	 */
	public boolean sideCanCastleKingside()
	{	return blackToMove?this.hasWhiteKingsideRight():this.hasBlackQueensideRight();
	}
	/**
	 * Reads bit 9, the bit the letter k sets in fromFen and castlingFen prints as k.
	 */
	public boolean hasWhiteKingsideRight()
	{	return ((castlingState>>>9)&1)!=0;
	}

	/**
	 * Reads bit 10, set by the letter q.
	 */
	public boolean hasWhiteQueensideRight()
	{	return ((castlingState>>>10)&1)!=0;
	}

	/**
	 * Reads bit 8, set by the letter Q.
	 */
	public boolean hasBlackKingsideRight()
	{	return ((castlingState>>>8)&1)!=0;
	}

	/**
	 * Reads bit 7, set by the letter K.
	 */
	public boolean hasBlackQueensideRight()
	{	return ((castlingState>>>7)&1)!=0;
	}
	// true if both kings are present and the king of the side to move is attacked.
	public boolean isSideToMoveInCheck()
	{	if( (blackKings==0) || (whiteKings==0))
		{	return false;
		}
		// A missing king on either side gives false before any attack test.
		return isAttacked(blackToMove?blackKings:whiteKings);
	}
	/**
	 * Returns the 1-based square of the mover's king when isSideToMoveInCheck holds, else -1.
	 */
	@Override
	public int getSeed()
	{	if(!this.isSideToMoveInCheck())
		{	return -1;
		}
		// Returns the 1-based square of the lowest bit of the mover's king board.
		long king = blackToMove?this.blackKings:this.whiteKings;
		if(king==0)
		{	return -1;
		}
		return Long.numberOfTrailingZeros(king)+1;
	}

	/**
	 * Temporarily XORs the move into the occupancy boards only: squares the opponent holds are
	 * cleared from its board, the others toggle on the mover's, the king mask moves if the king is
	 * among them, and the same XORs undo it all. isAttacked ANDs attacker boards with occupancy,
	 * so a captured attacker stops counting.
	 */
	public boolean isKingAttackedAfterSwap(long squares)
	{	long white,black;
		white = (blackToMove?squares&whitePieces:squares&blackPieces);
		black = squares^white;
		// swap *this*'s layout
		blackPieces ^= blackToMove?black:white;
		whitePieces ^= blackToMove?white:black;

		boolean ret = isAttacked(blackToMove?((blackKings&black)!=0?(blackKings^black):blackKings):(((whiteKings&black)!=0)?whiteKings^black:whiteKings));
		// unswap
		blackPieces ^= blackToMove?black:white;
		whitePieces ^= blackToMove?white:black;
		return ret;
	}
	/**
	 * Same as isKingAttackedAfterSwap except that the mover's occupancy is XORed with all of
	 * squares, so a captured square counts as held by the mover rather than empty while the test
	 * runs.
	 */
	public boolean leavesKingInCheck(long squares)
	{	long white,black;
		white = (blackToMove?squares&whitePieces:squares&blackPieces);
		black = squares^white;
		// swap *this*'s layout
		blackPieces ^= blackToMove?squares:white;
		whitePieces ^= blackToMove?white:squares;

		boolean ret = isAttacked(blackToMove?((blackKings&black)!=0?(blackKings^black):blackKings):(((whiteKings&black)!=0)?whiteKings^black:whiteKings));
		// unswap
		blackPieces ^= blackToMove?squares:white;
		whitePieces ^= blackToMove?white:squares;
		return ret;
	}

	// checks that castling to the given side is neither blocked by an enemy piece on its own side
	// of the board nor passes attacked squares.
	public boolean isCastlingSafe(boolean kingside)
	{	if(isSideToMoveInCheck()) return false;
		
		// Returns false when the mover is in check or an opponent piece sits in the chosen
		// BitboardMasks region; otherwise the two squares the king crosses must not be attacked.
		boolean isAttacked;
		// Black's constants are bits 60 and 61 for kingside and 57 and 58 otherwise; white's are
		// bits 4 and 5 or 1 and 2, the squares the king masks in applyCastleFirst move across.
		if(blackToMove)
		{	long destinationMask = (kingside?BitboardMasks.centerPairMask:BitboardMasks.centerFilePairMask);
			if((this.whitePieces&destinationMask)!=0) return false;
			isAttacked = kingside ? 
					(isAttacked(1152921504606846976L) || isAttacked(2305843009213693952L))
					:
					(isAttacked(144115188075855872L) || isAttacked(288230376151711744L));
		}
		else
		{	long destinationMask = kingside?BitboardMasks.bottomRankCornerMask:BitboardMasks.topRankCornerMask;
			if((this.blackPieces&(destinationMask))!=0) return false;
			isAttacked = kingside ? 
					(isAttacked(16L) | isAttacked(32L))
					:
					(isAttacked(2L) | isAttacked(4L));
		}
		return !isAttacked;
	}
	/**
	 * XORs kings into the mover's king and occupancy boards, tests the resulting king board with
	 * isAttacked and XORs again to restore; a bit of kings already on the king board is cleared
	 * rather than set for the test.
	 */
	public boolean isKingSafeAt(long kings)
	{	if(blackToMove)
		{	// temporarily set as occupied.
			blackKings ^= (kings);
			blackPieces ^= (kings);
			boolean ret = isAttacked(blackKings);
			// reset.
			blackKings ^= (kings);
			blackPieces ^= (kings);
			return !ret;
		}
		else
		{	whiteKings ^= (kings);
			whitePieces ^= (kings);

			boolean ret = isAttacked(whiteKings);
			// reset.
			whiteKings ^= (kings);
			whitePieces ^= (kings);
			return !ret;
		}
	}

	/**
	 * Attackers are the pieces of the side not to move, each board ANDed with its occupancy board;
	 * mask may hold several bits for the ray walks, but the knight test reads only its lowest bit.
	 */
	private boolean isAttacked(long mask)
	{	long occupied = blackPieces|whitePieces;
		long diagonalAttackers = blackToMove?(this.whiteBishops|this.whiteQueens)&this.whitePieces:(this.blackBishops|this.blackQueens)&this.blackPieces;
		long orthogonalAttackers = blackToMove?(this.whiteRooks|this.whiteQueens)&this.whitePieces:(this.blackRooks|this.blackQueens)&this.blackPieces;
		if(isAttackedDiagonally(mask,diagonalAttackers,occupied ))	return true;
		if(isAttackedOrthogonally(mask,orthogonalAttackers,occupied))	return true;
		if(isAttackedByPawn(mask))	return true;
		if(isAttackedByKnight(mask))	return true;
		return false;
	}
	/**
	 * Indexes BitboardMasks.knightMoveTable by the lowest set bit of mask.
	 */
	private boolean isAttackedByKnight(long mask)
	{	long bin = BitboardMasks.knightMoveTable[Long.numberOfTrailingZeros(mask)];
		return (blackToMove?(bin&whiteKnights&whitePieces)!=0:((bin&blackKnights&blackPieces)!=0));
	}
	// checks attacks by enemy pawns and the enemy king.
	private boolean isAttackedByPawn(long mask)
	{	if(blackToMove)
		{	final long unmoved1 = (mask&~BitboardMasks.fileHMask)>>>7 | (mask&~BitboardMasks.fileAMask)>>>9;
			// With black to move, white pawns attack from one rank lower, so the mask shifts down
			// by 7 and 9 with the wrapping file excluded first: a mask on bit 36 probes bits 29
			// and 27.
			if((unmoved1&(whitePawns&whitePieces))!=0) return true;
			// One combined test for the enemy king: the two pawn squares plus the other six
			// neighbours, each shift guarded by the file or rank mask it would wrap across.
			if(((unmoved1|((mask&~BitboardMasks.fileHMask)<<9|(mask&~BitboardMasks.fileAMask)<<7) |((mask&~BitboardMasks.fileHMask)<<1|(mask&~BitboardMasks.fileAMask)>>>1)| ((mask&~BitboardMasks.rank8Mask)<<8|(mask&~BitboardMasks.rank1Mask)>>>8)) & (whiteKings&whitePieces))!=0)
			{	return true;
			}
		}
		else
		{	final long unmoved1 = (mask&~BitboardMasks.fileHMask)<<9 | (mask&~BitboardMasks.fileAMask)<<7;
			// With white to move, black pawns attack from one rank higher: bit 36 probes bits 45
			// and 43.
			if((unmoved1&(blackPawns&blackPieces))!=0) return true;
			if(((unmoved1|((mask&~BitboardMasks.fileHMask)>>>7|(mask&~BitboardMasks.fileAMask)>>>9) |((mask&~BitboardMasks.fileHMask)<<1|(mask&~BitboardMasks.fileAMask)>>>1)| ((mask&~BitboardMasks.rank8Mask)<<8|(mask&~BitboardMasks.rank1Mask)>>>8)) & (blackKings&blackPieces))!=0)
			{	return true;
			}
		}
		return false;
	}
	private boolean isAttackedDiagonally(long mask, long diagonalAttackers, long occupied)
	{	long a;
		// Each loop walks one diagonal from mask until the walked bit reaches the edge mask for
		// that direction; an attacker found before or on the first occupied square returns true,
		// any other piece ends the ray.
		for(a=mask; (a&BitboardMasks.rank1FileAMask)==0; )
		{	a >>>= 9;
			if((a&diagonalAttackers)!=0)	return true;
			if((a&occupied)!=0)	break;	// stop once we reach an obstacle.
		}
		for(a=mask; (a&BitboardMasks.rank1FileHMask)==0; )
		{	a >>>= 7;
			if((a&diagonalAttackers)!=0)	return true;
			if((a&occupied)!=0)	break;	// stop once we reach an obstacle.
		}
		for(a=mask; (a&BitboardMasks.rank8FileAMask)==0; )
		{	a <<= 7;
			if((a&diagonalAttackers)!=0)	return true;
			if((a&occupied)!=0)	break;	// stop once we reach an obstacle.
		}
		for(a=mask; (a&BitboardMasks.rank8FileHMask)==0; )
		{	a <<= 9;
			if((a&diagonalAttackers)!=0)	return true;
			if((a&occupied)!=0)	break;	// stop once we reach an obstacle.
		}
		return false;
	}
	private boolean isAttackedOrthogonally(long mask,long orthogonalAttackers,long occupied)
	{	long a;
		// The same walk along ranks and files, stepping by 1 and 8.
		for(a=mask; (a&BitboardMasks.fileAMask)==0; )
		{	a >>>= 1;
			if((a&orthogonalAttackers)!=0)	return true;
			if((a&occupied)!=0)	break;	// stop once we reach an obstacle.
		}
		for(a=mask; (a&BitboardMasks.fileHMask)==0; )
		{	a <<= 1;
			if((a&orthogonalAttackers)!=0)	return true;
			if((a&occupied)!=0)	break;	// stop once we reach an obstacle.
		}
		for(a=mask; (a&BitboardMasks.rank8Mask)==0; )
		{	a <<= 8;
			if((a&orthogonalAttackers)!=0)	return true;
			if((a&occupied)!=0)	break;	// stop once we reach an obstacle.
		}
		for(a=mask; (a&BitboardMasks.rank1Mask)==0; )
		{	a >>>= 8;
			if((a&orthogonalAttackers)!=0)	return true;
			if((a&occupied)!=0)	break;	// stop once we reach an obstacle.
		}
		return false;
	}

	/**
	 * ORs in the twelve piece boards only; occupancy boards, side, rights and hash keep their
	 * values.
	 */
	public void orPiecesWith(BitboardPosition oPos)
	{	this.whiteKings |= oPos.whiteKings;
		this.whiteQueens |= oPos.whiteQueens;
		this.whiteRooks |= oPos.whiteRooks;
		this.whiteBishops |= oPos.whiteBishops;
		this.whiteKnights |= oPos.whiteKnights;
		this.whitePawns |= oPos.whitePawns;
		
		this.blackKings |= oPos.blackKings;
		this.blackQueens |= oPos.blackQueens;
		this.blackRooks |= oPos.blackRooks;
		this.blackBishops |= oPos.blackBishops;
		this.blackKnights |= oPos.blackKnights;
		this.blackPawns |= oPos.blackPawns;
	}
	/**
	 * True when each piece board of this position lies within the matching board of bitCmd, the
	 * opposite direction to isSubsetOfPosition; occupancy, side and rights are ignored.
	 */
	public boolean containsAll(BitboardPosition bitCmd)
	{	return (this.whiteKings&bitCmd.whiteKings)==this.whiteKings
				&& (this.whiteQueens&bitCmd.whiteQueens)==this.whiteQueens
				&& (this.whiteRooks&bitCmd.whiteRooks)==this.whiteRooks
				&& (this.whiteBishops&bitCmd.whiteBishops)==this.whiteBishops
				&& (this.whiteKnights&bitCmd.whiteKnights)==this.whiteKnights
				&& (this.whitePawns&bitCmd.whitePawns)==this.whitePawns
				&& (this.blackKings&bitCmd.blackKings)==this.blackKings
				&& (this.blackQueens&bitCmd.blackQueens)==this.blackQueens
				&& (this.blackRooks&bitCmd.blackRooks)==this.blackRooks
				&& (this.blackBishops&bitCmd.blackBishops)==this.blackBishops
				&& (this.blackKnights&bitCmd.blackKnights)==this.blackKnights
				&& (this.blackPawns&bitCmd.blackPawns)==this.blackPawns;
	}
	/** gets a FEN record of the position.
	 * @param withDelimiters if true, the record is wrapped in a [FEN "..."] tag
	 * @return FEN string
	 */
	@Override
	public String formatNotation(boolean withDelimiters)
	{	StringBuilder fen = new StringBuilder();
		String playToMove = isRedToMove() ? "b" : "w";
		String castle = castlingFen();
		String enpassantTile = enPassantFen();
		// The two move counters are always written as 0.
		String a = "0";
		String b = "0";
		int n = 0;
		// Empty squares accumulate in n and are written as a digit when a piece or the end of the
		// rank interrupts the run.
		for(int rank=8;rank>=1;rank--)
		{	for(int file=8;file>=1;file--)
			{	int index = game.getProperties().getOrientedSquareIndex(rank,file,true);
				if(isSideAt(index,false))
				{	if(n!=0)	fen.append(n);
					n=0;
					fen.append(ChessPiece.symbolFor(getPieceType(index),false));
				}
				else if(isSideAt(index,true))
				{	if(n!=0)	fen.append(n);
					n=0;
					fen.append(ChessPiece.symbolFor(getPieceType(index),true));
				}
				else
				{	n++;
				}
			}
			if(n!=0)	fen.append(n);
			n=0;
			if(rank!=1) fen.append("/");
		}
		// castlingFen already ends with a space, so none is added before the en passant field.
		String record = fen+" "+playToMove + " "+castle+enpassantTile+" "+a+" "+b;
		if(withDelimiters)
			return "[FEN \""+record+"\"]";
		return record;
	}
	/**
	 * Bit 7 gives K, bit 8 Q, bit 9 k and bit 10 q, the letters fromFen reads into those bits, so
	 * rights round-trip; no right gives "-", and all four give KQkq.
	 */
	private String castlingFen()
	{	boolean blackQueensRight = hasBlackQueensideRight();
		boolean blackKingsRight = hasBlackKingsideRight();
		boolean whiteKingsRight = hasWhiteKingsideRight();
		boolean whiteQueensRight = hasWhiteQueensideRight();
		String castle = "";
		if(blackQueensRight)
		{	castle+="K";
		}
		if(blackKingsRight)
		{	castle+="Q";
		}
		if(whiteKingsRight)
		{	castle+="k";
		}
		if(whiteQueensRight)
		{	castle+="q";
		}
		castle = castle.isEmpty() ? (castle+"- ") : (castle+" ");
		return castle;
	}
	/**
	 * Returns the stored en passant value minus one: the 0-based square index, or -1 when none is
	 * set.
	 */
	public int enPassantFile()
	{	return (castlingState&0x3f) - 1;
	}
	/**
	 * The stored value is 1-based and goes as is to SquareNotation.squareName.
	 */
	private String enPassantFen()
	{	String enpassantTile = "-";
		int ep = castlingState&0x3f;
		if(ep!=0)
		{	enpassantTile = SquareNotation.squareName(ep);
		}
		return enpassantTile;
	}
	@Override
	public int getPieceIndex(int index)
	{	return ChessHeuristics.evaluate(this,index);
	}
	/**
	 * Needs the mover's king present and not attacked; rights are not consulted.
	 */
	public boolean canCastle()
	{	return this.isKingPresent() && !isSideToMoveInCheck();
	}
	private boolean isKingPresent()
	{	return blackToMove?blackKings!=0:whiteKings!=0;
	}
	public boolean hasBlackCastlingRight()
	{	return hasBlackKingsideRight() || hasBlackQueensideRight();
	}
	public boolean hasWhiteCastlingRight()
	{	return hasWhiteQueensideRight() || hasWhiteKingsideRight();
	}
	public void toggleSideToMove()
	{	blackToMove = !blackToMove;
		this.hash^=sideToMoveKey;
	}
	/**
	 * True when either king is attacked: the mover's directly, the other's through isInCheck.
	 */
	public boolean isCheckedByMove()
	{	return isSideToMoveInCheck() || isInCheck();
	}
	/**
	 * With no white pawns 64 - 64 = 0 is passed; isRedChecked calls this only after finding white
	 * pawns.
	 */
	public int highestWhitePawnFile()
	{	return SquareNotation.fileOf(64-Long.numberOfLeadingZeros(whitePawns),true);
	}
	public int lowestBlackPawnFile()
	{	return SquareNotation.fileOf(Long.numberOfTrailingZeros(blackPawns)+1,true);
	}
	public int whiteKingFile()
	{	return SquareNotation.fileOf(Long.numberOfTrailingZeros(whiteKings)+1,true);
	}
	/**
	 * Decides by the first of these that exists: white's highest pawn, black's lowest pawn, then
	 * the white king, reporting whether its file from fileOf with true exceeds 4.
	 */
	@Override
	public boolean isRedChecked()
	{	if(whitePawns!=0)
		{	int file = highestWhitePawnFile();
			return (file > 4);			
		}
		if(blackPawns!=0)
		{	int file = lowestBlackPawnFile();
			return (file > 4);
		}
		int file = whiteKingFile();
		return (file> 4);
	}
	/**
	 * Same idea with fileOf's false orientation, trying black pawns first, then white pawns, then
	 * the black king.
	 */
	@Override
	public boolean isBlackChecked()
	{	if(blackPawns!=0)
		{	int file = SquareNotation.fileOf(Long.numberOfTrailingZeros(blackPawns)+1,false);
			return (file > 4);
		}
		if(whitePawns!=0)
		{	int file = SquareNotation.fileOf(64-Long.numberOfLeadingZeros(whitePawns),false);
			return (file > 4);			
		}
		// check black kings only
		int file = SquareNotation.fileOf(Long.numberOfTrailingZeros(blackKings)+1,false);
		return (file > 4);
	}
	/**
	 * True as soon as any one of the four tests holds, checked in this order.
	 */
	public boolean isInCheckmateRisk()
	{
		if(isInCheck())
		{	return true;
		}
		if(areKingsAdjacent())
		{	return true;
		}
		if(hasPawnOnBackRank())
		{	return true;
		}
		if(hasDoubleThreat())
		{	return true;
		}
		return false;
	}
	/**
	 * Only runs when isSideToMoveInCheck reports the king attacked. Returns true once at least
	 * three attackers are counted across pawns, knights and sliding directions; a sliding
	 * direction counts once however many pieces lie on it.
	 */
	private boolean hasDoubleThreat()
	{	if(!isSideToMoveInCheck())
		{	return false;
		}
		// The pawn, knight and slider boards here are raw piece boards, not ANDed with occupancy
		// as in isAttacked.
		long king = blackToMove?blackKings:whiteKings;
		long occupied = blackPieces|whitePieces;
		int attackers = 0;

		// Black to move shifts white pawns up by 7 and 9, white to move shifts black pawns down,
		// each with the file mask against wrapping, and keeps what lands on the king.
		if(blackToMove)
		{	long first = (whitePawns << 7 &0x7f7f7f7f7f7f7f7fl| whitePawns << 9 &0xfefefefefefefefel )& king;
			attackers+=Long.bitCount(first);
			if(attackers>2) return true;
		}
		else
		{	long second = (blackPawns >>> 7&0xfefefefefefefefel | blackPawns >>> 9&0x7f7f7f7f7f7f7f7fl)&king;
			attackers+=Long.bitCount(second);
			if(attackers>2) return true;
		}
		
		// Applies the static block's knight shifts and masks to the king square and intersects
		// with the enemy knights.
		long third = (king << 17 &0xfefefefefefefefel | king << 15 &0x7f7f7f7f7f7f7f7fl
				| king << 10 &0xfcfcfcfcfcfcfcfcl| king << 6 &0x3f3f3f3f3f3f3f3fl
				| king >>> 17 &0x7f7f7f7f7f7f7f7fl| king >>> 15 &0xfefefefefefefefel
				| king >>> 10 &0x3f3f3f3f3f3f3f3fl| king >>> 6 &0xfcfcfcfcfcfcfcfcl)&(blackToMove?whiteKnights:blackKnights);
		
		attackers+=Long.bitCount(third);
		if(attackers>2) return true;
		
		long diagonalAttackers = blackToMove?(this.whiteBishops|this.whiteQueens):(this.blackBishops|this.blackQueens);
		long orthogonalAttackers = blackToMove?(this.whiteRooks|this.whiteQueens):(this.blackRooks|this.blackQueens);
		// Each sliding direction adds at most one, however many attackers stand along it.
		attackers += countAdjacentAttackers(king, diagonalAttackers, occupied, true);
		if(attackers>2) return true;
		if(attackers + countAdjacentAttackers(king, orthogonalAttackers, occupied, false)>2) return true;
		return false;
	}
	// squares reached from kingIndex in one direction, up to and including the first occupied square
	private long slideAttacks(int kingIndex,int dir,long occupied)
	{	long moves = 0;
		// kingIndex doubles as the cursor and moves to i after each step. The loop stops off the
		// board or when the cursor sits on the file the next step would leave: directions 1, 9 and
		// -7 stop on file 7, and -1, 7 and -9 on file 0. From 6 with dir 9 it adds bit 15 and
		// stops.
		for(int i=kingIndex+dir;
				i>=0 && i<64 &&
				! ( (dir==1||dir==9||dir==-7)&& (kingIndex%8)==7) &&
				! ( (dir==-1||dir==7||dir==-9)&& (kingIndex%8)==0) ;
				kingIndex=i,
				i+=dir)
		{	long iBin = 1l<<i;
			moves|=iBin;
			if((iBin&occupied)!=0) break;
		}
		return moves;
	}
	// returns the number of directions from which the king is attacked
	private int countAdjacentAttackers(long king,long attackers,long occupied,boolean diagonal)
	{	int attackCount = 0;
		// Tests four directions and counts one for each whose ray, up to and including the first
		// blocker, holds an attacker.
		int kingIndex = Long.numberOfTrailingZeros(king);
		int dirs[] = diagonal?
			new int[]{7,9,-7,-9} :
			new int[]{8,-8,1,-1};
		for(int dir:dirs)
		{	long moves = slideAttacks(kingIndex, dir, occupied );
			if((moves & attackers)!=0)
			{	attackCount++;
			}
		}
		return attackCount;
	}

	// checks whether the king of the side not to move is attacked.
	public boolean isInCheck()
	{	this.blackToMove = !blackToMove;
		// Flips blackToMove without the side key and flips it back, so hash is unchanged after the
		// call.
		boolean inCheck = this.isSideToMoveInCheck();
		this.blackToMove = !this.blackToMove;	// revert.
		return inCheck;
	}
	/**
	 * square is 0-based; red tests black pawns above the square, otherwise white pawns below.
	 */
	private boolean isSquareAttacked(int square,boolean red)
	{	long b = 1l<<square;
		long check = 0;
		if(red)
		{	return ((check | b<<7 &0x7f7f7f7f7f7f7f7fl | b<<9 &0xfefefefefefefefel)&blackPawns)!=0;
		}
		return ((check | b >>>7&0xfefefefefefefefel | b >>>9&0x7f7f7f7f7f7f7f7fl)&whitePawns)!=0;
	}

	/**
	 * With no attackers no ray can hit, so it returns before walking.
	 */
	private boolean isAttackedAlongDirections(int kingIndex,long attackers,long occupied,boolean diagonal)
	{	if(attackers==0) return false;
		int dirs[] = diagonal ?
				new int[]{7,9,-7,-9} :
				new int[]{8,-8,1,-1};
		
		for(int dir:dirs)
		{	if(isAttackingRay(kingIndex, dir, attackers, occupied))
				return true;
		}
		return false;
	}
	// Check if a sliding piece can attack along a specific direction
	private boolean isAttackingRay(int square,int dir, long attackers,long occupied)
	{	int idx = square;
		// prevFile tracks the last step's file so the check below can stop rays that wrap around a
		// board edge.
		int prevFile = square % 8;
		
		while (true)
		{	idx += dir;
			if (idx < 0 || idx >= 64) return false;
			int currentFile = idx % 8;
			if (Math.abs(dir) != 8 && Math.abs(currentFile - prevFile) != 1 && (prevFile != 0 || currentFile != 7) && (prevFile != 7 || currentFile != 0)) return false;

			long check = 1l<<idx;
			// The first occupied square decides: true only when it holds an attacker.
			if ((check & occupied) != 0) { return (check & attackers) != 0; }
			
			prevFile = currentFile;
		}
	}
	/**
	 * White pawns in bits 56 to 63 or black pawns in bits 0 to 7.
	 */
	private boolean hasPawnOnBackRank()
	{	return (whitePawns & ~0x00ffffffffffffffL | blackPawns & 0xffL)!=0;
	}
	/**
	 * i is 0-based; red tests black knights, otherwise white.
	 */
	private boolean isKnightAttack(int i,boolean red)
	{	long opponents = red?blackKnights:whiteKnights;
		return (knightAttackMasks[i] & opponents)!=0;
	}
	/**
	 * Same pattern with kingAttackMasks and the kings.
	 */
	private boolean isKingAttack(int i,boolean red)
	{	long opponents = red?blackKings:whiteKings;
		return (kingAttackMasks[i] & opponents)!=0;
	}
	// true if the two kings stand next to each other.
	private boolean areKingsAdjacent()
	{	int whiteKingSquare = Long.numberOfTrailingZeros(this.whiteKings);
		return this.whiteKings!=0 && ((kingAttackMasks[whiteKingSquare] & this.blackKings)!=0);
	}

	/**
	 * ORs the argument's boards, side and castlingState into this position through orAllFrom.
	 */
	@Override
	public void copyTo(GamePosition chessPosition)
	{	this.orAllFrom((BitboardPosition) chessPosition);
	}
	/**
	 * Copies the argument's white boards onto this position.
	 */
	@Override
	public void swapWith(GamePosition chessPosition)
	{	BitboardPosition target = (BitboardPosition) chessPosition;
		this.copyWhitePieces(target);
	}
	/**
	 * Black boards come from the first argument and white boards from the second.
	 */
	@Override
	public void compareWith(GamePosition chessPosition, GamePosition chessPosition2)
	{	this.combineSides((BitboardPosition) chessPosition, (BitboardPosition) chessPosition2);
	}
	
	/**
	 * Copies the argument's black boards onto this position.
	 */
	@Override
	public void loadFrom(GamePosition chessPosition)
	{	BitboardPosition target = (BitboardPosition) chessPosition;
		this.copyBlackPieces(target);
	}
	
	/** @return a mirrored copy of the position. 
	 */
	@Override
	public GamePosition getPrevious()
	{	return this.mirrored();
	}
	/**
	 * True when all the argument's pieces stand in this position with the same side, through
	 * isSubsetOfPosition.
	 */
	@Override
	public boolean isSubsetOf(GamePosition position)
	{	BitboardPosition position1 = (BitboardPosition) position;
		return this.isSubsetOfPosition(position1);
	}
	/**
	 * Goes through unapplyMove, which changes no piece or side keys.
	 */
	@Override
	public void play(Move move)
	{	this.unapplyMove((ChessMove) move);
	}
	/**
	 * Goes through applyMoveUnchecked, which keeps hash in step.
	 */
	@Override
	public void apply(Move move)
	{	this.applyMoveUnchecked((ChessMove)move);
	}
	@Override
	public void setFrom(GamePosition position)
	{	this.copyFrom((BitboardPosition) position);
	}
	/**
	 * True when each piece board of this position lies within the argument's.
	 */
	@Override
	public boolean sameAs(GamePosition chessPosition)
	{	BitboardPosition position1 = (BitboardPosition) chessPosition;
		return this.containsAll(position1);
	}
	/**
	 * ORs the argument's piece boards into this one; occupancy boards keep their values.
	 */
	public void orWith(GamePosition chessPosition)
    {	BitboardPosition pos = (BitboardPosition) chessPosition;
    	this.orPiecesWith(pos);
    }

	/**
	 * An empty board with white to move.
	 */
	@Override
	public BitboardPosition createEmpty()
	{	return new BitboardPosition();
	}
	/**
	 * 0 for an empty square, the piece type id for a white piece and its negation for a black
	 * one; s is 1-based.
	 */
	@Override
	public int getSquareCode(int s)
	{	boolean black = isSideAt(s,true);
		if(!black && !isSideAt(s,false))
		{	return 0;
		}
		// Type ids come from getPieceType: a black piece with type id 3 gives -3.
		int id = getPieceType(s).getId();
		return black ? -id : id;
	}
	/**
	 * The side to move passes: the side flips and its key is toggled in the hash.
	 */
	@Override
	public void refresh()
	{	toggleSideToMove();
	}
	/**
	 * The material phase: knights and bishops count 1, rooks 2, queens 4, so the start position
	 * gives 24 and a pawn ending 0.
	 */
	@Override
	public int getPhase()
	{	return Long.bitCount(whiteKnights|blackKnights) + Long.bitCount(whiteBishops|blackBishops)
				+ 2*Long.bitCount(whiteRooks|blackRooks) + 4*Long.bitCount(whiteQueens|blackQueens);
	}

	/**
	 * Chess counts moves toward the fifty-move rule; captures and pawn moves reset the count.
	 */
	@Override
	public boolean usesMoveCounter()
	{	return true;
	}

}
