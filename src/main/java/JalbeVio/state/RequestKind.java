/*
 * Three kinds indexed 0 to 2; buildRequest in ButtonPanelFactory yields REQUEST or ACCEPT
 * depending on the dialog flags.
 */
package JalbeVio.state;

import CommonLibrary.IndexedEnum;

/** 请求控件的类型。 */
public class RequestKind extends IndexedEnum<RequestKind> {

    public static final RequestKind REQUEST = new RequestKind(0);
    public static final RequestKind ACCEPT = new RequestKind(1);
    public static final RequestKind EMPTY = new RequestKind(2);

    public RequestKind(int index) { super(index); }
}
