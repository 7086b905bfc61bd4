package JalbeVio.model;

// Implemented by components whose state can be reset.
public interface Resettable
{
	void reset();
}
