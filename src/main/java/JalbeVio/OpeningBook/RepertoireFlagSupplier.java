package JalbeVio.OpeningBook;

import java.util.function.Supplier;

/** Initial value (false) for {@link RepertoireSrs#suppressListener}. */
record RepertoireFlagSupplier() implements Supplier<Boolean>
{
    @Override
    public Boolean get()
    {
        // False means notifications are on for a thread that never set the flag.
        return false;
    }
}
