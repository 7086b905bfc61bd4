/*
 * Role at index 1 that may both move and view.
 */
package JalbeVio.model;

public class PlayerRole extends Role
{
	public PlayerRole() {super(1);}

	@Override
	public boolean canMove() {return true;}
	@Override
	public boolean canView() {return true;}
	
}
