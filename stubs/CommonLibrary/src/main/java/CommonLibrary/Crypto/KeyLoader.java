// Stands in for outside code (CommonLibrary): reads public keys from files.
package CommonLibrary.Crypto;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public final class KeyLoader {

    private static final String[] ALGORITHMS = {"RSA", "EC", "Ed25519"};

    private KeyLoader() {
    }

    /**
     * Reads an X.509 (SubjectPublicKeyInfo) public key, either PEM ("-----BEGIN PUBLIC KEY-----")
     * or DER, of type RSA, EC or Ed25519. Failures are thrown unchecked.
     */
    public static PublicKey loadPublicKey(Path path) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(path);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read key " + path, e);
        }
        String text = new String(bytes, StandardCharsets.US_ASCII);
        if (text.contains("-----BEGIN")) {
            String base64 = text.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            bytes = Base64.getDecoder().decode(base64);
        }
        X509EncodedKeySpec spec = new X509EncodedKeySpec(bytes);
        for (String algorithm : ALGORITHMS) {
            try {
                return KeyFactory.getInstance(algorithm).generatePublic(spec);
            } catch (GeneralSecurityException e) {
                // try the next key type
            }
        }
        throw new IllegalArgumentException("not a supported public key: " + path);
    }
}
