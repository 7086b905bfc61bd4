/*
 * Graph node named by a string, whose edges map an integer key p to one GraphEdge. Adding the same
 * p again replaces the earlier edge, or fails the assert when assertions are enabled.
 */
package JalbeVio.GameRecord;

import java.util.HashMap;

class GraphNode
{
	String name;
	HashMap<Integer, GraphEdge> edges;

	public GraphNode(String name)
	{
		this.name = name;
		this.edges = new HashMap<>();
	}

	public void addEdge(int p, String to, int result)
	{
		GraphEdge edge = new GraphEdge(to, p, result);
		assert (!edges.containsKey(p));
		edges.put(p, edge);
	}
}
