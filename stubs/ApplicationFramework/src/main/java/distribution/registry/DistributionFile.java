// Stands in for outside code (distribution.registry): one file of a published distribution.
package distribution.registry;

public record DistributionFile(String fileName, long size) {
}
