/*
 * Defines exactly four Phase constants, each built from its own id; the private constructor means
 * code outside this class cannot create further instances.
 */
package JalbeVio.Engine.search;

import CommonLibrary.IndexedEnum;

public final class Phase extends IndexedEnum<Phase> {

    /**
     * Ids run from 0 to 3 and are passed to IndexedEnum as each instance's value.
     */
    public static final int PROCESS_ID = 0;
    public static final int POST_PROCESS_ID = 1;
    public static final int NEXT_NODE_ID = 2;
    public static final int TERMINATE_ID = 3;

    /**
     * Each constant receives the id of the same name, so the four values stay distinct.
     */
    public static final Phase PROCESS = new Phase(PROCESS_ID);
    public static final Phase POST_PROCESS = new Phase(POST_PROCESS_ID);
    public static final Phase NEXT_NODE = new Phase(NEXT_NODE_ID);
    public static final Phase TERMINATE = new Phase(TERMINATE_ID);

    private Phase(int id) {
        super(id);
    }

}
