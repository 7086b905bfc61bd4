/*
 * Role base with shared NONE, PLAYER and SPECTATOR instances, indexed 0 to 2, each stating whether
 * moving and viewing are allowed.
 */
package JalbeVio.model;

import CommonLibrary.IndexedEnum;

public abstract class Role extends IndexedEnum<Role>
{
	public Role(int int_value) {super(int_value);}
	
	public abstract boolean canMove();
	public abstract boolean canView();
	
	public static Role NONE=new NoneRole();
	public static Role PLAYER=new PlayerRole();
	public static Role SPECTATOR=new SpectatorRole();
	
	
}
