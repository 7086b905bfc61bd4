/*
 * Three ways a folded keyword can match an archive name: the whole name, its start, or anywhere in
 * it.
 */
package JalbeVio.OpeningBook.search;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.IndexedEnum;

//控制搜索项须匹配整个档案名、档案名的开头，还是档案名中的任意一段
public class NameMatch extends IndexedEnum {
    //匹配方式
    public static NameMatch EXACT=new NameMatch(1);
    public static NameMatch PREFIX=new NameMatch(2);
    public static NameMatch SUBSTRING=new NameMatch(3);

    public NameMatch(int value) {
        super(value);
    }

    //检测匹配，target先经normalize转换
    public boolean matches(String name, String target) {
        // The target is normalized once per call and the name is folded during comparison, so both
        // can be passed as raw text.
        final String folded = NameFolding.normalize(target);
        if (equals(EXACT)) return NameFolding.equalsFolded(name,folded);
        if(equals(PREFIX)) return NameFolding.hasFoldedPrefix(name,folded);
        if(equals(SUBSTRING)) return NameFolding.containsFolded(name,folded);

        throw new CommonException("unknown archive name match: " + getValue());
    }
}
