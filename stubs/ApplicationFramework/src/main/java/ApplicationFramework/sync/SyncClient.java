// Stands in for outside code (ApplicationFramework.sync): the sync client's link to the endgame
// database download server, to which the application's request processor hands a sync session's
// requests. The server is not rebuilt here: this stand-in answers from the local folder named by
// the system property "boardgames.sync.folder", serving a file by its name.
package ApplicationFramework.sync;

import CommonLibrary.Serialization.Message;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.Consumer;

public final class SyncClient {
    /** The setting that names the local folder the files are served from. */
    public static final String SOURCE_FOLDER_PROPERTY = "boardgames.sync.folder";
    private static final int BUFFER_SIZE = 1 << 20;

    /** Asks for a file's size; the answer is the size in bytes, or -1 when the source lacks the file. */
    public Message process(Message request) {
        Path file = source(request);
        try {
            return text(file == null ? -1 : Files.size(file));
        } catch (IOException e) {
            return text(-1);
        }
    }

    /**
     * Asks for a file: its bytes go to callback in blocks, and the final answer is the count sent,
     * or -1 when the source lacks the file or it could not be read to its end.
     */
    public Message processStreaming(Message request, Consumer<Message> callback) {
        Path file = source(request);
        if (file == null) {
            return text(-1);
        }
        long sent = 0;
        try (InputStream in = Files.newInputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            while ((n = in.read(buffer)) > 0) {
                callback.accept(new Message(Arrays.copyOf(buffer, n)));
                sent += n;
            }
        } catch (IOException e) {
            return text(-1);
        }
        return text(sent);
    }

    /** A request names one file. */
    static Message request(String fileName) {
        return new Message(fileName.getBytes(StandardCharsets.UTF_8));
    }

    /** The number an answer carries. */
    static long number(Message answer) {
        return Long.parseLong(new String(answer.getBytes(), StandardCharsets.UTF_8));
    }

    private static Message text(long number) {
        return new Message(Long.toString(number).getBytes(StandardCharsets.UTF_8));
    }

    /** The source file a request names, or null when there is no source folder or no such file in it. */
    private static Path source(Message request) {
        String folder = System.getProperty(SOURCE_FOLDER_PROPERTY);
        if (folder == null || folder.isBlank()) {
            return null;
        }
        Path file = Path.of(folder.trim()).resolve(new String(request.getBytes(), StandardCharsets.UTF_8));
        return Files.isRegularFile(file) ? file : null;
    }
}
