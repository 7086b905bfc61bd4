package JalbeVio.OpeningBook;

import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Functions.Logger2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Async disk writer for {@link RepertoireSrs}. Holds {@link RepertoireSrs#saveLock} so
 * only one writer touches the disk at a time—concurrent threads queue up on the
 * monitor. The snapshot is taken under {@link RepertoireSrs#lock} so score mutations
 * happening during the disk write don't race with serialization.
 */
class RepertoireSaveThread extends Thread
{
    final RepertoireSrs owner;

    RepertoireSaveThread(RepertoireSrs owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // The snapshot is taken only after acquiring saveLock. So whichever save writes last
        // always holds the newest state, whatever order threads get the monitor.
        synchronized(owner.saveLock)
        {
            if(owner.file == null) return;
            Map<String, SrsState> snapshot;
            synchronized(owner.lock)
            {
                // Copied so lock is released before the slower text building and disk write.
                snapshot = new HashMap<>(owner.entries);
            }
            StringBuilder sb = new StringBuilder();
            // Must match RepertoireSrs.FORMAT_HEADER, or the file will not load.
            sb.append("RepertoireSrs v1").append('\n');
            for(Map.Entry<String, SrsState> entry : snapshot.entrySet())
            {
                SrsState state = entry.getValue();
                sb.append(state.lastDay).append('\t');
                sb.append(state.dueDay).append('\t');
                sb.append(state.interval).append('\t');
                sb.append(state.repetitions).append('\t');
                sb.append(state.ease).append('\t');
                // The key goes last so parseInto's six-field split keeps it whole.
                sb.append(entry.getKey()).append('\n');
            }
            try
            {
                File parent = owner.file.getParentFile();
                if(parent != null && !parent.exists()) parent.mkdirs();
                FileNames.writeText(owner.file.toPath(), sb.toString());
            }
            catch(Exception exception)
            {
                // A failed write is only logged; in-memory state is unchanged.
                Logger2.warning("RepertoireSrs: failed to save " + owner.file);
            }
        }
    }
}
