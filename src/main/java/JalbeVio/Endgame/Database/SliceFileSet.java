/*
 * Pairs one slice with its input and output files and records whether the output file already
 * existed when the entry was built.
 */
package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.files.SliceBase;

import java.io.File;

public class SliceFileSet {
    public File inputFile;
    public File outputFile;

    public SliceBase slice;

    public boolean outputExists;

    public SliceFileSet(File inputFile, File outputFile, SliceBase slice, boolean outputExists) {
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        this.slice = slice;
        this.outputExists = outputExists;
    }
}
