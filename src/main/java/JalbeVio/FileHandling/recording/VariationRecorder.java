/*
 * Records parsed moves into a GameTree, where each variant hangs off a named parent variant at a
 * given ply. startRecord creates the tree and must come before every other call, because the field
 * is null until then and again after finishRecord. Comments and annotations go to the last move of
 * the named variant. They are dropped when that variant has no moves yet.
 */
package JalbeVio.FileHandling.recording;

import JalbeVio.GameRecord.Move.CommentCodec;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.variant.GameTree;
import JalbeVio.GameRecord.variant.Variant;
import JalbeVio.GameTypes.GameType;

import java.util.List;

// records moves into a game tree with variations
public final class VariationRecorder implements RecordBuilder
{
	private final GameType gameType;
	private GameTree tree;

	public VariationRecorder(GameType gameType)
	{
		this.gameType = gameType;
	}

	public void startRecord()
	{
		tree = new GameTree(gameType);
	}

	public GameRecordBase<?, ?, ?> getRecord()
	{
		return tree;
	}

	public void setStartPosition(GamePosition position)
	{
		tree.setStartPosition(position);
	}

	public void addVariant(final String variantId, String parentName, int ply)
	{
		if (variantId == null)
			throw new IllegalArgumentException("variantId is null");
		// An id already in the tree is ignored, so starting it again keeps its first parent and
		// ply.
		if (tree.hasVariant(variantId))
			return;
		// Only null defaults to "main"; an empty parent name is looked up as it stands, unlike in
		// MainLineRecorder.
		if (parentName == null)
			parentName = "main";
		// The parent is looked up before the new variant is built, so a parent variant has to be
		// started before any of its children.
		Variant parent = tree.getVariantOrThrow(parentName);
		Variant newVariant = new Variant(gameType, parent, variantId, ply);
		tree.addVariant(newVariant);
	}

	public void addComment(final String variantId, final String string)
	{
		List<Move> moves = tree.getMoves(variantId);
		// CommentCodec.parseComment receives the move as well as the text, and the text it returns
		// becomes that move's comment.
		if (!moves.isEmpty())
			moves.getLast().setComment(CommentCodec.parseComment(moves.getLast(), string, gameType.getProperties()));
	}

	public void addAnnotation(String variantId, MoveCode annotation)
	{
		List<Move> moves = tree.getMoves(variantId);
		if (!moves.isEmpty())
			moves.getLast().addShape(annotation);
	}

	@Override
	public void addVariantMarkers(final String variantId, List<JalbeVio.GameRecord.Move.Variant> markers)
	{
	}

	public void setOutcome(final String variantId, final GameResult termination)
	{
		tree.setResult(variantId, termination);
	}

	public void addMove(final String variantId, Move move, GamePosition positionAfterMove)
	{
		// The position after the move is not passed on; only the move itself is appended.
		tree.appendMove(variantId, move);
	}

	@Override
	public void setAnalysis(AnalysisCache analysis)
	{
		tree.setAnalysis(analysis);
	}

	public GameRecordBase finishRecord()
	{
		// Hands the tree over and clears the field; startRecord is needed before recording
		// again.
		GameTree result = tree;
		tree = null;
		return result;
	}
}
