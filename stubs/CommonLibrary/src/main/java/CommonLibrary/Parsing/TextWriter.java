// Stands in for outside code (CommonLibrary): a UTF-8 text writer for a given line width.
package CommonLibrary.Parsing;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/** Writes through to the stream at once, so the stream holds the text as soon as it is written. */
public class TextWriter extends PrintWriter {

    private final int lineWidth;

    public TextWriter(OutputStream out, int lineWidth) {
        super(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        this.lineWidth = lineWidth;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    @Override
    public void write(int c) {
        super.write(c);
        flush();
    }

    @Override
    public void write(char[] buf, int off, int len) {
        super.write(buf, off, len);
        flush();
    }

    @Override
    public void write(String s, int off, int len) {
        super.write(s, off, len);
        flush();
    }
}
