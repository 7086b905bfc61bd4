package JalbeVio.OpeningBook;

import java.util.function.Supplier;

/** Supplies the initial value {@code false} of {@link Repertoire}'s reentrancy flag. */
record FalseBooleanSupplier() implements Supplier<Boolean> {

    @Override
    public Boolean get() {
        // Every thread starts unsuppressed, so listener notifications are sent by default.
        return false;
    }
}
