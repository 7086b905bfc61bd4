package JalbeVio.OpeningBook.filter;

import JalbeVio.OpeningBook.entries.BookEntry;

//开局库条目过滤器，决定哪些条目参与选择
public interface PositionFilter {
    //测试是否接受该条目进行选择
    //entry：要检查的书条目
    //返回值：如果允许该条作为要进行移动选择的候选者加入进来为true，否则为false
    public boolean test(BookEntry entry);
    //判断过滤器是否无条件接受
    //返回值：如果过滤器不根据条目的内容排除任何内容为true，否则为false
    public boolean isUnconditional();
}
