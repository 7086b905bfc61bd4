/*
 * Marks whether a search term applies to the white player, the black player, or either.
 */
package JalbeVio.OpeningBook.search;

import CommonLibrary.IndexedEnum;

//记录搜索项是否适用于双方或一方
public class Side extends IndexedEnum {
    public static Side WHITE=new Side(1);
    public static Side BLACK =new Side(2);
    public static Side EITHER=new Side(3);

    public Side(int value) {
        super(value);
    }

    //判断是否适用于白方
    public boolean allowsWhite() {
        // EITHER passes both this check and allowsBlack.
        return equals(WHITE)||equals(EITHER);
    }

    //判断是否适用于黑方
    public boolean allowsBlack() {
        return equals(BLACK)||equals(EITHER);
    }
}
