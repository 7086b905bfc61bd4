package JalbeVio.GameTypes.Chess.uci;

/**
 * One task of a rotation round: a candidate move, the stop task or the switch task, with its
 * weight in the round.
 */
record RotationEntry(int kind, String move, int weight) {
}
