package JalbeVio.OpeningBook;

import JalbeVio.GameTypes.GameType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** The game-archive opening book: an index created in a directory and opened again. */
class OpeningBookTest {

    @TempDir
    Path root;

    @Test
    void createsAnIndexAndOpensIt() throws Exception {
        OpeningBookBuilder created = OpeningBook.createIndex(GameType.chess, root);
        assertNotNull(created.book());
        assertTrue(root.resolve("xad.content").toFile().isFile());
        try (OpeningBook book = OpeningBook.open(GameType.chess, root)) {
            assertEquals(0, book.gameCount());
            assertNull(book.lookup(GameType.chess.getFactory().createStartPosition()));
        }
    }
}
