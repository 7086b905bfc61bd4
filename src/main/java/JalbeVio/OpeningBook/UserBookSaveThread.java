package JalbeVio.OpeningBook;

import JalbeVio.context.GameContext;
import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.util.HashSet;
import java.util.Hashtable;

/**
 * Async disk writer for {@link UserBookStore}. Holds {@link UserBookStore#saveLock} so only
 * one writer touches the disk at a time—concurrent threads queue up on the monitor. A save
 * is skipped when a newer one has been requested. Two files get written each save: the
 * comment file and the marked-positions file.
 */
class UserBookSaveThread extends Thread
{
    Hashtable<GamePosition, String> comments;
    HashSet<GamePosition> marked;
    GameContext game;
    /**
     * A new factory for each save thread.
     */
    GameRecordFactory recordFactory = GameRecordFactory.createStandardFactory();
    final long version;
    final UserBookStore owner;

    UserBookSaveThread(UserBookStore owner, GameContext game, Hashtable<GamePosition, String> comments,
                       HashSet<GamePosition> marked, long version)
    {
        this.owner = owner;
        this.game = game;
        this.comments = comments;
        this.marked = marked;
        this.version = version;
    }

    @Override
    public void run()
    {
        synchronized(owner.saveLock)
        {
            // Checked inside saveLock. If versions 3 and 4 are queued, 3 sees 4 and returns,
            // because 4's snapshot already includes its changes.
            if(owner.versionCounter.get() != version) return;
            // File fields are read from the owner when the save runs, not when it was requested.
            GameCollection gameCollection = new GameCollection(owner.file);
            String gameName = "";
            for(GamePosition xfen : comments.keySet())
            {
                String comment = comments.get(xfen);
                // One record per commented position, carrying its comment text.
                GameRecordBase gameRecord = recordFactory.createRecordAtPosition(game.getGameType(), "", xfen);
                gameRecord.setComment(comment);
                gameCollection.add(gameRecord);
            }
            GameCollection gameCollectionMarked = new GameCollection(owner.markedFile);
            // Marked positions go to the second file without comments.
            for(GamePosition xfen : marked)
            {
                GameRecordBase gameRecord = recordFactory.createRecordAtPosition(game.getGameType(), gameName, xfen);
                gameCollectionMarked.add(gameRecord);
            }
            // Both files are rewritten in full on every save, even if only one changed.
            JalbeVio.FileHandling.FileOperations.save(gameCollection, game.getFileFormat(), game.getLocalization(), game);
            JalbeVio.FileHandling.FileOperations.save(gameCollectionMarked, game.getFileFormat(), game.getLocalization(), game);
        }
    }
}
