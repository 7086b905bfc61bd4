/*
 * Unchecked exception that PageIndexFactory throws when its window lacks room.
 */
package JalbeVio.Endgame.Database.Page.PageIndexing;

public class BufferOverrunException extends RuntimeException {
}
