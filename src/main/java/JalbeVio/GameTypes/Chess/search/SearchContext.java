package JalbeVio.GameTypes.Chess.search;

import JalbeVio.FileHandling.FileFormat.PgnFormat;
import JalbeVio.FileHandling.FileFormatLocalization;
import JalbeVio.GameRecord.GameRecordFactory;
import JalbeVio.GameTypes.GameType;

/**
 * Builds the file format and the node chain handed to the chess search's super constructor.
 */
final class SearchContext {

   final PgnFormat fileFormat;

   final ChessSearchNode rootNode;

   /**
    * Built before super() runs, so the file format and the root node come from one instance.
    */
   SearchContext() {
      GameRecordFactory recordFactory = GameRecordFactory.createStandardFactory();
      FileFormatLocalization localization = FileFormatLocalization.empty();
      fileFormat = new PgnFormat(GameType.chess, recordFactory, localization, Integer.valueOf(1));

      // ChessSearch walks this chain through parent links to share its heuristic tables.
      rootNode = ChessSearchNode.createNodeChain();
   }
}
