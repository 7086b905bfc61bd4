/*
 * Holds where one stored record sits: its header, span and start, end and size values; getLength
 * gives the distance from the end of the header to end.
 */
package JalbeVio.Endgame.Layout;

public class FileLayout
{
    public BitMove header;
    public Span span;
    public long start;
    public long end;
    public long size;

    public FileLayout(BitMove header, Span span, long start, long end, long size)
    {
        this.header = header;
        this.span = span;
        this.start = start;
        this.end = end;
        this.size = size;
    }

    /**
     * Example: start 100, header.headerSize 16 and end 200 give 200 - 116 = 84.
     */
    public long getLength()
    {
        return end - (start + header.headerSize);
    }
}
