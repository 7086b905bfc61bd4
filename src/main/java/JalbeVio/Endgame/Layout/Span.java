/*
 * Plain mutable holder for a start, end and count, with no checks between them.
 */
package JalbeVio.Endgame.Layout;

public class Span
{
    public long start;
    public long end;
    public long count;
}
