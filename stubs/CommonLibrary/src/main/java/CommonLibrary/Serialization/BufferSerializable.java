// Stands in for outside code (CommonLibrary): another name of BinarySerializable.
package CommonLibrary.Serialization;

public interface BufferSerializable extends BinarySerializable {
}
