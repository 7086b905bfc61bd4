package JalbeVio.OpeningBook;

/** Saves {@link Repertoire#game} to {@link Repertoire#file} on its own thread,
 * holding {@link Repertoire#lock} while doing so.
 */
class RepertoireSaver extends Thread {

    final Repertoire owner;

    RepertoireSaver(Repertoire owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            // A repertoire without a file is never saved. The lock keeps a save from overlapping
            // an edit of game.
            if (owner.file == null)
                return;
            JalbeVio.GameRecord.GameCollection collection = new JalbeVio.GameRecord.GameCollection(owner.file);
            // game must be a GameEntry, otherwise this cast throws.
            collection.add((JalbeVio.GameRecord.metadata.GameInfo) owner.game);
            JalbeVio.FileHandling.FileOperations.save(collection, owner.context.getFileFormat(), owner.context.getLocalization(), owner.context);
        }
    }
}
