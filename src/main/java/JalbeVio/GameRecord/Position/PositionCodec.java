package JalbeVio.GameRecord.Position;

/**
 * interface for an object to handle the reading and writing of position objects.<br/>
 */
public interface PositionCodec<PositionType extends GamePosition> 
{
	/**
	 * Writes the specified position object
	 * 
	 * @param position the position to write
	 */
	public void writePosition(PositionType position); 

	/**
	 * Read a position object
	 * 
	 * @return the read position
	 */
	public PositionType readPosition(); 
}
