/*
 * Describes International Draughts to the shared game framework. The constructor creates one
 * notation formatter, one factory and one properties object. These are handed out both by the
 * draughts-specific getters and by the GameType overrides getFactory, getProperties and
 * getConverter. File filters, the starting piece list, the position and move classes and the
 * endgame-slice lookups are also answered here, and slice lookups go straight to PackedPosition's
 * static search.
 */
package JalbeVio.GameTypes.draughts;

import ApplicationFramework.AppSettings;

import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.Engine.NullEngineFactory;
import JalbeVio.FileHandling.filters.ExtensionFileFilter;
import JalbeVio.FileHandling.filters.GameFormatFilter;
import JalbeVio.FileHandling.filters.GamesFilter;
import JalbeVio.FileHandling.filters.PdnFilter;
import JalbeVio.GameRecord.Position.Piece;
import JalbeVio.GameRecord.Position.PositionIterator;
import JalbeVio.GameRecord.Position.UniquePositionIterator;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.PositionNumbering;
import JalbeVio.GameTypes.draughts.Bitboard.BitboardPosition;
import JalbeVio.GameTypes.draughts.Bitboard.DraughtsMove;
import JalbeVio.GameTypes.draughts.Bitboard.DraughtsPiece;
import JalbeVio.GameTypes.draughts.openings.OpeningBook;
import JalbeVio.GameTypes.Packed.PackedPosition;
import JalbeVio.OpeningKind;
import JalbeVio.Settings.BoardGameLocalization;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DraughtsGameType extends GameType {
    private final NotationFormatter formatter;
    private final DraughtsGameTypeFactory factory;
    private final DraughtsGameType2 databaseSupport;

    /**
     * The three helpers live as long as this object, so each getter returns the same instance on
     * every call.
     */
    public DraughtsGameType() {
        this.formatter = new NotationFormatter();
        this.factory = new DraughtsGameTypeFactory();
        this.databaseSupport = new DraughtsGameType2();
    }

    public NotationFormatter getFormatter() {
        return this.formatter;
    }

    public DraughtsGameTypeFactory getFactory2() {
        return this.factory;
    }

    public DraughtsGameType2 getDatabaseSupport() {
        return this.databaseSupport;
    }

    @Override
    public ExtensionFileFilter createPdnHandler(BoardGameLocalization localization) {
        return new GameFormatFilter(localization, "games", "pdn");
    }

    @Override
    public ExtensionFileFilter createTextHandler(BoardGameLocalization localization) {
        return new PdnFilter(localization);
    }

    @Override
    public ExtensionFileFilter[] createAllHandlers(BoardGameLocalization localization) {
        // Builds three new filters on each call, with the games/pdn GameFormatFilter first.
        return new ExtensionFileFilter[]{new GameFormatFilter(localization, "games", "pdn"), new GamesFilter(localization), new PdnFilter(localization)};
    }

    @Override
    public Piece[] createInitialPositions() {
        // The array length and the loop bound both come from getPieceCapacity; each piece is a
        // DraughtsPiece numbered from 1, so a capacity of 20 gives pieces 1 to 20.
        Piece[] pieces = new Piece[this.getDatabaseSupport().getPieceCapacity()];

        for(int index = 0; index < this.getDatabaseSupport().getPieceCapacity(); ++index) {
            pieces[index] = new DraughtsPiece(true, true, index + 1);
        }

        return pieces;
    }

    @Override
    public byte getId() {
        return 20;
    }

    @Override
    public AppSettings getAppSettings() {
        // Settings are looked up by the id 20 from getId, so changing that id changes which
        // settings are read.
        return AppSettings.forGameType(this.getId());
    }

    @Override
    public Class<DraughtsMove> getMoveClass() {
        return DraughtsMove.class;
    }

    @Override
    public PositionIterator<BitboardPosition, DraughtsMove> createPositionIterator() {
        return new UniquePositionIterator<>(this);
    }

    @Override
    public Class getEngineClass(OpeningKind kind) {
        // The opening kind is not consulted; every kind maps to OpeningBook.
        return OpeningBook.class;
    }

    @Override
    public Class<BitboardPosition> getPositionClass() {
        return BitboardPosition.class;
    }

    @Override
    public String getName() {
        return "International Draughts";
    }

    public List<DraughtsMove> getOpeningBookEntries() {
        // Builds a new standard start position on each call and returns its unique moves.
        return this.factory.createStandardStartPosition().getUniqueMoves();
    }

    @Override
    public List createEngines(List engines) {
        // The list passed in is ignored; the result always holds a single NullEngineFactory.
        ArrayList result = new ArrayList();
        result.add(new NullEngineFactory(null));
        return result;
    }

    public PackedPosition loadGame(Path inDir, int solveSize, boolean preferCapture, boolean secondFlag, boolean verified) {
        // Returns whatever PackedPosition.findFirst finds under inDir for these settings;
        // loadGameFromPath delegates here.
        return PackedPosition.findFirst(inDir, solveSize, preferCapture, secondFlag, verified);
    }

    public PackedPosition saveGame(PackedPosition slice, int solveSize, boolean preferCapture, boolean secondFlag, boolean verified, Path dir) {
        // Continues the search from slice with PackedPosition.findNext; copyEndgameDatabase
        // delegates here.
        return PackedPosition.findNext(slice, solveSize, preferCapture, verified, dir);
    }

    @Override
    public String toString() {
        return "InternationalDraughtsGameType";
    }

    @Override
    public SliceBase copyEndgameDatabase(SliceBase slice, int solveSize, boolean preferCapture, boolean secondFlag, boolean verified, Path dir) {
        // Casts to PackedPosition, so any other SliceBase type fails with ClassCastException.
        return this.saveGame((PackedPosition) slice, solveSize, preferCapture, secondFlag, verified, dir);
    }

    @Override
    public SliceBase loadGameFromPath(Path inDir, int solveSize, boolean preferCapture, boolean secondFlag, boolean verified) {
        return this.loadGame(inDir, solveSize, preferCapture, secondFlag, verified);
    }

    @Override
    public GameTypeFactory getFactory() {
        return this.getFactory2();
    }

    @Override
    public GameTypeProperties getProperties() {
        return this.getDatabaseSupport();
    }

    @Override
    public PositionNumbering getConverter() {
        return this.getFormatter();
    }
}
