/*
 * Walks the FEN ranks from 8 down to 1, keeping a file counter that starts at 8. The counter falls
 * by one for each piece and by the digit's value for each digit. Each piece letter becomes a type
 * and a colour, is placed through the position's toggle, and has its type key folded into the
 * hash.
 */
package JalbeVio.GameTypes.Chess.bitboard;

import JalbeVio.GameRecord.Position.Colour;
import JalbeVio.GameRecord.Position.PieceType;
import JalbeVio.GameTypes.Chess.ChessGameRules;

import CommonLibrary.Parsing.Tokenizer;

/**
 * Reads the piece placement field of a FEN record into a position. The inverse of the board part
 * of BitboardPosition.formatNotation: ranks come 8 first, and within a rank the first letter
 * stands on file 8 of the rules' square numbering (the a-file).
 */
final class RankParser
{
	private RankParser()
	{
	}

	/**
	 * Places every piece with its type key XORed into the hash; the occupancy keys of the black
	 * pieces are left to the caller. A rank with an unknown letter or more than eight squares
	 * throws IllegalArgumentException.
	 */
	static void parseRanks(BitboardPosition pos, Tokenizer ranks, ChessGameRules rules)
	{	for(int rank=8;rank>=1;rank--)
		{	String text = ranks.getToken(9-rank);
			// The token index 9-rank puts rank 8 in token 1 and rank 1 in token 8. File 8 is the
			// leftmost square of each rank.
			int file = 8;
			for(int i=0;i<text.length();i++)
			{	char c = text.charAt(i);
				if(c>='1' && c<='8')
				{	file -= c-'0';
					continue;
				}
				// A full rank leaves file at 0, so a piece after eight squares is rejected here.
				// For example, "4P3" goes 8 to 4, places P on file 4 and drops to 3, then the 3
				// takes it to 0.
				if(file<1)
				{	throw new IllegalArgumentException("too many squares in rank: "+text);
				}
				PieceType type;
				// Key indices follow the type order of BitboardPosition.pieceKey.
				int key;
				// Lower-casing lets one switch serve both colours; the original letter's case
				// picks the colour when the piece is placed.
				switch(Character.toLowerCase(c))
				{	case 'p': type = PieceType.Pawn; key = 1; break;
					case 'n': type = PieceType.Knight; key = 2; break;
					case 'b': type = PieceType.Bishop; key = 3; break;
					case 'r': type = PieceType.Rook; key = 4; break;
					case 'q': type = PieceType.Queen; key = 5; break;
					case 'k': type = PieceType.King; key = 6; break;
					default: throw new IllegalArgumentException("illegal piece letter '"+c+"' in rank: "+text);
				}
				int square = rules.getOrientedSquareIndex(rank,file,true);
				pos.togglePieceAt(square,Character.isUpperCase(c)?Colour.Light:Colour.Dark,type);
				// square is one-based, hence square-1 for the key. Both colours get the same type
				// key here.
				pos.hash ^= BitboardPosition.pieceKey(key,square-1);
				file--;
			}
			// Digits can run past the end without reaching the piece check. For example, "7P1"
			// places P on file 1, leaving file at 0, and the final 1 takes it to -1.
			if(file<0)
			{	throw new IllegalArgumentException("too many squares in rank: "+text);
			}
		}
	}
}
