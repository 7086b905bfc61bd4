/*
 * A content format error that passes its message straight to the shared CommonException base.
 */
package JalbeVio.OpeningBook;

import CommonLibrary.Exceptions.CommonException;

public class ContentFormatException extends CommonException {
	
	public ContentFormatException(String msg) {
		super(msg);
	}
}
