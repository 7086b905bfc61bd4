// Stands in for outside code (CommonLibrary): two values kept together.
package CommonLibrary;

public record Pair<A, B>(A first, B second) {
}
