package JalbeVio;

import CommonLibrary.FileHandling.FileNames;
import CommonLibrary.Serialization.BoolSerializer;

import io.netty.buffer.Unpooled;

import lombok.SneakyThrows;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Archive name to canonical profile name lookup, and back.
 * <p>
 * Persisted as a binary cache: the version, then the list of profile names,
 * then the list of archive names.
 */
public final class ProfileDirectory {

  private static final int VERSION = 1;

  /**
   * Empty singleton.
   */
  static final ProfileDirectory EMPTY = new ProfileDirectory(Map.of(), Map.of());

  /**
   * Normalized archive name to normalized profile name; profileArchives holds the reverse lists.
   */
  private final Map<String, String> archiveNames;

  private final Map<String, List<String>> profileArchives;

  ProfileDirectory(Map<String, String> archiveNames, Map<String, List<String>> profileArchives) {
    this.archiveNames = archiveNames;
    this.profileArchives = profileArchives;
  }

  /**
   * Return the empty directory.
   */
  public static ProfileDirectory empty() {
    return EMPTY;
  }

  /**
   * Load the binary cache. Returns EMPTY on missing, unreadable or foreign-version files.
   */
  public static ProfileDirectory load(Path file) {
    if(file == null || !Files.exists(file)) return EMPTY;
    try(var ch = FileNames.openForReading(
        file); var mapped = BoolSerializer.map(ch, FileChannel.MapMode.READ_ONLY)) {
      var buf = mapped.buffer();
      // Four bytes are needed for the version int.
      if(buf.readableBytes() < Integer.BYTES) return EMPTY;
      int version = buf.readInt();
      if(version == VERSION) {
        var ss1 = BoolSerializer.readStrings(buf);
        var ss2 = BoolSerializer.readStrings(buf);
        var dir = new DirectoryBuilder();
        // Pairs up to the shorter list; extra entries are ignored. Names are normalized again by
        // the builder.
        for(int i = 0, to = Math.min(ss1.length, ss2.length); i < to; ++i)
          dir.add(ss1[i], ss2[i]);
        return dir.build();
      }
      return EMPTY;
    } catch(IOException | RuntimeException _) {
      return EMPTY;
    }
  }

  /**
   * Save profile-archive pairs to the binary cache format.
   */
  @SneakyThrows
  public static void save(Path file, List<String> profiles, List<String> archives) {
    if(profiles.size() != archives.size())
      throw new IllegalArgumentException("profileNames and archiveNames must have equal length");
    Files.createDirectories(file.getParent());
    var buf = Unpooled.buffer();
    buf.writeInt(VERSION);
    // Profiles are written before archives; load reads them in that order.
    BoolSerializer.writeStrings(profiles, buf);
    BoolSerializer.writeStrings(archives, buf);
    try(var ch = FileNames.openForWriting(file)){
      ch.write(buf.nioBuffer());
    }
  }

  /**
   * Build a ProfileDirectory from tab-separated rows: [profileName, archiveName].
   * Skips blank lines, lines starting with "#", short rows and the header row.
   */
  public static ProfileDirectory fromLines(List<String> lines) {
    var builder = new DirectoryBuilder();
    for(var line : lines) {
      if(line == null || line.isBlank() || line.startsWith("#"))
        continue;
      // A limit of -1 keeps trailing empty fields. Columns beyond the second are ignored.
      var parts = line.split("\t", -1);
      if(parts.length < 2)
        continue;
      // Skip the header line
      if(parts[0].trim().equalsIgnoreCase("profile_name"))
        continue;
      // Raw fields are passed; the builder trims and normalizes them.
      builder.add(parts[0], parts[1]);
    }
    return builder.build();
  }

  /**
   * Canonical profile name for a raw archive name. Returns null when unknown.
   */
  public String profileNameOf(String archiveName) {
    // Keys are stored in sortedWords form, so the argument is normalized that way first.
    return archiveNames.get(TextNormalizer.sortedWords(archiveName));
  }

  /**
   * Archive bindings for a canonical profile name.
   */
  public List<String> archiveNamesOf(String profileName) {
    // Returns a read-only view, or an empty list for an unknown name.
    var list = profileArchives.get(profileName);
    return list == null ? List.of() : Collections.unmodifiableList(list);
  }

  /**
   * True when no archive→profile mapping exists.
   */
  public boolean isEmpty() {
    // The builder fills both maps together, so checking one is enough.
    return archiveNames.isEmpty();
  }
}
