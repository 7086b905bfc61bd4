/*
 * Checks the NNUE weight file and the checkers position's accumulators. writeRandomWeights
 * produces a file from a seed, and loadWeights installs it into the static arrays of
 * NnueAccumulator. updateEvaluation on a parsed position then fills the position's packedStateA
 * and packedStateB, from which evaluate computes a score. Because the weights and NnueGate.enabled
 * are static, every test changes global state: the gate is reset after each test, while the loaded
 * weights stay for the next one.
 */
package JalbeVio.GameTypes.checkers;

import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.checkers.board.CheckersPosition;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/** The NNUE weights file ("CHNN") and the accumulators the checkers position keeps with it. */
class NnueWeightsTest {

    @TempDir
    Path dir;

    @AfterEach
    void gateOff() {
        // Clearing the static gate after each test keeps later tests, here or elsewhere, from
        // running with NNUE evaluation switched on.
        NnueGate.enabled = false;
    }

    private static CheckersPosition position(String text) {
        return (CheckersPosition) GameType.checkers.getFactory().parsePosition(text);
    }

    private static int evaluate(CheckersPosition p) {
        // Both packed accumulator arrays feed the score, so it reflects whatever updateEvaluation
        // or the last move left in them.
        return NnueAccumulator.evaluate(p.packedStateA, p.packedStateB);
    }

    @Test
    void randomWeightsSavedAndLoadedGiveTheSameEvaluation() throws IOException {
        NnueGate.enabled = true;
        Path file = dir.resolve("weights.nnue");
        // Seed 7 fixes the random weights, so the file and the evaluation repeat from run to run.
        NnueWeights.writeRandomWeights(file, 7L);
        assertEquals(33572, Files.size(file));
        NnueWeights.loadWeights(file);
        CheckersPosition p = position("W:W21,22,23,24,25,26,27,28,29,30,31,32:B1,2,3,4,5,6,7,8,9,10,12,15");
        // updateEvaluation fills the accumulators from the weights just loaded, and the evaluation
        // is read only after it.
        p.updateEvaluation();
        int before = evaluate(p);

        // Save what was loaded, load it from the new file: the same evaluation.
        Path copy = dir.resolve("copy.nnue");
        NnueWeights.saveWeights(copy, NnueAccumulator.featureWeights, NnueAccumulator.featureBias,
            NnueAccumulator.outputWeights, NnueAccumulator.outputBias);
        // Byte equality shows that saveWeights writes exactly the layout loadWeights reads.
        assertArrayEquals(Files.readAllBytes(file), Files.readAllBytes(copy));
        // The original file is overwritten with other weights, so only the copy still holds seed
        // 7's values.
        NnueWeights.writeRandomWeights(file, 8L);
        NnueWeights.loadWeights(file);
        // updateEvaluation is called again after each load so that the accumulators are computed
        // from the weights just loaded.
        p.updateEvaluation();
        assertNotEquals(before, evaluate(p), "other weights, other evaluation");
        NnueWeights.loadWeights(copy);
        p.updateEvaluation();
        assertEquals(before, evaluate(p));
    }

    @Test
    void movesKeepTheAccumulatorsEqualToAFullRebuild() throws Exception {
        NnueGate.enabled = true;
        Path file = dir.resolve("weights.nnue");
        NnueWeights.writeRandomWeights(file, 3L);
        NnueWeights.loadWeights(file);
        // A quiet move, then a capture that crowns (14x23x32).
        for (String text : new String[] {"B:W21,22,23,24,25,26,27,28,29,30,31,32:B1,2,3,4,5,6,7,8,9,10,11,12",
                "B:W18,27,30:B14,K1"}) {
            CheckersPosition p = position(text);
            p.updateEvaluation();
            // The first generated move is applied; for the second position it is the only move,
            // the capture 14x23x32.
            CheckersPosition after = (CheckersPosition) ((GamePosition) p).applyMove((JalbeVio.GameRecord.Move.Move) p.getMoves().get(0));
            // The arrays are cloned because updateEvaluation below writes into these same arrays;
            // the copies keep what applying the move produced.
            short[] a = after.packedStateA.clone();
            short[] b = after.packedStateB.clone();
            after.updateEvaluation();
            // A mismatch means the state after a move differs from a full rebuild; the position
            // text labels the failing case.
            assertArrayEquals(after.packedStateA, a, text);
            assertArrayEquals(after.packedStateB, b, text);
        }
    }

    @Test
    void refusesAFileOfAnotherSizeOrMagic() throws IOException {
        Path file = dir.resolve("bad.nnue");
        NnueWeights.writeRandomWeights(file, 1L);
        byte[] bytes = Files.readAllBytes(file);
        // Changing the first byte keeps the size right, so only the magic check can refuse the
        // file.
        bytes[0] = 'X';
        Files.write(file, bytes);
        // The current array reference is kept to show that the refused loads below do not replace
        // it.
        short[] before = NnueAccumulator.featureWeights;
        IOException magic = assertThrows(IOException.class, () -> NnueWeights.loadWeights(file));
        assertTrue(magic.getMessage().contains("bad magic at byte 0"), magic.getMessage());
        // A hundred zero bytes fail on size, and the message names the size expected.
        Files.write(file, new byte[100]);
        IOException size = assertThrows(IOException.class, () -> NnueWeights.loadWeights(file));
        assertTrue(size.getMessage().contains("expected 33572"), size.getMessage());
        assertSame(before, NnueAccumulator.featureWeights, "a refused file changes no weights");
        // A feature weight array of length 1 does not match the expected layout, so saveWeights
        // throws.
        assertThrows(IllegalArgumentException.class,
            () -> NnueWeights.saveWeights(file, new short[1], new short[128], new short[256], 0));
    }
}
