/*
 * Groups game records under a name and a date. The date sets the order, newest first. Only the
 * name sets equality and the hash, so two entries with the same name are equal even when their
 * dates differ.
 */
package JalbeVio.OpeningBook;

import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Named, dated group of games. Sorts newest first; equality uses the name only.
 */
public class DatedEntry implements Comparable
{
    public List<GameRecordBase> games = new ArrayList<>();
    String name;
    Date date;
    public DatedEntry(String name, Date date)
    {
        this.name = name;
        this.date = date;
    }
    public int compareByDate(DatedEntry other)
    {
        // The argument goes first to reverse natural date order. A null date on either side
        // throws.
        return other.date.compareTo(date); // reversed order: new -> old
    }
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DatedEntry that = (DatedEntry) o;
        if (!Objects.equals(name, that.name))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int compareTo(Object o)
    {
        // Casting the raw argument throws ClassCastException for anything that is not a
        // DatedEntry.
        return compareByDate((DatedEntry)o);
    }
}
