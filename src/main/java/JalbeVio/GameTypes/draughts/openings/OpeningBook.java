/*
 * Holds a fixed catalogue of draughts openings as public constants. Each entry is an Opening built
 * once, during class initialization, from the shared draughts variant, a display name and a kind;
 * named entries also get an array of square numbers. The arrays use squares 1 to 50 and read in
 * pairs. The first pair of every array leaves one of squares 31 to 35, and the second pair, where
 * present, leaves one of squares 16 to 20. This matches from-to moves on the 50-square board with
 * the sides taking turns. Entries are grouped by first move, and a longer line usually repeats a
 * shorter entry's numbers before adding its own, so the book forms a tree of shared prefixes.
 */
package JalbeVio.GameTypes.draughts.openings;

import JalbeVio.GameTypes.GameType;
import JalbeVio.Opening;
import JalbeVio.OpeningKind;

public class OpeningBook
{
	/**
	 * Declared ahead of every opening because static fields initialize in textual order; placed
	 * after them, each constructor call would receive null instead of the draughts variant.
	 */
	private static final GameType variant = GameType.draughts;

	/**
	 * Opening for simple Playing 
	 */
	public static final Opening GAYP_OPENING = new Opening(variant, "GAYP",OpeningKind.GAYP);

	/**
	 * Root of the 32-28, 19-23 family: the six entries that follow all begin with these four
	 * numbers.
	 */
	public static final Opening SYMMETRICAL = new Opening(variant, "Symmetrical", OpeningKind.NAMED, new int[] {32,28,19,23});
	/**
	 * Shares its first 26 numbers with the next two entries and differs only in the final pair,
	 * 9-14 here against 17-22 there.
	 */
	public static final Opening SPRINGER_COUNTER_ATTACK = new Opening(variant, "Springer Counter Attack", OpeningKind.NAMED, new int[] {32,28,19,23,28,19,14,23,37,32,10,14,41,37,5,10,46,41,14,19,35,30,20,25,33,29,9,14});;
	public static final Opening WIERSMA_COUNTER_SACRIFICE = new Opening(variant, "Wiersma Counter Sacrifice", OpeningKind.NAMED, new int[] {32,28,19,23,28,19,14,23,37,32,10,14,41,37,5,10,46,41,14,19,35,30,20,25,33,29,17,22});;
	public static final Opening DROST_GAMBIT = new Opening(variant, "Drost Gambit", OpeningKind.NAMED, new int[] {32,28,19,23,28,19,14,23,37,32,10,14,41,37,5,10,46,41,14,19,35,30,20,25,33,29,17,22});;
	/**
	 * Branches from the Springer line after 20 numbers, playing 32-28 where that line plays 35-30.
	 */
	public static final Opening GRONINGER_VARIATION = new Opening(variant, "Groninger Variation", OpeningKind.NAMED, new int[] {32,28,19,23,28,19,14,23,37,32,10,14,41,37,5,10,46,41,14,19,32,28});;
	/**
	 * Continues the Groninger Variation's 22 numbers with six further pairs.
	 */
	public static final Opening ROOZENBURG_ATTACK = new Opening(variant, "Roozenburg Attack", OpeningKind.NAMED, new int[] {32,28,19,23,28,19,14,23,37,32,10,14,41,37,5,10,46,41,14,19,32,28,23,32,37,28,16,21,31,26,18,22,42,37});;
	/**
	 * Leaves the shared line after 16 numbers with 34-29 instead of 46-41.
	 */
	public static final Opening THE_CHIZHOV_EXCHANGE = new Opening(variant, "The Chizhov Exchange", OpeningKind.NAMED, new int[] {32,28,19,23,28,19,14,23,37,32,10,14,41,37,5,10,34,29,23,34,39,30});;
			
	/**
	 * Root for the next three entries; The Fox and Modern Variation agree for ten numbers and then
	 * split at 20-25 against 17-22.
	 */
	public static final Opening CHEFNEUX = new Opening(variant, "Chefneux", OpeningKind.NAMED,new int[] {32,28,18,23});
	public static final Opening THE_FOX = new Opening(variant, "The Fox", OpeningKind.NAMED,new int[] {32,28,18,23,33,29,23,32,37,28,20,25});
	public static final Opening MODERN_VARIATION = new Opening(variant, "Modern Variation", OpeningKind.NAMED,new int[] {32,28,18,23,33,29,23,32,37,28,17,22,28,17,11,22,39,33});
	
	public static final Opening THE_HIGHLANDER = new Opening(variant, "The Highlander", OpeningKind.NAMED,new int[] {32,28,18,23,38,32});
	/**
	 * Four-pair line that Korchow Variation and Chizhov Attack both extend; they split at 12-17
	 * against 6-11.
	 */
	public static final Opening CHOGOLIEV = new Opening(variant, "Chogoliev", OpeningKind.NAMED,new int[] {32,28,17,22,28,17,11,22});
	
	public static final Opening KORCHOW_VARIATION = new Opening(variant, "Korchow Variation", OpeningKind.NAMED,new int[] {32,28,17,22,28,17,11,22,37,32,12,17});
	public static final Opening CHIZHOV_ATTACK = new Opening(variant, "Chizhov Attack", OpeningKind.NAMED,new int[] {32,28,17,22,28,17,11,22,37,32,6,11,41,37,12,17,46,41,8,12});

	/**
	 * Extended by The Wasp and The Prosman Attack, which agree for 14 numbers and then play 12-21
	 * and 11-22.
	 */
	public static final Opening SCHWARZMAN = new Opening(variant, "Schwarzman", OpeningKind.NAMED,new int[] {32,28,17,22,28,17,12,21});
	public static final Opening THE_WASP = new Opening(variant, "The Wasp", OpeningKind.NAMED,new int[] {32,28,17,22,28,17,12,21,31,26,7,12,26,17,12,21,37,31});
	public static final Opening THE_PROSMAN_ATTACK = new Opening(variant, "The Prosman Attack", OpeningKind.NAMED,new int[] {32,28,17,22,28,17,12,21,31,26,7,12,26,17,11,22});

	/**
	 * The next three lines share their first 16 numbers; Roozenburg Variation and Fork Lock
	 * Variation then both play 31-26 and part only at the last pair.
	 */
	public static final Opening THE_EAGLE = new Opening(variant, "The Eagle", OpeningKind.NAMED,new int[] {32,28,18,22});
	public static final Opening MUTUAL_OUTPOST_VARIATION = new Opening(variant, "Mutual Outpost Variation", OpeningKind.NAMED,new int[] {32,28,18,22,37,32,12,18,41,37,7,12,46,41,1,7,34,29,19,23,28,19,14,34,40,29});
	public static final Opening ROOZENBURG_VARIATION = new Opening(variant, "Roozenburg Variation", OpeningKind.NAMED,new int[] {32,28,18,22,37,32,12,18,41,37,7,12,46,41,1,7,31,26,19,23});
	public static final Opening FORK_LOCK_VARIATION = new Opening(variant, "Fork Lock Variation", OpeningKind.NAMED,new int[] {32,28,18,22,37,32,12,18,41,37,7,12,46,41,1,7,31,26,20,25});

	/**
	 * Right Wing Lock and Russian Variation differ only in their last pair, 37-32 against 38-32;
	 * Dutch Variation branches earlier with 18-22, and Andreiko Variation extends it.
	 */
	public static final Opening THE_BLACK_PANTER = new Opening(variant, "The Black Panther", OpeningKind.NAMED,new int[] {32,28,16,21});
	public static final Opening RIGHT_WING_LOCK_VARIATION = new Opening(variant, "Right Wing Lock Variation", OpeningKind.NAMED,new int[] {32,28,16,21,31,26,11,16,37,32});
	public static final Opening RUSSIAN_VARIATION = new Opening(variant, "Russian Variation", OpeningKind.NAMED,new int[] {32,28,16,21,31,26,11,16,38,32});
	public static final Opening DUTCH_VARIATION = new Opening(variant, "Dutch Variation", OpeningKind.NAMED,new int[] {32,28,16,21,31,26,18,22});
	/**
	 * At 36 numbers it ties Vermin Variation as the longest line here; it repeats Dutch
	 * Variation's eight numbers and adds 14 pairs.
	 */
	public static final Opening ANDREIKO_VARIATION = new Opening(variant, "Andreiko Variation", OpeningKind.NAMED,new int[] {32,28,16,21,31,26,18,22,37,32,11,16,41,37,7,11,34,29,1,7,46,41,20,25,40,34,14,20,45,40,10,14,50,45,4,10});
	
	/**
	 * Schwarzman Variation and Bezwerzjenko Variation both add the same 14 numbers to this start
	 * and part at the last pair, 21-27 against 20-24.
	 */
	public static final Opening THE_HEDGEHOG = new Opening(variant, "The Hedgehog", OpeningKind.NAMED,new int[] {32,28,17,21});
	public static final Opening SCHEWARZMAN_VARIATION = new Opening(variant, "Schwarzman Variation", OpeningKind.NAMED,new int[] {32,28,17,21,34,29,21,26,40,34,16,21,45,40,11,16,38,32,21,27});
	public static final Opening BEZWERZJENKO_VARIATION = new Opening(variant, "Bezwerzjenko Variation", OpeningKind.NAMED,new int[] {32,28,17,21,34,29,21,26,40,34,16,21,45,40,11,16,38,32,20,24});

	/**
	 * Vermin Variation and Memel Variation share 12 numbers and split at 34-29 against 46-41.
	 */
	public static final Opening THE_RUSSIAN_BEAR = new Opening(variant, "The Russian Bear", OpeningKind.NAMED,new int[] {32,28,20,25});
	public static final Opening VERMIN_VARIATION = new Opening(variant, "Vermin Variation", OpeningKind.NAMED,new int[] {32,28,20,25,37,32,15,20,41,37,10,15,34,29,17,22,28,17,11,22,46,41,5,10,40,34,7,11,45,40,11,17,50,45,6,11});
	public static final Opening MEMEL_VARIATION = new Opening(variant, "Memel Variation", OpeningKind.NAMED,new int[] {32,28,20,25,37,32,15,20,41,37,10,15,46,41,17,21,31,26,5,10});

	public static final Opening THE_COW = new Opening(variant, "The Cow", OpeningKind.NAMED,new int[] {32,28,20,24});
	public static final Opening SEMI_CLASSICAL_VARIATION = new Opening(variant, "Semi Classical Variation", OpeningKind.NAMED,new int[] {32,28,20,24,34,30,18,23,30,25,23,32,37,28,13,18,41,37,17,21});

	/**
	 * Every entry from here through The buffalo begins with this 33-29 pair.
	 */
	public static final Opening THE_DIAMOND = new Opening(variant, "The Diamond", OpeningKind.NAMED,new int[] {33,29});
	public static final Opening ROOZENBURG_OPENING = new Opening(variant, "Roozenburg Opening", OpeningKind.NAMED,new int[] {33,29,19,23,35,30,20,25});

	public static final Opening KELLER_OPENING = new Opening(variant, "The Keller Opening", OpeningKind.NAMED,new int[] {33,29,17,22,39,33,11,17,44,39,6,11,50,44,1,6,31,26,16,21,32,28,19,23,28,19,14,23});

	public static final Opening HEDGEHOG = new Opening(variant, "The Hedgehog", OpeningKind.NAMED,new int[] {33,29,17,21,39,33,21,26,44,39,11,17,50,44,6,11,34,30});
	public static final Opening KRAJENBRINK_ATTACK = new Opening(variant, "Krajenbrink Attack", OpeningKind.NAMED,new int[] {33,29,16,21,31,26,11,16,37,31,6,11,31,27,18,22,27,18,13,22,41,37,9,13});

	public static final Opening THE_CLASSICAL_REPLY = new Opening(variant, "The classical reply", OpeningKind.NAMED,new int[] {33,29,20,24,29,20,15,24});
	/**
	 * Ends with the same six numbers as The classical reply, reached after inserting 18-22 and
	 * 31-26.
	 */
	public static final Opening THE_BUFFALO = new Opening(variant, "The buffalo", OpeningKind.NAMED,new int[] {33,29,18,22,31,26,20,24,29,20,15,24});

	/**
	 * Root of the 33-28 group; Wiersma Opening extends Modern Play's 18-22 reply.
	 */
	public static final Opening SIJBRANDS_OPENING = new Opening(variant, "Sijbrands Opening", OpeningKind.NAMED,new int[] {33,28});
	public static final Opening OLD_DUTCH = new Opening(variant, "Old Dutch", OpeningKind.NAMED,new int[] {33,28,18,23});
	public static final Opening MODERN_PLAY = new Opening(variant, "Modern Play", OpeningKind.NAMED,new int[] {33,28,18,22});
	public static final Opening WIERSMA_OPENING = new Opening(variant, "Wiersma Opening", OpeningKind.NAMED,new int[] {33,28,18,22,38,33,12,18,31,26,7,12,37,31,19,23,28,19,14,23,32,27});

	/**
	 * Two-number start that The Peacock extends; French Opening below begins 34-30 and heads its
	 * own two lines.
	 */
	public static final Opening FORK_LOCK_OPENING = new Opening(variant, "Fork lock Opening", OpeningKind.NAMED,new int[] {34,29});
	public static final Opening THE_PEACOCK = new Opening(variant, "The Peacock", OpeningKind.NAMED,new int[] {34,29,17,22,40,34,11,17});
	public static final Opening FRENCH_OPENING = new Opening(variant, "French Opening", OpeningKind.NAMED,new int[] {34,30});

	public static final Opening THE_CHEETAH = new Opening(variant, "The Cheetah", OpeningKind.NAMED,new int[] {34,30,20,25,30,24,19,30,35,24});
	/**
	 * Shares only the 34-30 start with The Cheetah, answering 17-22 where that line plays 20-25.
	 */
	public static final Opening OTTINK_VARIATION = new Opening(variant, "Ottink Variation", OpeningKind.NAMED,new int[] {34,30,17,22,30,25,11,17,31,26,6,11,37,31,1,6,32,27,19,23,33,29,23,34,40,29});

	/**
	 * Every entry through The big leap starts 31-27; Coup Raman and Coup Lochtenberg extend Semi
	 * Classical Opening and split after 18 numbers, at 14-19 against 5-10.
	 */
	public static final Opening POLISH_OPENING = new Opening(variant, "Polish Opening", OpeningKind.NAMED,new int[] {31,27});
	public static final Opening SEMI_CLASSICAL_OPENING = new Opening(variant, "Semi Classical Opening", OpeningKind.NAMED,new int[] {31,27,19,23,33,28,17,21});
	public static final Opening COUP_RAMAN = new Opening(variant, "Coup Raman", OpeningKind.NAMED,new int[] {31,27,19,23,33,28,17,21,28,19,14,23,39,33,10,14,33,28,14,19,44,39,21,26,34,30,5,10});
	public static final Opening COUP_LOCHTENBERG = new Opening(variant, "Coup Lochtenberg", OpeningKind.NAMED,new int[] {31,27,19,23,33,28,17,21,28,19,14,23,39,33,10,14,33,28,5,10,28,19,14,23,44,39,10,14});

	public static final Opening LEFT_WING_OPENING = new Opening(variant, "Left Wing Opening", OpeningKind.NAMED,new int[] {31,27,17,21});
	public static final Opening THE_BIG_LEAP = new Opening(variant, "The big leap", OpeningKind.NAMED,new int[] {31,27,17,22});

	/**
	 * The Mountain Shot and Rejected edge opening both extend this 31-26 start.
	 */
	public static final Opening THE_EDGE_OPENING = new Opening(variant, "The Edge Opening", OpeningKind.NAMED,new int[] {31,26});
	public static final Opening THE_MOUNTAIN_SHOT = new Opening(variant, "The Mountain Shot", OpeningKind.NAMED,new int[] {31,26,19,23,37,31,14,19,33,29,10,14,41,37,5,10,46,41,20,25,39,33,14,20});
	public static final Opening REJECTED_EDGE_OPENING = new Opening(variant, "Rejected edge opening", OpeningKind.NAMED,new int[] {31,26,17,21,26,17,11,22});

	/**
	 * Agafonov Opening is the only longer line built on this start.
	 */
	public static final Opening THE_WILD_HORSE = new Opening(variant, "The Wild Horse", OpeningKind.NAMED,new int[] {35,30});
	public static final Opening AGAFONOV_OPENING = new Opening(variant, "Agafonov Opening", OpeningKind.NAMED,new int[] {35,30,20,25,33,29,15,20,29,23});
}
