/*
 * Accumulates normalized archive-to-profile bindings plus a per-profile list of archive names,
 * then hands both maps to a ProfileDirectory, or the shared empty one when nothing was kept.
 */
package JalbeVio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects (profileName, archiveName) pairs for a ProfileDirectory; pairs with an
 * empty side or equal normalized names are ignored.
 */
final class DirectoryBuilder {
  private final Map<String,String> archiveNameMap=new HashMap<>();
  private final Map<String,List<String>> profileMap=new HashMap<>();

  DirectoryBuilder() {

  }

  final void add(String profileName,String archiveName) {
    var name=TextNormalizer.sortedWords(profileName==null?"":profileName.trim());
    var alias=TextNormalizer.sortedWords(archiveName==null?"":archiveName.trim());
    if(name.isEmpty()||alias.isEmpty()||name.equals(alias)) return;
    // The first profile bound to an alias wins, while later pairs still append the alias to their
    // own profile's list.
    archiveNameMap.putIfAbsent(alias,name);
    profileMap.computeIfAbsent(name,_->new ArrayList<>()).add(alias);
  }

  final ProfileDirectory build() {
    return archiveNameMap.isEmpty()?ProfileDirectory.EMPTY:new ProfileDirectory(archiveNameMap,profileMap);
  }
}
