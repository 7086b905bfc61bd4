package JalbeVio.GameTypes.Chess.format;

import JalbeVio.GameRecord.GameCollection;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.metadata.GameInfo;
import JalbeVio.GameTypes.GameType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChessGameData {

    private final File file;

    private final GameType gameType;

    /**
     * The field named header holds the GameRecordFactory passed in.
     */
    private final GameRecordFactory header;

    private final List<GameHeader> nodes = new ArrayList<>();

    private final List<PlayerNames> sections = new ArrayList<>();

    private final List<GameMetadata> markers = new ArrayList<>();

    private final List<OpponentNames> glyphs = new ArrayList<>();

    private final List<TextEntry> textEntries = new ArrayList<>();

    private final List<GameInfo> records = new ArrayList<>();

    public ChessGameData(File file, GameType gameType, GameRecordFactory header) {
        this.file = file;
        this.gameType = gameType;
        this.header = header;
    }

    public File getFile() {
        return this.file;
    }

    public GameType getGameType() {
        return this.gameType;
    }

    public GameRecordFactory getHeader() {
        return this.header;
    }

    /**
     * The getters return the live lists; callers fill them by adding to the returned list.
     */
    public List<GameHeader> getNodes() {
        return this.nodes;
    }

    public List<PlayerNames> getSections() {
        return this.sections;
    }

    public List<GameMetadata> getMarkers() {
        return this.markers;
    }

    public List<OpponentNames> getGlyphs() {
        return this.glyphs;
    }

    public List<TextEntry> getTextEntries() {
        return this.textEntries;
    }

    public List<GameInfo> getRecords() {
        return this.records;
    }

    /**
     * An index out of range gives an empty placeholder instead of throwing.
     */
    public PlayerNames sectionAt(int i) {
        if (i < 0 || i >= this.sections.size()) {
            return PlayerNames.empty();
        }
        return this.sections.get(i);
    }

    public GameMetadata markerAt(int i) {
        if (i < 0 || i >= this.markers.size()) {
            return GameMetadata.empty();
        }
        return this.markers.get(i);
    }

    public OpponentNames glyphAt(int i) {
        if (i < 0 || i >= this.glyphs.size()) {
            return OpponentNames.empty();
        }
        return this.glyphs.get(i);
    }

    public TextEntry textEntryAt(int i) {
        if (i < 0 || i >= this.textEntries.size()) {
            return TextEntry.empty();
        }
        return this.textEntries.get(i);
    }

    /**
     * Passes the live records list, so later additions affect what is passed.
     */
    public GameCollection buildGameRecord() {
        return new GameCollection(this.records, this.file);
    }

}
