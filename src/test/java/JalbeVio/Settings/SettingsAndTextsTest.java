/*
 * Saves BoardGameSettings for checkers to a file and loads them into a new instance, checking the
 * level, the mode and the recent-file list. Then loads BoardGameLocalization texts from language
 * files in the temporary directory, with an optional overlay file whose keys win over the language
 * file. It also checks what happens to keys a file lacks and to a language whose file is missing.
 */
package JalbeVio.Settings;

import JalbeVio.AppMode;
import JalbeVio.Engine.limits.FixedDepthLimit;
import JalbeVio.GameTypes.GameType;

import ApplicationFramework.LanguageOverlay;
import ApplicationFramework.LanguagePacks;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** The settings file and the language files. */
class SettingsAndTextsTest {

    @TempDir
    Path dir;

    @Test
    void savesAndLoadsTheSettingsWithTheRecentFiles() throws Exception {
        BoardGameSettings settings = new BoardGameSettings(GameType.checkers);
        settings.LEVEL.set(FixedDepthLimit.FIXED_5);
        settings.MODE.set(AppMode.PLAY);
        settings.setRecentFile(Path.of("a.pdn"));
        settings.setRecentFile(Path.of("b.pdn"));
        // Opening a.pdn again brings it to the front: a, b.
        settings.setRecentFile(Path.of("a.pdn"));
        Path file = dir.resolve("Game.settings");
        settings.saveFile(file);

        BoardGameSettings loaded = new BoardGameSettings(GameType.checkers);
        loaded.loadFile(file, true);
        assertEquals(FixedDepthLimit.FIXED_5, loaded.LEVEL.get());
        assertEquals(AppMode.PLAY, loaded.MODE.get());
        // Recent files are numbered from 1, most recent first.
        assertEquals("a.pdn", loaded.getLastFile(1).getText());
        assertEquals("b.pdn", loaded.getLastFile(2).getText());
        // Slot 3 exists but is empty, so its text is empty; slot 11 lies outside the accepted
        // range and throws.
        assertEquals("", loaded.getLastFile(3).getText());
        assertThrows(IllegalArgumentException.class, () -> loaded.getLastFile(11));
    }

    @Test
    void loadsALanguageWithAnOverlayOverTheDefaults() throws Exception {
        Files.writeString(dir.resolve("Deutsch.language"), "FILE=Datei\nFILE_OPEN=Öffnen\n");
        Path overlay = Files.writeString(dir.resolve("mine.lang"), "FILE_OPEN=Laden\n");
        BoardGameLocalization texts = new BoardGameLocalization();
        assertEquals("Open", texts.FILE_OPEN.getText());
        // Deutsch.language supplies FILE, and the overlay's FILE_OPEN replaces the value in the
        // language file.
        texts.load(new LanguagePacks(dir, "Deutsch"), new LanguageOverlay(overlay));
        assertTrue(texts.languageLoaded());
        assertEquals("Datei", texts.FILE.getText());
        assertEquals("Laden", texts.FILE_OPEN.getText());
        // Back to English: a key the file lacks gets its default again.
        Files.writeString(dir.resolve("English.language"), "FILE=File\n");
        // Passing null means no overlay is applied.
        texts.load(new LanguagePacks(dir, "English"), null);
        assertEquals("Open", texts.FILE_OPEN.getText());
        // A missing language file changes nothing.
        assertThrows(UncheckedIOException.class, () -> texts.load(new LanguagePacks(dir, "Klingon"), null));
        // The failed load keeps the texts loaded before it.
        assertEquals("File", texts.FILE.getText());
    }
}
