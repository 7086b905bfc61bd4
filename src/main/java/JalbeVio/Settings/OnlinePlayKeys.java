/*
 * Supplies the OnlinePlay server's public key once TrustedKeys has initialized. In development
 * mode the key file is read directly from a local keys directory with KeyLoader; otherwise
 * onlineplay.key in the configuration directory is loaded through loadKey with a fixed fingerprint
 * and no certificates.
 */
package JalbeVio.Settings;

import ApplicationFramework.ApplicationContext;
import ApplicationFramework.TrustedKeys;

import CommonLibrary.Crypto.KeyLoader;
import CommonLibrary.Functions.Threads;

import java.nio.file.Path;
import java.security.PublicKey;
import java.util.HexFormat;

/**
 * Loads the public key of the OnlinePlay server; in development mode it is read
 * from the local server's key directory.
 */
public class OnlinePlayKeys extends TrustedKeys {
    private static final byte[] keyFingerprint = HexFormat.of().parseHex(
            "b51042967aa24baad42d8a87260c96d46550bf37916ba5a673614841ee23bb8c");
    private static final byte[][] noCertificates = new byte[0][];
    /**
     * Null until initialize runs.
     */
    public PublicKey publicKey;

    @Override
    public void initialize(ApplicationContext instance) {
        // Runs the base initialization before isDevelopmentMode is consulted and before loadKey is
        // used.
        super.initialize(instance);

        if (isDevelopmentMode()) {
            publicKey = loadDevelopmentKey();
        } else {
            publicKey = loadKey(instance.configDirectory.resolve("onlineplay.key"), keyFingerprint, noCertificates,
                    "onlineplay.key");
        }
    }

    private PublicKey loadDevelopmentKey() {
        Path keyPath = keysDirectory().resolve("onlineplay.public.key");

        try {
            return KeyLoader.loadPublicKey(keyPath);
        } catch (RuntimeException ex) {
            // Wraps any runtime failure with the key path, so the message tells where the file was
            // expected.
            throw new IllegalStateException(
                    "Unable to load the development OnlinePlay server key at " + keyPath + ": " + ex.getMessage(), ex);
        }
    }

    /**
     * Windows uses a fixed folder on the C: drive, other systems a folder under the user's home
     * directory; being protected, it can be overridden by a subclass.
     */
    protected Path keysDirectory() {
        if (Threads.isWindows()) {
            return Path.of("C:\\OnlinePlayServer", "Keys").toAbsolutePath().normalize();
        }

        return Path.of(System.getProperty("user.home"), "OnlinePlayServer", "Keys").toAbsolutePath().normalize();
    }
}
