/*
 * Tracks a reading place in a game collection: which game record is shown, which named line inside
 * it, the move index along that line and the board position there. The constructor picks the
 * collection's last record and the line "main", sets the starting index from the app mode, then
 * loads the position after that index. Most queries pass the current line name to the current
 * record. setState swaps record, line and index together but leaves position as it was. copy
 * duplicates the collection through its copy method and points the copy at the record with the
 * same index.
 */
package JalbeVio.model;

import JalbeVio.AppMode;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.Settings.BoardGameSettings;

import java.util.List;

public class GameCursor {
    public GameCollection record;
    public GameRecordBase variations;
    public String variationName;
    public GamePosition position;
    public int moveIndex;
    /**
     * Within this class only markDirty sets it to true; nothing here clears it, and copy carries
     * it over.
     */
    public boolean dirty;

    public GameCursor(GameCollection collection,BoardGameSettings settings) {
        super();
        this.record=collection;
        variations=collection.last();
        variationName="main";
        dirty=false;
        // Needs variations and variationName already assigned, because initialMoveIndex reads
        // both; in PLAY mode with a 40-move main line the cursor starts at 40, in other modes at
        // 0.
        this.moveIndex=initialMoveIndex(settings);
        // Runs after moveIndex is set, so the shown position matches the starting index.
        this.position=positionAt(moveIndex);
    }

    
    public int size() {
        return record.size();
    }
    
    public int lastIndex() {
        return variations.getVariantIndex(variationName);
    }
    
    public int currentIndex() {
        return variations.getVariantIndex(variationName);
    }

    public int variationsIndex() {
        return record.indexOf(variations);
    }
    
    public int moveCount() {
        return variations.getVariantMoveCount(variationName);
    }

   
    public String getVariationName() {
        return variationName;
    }
    
    public int getMoveIndex() {
        return moveIndex;
    }
    
    public GameCollection getRecord() {
        return record;
    }

    public GameRecordBase getVariations() {
        return variations;
    }
    
    public Move moveAt(String name, int index) {
        // Index 0 is the start of the line, before any move, so null comes back without asking the
        // record.
        return (index==0)?null:variations.getMove(name,index);
    }

    public Move moveAt(int index) {
        return moveAt(variationName,index);
    }
    
    public GamePosition positionAt(String name, int index)
    {
        return variations.getPositionAfter(name,index);
    }

    public GamePosition positionAt(int index)
    {
        return variations.getPositionAfter(variationName,index);
    }

    public GamePosition getCurrentPosition()
    {
        return position;
    }

    public void markDirty() {
        dirty=true;
    }
    
    /**
     * position is left untouched here, so it still shows the old place until it is set separately.
     */
    public void setState(GameRecordBase newVariations,String newVariationName,int newMoveIndex) {
        this.variations=newVariations;
        this.variationName=newVariationName;
        this.moveIndex=newMoveIndex;
    }
    
    public void setCollection(GameCollection newCollection) {
        this.record=newCollection;
    }
    
    public GameCursor copy(BoardGameSettings settings) {
        // The index is taken before copying so the copy can select the game at the same slot; -1
        // means the current record is not in the collection, and the copy keeps the last game its
        // constructor chose.
        int variationsIndex=record.indexOf(variations);
        String variationName=this.variationName;
        GameCollection copyCollection=record.copy();
        GameCursor copy=new GameCursor(copyCollection,settings);
        if (variationsIndex!=-1)
            copy.variations=copyCollection.getGame(variationsIndex);
        copy.variationName=variationName;
        // The position is copied directly rather than looked up again, so the copy shows exactly
        // this cursor's position.
        copy.position=this.position.copy();
        copy.moveIndex=this.moveIndex;
        copy.dirty=this.dirty;
        return copy;
    }

    public int indexFor(GameRecordBase record,String name,BoardGameSettings settings) {
        // In PLAY and ONLINE modes play goes on from the end of the line; every other mode starts at 0.
        AppMode mode=settings.MODE.getValue();
        if (mode==AppMode.PLAY || mode==AppMode.ONLINE)
            return record.getVariantMoveCount(name);
        return 0;
    }

    public int initialMoveIndex(BoardGameSettings settings) {
        return indexFor(variations,getVariationName(),settings);
    }

    public List<GamePosition> positions() {
        return variations.getVariantPositions(getVariationName());
    }
    
}
