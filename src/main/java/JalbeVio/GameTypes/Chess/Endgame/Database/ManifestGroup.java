package JalbeVio.GameTypes.Chess.Endgame.Database;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Syzygy tablebase file groups. Each group is a single manifest resource packaged next to
 * {@link SyzygyManifest}.
 *
 * <p>Manifests load lazily on first access. Loaded entries are treated as immutable
 * thereafter.</p>
 */
public final class ManifestGroup {

  /** {@code syzygy-345}: 3-, 4-, and 5-piece tablebases. */
  public static final ManifestGroup SYZYGY_345 = new ManifestGroup(
      "syzygy-345.manifest", "3-4-5");

  /** {@code syzygy-6wdl}: 6-piece WDL (win-draw-loss) tablebases. */
  public static final ManifestGroup SYZYGY_6WDL = new ManifestGroup(
      "syzygy-6wdl.manifest", "6-wdl");

  /** {@code syzygy-6dtz}: 6-piece DTZ tablebases. */
  public static final ManifestGroup SYZYGY_6DTZ = new ManifestGroup(
      "syzygy-6dtz.manifest", "6-dtz");

  private final String resourceName;
  private final String label;

  /**
   * Volatile, so a list stored by one thread is seen complete by every other reader.
   */
  private volatile List<ManifestEntry> cachedEntries;

  private ManifestGroup(String resourceName, String label) {
    this.resourceName = resourceName;
    this.label = label;
  }

  /** @return the label that identifies this group. */
  public String getLabel() {
    return label;
  }

  /**
   * @return every (filename, size) row for this group, in manifest order. Callers must treat
   * this as a read-only snapshot. Returns the cached list, populating it from the classpath
   * resource on first access; if the resource is missing the call fails with an
   * {@link IllegalStateException}.
   */
  public List<ManifestEntry> getEntries() {
    List<ManifestEntry> snapshot = cachedEntries;
    // Racing first calls may each load the manifest. Each stores an equal unmodifiable list, and
    // the last write wins.
    if (snapshot == null) {
      snapshot = loadManifest();
      cachedEntries = snapshot;
    }
    return snapshot;
  }

  // ---- loading --------------------------------------------------------------------------

  private List<ManifestEntry> loadManifest() {
    // The resource name is relative and resolves in SyzygyManifest's package, not this class's.
    try (InputStream manifest = SyzygyManifest.class.getResourceAsStream(resourceName)) {
      if (manifest == null) {
        throw new IllegalStateException(
            "Syzygy manifest packaging bug: expected resource '" + resourceName
            + "' next to " + SyzygyManifest.class.getName()
            + " but it wasn't on the classpath. Re-run SyzygyManifestGenerator"
            + " and rebuild JalbeVio.");
      }
      ArrayList<ManifestEntry> loaded = new ArrayList<ManifestEntry>();
      try (BufferedReader reader = new BufferedReader(
          new InputStreamReader(manifest, StandardCharsets.UTF_8))) {
        String line;
        while ((line = reader.readLine()) != null) {
          // Only truly empty lines are skipped. A line of spaces has no tab and throws.
          if (line.isEmpty()) {
            continue;
          }
          // The split is at the first tab, so a file name cannot contain a tab. readLine strips
          // \n, \r\n and \r, so CRLF manifests parse.
          int tab = line.indexOf('\t');
          if (tab < 0) {
            throw new IllegalStateException(
                "Malformed manifest line in " + resourceName + ": " + line);
          }
          String fileName = line.substring(0, tab);
          // A non-numeric or space-padded size throws NumberFormatException unwrapped. Nothing is
          // cached then, so the next call retries.
          long size = Long.parseLong(line.substring(tab + 1));
          loaded.add(new ManifestEntry(fileName, size));
        }
      }
      // Unmodifiable because the same list is handed to every caller.
      return Collections.unmodifiableList(loaded);
    } catch (IOException e) {
      throw new IllegalStateException("Failed to load Syzygy manifest " + resourceName, e);
    }
  }
}
