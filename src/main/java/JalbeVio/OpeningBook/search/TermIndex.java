package JalbeVio.OpeningBook.search;

import it.unimi.dsi.fastutil.ints.IntArrayList;

//按检索项查找候选编号的接口
public interface TermIndex {
    //返回与检索项匹配的有序候选编号
    public IntArrayList lookup(TermKey query);
}
