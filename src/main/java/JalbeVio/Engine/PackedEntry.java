/*
 * Holds one decoded table entry; unpack splits a packed long into score, depth, flags, age and low
 * bits, and takes key and move from the caller.
 */
package JalbeVio.Engine;

public class PackedEntry
{
    public long key;
    public long move;
    public int score;
    public int depth;
    public long flags;
    public byte age;
    public int lowBits;

    public PackedEntry(long key, long move, int score, int depth, long flags, byte age, int lowBits)
    {
        this.key = key;
        this.move = move;
        this.score = score;
        this.depth = depth;
        this.flags = flags;
        this.age = age;
        this.lowBits = lowBits; }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PackedEntry that = (PackedEntry)o;
        if (age != that.age) return false;
        if (lowBits != that.lowBits) return false;
        if (score != that.score) return false;
        if (key != that.key) return false;
        if (move != that.move) return false;
        if (flags != that.flags) return false;
        if (depth != that.depth) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        return 1;
    }

    public static PackedEntry unpack(long packed, long key, long move)
    {
        // Score is the top 8 bits, sign-extended by the byte cast, so it lies in -128..127.
        int score = (byte)(packed >>> 56L);
        // Depth magnitude is 15 bits starting at bit 40, and bit 55 gives its sign: a magnitude of
        // 5 with bit 55 set yields -5.
        int depth = (int)(packed >>> 40L) & 0x7FFF;
        if ((packed & ((long)1 << 55L)) == ((long)1 << 55L)) depth = -depth;
        // Flags stay in place, not shifted; the mask keeps only bits 38 and 39.
        long flags = packed & 0xC000000000L;
        // Age is 5 bits starting at bit 33, giving 0..31.
        int age = (int)(packed >>> 33L) & 0x1f;
        // The low 32 bits, truncated by the cast, so the result can be negative.
        int lowBits = (int)packed;
        return new PackedEntry(key, move, score, depth, flags, (byte)age, lowBits); }
}
