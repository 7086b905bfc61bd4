package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

// list of variant ids from the main line to a given variant
public class PathList implements Iterable<String>
{
	ArrayList<String> items = new ArrayList<>();

	public void loadFrom(String variantName, GameRecordBase game)
	{
		items.clear();
		game.fillVariantPath(variantName, items);
		// After filling, the order is the reverse of how fillVariantPath added the ids.
		Collections.reverse(items);
	}

	@Override
	public Iterator<String> iterator()
	{
		return items.iterator();
	}

	public String get(int index)
	{
		return items.get(index);
	}

	public String getNext(int i)
	{
		// Needs i + 1 at most lastIndex. With 3 items, getNext(1) gives item 2 and
		// getNext(2) gives null.
		if (i + 1 <= lastIndex())
			return get(i + 1);
		return null;
	}

	public int lastIndex()
	{
		return items.size() - 1;
	}
}
