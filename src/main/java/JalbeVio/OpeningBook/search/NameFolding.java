/*
 * Folds names into comparable form through two precomputed 65536-entry tables indexed by UTF-16
 * char. The first table strips listed combining marks and diacritics and maps certain letters to
 * plain ones; the second also folds case. Marks map to a skip sentinel, which applyTable deletes
 * and the matching helpers step over. normalize prepares a keyword, and the equalsFolded,
 * hasFoldedPrefix and containsFolded methods fold the name on the fly while comparing it char by
 * char with that keyword.
 */
package JalbeVio.OpeningBook.search;

import java.text.Normalizer;

//档案名的折叠：去除组合附加符号，把部分字母映射为基本字母，并做与区域无关的大小写折叠
public final class NameFolding {
    //表中表示该字符应被删除的标记
    private static final char SKIP_CHAR = (char) 0xFFFF;

    //视为可去除的Unicode组合符号区段，每两个数为一个闭区间
    private static final int[] COMBINING_RANGES={
            0x0300, 0x036F,
            0x1AB0, 0x1AFF,
            0x1DC0, 0x1DFF,
            0x20D0, 0x20FF,
            0xFE20, 0xFE2F
    };

    //此码位及以上的字符不做分解
    private static final int IDEOGRAPHIC_SPACE = 0x3000;
    //无法通过分解得到基本字母的字母，及其对应的基本字母
    private static final String LETTER_MAP_FROM = "\u0142\u0141\u00F8\u00D8\u0111\u0110\u00F0\u00D0\u0127\u0126\u0167\u0166\u0131";
    /**
     * Each char of LETTER_MAP_FROM maps to the char at the same index here, so the two strings
     * must keep equal length and order.
     */
    private static final String LETTER_MAP_TO = "lLoOdDdDhHtTi";
    /**
     * Static fields initialise in textual order, so FOLD_TABLE must come before LOWER_FOLD_TABLE,
     * which is derived from it.
     */
    private static final char[] FOLD_TABLE = buildBaseTable();
    private static final char[] LOWER_FOLD_TABLE = lowerCaseTable(FOLD_TABLE);

    private NameFolding() {

    }

    //折叠并做大小写折叠，用于比较
    public static String normalize(String text) {
        return applyTable(text, LOWER_FOLD_TABLE);
    }

    //只折叠，不改变大小写
    public static String simplify(String text) {
        return applyTable(text, FOLD_TABLE);
    }

    //判断是否是被忽略项
    public static boolean isIgnorable(String text) {
        // Null counts as ignorable, as does any string whose chars all fold to the skip sentinel.
        if (text == null) return true;
        return restIgnorable(text, 0);
    }

    //判断名称折叠后是否与关键词完全相同，其中关键词应先使用normalize方法进行转换
    public static boolean equalsFolded(String text, String other) {
        if (text == null || other == null) return false;
        // matchFoldedAt leaves trailing marks unconsumed, so an exact match also needs the rest of
        // the name to be only skippable chars.
        int end = matchFoldedAt(text, 0, other);
        if (end < 0) return false;
        return restIgnorable(text, end);
    }

    //判断名称是否以关键词开头
    public static boolean hasFoldedPrefix(String text, String other) {
        if (text == null || other == null) return false;
        return matchFoldedAt(text, 0, other) >= 0;
    }

    //判断名称中是否含有关键词
    public static boolean containsFolded(String text, String other) {
        if (text == null || other == null) return false;
        // The first-char test is a cheap filter; a start position on a skippable char is passed
        // over, since the match from the next real char is tried on its own step.
        if (other.isEmpty()) return true;
        char first = other.charAt(0);
        int length = text.length();
        for (int start = 0; start < length; start++) {
            if (LOWER_FOLD_TABLE[text.charAt(start)] != first) continue;
            if (matchFoldedAt(text, start, other) >= 0) return true;
        }
        return false;
    }

    //从start处开始匹配关键词，跳过可忽略字符；成功时返回匹配结束的位置，否则返回-1
    private static int matchFoldedAt(String text, int start, String other) {
        // Each keyword char consumes name chars until one folds to a non-sentinel value, and
        // running out of name fails. For example, the name "a", a listed combining mark, "b" with
        // keyword "ab" returns 3.
        int length = text.length(), otherLength = other.length(), pos = start;
        for (int i = 0; i < otherLength; i++) {
            char target = SKIP_CHAR;
            while (target == SKIP_CHAR) {
                if (pos >= length) return -1;
                char ch = text.charAt(pos);
                target = LOWER_FOLD_TABLE[ch];
                pos++;
            }

            if (target != other.charAt(i)) return -1;
        }
        return pos;
    }

    //判断从start起余下的字符是否全部可忽略
    private static boolean restIgnorable(String text, int start) {
        int length = text.length();

        for (int i = start; i < length; i++) {
            char ch = text.charAt(i);
            if (LOWER_FOLD_TABLE[ch] != SKIP_CHAR) return false;
        }
        return true;
    }

    //用表转换字符串，表中为SKIP_CHAR的字符被删除；无变化时返回原字符串
    private static String applyTable(String text, char[] table) {
        if (text == null) return null;
        int length = text.length();
        int i = 0;
        scan:
        {
            // Fast path: if no char is changed or deleted by the table, the original string is
            // returned without allocating.
            while (i < length) {
                char ch = text.charAt(i);

                char mapped = table[ch];
                if (mapped != ch || mapped == SKIP_CHAR) {
                    break scan;
                }
                i++;
            }

            return text;
        }

        // Copies the unchanged prefix, then maps the rest, dropping sentinel entries.
        final StringBuilder builder = new StringBuilder(length);
        builder.append(text, 0, i);

        for (int j = i; j < length; j++) {
            char ch = table[text.charAt(j)];
            if (ch != SKIP_CHAR) {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    //建立基本表
    private static char[] buildBaseTable() {
        char[] table = new char[65536];
        for (int code = 0; code <= 65535; code++) {
            table[code] = foldChar((char) code);
        }
        return table;
    }

    //在基本表上做大小写折叠
    private static char[] lowerCaseTable(char[] base) {
        char[] lowercases = new char[65536];

        for (int code = 0; code <= 65535; code++) {
            char base2 = base[code];
            if (base2 == SKIP_CHAR) {
                lowercases[code] = SKIP_CHAR;
            } else {
                // Uppercasing before lowercasing makes lowercase variants that share one uppercase
                // form fold to the same char.
                lowercases[code] = Character.toLowerCase(Character.toUpperCase(base2));
            }
        }
        return lowercases;
    }

    //将姓名字符转换为基本字母
    private static char foldChar(char c) {
        if (isCombiningMark(c)) return SKIP_CHAR;

        char stripped = stripDiacritic(c);
        int idx = LETTER_MAP_FROM.indexOf(stripped);
        return idx >= 0 ? LETTER_MAP_TO.charAt(idx) : stripped;
    }

    //去除字母上的附加符号，分解结果不全是组合符号时保留原字符
    private static char stripDiacritic(char c) {
        if (c >= IDEOGRAPHIC_SPACE || !Character.isLetter(c)) return c;

        // Only a letter whose NFD form is one base char followed solely by listed combining marks
        // is reduced to that base; any other decomposition keeps the original.
        String decomposed = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
        int length = decomposed.length();
        if (length < 2) return c;

        char base = decomposed.charAt(0);
        // A surrogate base cannot be stored as a single table char, so the original char is kept.
        if (Character.isSurrogate(base)) return c;

        for (int i = 1; i < length; i++) {
            if (!isCombiningMark(decomposed.charAt(i))) return c;
        }
        return base;
    }

    //判断是否是组合符
    private static boolean isCombiningMark(char c) {
        int type = Character.getType(c);
        // A char counts as a mark only if it has a nonspacing or enclosing mark category and also
        // lies in a listed range; other marks stay in the name.
        if (!(type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK)) return false;

        for (int i = 0; i < COMBINING_RANGES.length; i += 2) {
            int low = COMBINING_RANGES[i];
            int high = COMBINING_RANGES[i + 1];
            if (c >= low && c <= high) return true;
        }
        return false;
    }
}
