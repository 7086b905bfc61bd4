package JalbeVio.session;

import java.io.IOException;
import java.util.List;

// A snapshot of engines to reset or close, with an optional content lease released after them.
final class EngineLease
{
	private final boolean retained;
	private final JalbeVio.Engine.OpeningBookEngine engine;
	private final List<JalbeVio.Engine.OpeningBookEngine> engines;
	private final ApplicationFramework.content.ContentLease contentLease;
	private final boolean forceClose;
	private final Object lock;

	EngineLease(boolean retained,JalbeVio.Engine.OpeningBookEngine engine,
		List<JalbeVio.Engine.OpeningBookEngine> engines,ApplicationFramework.content.ContentLease contentLease,
		boolean forceClose,Object lock)
	{
		this.retained=retained;
		this.engine=engine;
		// Copied so later changes to the caller's list do not change what is closed. List.copyOf
		// also rejects a null list or null elements.
		this.engines=List.copyOf(engines);
		this.contentLease=contentLease;
		this.forceClose=forceClose;
		this.lock=lock;
	}

	boolean isRetained()
	{
		return retained;
	}

	void resetEngine()
	{
		// With no engine, resetting does nothing.
		if (engine==null)
			return;
		// Uses the same supplied lock as closeEngines.
		synchronized (lock)
		{
			engine.reset();
		}
	}

	void closeEngines()
	{
		// Close every engine, combining failures; the content lease is released only when all
		// closed cleanly, and any failure is rethrown afterwards.
		Throwable failure=null;
		synchronized (lock)
		{
			for (JalbeVio.Engine.OpeningBookEngine current: engines)
			{
				try
				{
					// Throwable is caught, Errors included, so one failing engine does not stop
					// the others from closing.
					EngineController.closeEngine(current,forceClose);
				}
				catch (Throwable closeFailure)
				{
					failure=EngineController.mergeErrors(failure,closeFailure);
				}
			}
		}
		// The lease is released after the lock is left.
		if ((failure==null) && (contentLease!=null))
		{
			try
			{
				contentLease.close();
			}
			catch (IOException e)
			{
				failure=new RuntimeException("Unable to release engine-content lease",e);
			}
		}
		EngineController.rethrow(failure);
	}
}
