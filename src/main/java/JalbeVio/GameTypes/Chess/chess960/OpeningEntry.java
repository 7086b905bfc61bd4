package JalbeVio.GameTypes.Chess.chess960;

/**
 * One row of the ECO tables: the ECO code and the opening's name, keyed in EcoDatabase by the
 * position its moves reach.
 */
public record OpeningEntry(String code, String name)
{
}
