/*
 * Lets UciProcess.close remember an interrupt swallowed during waits.
 */
package JalbeVio.GameTypes.Chess.uci;

final class InterruptFlag {

	boolean interrupted;
}
