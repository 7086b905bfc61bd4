package JalbeVio.GameTypes.Chess.search;

/**
 * One slot of the transposition table as read: its index in the table, the check word, the data
 * word and the move word.
 */
record TableEntry(int index, long key, long data, long moveWord) {
}
