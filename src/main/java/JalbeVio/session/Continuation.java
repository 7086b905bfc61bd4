package JalbeVio.session;

// The two ways an asynchronous completion can land: resume when the waiting caller may
// proceed, cancel when it must stop.
public interface Continuation
{
    void resume();
    void cancel();
}
