package JalbeVio.GameTypes;

/**
 * Source of {@link EcoEntry} objects.
 */
public interface ContentSource {

  /**
   * An interface field, so it is implicitly public, static and final.
   */
  String CONTENT_ROOT = "xaq.content";

  /**
   * Returns the i-th entry
   *
   * @param i - index of entry
   * @return EcoEntry for the entry
   */
  EcoEntry getEntry(int i);

}
