/*
 * Builds one starting position when the holder is created, by asking the game type's factory, and
 * keeps that instance in a final field for code in the same package.
 */
package JalbeVio.GameRecord.variant;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;
import JalbeVio.GameTypes.GameTypeFactory;
import JalbeVio.GameTypes.GameTypeProperties;
import JalbeVio.GameTypes.PositionNumbering;

final class StartPositionHolder<
        PositionType extends GamePosition,
        MoveType extends Move,
        MoveFormatType extends MoveFormatter
        > {

    final PositionType startPosition;

    StartPositionHolder(GameType<PositionType, MoveType, MoveFormatType,
            ?,
            PositionNumbering,
            GameTypeProperties<PositionType, MoveType, MoveFormatType>,
            GameTypeFactory<PositionType, MoveType,?>> gameType
    ) {
        GameTypeFactory<PositionType, MoveType, ?> factory = gameType.getFactory();
        // createStartPosition is called once per holder, so every reader of startPosition shares
        // the same object.
        startPosition = factory.createStartPosition();
    }
}
