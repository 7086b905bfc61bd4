/*
 * Does nothing on completion and hands any error to EngineController.rethrow.
 */
package JalbeVio.session;

final class ThrowableLogger implements ThrowableCallback
{
	@Override
	public void onComplete()
	{
	}
	@Override
	public void onError(Throwable throwable)
	{
		EngineController.rethrow(throwable);
	}
}
