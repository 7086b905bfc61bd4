/*
 * Forms the base class for a move in a game record, with optional annotation data added on top.
 * Subclasses supply the core move through abstract hooks: notation, indices, copying, and binary
 * reading and writing. The base class keeps one optional MoveData object for comments, variant
 * markers, move codes, arrows, square markers, the flag and numbers. Setters create it lazily, and
 * getters fall back to empty defaults while it is null. Serialization writes the core first, then
 * a presence byte, then the extras. The static findMove runs a MoveGenerator to find the single
 * legal move between two indices.
 */
package JalbeVio.GameRecord.Move;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import CommonLibrary.Collections.Node;
import CommonLibrary.Collections.NodeContent;
import CommonLibrary.Functions.ArrayFunctions;
import CommonLibrary.Functions.StringFunctions;
import CommonLibrary.Serialization.BufferSerializable;
import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

public abstract class Move<MoveType extends Move, PositionType extends GamePosition>
   implements Node<Object>, NodeContent, BufferSerializable {
   /**
    * Null until a setter needs it, and every reader must allow for null; many setters create it on
    * first use.
    */
   protected MoveData extras;

   /** Shared empty list for moves without markers. */
   private static final ArrayList<Variant> noMarkers = new ArrayList<>();
   /** Shared empty list for moves without shapes. */
   private static final ArrayList<MoveCode> noShapes = new ArrayList<>();

   /** Return the variant markers on this move.
    *  Returns a shared empty list when no markers are present — callers must not modify. */
   @SuppressWarnings("unchecked")
   public List<Variant> getMarkers() {
      if (extras != null && extras.hasVariants())
         return extras.getVariants();
      return noMarkers;
   }

   /** Return the move code shapes on this move.
    *  Returns a shared empty list when no shapes are present — callers must not modify. */
   @SuppressWarnings("unchecked")
   public List<MoveCode> getShapes() {
      if (extras != null && extras.hasMoveCodes())
         return extras.getMoveCodes();
      return noShapes;
   }

   protected abstract String notation();

   protected abstract void copyCore(MoveType other);

   protected abstract void attachCore(MoveType other);

   protected abstract void readCore(ByteBuf in);

   protected abstract void writeCore(ByteBuf out);

   protected abstract int coreSize();

   public abstract int[] getLimits(PositionType pos);
   public abstract int[] getTargets(PositionType pos);

   public abstract int getFromIndex(PositionType pos) throws IllegalMoveException;

   public abstract int getToIndex(PositionType pos) throws IllegalMoveException;

   public abstract boolean isReversible();

   public abstract boolean isNull();

   public abstract boolean isPlainTarget();

   public abstract MoveType copy();

   public abstract void execute();

   /**
    * Copies the core through the subclass and takes a MoveData.copy of the other move's extras, or
    * clears this move's extras when the other has none.
    */
   public void copyFrom(MoveType other) {
      copyCore(other);
      extras = other.extras != null ?
         other.extras.copy() : null;
   }

   /**
    * Does nothing in the base class; subclasses may override it.
    */
   public void onEvent(Object event) {
   }

   /**
    * After the subclass's attachCore, swaps the two extras references, so each move's annotations
    * go to the other.
    */
   public void swapWith(MoveType other) {
      attachCore(other);
      MoveData data = other.extras;
      other.extras = extras;
      extras = data;
   }

   public abstract MoveType newInstance();

   public int getDepth() {
      return 0;
   }

   /**
    * Must read in the order writeTo writes: the core, one presence byte, then MoveData only when
    * that byte is non-zero.
    */
   @Override
   public void readFrom(ByteBuf in) {
      readCore(in);
      if (in.readByte() == 0)
         return;

      extras = new MoveData();
      extras.readFrom(in);
   }

   @Override
   public void writeTo(ByteBuf out) {
      writeCore(out);
      // The byte is 0 for no extras and 1 when MoveData follows; readFrom depends on this byte.
      out.writeByte(extras == null ? 0 : 1);
      if (extras != null)
         extras.writeTo(out);
   }

   /**
    * Counts the core, the one presence byte and the extras if present; for example, a core size of
    * 4 with no extras gives 5.
    */
   @Override
   public int getSerializedSize() {
      if (extras == null)
         return coreSize() + 1;

      return coreSize() + 1 + extras
         .getSerializedSize();
   }

   /**
    * Checks whether the position's move iterator contains a move equal to this one.
    */
   public boolean isLegalIn(PositionType pos)
      {
      return pos.getMoveIterator().contains(this);
      }

   /**
    * For count 0 or more, the from index must equal coords[0]. With count 1, a matching to index
    * gives true at once, and a final position with a different to index gives false. Any
    * IllegalMoveException gives false. Every other case falls through to matchesTail.
    */
   public boolean matches (int[] coords, int count, PositionType pos)
      {
      try
         {
         if (count >= 0 && this.getFromIndex(pos) != coords[0])
            return false;
         else if (count == 1)
            {
            if (this.getToIndex(pos) == coords[1])
               return true;
            if (pos.isFinal())
               return false;
            }
         }
      catch (IllegalMoveException e)
         {
         return false;
         }

      return this.matchesTail(coords, count, pos);
      }

   /**
    * The move needs more limits than count, and for each coords[1..count] ArrayFunctions.count
    * over coords must not exceed the count over limits. When count is exactly limits.length - 1,
    * coords[count] must also equal the last limit; for example, with three limits and count 2,
    * coords[2] must equal limits[2].
    */
   protected boolean matchesTail(int[] coords, int count, PositionType pos)
      {
      int[] limits = this.getLimits(pos);
      if (count >= limits.length) return false;
      for (int i = 1; i <= count; i++)
         {
         int c = coords[i];
         if (ArrayFunctions.count(coords, c) > ArrayFunctions.count(limits, c))
            return false;
         }

      return count != limits.length - 1 || coords[count] == limits[count];

      }

   @SuppressWarnings("unused")
   public boolean hasNamedFlag (String name)
      {
      if (extras == null || !extras.hasVariants())
         return false;
      return extras.hasVariant(name);
      }

   /**
    * Turns both missing extras and a null comment into an empty string, so the result is never
    * null.
    */
   public String getComment() {
      return extras == null ?
         "" : extras.getComment() == null ?
         "" : extras.getComment();
   }

   public void setComment(String comment) {
      if (extras == null)
         extras = new MoveData();
      extras.setComment(comment);
   }

   /**
    * Gives true when two or more of the position's unique moves share this move's from and to
    * indices. Moves that are not plain targets, and null moves, never count as duplicates.
    */
   public boolean isDuplicateAt (PositionType pos)
      {
      if (!this.isPlainTarget() || this.isNull()) return false;

      List<Move> others = (List<Move>) pos.getUniqueMoves();
      int cnt = 0;

      for (Move<?, PositionType> other : others)
         {
         try {
            if (other.getFromIndex(pos) != this.getFromIndex(pos)
                  || other.getToIndex(pos) != this.getToIndex(pos))
               continue;
            }
         catch (IllegalMoveException e)
            {
            return true;
            }
         cnt ++;
         }

      return cnt >= 2;
      }

   public void addMarker(Variant marker) {
      if (extras == null)
         extras = new MoveData();
      extras.addVariant(marker);
   }

   public void addShape(MoveCode moveCode) {
      if (extras == null)
         extras = new MoveData();
      extras.addMoveCode(moveCode);
   }

   @SuppressWarnings("unused")
   public void removeShape(MoveCode moveCode) {
      extras.removeMoveCode(moveCode);
   }

   /** Return the arrow annotations on this move. */
   @SuppressWarnings("unchecked")
   public List<Arrow> getArrows()
      {
      if (extras != null && extras.hasAnnotations())
         return extras.getAnnotations();
      return MoveData.emptyAnnotations;
      }

   /** Add an arrow annotation to this move. */
   public void addArrow(Arrow arrow)
      {
      if (extras == null)
         extras = new MoveData();
      extras.addAnnotation(arrow);
      }

   /** Remove all arrow annotations from this move. */
   @SuppressWarnings("unused")
   public void clearArrows()
      {
      if (extras != null)
         extras.clearAnnotations();
      }

   /** Check whether this move has any arrow annotations. */
   public boolean hasArrows()
      {
      return extras != null && extras.hasAnnotations();
      }

   /** Return the square markers on this move. */
   @SuppressWarnings("unchecked")
   public List<SquareMarker> getSquares()
      {
      if (extras != null && extras.hasMarkers())
         return extras.getMarkers();
      return MoveData.emptyMarkers;
      }

   /** Add a square marker to this move. */
   public void addSquare(SquareMarker marker)
      {
      if (extras == null)
         extras = new MoveData();
      extras.addMarker(marker);
      }

   /** Check whether this move has any square markers. */
   public boolean hasSquares()
      {
      return extras != null && extras.hasMarkers();
      }

   /** Check whether this move is marked (flagged). */
   public boolean isMarked()
      {
      return extras != null && extras.isFlagged();
      }

   /** Return true when the comment is shown after the move (the default), false before it. */
   public boolean isCommentAfter()
      {
      return extras == null || extras.isCommentAfter();
      }

   /** Set whether the comment is shown after the move or before it. */
   public void setCommentAfter(boolean after)
      {
      // Keeping the default never creates extras.
      if (!after && extras == null)
         extras = new MoveData();
      if (extras != null)
         extras.setCommentAfter(after);
      }

   /** Set the marked (flag) status of this move. */
   public void setMarked(boolean marked)
      {
      // Unmarking a move that has no extras creates nothing.
      if (marked && extras == null)
         extras = new MoveData();
      if (extras != null)
         extras.setFlagged(marked);
      }

   /** Check whether this move has a marker (variant) with the given name. */
   public boolean hasMarker(String name)
      {
      if (extras == null || !extras.hasVariants())
         return false;
      for (Variant v : extras.getVariants())
         {
         if (v.name.equals(name))
            return true;
         }
      return false;
      }

   /** Set the markers (variants) on this move. */
   public void setMarkers(ArrayList<Variant> markers)
      {
      if (extras == null)
         extras = new MoveData();
      extras.setVariants(markers);
      }

   /**
    * Removes the named variant and returns its starred flag. Extras must be non-null.
    */
   public boolean removeMarker (String name)
      {
      return extras.removeVariant(name);
      }

   /**
    * Whatever newInstance returns, the result has its extras reset to null.
    */
   public MoveType copyBare() {
      MoveType copy = newInstance();
      copy.extras = null;
      return copy;
   }

   /**
    * Takes the generator from the game type's factory and passes it to the overload below.
    */
   public static <MoveType extends Move, PositionType extends GamePosition> MoveType findMove (
      int fromIndex, int toIndex, PositionType position, GameType gameType)
      throws IllegalMoveException, AmbiguousMoveException
      {
      //noinspection unchecked
      return (MoveType ) findMove(fromIndex, toIndex, position,
         (MoveGenerator<PositionType, MoveType> )gameType.getFactory().getMoveGenerator());
      }
   /**
    * Starts the generator on the position and looks for the first move from fromIndex to toIndex.
    * If none exists it throws IllegalMoveException, otherwise it keeps a copy of that move.
    */
   public static <MoveType extends Move, PositionType extends GamePosition> MoveType findMove (
      int fromIndex, int toIndex, PositionType position,
      MoveGenerator<PositionType, MoveType> moveGenerator)
      throws IllegalMoveException, AmbiguousMoveException
      {
      MoveType move = null;

      moveGenerator.start(position);

      Move mv = seekMove(fromIndex, toIndex, position, moveGenerator);
      if (mv == null)
         throw new IllegalMoveException();
      move = (MoveType)mv.copy();

      // Continues the same generator past the first hit, so this finds a later move with the same
      // indices, or null.
      MoveType second = seekMove(fromIndex, toIndex, position, moveGenerator);

      // A second move that is equal to the first is allowed. Only a different move that also fits
      // makes the lookup ambiguous.
      if (second != null && !move.equals(second))
         throw new AmbiguousMoveException();

      return move;
      }

   /**
    * Calls next until a move's from and to indices both match, or the generator runs out and
    * returns null. IllegalMoveException from the index getters propagates.
    */
   private static <MoveType extends Move, PositionType extends GamePosition>
   MoveType seekMove (int fromIndex, int toIndex, PositionType position,
         MoveGenerator<PositionType, MoveType> moveGenerator)
      throws IllegalMoveException
      {
      MoveType mv;
      do {
         mv = moveGenerator.next();
         }
      while (mv != null && (mv.getFromIndex(position) != fromIndex || mv.getToIndex(position) != toIndex));

      return mv;
      }

   /**
    * Gives true when the position is not occupied at this move's from index. An
    * IllegalMoveException is rethrown wrapped in a RuntimeException.
    */
   public boolean isSafe(PositionType pos) {
      try {
         return !pos.isOccupied(this.getFromIndex(pos));
      }
      catch (IllegalMoveException e)
         {
         throw new RuntimeException(e);
         }
   }

   /**
    * Moves that are not plain targets, and null moves, fit only count 1. Other moves fit when
    * their limits number count + 1; for example, three limits fit count 2.
    */
   public boolean hasCount(int count, PositionType pos)
      {
      if (!this.isPlainTarget() || this.isNull())
         return count == 1;

      int[] limits = this.getLimits(pos);
      return limits.length == count + 1;
      }

   /**
    * Creates extras when needed and stores the coordinates with MoveData.setNumbers.
    */
   public void setValues(int[] coords)
      {
      if (extras == null)
         extras = new MoveData();

      extras.setNumbers(coords);
      }

   public boolean hasMarkers()
      {
      if (extras == null) return false;
      return extras.hasVariants();
      }

   public boolean hasShapes()
      {
      if (extras == null) return false;
      return extras.hasMoveCodes();
      }

   public void clearComment()
      {
      if (extras != null)
         extras.setComment(null);
      }

   /**
    * Returns the result of the extras' needsDisambiguation, and false when there are no extras.
    */
   public boolean hasAnnotation()
      {
      if (extras == null) return false;
      return extras.needsDisambiguation();
      }

   /**
    * Goes through getMarkers, so a move without variants uses the shared empty list and gives
    * false.
    */
   public boolean hasHighlightedMarker()
      {
      return getMarkers().stream().anyMatch(variant -> variant.starred);
      }

   public abstract boolean isTerminal ();

   public void setExtras(MoveData extras) {
      this.extras = extras;
      }

   public MoveData getExtras() {
      return extras;
      }

   /** Whether this move has visible content (a comment or move codes). */
   public boolean hasVisibleContent() {
      // Only the comment and move codes count; arrows, square markers and the flag do not.
      if (extras == null) return false;
      if (!StringFunctions.isEmpty(extras.getComment()))
         return true;
      return extras.hasMoveCodes();
   }

}
