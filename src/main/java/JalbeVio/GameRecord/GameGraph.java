/*
 * Builds a graph of nodes named by string codes. A node is created the first time a code is used,
 * and each added edge is stored at both of its ends under the key p.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.Position.Colour;

import java.util.HashMap;

public class GameGraph
{
	private final HashMap<String, GraphNode> nodes = new HashMap<>();
	private final int size;

	public GameGraph(int size)
	{
		this.size = size;
	}

	/**
	 * The from node gets the result scored for Colour.Dark and the to node gets it scored for
	 * Colour.Light. A repeated p on a node replaces the earlier edge, or fails the node's assert
	 * when assertions are enabled.
	 */
	public void addEdge(String from, String to, int p, GameResult result)
	{
		GraphNode fromNode = getOrCreateNode(from);
		GraphNode toNode = getOrCreateNode(to);
		fromNode.addEdge(p, to, result.toScore(Colour.Dark));
		toNode.addEdge(p, from, result.toScore(Colour.Light));
	}

	private GraphNode getOrCreateNode(String code)
	{
		GraphNode node = nodes.get(code);
		if (node == null)
		{
			node = new GraphNode(code);
			nodes.put(code, node);
		}
		return node;
	}
}
