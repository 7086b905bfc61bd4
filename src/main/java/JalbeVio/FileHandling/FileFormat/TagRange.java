/*
 * Immutable positions of one template tag, read directly through its package-visible fields; for a
 * self-closed tag both content fields are -1 and only start, end and the markers count.
 */
package JalbeVio.FileHandling.FileFormat;

/**
 * Where a template tag stands: start and end (inclusive, the ']' of the closing tag) of the whole
 * tag, the range of its contents (-1 for a self-closed tag), and its markers.
 */
class TagRange {
    final int start;
    final int end;
    final int contentStart;
    final int contentEnd;
    final boolean repeat;
    final boolean selfClosed;

    TagRange(int start, int end, int contentStart, int contentEnd, boolean repeat, boolean selfClosed) {
        this.start = start;
        this.end = end;
        this.contentStart = contentStart;
        this.contentEnd = contentEnd;
        this.repeat = repeat;
        this.selfClosed = selfClosed;
    }
}
