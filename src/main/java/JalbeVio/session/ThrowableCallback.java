/*
 * Callbacks for work that either completes or fails with a throwable.
 */
package JalbeVio.session;

public interface ThrowableCallback
{
	void onComplete();
	void onError(Throwable throwable);
}
