package JalbeVio.FileHandling.recording;

import JalbeVio.GameRecord.Move.CommentCodec;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Move.Variant;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.c.tree.VariantGame;
import JalbeVio.GameTypes.GameType;

import java.util.List;

/**
 * Builds a flat VariantGame and forwards each builder call to it. startRecord must run first,
 * because the record is null until then and again after finishRecord.
 */
public final class MainLineRecorder implements RecordBuilder
{
	private final GameType gameType;
	private VariantGame recorder;

	public MainLineRecorder(GameType gameType)
	{
		this.gameType = gameType;
	}

	public void startRecord()
	{
		recorder = new VariantGame(gameType);
	}

	public GameRecordBase getRecord()
	{
		return recorder;
	}

	public void setStartPosition(GamePosition position)
	{
		recorder.setStartPosition(position);
	}

	public void addMove(final String variantId, Move move, GamePosition positionAfterMove)
	{
		// The record packs each move against the position before it, which it finds itself.
		recorder.appendMove(variantId, move);
	}

	public void addVariant(final String variantId, String parentName, int ply)
	{
		if (variantId == null)
			throw new IllegalArgumentException("variantId is null");
		// Starting an id that already exists does nothing, so a repeated start keeps the first
		// parent and ply.
		if (recorder.hasVariant(variantId))
			return;
		if (parentName == null || parentName.isEmpty())
			parentName = "main";
		recorder.addVariant(variantId, parentName, ply);
	}

	public void addComment(final String variantId, final String s)
	{
		// Comments and annotations go to the last move recorded so far in that variant.
		int index = recorder.getVariantPlyCount(variantId) - 1;
		String text = s;
		// The [%cal]/[%csl] arrows and squares go to the move's annotations; a comment before the
		// variant's first move has no move to hold them and is kept as written.
		if (index >= 0)
		{
			Move move = recorder.getMove(variantId, recorder.getVariantMoveCount(variantId));
			move.setExtras(recorder.moveAnnotationsAt(variantId, index));
			text = CommentCodec.parseComment(move, s, gameType.getProperties());
		}
		recorder.setMoveComment(variantId, index, text);
	}

	public void addAnnotation(final String variantId, MoveCode annotation)
	{
		int index = recorder.getVariantPlyCount(variantId) - 1;
		recorder.addMoveCode(variantId, index, annotation);
	}

	public void addVariantMarkers(final String variantId, List<Variant> markers)
	{
		int index = recorder.getVariantPlyCount(variantId) - 1;
		// Markers are dropped while the variant has no moves yet.
		if (index >= 0)
			recorder.moveAnnotationsAt(variantId, index).addVariants(markers);
	}

	public void setOutcome(final String variantId, final GameResult result)
	{
		recorder.setResult(variantId, result);
	}

	public void setAnalysis(AnalysisCache analysis)
	{
		recorder.setAnalysis(analysis);
	}

	public GameRecordBase finishRecord()
	{
		// Hands the record over and clears the field, so recording again needs a new
		// startRecord.
		VariantGame result = recorder;
		recorder = null;
		return result;
	}
}
