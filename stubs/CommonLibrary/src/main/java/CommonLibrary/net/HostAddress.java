// Stands in for outside code (CommonLibrary): a host name and port.
package CommonLibrary.net;

public record HostAddress(String host, int port) {

    public HostAddress {
        if (port < 0 || port > 65535) {
            throw new IllegalArgumentException("port out of range: " + port);
        }
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
