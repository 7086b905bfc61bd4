/*
 * Navigates the positions of one slice for browsing; each public call builds a fresh Walk from the
 * position's seed, so nothing is kept between calls. next and previous step the second index
 * inside the current first index, and at its ends they jump to the nearest first index that holds
 * any position, skipping empty ones, which report an upper value of -1. Every result is put
 * together from a first-index frame and the reverse cursor's position for the second index.
 */
package JalbeVio.Endgame.cursors;

import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Endgame.indexing.PositionIndexer;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;

/**
 * Steps through the positions of the endgame slice that holds a given position, in the order the
 * slice stores them: the first index follows the forward cursor, the second index the reverse
 * cursor started from that first-index position, as Slice.firstDifferenceRotated walks them. A
 * position's own place is its indexer valueOf (first index) and lowerValue (second index). Each
 * method returns a new position, or null when there is none (no slice, or the end is reached).
 */
public final class SlicePositions {

 private SlicePositions() {
 }

 public static GamePosition first(GameType gameType, GamePosition position) {
  Walk walk = Walk.of(gameType, position);
  // Starting from index 0 gives the slice's first stored position, or null when no first index
  // holds one.
  return walk == null ? null : walk.firstFrom(0);
 }

 public static GamePosition last(GameType gameType, GamePosition position) {
  Walk walk = Walk.of(gameType, position);
  // Scans every first index up to getMaxIndex and keeps the last non-empty one.
  return walk == null ? null : walk.lastUpTo(walk.spec.getMaxIndex());
 }

 public static GamePosition next(GameType gameType, GamePosition position) {
  Walk walk = Walk.of(gameType, position);
  if (walk == null)
   return null;
  int index = walk.indexer.valueOf(position, walk.spec);
  int secondIndex = walk.indexer.lowerValue(position, walk.spec);
  // Example: at first index 4 and second index 2 with an upper value of 5 the result is (4, 3); at
  // second index 5 the walk moves on to the first non-empty index from 5.
  if (secondIndex < walk.upperValue(index))
   return walk.at(index, secondIndex + 1);
  return walk.firstFrom(index + 1);
 }

 public static GamePosition previous(GameType gameType, GamePosition position) {
  Walk walk = Walk.of(gameType, position);
  if (walk == null)
   return null;
  int index = walk.indexer.valueOf(position, walk.spec);
  int secondIndex = walk.indexer.lowerValue(position, walk.spec);
  if (secondIndex > 0)
   return walk.at(index, secondIndex - 1);
  // At second index 0 the walk falls back to the highest non-empty index below; at index 0 this
  // calls lastUpTo(-1), whose loop never runs, so the result is null.
  return walk.lastUpTo(index - 1);
 }

 /** the slice of one position with its indexer */
 private static final class Walk {
  final GameTypeFactory factory;
  final SliceBase spec;
  final PositionIndexer indexer;

  private Walk(GameTypeFactory factory, SliceBase spec, PositionIndexer indexer) {
   this.factory = factory;
   this.spec = spec;
   this.indexer = indexer;
  }

  static Walk of(GameType gameType, GamePosition position) {
   int seed = position.getSeed();
   // -1 marks a position outside every slice
   if (seed == -1)
    return null;
   GameTypeFactory factory = gameType.getFactory();
   SliceBase spec = factory.getSliceSpecifier(seed);
   if (spec == null)
    return null;
   // A new indexer is made on every call, and countPositions runs only after onLevel has sized its
   // tables.
   PositionIndexer indexer = factory.createIndexer();
   // the indexer's tables must cover the larger side, as the tablebase sets them up on open
   indexer.onLevel(Math.max(spec.getFrontSize(), spec.getBackSize()));
   indexer.countPositions(spec);
   return new Walk(factory, spec, indexer);
  }

  /** the first-index position, or null past the end */
  GamePosition frame(int index) {
   // advance(n) lands on the n-th position, so index 0 needs one step, as firstFrom's
   // advance(start) followed by next also shows; a new cursor each call makes the cost grow with
   // the index.
   return (GamePosition) factory.createCursor(spec).advance(index + 1L);
  }

  /** the highest second index of the first index, -1 when it holds no position */
  int upperValue(int index) {
   GamePosition frame = frame(index);
   return frame == null ? -1 : indexer.upperValue(frame, spec);
  }

  GamePosition at(int index, int secondIndex) {
   GamePosition frame = frame(index);
   if (frame == null)
    return null;
   PositionCursor reverse = factory.createReverseCursor(spec);
   reverse.setPosition(frame);
   // Uses the same step count as frame: second index 0 needs one step of the reverse cursor
   // started at the frame.
   GamePosition half = (GamePosition) reverse.advance(secondIndex + 1L);
   if (half == null)
    return null;
   // compareWith copies only the pieces: the result takes the slice's side, red to move
   GamePosition result = factory.createPosition(true);
   result.compareWith(frame, half);
   return result;
  }

  /** the first position of the first index from start on that holds any */
  GamePosition firstFrom(int start) {
   PositionCursor cursor = factory.createCursor(spec);
   // Advancing start steps makes the first next() return the frame of index start; the value
   // assigned here is overwritten at once.
   GamePosition frame = start > 0 ? (GamePosition) cursor.advance(start) : null;
   for (int index = start; index <= spec.getMaxIndex(); index++) {
    frame = (GamePosition) cursor.next();
    if (frame == null)
     return null;
    // An upper value of -1 means this first index holds no position, so the loop moves on to the
    // next one.
    if (indexer.upperValue(frame, spec) != -1)
     return at(index, 0);
   }
   // Example: with indexes 0 and 1 empty and index 2 holding positions, the result is at(2, 0);
   // null comes back when the cursor ends or every index up to getMaxIndex is empty.
   return null;
  }

  /** the last position of the last index up to end that holds any */
  GamePosition lastUpTo(int end) {
   PositionCursor cursor = factory.createCursor(spec);
   int found = -1;
   int foundUpper = -1;
   // Scans from index 0 because the cursor only moves forward; the last non-empty index seen wins.
   for (int index = 0; index <= end; index++) {
    GamePosition frame = (GamePosition) cursor.next();
    // A cursor that runs out before end stops the scan and keeps the best index found so far.
    if (frame == null)
     break;
    int upper = indexer.upperValue(frame, spec);
    if (upper != -1) {
     found = index;
     foundUpper = upper;
    }
   }
   return found == -1 ? null : at(found, foundUpper);
  }
 }
}
