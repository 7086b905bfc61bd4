package JalbeVio.FileHandling.recording;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Move.MoveDetail;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.c.tree.VariantGame;
import JalbeVio.GameTypes.GameType;

import java.util.List;

/**
 * Builds a flat VariantGame and forwards each builder call to it. startRecording must run first,
 * because the record is null until then and again after takeRecord.
 */
public final class MainLineRecorder implements RecordBuilder
{
	private final GameType gameTypes;
	private VariantGame recorder;

	public MainLineRecorder(GameType gameTypes)
	{
		this.gameTypes = gameTypes;
	}

	public void startRecording()
	{
		recorder = new VariantGame(gameTypes);
	}

	public GameRecordBase getRecord()
	{
		return recorder;
	}

	public void setPosition(GamePosition position)
	{
		recorder.setPosition(position);
	}

	public void addMove(final String variantId, Move move, GamePosition positionAfterMove)
	{
		recorder.addMove(variantId, move, positionAfterMove);
	}

	public void startVariant(final String variantId, String name, int ply)
	{
		if (variantId == null)
			throw new IllegalArgumentException("variantId is null");
		// Starting an id that already exists does nothing, so a repeated start keeps the first
		// name and ply.
		if (recorder.hasVariant(variantId))
			return;
		if (name == null || name.isEmpty())
			name = "main";
		recorder.addVariant(variantId, name, ply);
	}

	public void setMoveComment(final String variantId, final String s)
	{
		// Comments and annotations go to the last move recorded so far in that variant.
		int index = recorder.countMoves(variantId) - 1;
		recorder.setMoveComment(variantId, index, s);
	}

	public void setMoveAnnotation(final String variantId, MoveCode annotation)
	{
		int index = recorder.countMoves(variantId) - 1;
		recorder.setMoveAnnotation(variantId, index, annotation);
	}

	public void setMoveDetails(final String variantId, List<MoveDetail> details)
	{
		int index = recorder.countMoves(variantId) - 1;
		// Details are dropped while the variant has no moves yet.
		if (index >= 0)
			recorder.moveAnnotationsAt(variantId, index).setMoves(details);
	}

	public void setOutcome(final String variantId, final GameResult result)
	{
		recorder.setOutcome(variantId, result);
	}

	public void setTags(AnalysisCache tags)
	{
		recorder.setTags(tags);
	}

	public GameRecordBase takeRecord()
	{
		// Hands the record over and clears the field, so recording again needs a new
		// startRecording.
		VariantGame result = recorder;
		recorder = null;
		return result;
	}
}
