/*
 * Declares no members and only narrows GameTypeFactory's type parameters to CheckersPosition,
 * CheckersMove and SliceBase subtypes.
 */
package JalbeVio.GameTypes.draughts2;

import JalbeVio.Endgame.files.SliceBase;
import JalbeVio.GameTypes.GameTypeFactory;

public abstract class EndgameGameType<PositionType extends CheckersPosition,
                                      MoveType extends CheckersMove,
                                      SliceSpecifierType extends SliceBase>

                                        extends GameTypeFactory<PositionType, MoveType, SliceSpecifierType>
{

}
