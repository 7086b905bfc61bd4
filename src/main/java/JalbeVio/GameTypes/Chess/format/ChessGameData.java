/*
 * Mutable holder for one parsed chess source file: the file, its game type, a record factory, and
 * parallel lists of headers, names, events, sites, annotators and finished records. The lists
 * start empty, and callers fill them through the getters, which return the live lists. Indexed
 * lookups give an empty placeholder instead of throwing, and buildGameRecord wraps the records
 * with the file.
 */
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
     * The field named recordFactory holds the GameRecordFactory passed in.
     */
    private final GameRecordFactory recordFactory;

    private final List<GameHeader> gameHeaders = new ArrayList<>();

    private final List<PlayerNames> players = new ArrayList<>();

    private final List<GameMetadata> events = new ArrayList<>();

    private final List<OpponentNames> sites = new ArrayList<>();

    private final List<TextEntry> annotators = new ArrayList<>();

    private final List<GameInfo> records = new ArrayList<>();

    public ChessGameData(File file, GameType gameType, GameRecordFactory recordFactory) {
        this.file = file;
        this.gameType = gameType;
        this.recordFactory = recordFactory;
    }

    public File getFile() {
        return this.file;
    }

    public GameType getGameType() {
        return this.gameType;
    }

    public GameRecordFactory getRecordFactory() {
        return this.recordFactory;
    }

    public List<GameHeader> getGameHeaders() {
        return this.gameHeaders;
    }

    public List<PlayerNames> getPlayers() {
        return this.players;
    }

    public List<GameMetadata> getEvents() {
        return this.events;
    }

    public List<OpponentNames> getSites() {
        return this.sites;
    }

    public List<TextEntry> getAnnotators() {
        return this.annotators;
    }

    public List<GameInfo> getRecords() {
        return this.records;
    }

    /**
     * Any index below 0 or at or past the size, such as -1 or 5 on a five-entry list, returns
     * PlayerNames.empty(); the three lookups below follow the same rule with their own empty
     * value.
     */
    public PlayerNames playerAt(int i) {
        if (i < 0 || i >= this.players.size()) {
            return PlayerNames.empty();
        }
        return this.players.get(i);
    }

    public GameMetadata eventAt(int i) {
        if (i < 0 || i >= this.events.size()) {
            return GameMetadata.empty();
        }
        return this.events.get(i);
    }

    public OpponentNames siteAt(int i) {
        if (i < 0 || i >= this.sites.size()) {
            return OpponentNames.empty();
        }
        return this.sites.get(i);
    }

    public TextEntry annotatorAt(int i) {
        if (i < 0 || i >= this.annotators.size()) {
            return TextEntry.empty();
        }
        return this.annotators.get(i);
    }

    /**
     * Hands over the records list this object keeps, without copying it in this method.
     */
    public GameCollection buildGameRecord() {
        return new GameCollection(this.records, this.file);
    }

}
