/*
 * Turns the white and black player constraints of a game filter into clauses a term index can
 * answer, then answers them. Within a clause, the lookup results of its terms are merged by sorted
 * union. The clause results are then merged by sorted intersection, giving ascending candidate
 * numbers. A term that carries a regex pattern produces no clause and is explained in the
 * description instead. Callers should check hasClauses before search, because search throws when
 * there is nothing to look up.
 */
package JalbeVio.OpeningBook.search;

import JalbeVio.GameRecord.GameFilter;

import CommonLibrary.Exceptions.CommonException;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

//根据约束规划索引查找：子句之间取交集（AND），子句内的各项取并集（OR）
public final class ArchiveQuery {
    //可交给索引回答的子句
    private final List<Clause> clauses;
    //无法交给索引的项的说明，以分号分隔
    private final String description;
    private ArchiveQuery(List<Clause> clauses, String description) {
        this.clauses = clauses;
        this.description = description;
    }

    //从约束构建查询
    public static ArchiveQuery fromConstraints(GameFilter constraints) {
        // A null filter is rejected outright rather than read as an empty query.
        if(constraints==null) throw new CommonException("archive constraint narrowing needs constraints to read");
        final List<Clause> clauses=new ArrayList<>();
        final List<String> problems=new ArrayList<>();
        // Each constraint adds at most one clause, and clauses are intersected, so every extra
        // usable term can only narrow the candidates.
        // The index holds player names only, so event, site and opening are left to the scan.
        addClauses(clauses,problems,"white",constraints.getWhitePlayer(),constraints.getWhitePlayerPattern(),null,Side.WHITE);
        addClauses(clauses,problems,"black",constraints.getBlackPlayer(),constraints.getBlackPlayerPattern(),null,Side.BLACK);
        final String description = String.join("; ", problems);
        return new ArchiveQuery(clauses, description);
    }

    //添加一个子句
    private static void addClauses(List<Clause> clauses,List<String> problems,
                                   String label,String term,Pattern pattern,
                                   Set<String> aliases,Side side){
        // Null, blank or wholly ignorable terms add neither a clause nor a problem, so they impose
        // no restriction.
        if(term==null||term.isBlank()||NameFolding.isIgnorable(term)) return;
        // When the constraint also carries a pattern, the term is reported in the description
        // instead of becoming a clause, and is left to the scan.
        if(pattern!=null){
            problems.add(label+" term \"" + term + "\" holds regex metacharacters and keeps the scan");
            return;
        }
        ArrayList<ArchiveTerm> terms = new ArrayList<>();
        terms.add(ArchiveTerm.fromSearchTerm(term, side));
        // Aliases widen the clause by OR, but one unusable alias drops the whole clause, because a
        // clause without that alias would exclude games the scan could still match.
        if (aliases != null) {
            for (String alias : aliases) {
                if (alias == null || alias.isBlank() || NameFolding.isIgnorable(alias)) {
                    problems.add(label + " term \"" + term + "\" resolved a blank archive name and keeps the scan");
                    return;
                }
                terms.add(ArchiveTerm.fromArchiveName(alias, side));
            }
        }
        // Every clause built here holds at least the original term, so matchClause never sees an
        // empty term list.
        clauses.add(new Clause(terms));
    }

    //查询是否含有子句
    public boolean hasClauses() {
        return !clauses.isEmpty();
    }

    //获取描述
    public String getDescription() {
        return description;
    }

    //获取索引中匹配文件的候选编号
    public IntArrayList search(TermIndex index) {
        // Throws on a null index and on a query without clauses, so callers should test hasClauses
        // first.
        if (index == null) throw new CommonException("archive constraint narrowing needs a search to answer its terms");
        if (clauses.isEmpty()) {
            throw new CommonException("archive constraint narrowing has no clause an index can answer");
        }
        IntArrayList result = null;
        for (Clause clause : clauses) {
            final IntArrayList matches = matchClause(index, clause);
            if (result == null) {
                result = matches;
            } else {
                result = intersectSorted(result, matches);
            }

            // Stops early once the running intersection is empty, since later clauses can only
            // keep it empty.
            if (result.isEmpty()) return result;
        }
        return result;
    }

    //求出一个子句内各项结果的并集
    private static IntArrayList matchClause(TermIndex index, Clause clause) {
        // Starts from the first term's lookup and unions each later one; both merges depend on the
        // index returning ascending numbers.
        IntArrayList result = null;
        for (ArchiveTerm term : clause.getTerms()) {
            final TermKey query = TermKey.from(term);
            final IntArrayList lookup = index.lookup(query);
            if (result == null) {
                result = lookup;
            } else {
                result = unionSorted(result, lookup);
            }
        }
        return result;
    }

    //OR的连接
    private static IntArrayList unionSorted(IntArrayList first,IntArrayList second){
        final int size=first.size(),secondsize=second.size();
        // If either list is empty, the other list itself is returned without copying.
        if(secondsize==0){
            return first;
        }
        if(size==0){
            return second;
        }

        final IntArrayList merge=new IntArrayList(size+secondsize);
        int i=0,j=0;

        // Two-pointer merge: for [1,4,7] and [4,5] it yields [1,4,5,7], writing the shared 4 once.
        while (i<size&&j<secondsize){
            int fi=first.getInt(i),sj=second.getInt(j);

            if(fi<sj){
                merge.add(fi);
                i++;
            }else if(sj<fi){
                merge.add(sj);
                j++;
            }else {
                merge.add(fi);
                i++;
                j++;
            }
        }

        while (i<size) merge.add(first.getInt(i++));
        while (j<secondsize) merge.add(second.getInt(j++));
        return merge;
    }

    //AND的连接
    private static IntArrayList intersectSorted(IntArrayList first,IntArrayList second){
        final int size=first.size(),secondsize=second.size();
        // Keeps only numbers present in both lists: [1,4,7] and [4,5,7] give [4,7], and an empty
        // input gives an empty result.
        final IntArrayList common=new IntArrayList();
        int i=0,j=0;

        while (i<size&&j<secondsize){
            int fi=first.getInt(i),sj=second.getInt(j);

            if(fi<sj){
                i++;
            }
            else if(sj<fi){
                j++;
            }
            else{
                common.add(fi);
                i++;
                j++;
            }
        }

        return common;
    }
}
