/*
 * Role at index 0 that may neither move nor view.
 */
package JalbeVio.model;

public class NoneRole extends Role
{
	public NoneRole() {super(0);}

	@Override
	public boolean canMove() {return false;}
	@Override
	public boolean canView() {return false;}	
}
