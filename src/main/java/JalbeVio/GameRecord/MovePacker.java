package JalbeVio.GameRecord;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.MoveGenerator;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameTypes.GameTypeFactory;

/**
 * Converts moves to and from their index in the generator's order for a position; -2 marks a
 * terminal move when packing and yields the null move when unpacking.
 */
public class MovePacker
{
    /**
     * Unpack a packed move into a fully constructed Move object.
     *
     * <p>The moves of the given position are generated until the packed
     * index is reached; an index of -2 stands for the null move.
     *
     * @param index packed move index
     * @param gameTypeFactory supplies the null move for index -2
     * @param generator move generator used to regenerate the moves
     * @param position starting position to generate moves from
     * @return a copy of the move at the packed index
     */
    public static Move unpackMove(int index, GameTypeFactory gameTypeFactory,
        MoveGenerator generator, GamePosition position)
    {
        Move move;
        if (index == -2)
            move = gameTypeFactory.createNullMove();
        else if (index < 0)
        {
            throw new IllegalStateException("Illegal packed move index: " + index);
        }
        else
        {
            generator.start(position);
            Move localMove = null;
            int generated = 0;
            // Calls next() index + 1 times, so index 0 gives the first generated move.
            while (generated <= index)
            {
                localMove = generator.next();
                generated++;
            }
            // A null here means no move was produced at the index.
            if (localMove == null)
                throw new IllegalStateException("Unable to unpack packed move " + index);
            move = localMove.copy();
        }
        return move;
    }

    public static int packMove(Move move, MoveGenerator generator, GamePosition position)
    {
        // Started before the terminal check so the generator is reset for this position even when
        // -2 is returned.
        generator.start(position);
        if (move.isTerminal())
            return -2;
        int index = generator.indexOf(move);
        if (index < 0)
        {
            // Retries with extras removed, on a copy so the caller's move keeps its extras.
            Move bareMove = move.copy();
            bareMove.setExtras(null);
            generator.start(position);
            index = generator.indexOf(bareMove);
        }
        if (index < 0)
        {
            generator.start(position);
            StringBuilder sb = new StringBuilder(256);
            sb.append("Unable to pack move: ").append(move)
                .append("\nPosition: ").append(position)
                .append("\nGenerated moves (sample): ");
            int sampleLimit = 60;
            int generated = 0;
            while (generated < sampleLimit)
            {
                Move m = generator.next();
                if (m == null)
                {
                    if (generated == 0)
                        sb.append("<none>");
                    break;
                }
                if (generated > 0)
                    sb.append(", ");
                sb.append(m);
                generated++;
            }
            String message = sb.toString();
            throw new IllegalArgumentException(message);
        }
        return index;
    }
}
