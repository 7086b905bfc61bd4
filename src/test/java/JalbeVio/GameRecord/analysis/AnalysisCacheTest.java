/*
 * Builds a three-ply chess game, stores one engine result per position in an AnalysisCache, and
 * checks that the cache survives serialisation to a Netty buffer and that MoveAnnotator marks the
 * move after which the engine finds a mate. get looks entries up by GamePosition, and
 * createFromEngine keeps no line whose move is not legal in the position it is given.
 */
package JalbeVio.GameRecord.analysis;

import JalbeVio.Engine.evaluation.AnalysisResult;
import JalbeVio.Engine.evaluation.MoveEntry;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameTypes.GameType;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Engine analysis kept per position, and the moves it marks as mistakes. */
class AnalysisCacheTest {

    final GameType chess = GameType.chess;

    /** 1. f3 e5 2. g4?? lets Black mate with 2... Qh4#. */
    GameRecordBase game() throws Exception {
        GameRecordBase game = GameRecordFactory.createStandardFactory().createRecord(chess);
        GamePosition position = game.getStartPosition().copy();
        for (String text : List.of("f3", "e5", "g4")) {
            Move move = chess.getProperties().getMoveFormatter().parseMove(text, position);
            game.appendMove("main", move);
            // The position is advanced after each append because each move is parsed against the
            // position it is played from.
            position = position.applyMove(move);
        }
        return game;
    }

    /**
     * A one-entry result at depth 12 keyed by the position's notation; the score text is passed as
     * the engine would report it, such as 0.00 or M1.
     */
    static AnalysisResult engine(GamePosition position, String move, String score) {
        return AnalysisResult.builder(position.formatNotation(false)).setGameType(GameType.chess)
            .addEntry(new MoveEntry("test", move, "", score, 12)).setDepth(12).build();
    }

    @Test
    void cachesEngineAnalysisAndAnnotatesTheBlunder() throws Exception {
        GameRecordBase game = game();
        AnalysisCache cache = new AnalysisCache(chess);
        String[][] lines = {{"e4", "0.00"}, {"e5", "0.00"}, {"d4", "0.00"}, {"Qh4", "M1"}};
        for (int ply = 0; ply <= 3; ply++) {
            cache.createFromEngine(engine(game.getPositionAfter("main", ply), lines[ply][0], lines[ply][1]), "test");
        }
        assertEquals(4, cache.size());
        // The M1 score of the position after ply 3 is stored as Double.MAX_VALUE.
        assertEquals(Double.MAX_VALUE, cache.get(game.getPositionAfter("main", 3)).getScore());

        // The cache survives its own serialised form.
        ByteBuf bytes = Unpooled.buffer();
        cache.serialize(bytes);
        AnalysisCache read = new AnalysisCache(chess);
        read.deserialize(bytes);
        assertEquals(cache, read);

        game.setAnalysis(read);
        // Only g4, which leads to the M1 position, is marked: one annotation is counted and its
        // first shape carries the blunder code.
        assertEquals(1, MoveAnnotator.annotateGame(game, chess, null, 100));
        List<?> codes = game.getMove("main", 3).getShapes();
        assertEquals(MoveAnnotator.NAG_BLUNDER, ((MoveCode) codes.get(0)).getCode());
        assertTrue(game.getMove("main", 1).getShapes() == null || game.getMove("main", 1).getShapes().isEmpty());
        // Annotating again keeps the existing mark and adds none.
        assertEquals(0, MoveAnnotator.annotateGame(game, chess, null, 100));
    }

    @Test
    void dropsAnEngineLineThatIsNotLegal() throws Exception {
        AnalysisCache cache = new AnalysisCache(chess);
        GamePosition start = game().getStartPosition();
        PositionAnalysis entry = cache.createFromEngine(engine(start, "e5", "0.10"), "test");
        // e5 is not a legal first move for White, so the entry keeps no variation and its score
        // stays 0.
        assertEquals(0, entry.getVariations().size());
        assertEquals(0, entry.getScore());
    }
}
