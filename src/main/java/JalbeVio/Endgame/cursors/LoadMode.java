package JalbeVio.Endgame.cursors;

import CommonLibrary.IndexedEnum;

public final class LoadMode extends IndexedEnum<LoadMode> {

private LoadMode(int ordinal) {
   super(ordinal);
   }
/** doing creation of file - therefore need to create pages
* but dont need to load them */
 public static final LoadMode COMPLETE_CREATE = new LoadMode(0);

/**
 * loadPages only records this mode; it neither allocates nor reads any pages.
 */
public static final LoadMode LOAD_AS_NEEDED = new LoadMode(1);

public static final LoadMode LOAD_ALL = new LoadMode(2);
}
