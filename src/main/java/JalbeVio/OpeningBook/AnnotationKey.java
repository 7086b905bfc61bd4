package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.Position.GamePosition;

/**
 * Key of a stored annotation: the position and the source key of the annotated line.
 */
record AnnotationKey(GamePosition position, BookMoveInfo source) {
}
