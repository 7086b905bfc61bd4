/*
 * Builds the download catalog for Syzygy endgame tables. getFiles turns the 3-4-5 and 6-WDL
 * manifest groups into download targets. For each group, buildEntry keeps only the .rtbw rows,
 * adds up their sizes, and also writes the same file list onto the matching published
 * Distribution, so every getFiles call updates those shared objects. computeFlags goes the other
 * way: it maps a set of installed targets back to a selection format byte.
 */
package JalbeVio.GameTypes.Chess.Endgame.Database;

import JalbeVio.GameTypes.Chess.Endgame.CompleteDatabaseSelection;
import JalbeVio.Settings.BoardGameLocalization;
import JalbeVio.context.endgame.EndgameDatabaseDownloadSpec;
import JalbeVio.context.endgame.EndgameDatabaseFile;
import JalbeVio.context.endgame.EndgameDatabaseTarget;
import distribution.registry.Distribution;
import distribution.registry.DistributionFile;
import distribution.registry.Distributions;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog of the installable Syzygy tablebase groups. Only the WDL (.rtbw) files of each group
 * are listed.
 */
public final class SyzygyTablebaseProvider implements EndgameDatabaseDownloadSpec {

  @Override
  public int getSyncVersion() {
    return 2000;
  }

  @Override
  public short getGameTypeCode() {
    return (short) 1;
  }

  @Override
  public List<EndgameDatabaseTarget> getFiles(BoardGameLocalization msgs) {
    ArrayList<EndgameDatabaseTarget> out = new ArrayList<EndgameDatabaseTarget>();
    // The 3-4-5 group comes first and 6-WDL second; each buildEntry call replaces that group's
    // distribution file list before returning.
    out.add(buildEntry(ManifestGroup.SYZYGY_345, msgs));
    out.add(buildEntry(ManifestGroup.SYZYGY_6WDL, msgs));
    return out;
  }

  /**
   * Derives the coverage bits from the given entries: 3-4-5 together with 6-WDL reports the
   * six-piece selection, 3-4-5 alone the four-piece one, anything else none.
   */
  @Override
  public byte computeFlags(List<EndgameDatabaseTarget> entries) {
    boolean has345 = false;
    boolean has6wdl = false;
    // Targets are matched by id against the group labels; any other id, including the 6-DTZ label,
    // is ignored.
    for (EndgameDatabaseTarget e : entries) {
      if (e.getId().equals(ManifestGroup.SYZYGY_345.getLabel())) {
        has345 = true;
      } else if (e.getId().equals(ManifestGroup.SYZYGY_6WDL.getLabel())) {
        has6wdl = true;
      }
    }
    // For example, ids {"3-4-5", "6-wdl"} give the six-piece format and {"3-4-5"} gives
    // four-piece, while {"6-wdl"} alone falls through to 0 because 3-4-5 is required.
    if (has6wdl && has345) {
      return CompleteDatabaseSelection.sixPiece.getFormat();
    }
    if (has345) {
      return CompleteDatabaseSelection.fourPiece.getFormat();
    }
    return 0;
  }

  // ---- internals -----------------------------------------------------------------------

  private static EndgameDatabaseTarget buildEntry(ManifestGroup group,
                                                      BoardGameLocalization msgs) {
    // The group's WDL files are also registered on the matching published distribution.
    Distribution distribution = requireDistribution(group);
    // Both labels must agree; on a mismatch the method throws before any file list is assigned to
    // the distribution.
    if (!group.getLabel().equals(distribution.getLabel())) {
      throw new IllegalStateException(
          "Syzygy variant drift: " + group.getLabel());
    }

    ArrayList<EndgameDatabaseFile> files = new ArrayList<EndgameDatabaseFile>();
    ArrayList<DistributionFile> distributionFiles = new ArrayList<DistributionFile>();
    long total = 0L;
    // getEntries loads the manifest on first use and throws IllegalStateException if the resource
    // is absent or a line has no tab.
    for (ManifestEntry rec : group.getEntries()) {
      if (!rec.fileName().endsWith(".rtbw")) {
        continue;
      }
      files.add(new EndgameDatabaseFile(rec.fileName(), rec.size()));
      distributionFiles.add(new DistributionFile(rec.fileName(), rec.size()));
      // addExact throws ArithmeticException if the running byte total would overflow a long.
      total = Math.addExact(total, rec.size());
    }
    // The distribution receives the same .rtbw rows as the target, in manifest order.
    distribution.setFiles(distributionFiles);
    String label = describeVariant(group, msgs);
    return new EndgameDatabaseTarget(label, group.getLabel(), total, "", files);
  }

  /**
   * Only the two WDL groups map to a distribution; passing SYZYGY_6DTZ throws
   * IllegalArgumentException.
   */
  private static Distribution requireDistribution(ManifestGroup group) {
    if (group == ManifestGroup.SYZYGY_345) {
      return Distributions.SYZYGY_345;
    }
    if (group == ManifestGroup.SYZYGY_6WDL) {
      return Distributions.SYZYGY_6WDL;
    }
    throw new IllegalArgumentException(
        "Group is not a published WDL distribution: " + group.getLabel());
  }

  /**
   * SYZYGY_6DTZ has no localized text, and any other group shows its raw label.
   */
  private static String describeVariant(ManifestGroup group, BoardGameLocalization msgs) {
    if (group == ManifestGroup.SYZYGY_345) {
      return firstNonBlank(msgs.SYZYGY_TABLEBASE_345.getText(), "3-4-5 piece tablebases");
    }
    if (group == ManifestGroup.SYZYGY_6WDL) {
      return firstNonBlank(msgs.SYZYGY_TABLEBASE_6_WDL.getText(), "6-piece WDL tablebases");
    }
    if (group == ManifestGroup.SYZYGY_6DTZ) {
      return "6-piece DTZ tablebases";
    }
    return group.getLabel();
  }

  /**
   * Null or whitespace-only text uses the fallback; for example, "  " yields the English default.
   */
  private static String firstNonBlank(String primary, String fallback) {
    return primary == null || primary.isBlank() ? fallback : primary;
  }
}
