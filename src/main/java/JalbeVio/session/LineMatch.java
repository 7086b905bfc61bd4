package JalbeVio.session;

/**
 * The line that matches the most leading moves of a move list, and how many of them it matches.
 */
record LineMatch(String variant, int length) {
}
