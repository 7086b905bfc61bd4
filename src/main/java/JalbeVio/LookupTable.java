/*
 * Encodes a list of names into a byte layout and fingerprints it with SHA-256. build reads every
 * row name from a NameSource for an existing data file, encodes them, and keeps the bytes and the
 * digest with the path. encode and checksum can also be used on their own for any list of names.
 */
package JalbeVio;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The name column of an index in encoded form, with its fingerprint, built for one data file.
 * The encoding is the row count followed by each name as a length-prefixed UTF-8 string.
 */
public final class LookupTable {

    private final Path path;
    private final byte[] encodedNames;
    private final byte[] digest;

    private LookupTable(Path path, byte[] encodedNames, byte[] digest) {
        this.path = path;
        this.encodedNames = encodedNames;
        this.digest = digest;
    }

    /**
     * Builds the table of the source's names for the data file at path; returns null when the
     * file does not exist.
     */
    public static LookupTable build(Path path, NameSource source) {
        // Null arguments are treated like a missing file.
        if (path == null || source == null || !Files.isRegularFile(path)) {
            return null;
        }
        List<String> names = new ArrayList<>(source.rowCount());
        for (int row = 0; row < source.rowCount(); row++) {
            names.add(source.nameAt(row));
        }
        byte[] encoded = encode(names);
        // The digest covers the encoded bytes, so it equals checksum for the same names in the
        // same order.
        return new LookupTable(path, encoded, sha256(encoded));
    }

    /** Encodes the names in row order; a null name is written as an empty one. */
    public static byte[] encode(List<String> names) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, names.size());
        for (String name : names) {
            // A null name and "" encode the same way, so they also share a checksum.
            byte[] bytes = (name == null ? "" : name).getBytes(StandardCharsets.UTF_8);
            writeInt(out, bytes.length);
            out.writeBytes(bytes);
        }
        return out.toByteArray();
    }

    /** The 32-byte SHA-256 fingerprint of the encoded names. */
    public static byte[] checksum(List<String> names) {
        return sha256(encode(names));
    }

    private static byte[] sha256(byte[] data) {
        try {
            // A new MessageDigest is made on each call, so no digest state is shared between
            // calls.
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides SHA-256.
            throw new IllegalStateException(e);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        // Big-endian: write keeps the low 8 bits of each shifted value; example: 300 is written as
        // 00 00 01 2C.
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
