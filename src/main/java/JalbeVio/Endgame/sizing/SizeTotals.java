/*
 * Mutable public counters that callers add to slice by slice; all of them start at zero.
 */
package JalbeVio.Endgame.sizing;

/**
 * Running totals over slices: bytes on disk (headers and stored pages), stored pages and all pages.
 */
public class SizeTotals {
 public long totalBytes;
 public long storedPages;
 public long totalPages;
}
