// Stands in for outside code (CommonLibrary): serialized data whose counts or sizes are out of bounds.
package CommonLibrary.Serialization;

import CommonLibrary.Exceptions.CommonException;

public class SerializationBoundsException extends CommonException {

    public SerializationBoundsException(String message) {
        super(message);
    }
}
