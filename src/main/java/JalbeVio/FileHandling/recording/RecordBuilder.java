package JalbeVio.FileHandling.recording;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.Move.Variant;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.analysis.AnalysisCache;
import JalbeVio.GameRecord.metadata.GameRecordBase;

import java.util.List;

// interface to fill the game record
public interface RecordBuilder
{
	// init the game recorder
	void startRecord();

	// get game record
	public GameRecordBase getRecord();

	// set the start position
	void setStartPosition(GamePosition p);

	// add a move to the given variant
	void addMove(final String variantId, Move move, GamePosition p);

	/**
	 * Starts a variant under the given id; both implementations ignore an id that already exists.
	 * MainLineRecorder stores the second argument as the parent, and VariationRecorder looks it up
	 * as the parent variant; both default it to "main".
	 */
	void addVariant(final String variantId, final String parentVariantId, int startPly);
	void addComment(final String variantId, final String s);
	void addAnnotation(final String variantId, MoveCode annotation);
	void addVariantMarkers(final String variantId, List<Variant> markers);
	void setOutcome(final String variantId, final GameResult termination);

	void setAnalysis(AnalysisCache analysis);

	// finish recording and return the record
	GameRecordBase finishRecord();
}
