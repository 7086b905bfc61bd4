/*
 * Immutable adjacency entry of a game graph, read through its package-visible fields.
 */
package JalbeVio.GameRecord;

/**
 * One game between two nodes of a GameGraph, seen from one side: the other node, the game's key
 * and the score for this side.
 */
class GraphEdge
{
	final String to;
	final int p;
	final int result;

	GraphEdge(String to, int p, int result)
	{
		this.to = to;
		this.p = p;
		this.result = result;
	}
}
