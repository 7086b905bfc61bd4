// Stands in for outside code (ApplicationFramework): loads the public keys the application trusts,
// each one checked against the fingerprint built into the program.
package ApplicationFramework;

import CommonLibrary.Crypto.KeyLoader;
import CommonLibrary.Functions.BuildMode;

import java.io.ByteArrayInputStream;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class TrustedKeys {
    private ApplicationContext context;

    /** Binds the keys to the running application; a second call is refused. */
    public void initialize(ApplicationContext instance) {
        if (context != null) {
            throw new IllegalStateException("The trusted keys are already initialized");
        }
        context = instance;
    }

    /** True in a development build, which talks to development servers with their own keys. */
    protected boolean isDevelopmentMode() {
        return BuildMode.isDevelopment();
    }

    /**
     * Reads the public key in keyFile and accepts it only when the SHA-256 digest of its X.509
     * encoding equals fingerprint. Each certificate given (X.509 DER) must carry the same key and
     * be valid now. Anything else fails with a SecurityException naming the key.
     */
    protected PublicKey loadKey(Path keyFile, byte[] fingerprint, byte[][] certificates, String name) {
        PublicKey key = KeyLoader.loadPublicKey(keyFile);
        try {
            if (!MessageDigest.isEqual(MessageDigest.getInstance("SHA-256").digest(key.getEncoded()), fingerprint)) {
                throw new SecurityException("The key " + name + " at " + keyFile + " is not the trusted key");
            }
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (byte[] certificate : certificates) {
                X509Certificate x509 = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(certificate));
                x509.checkValidity();
                if (!x509.getPublicKey().equals(key)) {
                    throw new SecurityException("A certificate for the key " + name + " carries another key");
                }
            }
            return key;
        } catch (GeneralSecurityException e) {
            throw new SecurityException("The key " + name + " at " + keyFile + " cannot be used", e);
        }
    }
}
