/*
 * Two fixed labels indexed 0 and 1; ButtonPanelFactory picks ACCEPT_ABORT when abortIsUs is true,
 * else ABORT.
 */
package JalbeVio.state;

import CommonLibrary.IndexedEnum;

/** 中止按钮的标签。 */
public class AbortChoice extends IndexedEnum<AbortChoice> {

    public static final AbortChoice ABORT = new AbortChoice(0);
    public static final AbortChoice ACCEPT_ABORT = new AbortChoice(1);

    public AbortChoice(int index) { super(index); }
}
