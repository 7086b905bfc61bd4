/*
 * Holds a checkers PDN format built with the standard record factory and an empty localization,
 * plus a node chain from SearchNode kept as a game cache.
 */
package JalbeVio.GameTypes.Search;

import JalbeVio.FileHandling.FileFormat.PdnFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameTypes.GameType;

final class SearchSetup {

    final PdnFormat format;
    final SearchNode gameCache;

    SearchSetup() {
        GameRecordFactory recordFactory = GameRecordFactory.createStandardFactory();
        FileFormatLocalization localization = FileFormatLocalization.empty();
        this.format = new PdnFormat(GameType.checkers, recordFactory, localization, 1);
        this.gameCache = SearchNode.createNodeChain();
    }
}
