/*
 * Mutable holder for a game, variant name, ply and validity status; its fields start as null or 0.
 */
package JalbeVio.GameRecord;

import JalbeVio.GameRecord.metadata.GameRecordBase;

public class PositionMatch
{
	public GameRecordBase game;
	public String variant;
	public int ply;
	public GameValidity status;
}
