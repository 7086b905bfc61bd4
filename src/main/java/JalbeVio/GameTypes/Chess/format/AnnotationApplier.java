package JalbeVio.GameTypes.Chess.format;

import JalbeVio.GameRecord.GameResult;
import JalbeVio.GameRecord.Move.MoveCode;
import JalbeVio.GameRecord.variant.GameTree;
import JalbeVio.GameTypes.Chess.ChessMove;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/// Applies parsed ChessBase move trees and annotations to [GameTree].
///
/// Converts the raw move sequence and annotation metadata from the ChessBase database
/// into a proper game tree with annotations (comments, symbols, etc.) bound to correct
/// move nodes. Handles variation nesting.
public class AnnotationApplier
{
    /**
     * Keyed by MoveCode.getCode; when codes repeat, the last entry wins.
     */
    private final Map<Integer, MoveCode> symbolMoves;

    public AnnotationApplier(MoveCode[] moveCodes)
    {
        symbolMoves = new HashMap<>();

        // With no codes the map stays empty, and every glyph annotation is dropped.
        if (null == moveCodes)
        {
            return;
        }

        for (MoveCode current : moveCodes)
        {
            int key = current.getCode();
            symbolMoves.put(key, current);
        }
    }

    /// Applies the main line and variations from a move tree to the GameTree.
    public void applyAnnotations(GameTree coreTree,
                                VariationNode root,
                                GameResult result,
                                Map<Integer, List<Annotation>> annotations)
    {
        if (null == root || root.getChildren().isEmpty())
        {
            return;
        }

        String mainVariantName = coreTree.mainVariant().getName();

        // The root holds no move itself. Its first child is the first main-line move and its other
        // children are alternatives to that move.

        // The ply count starts at 0 because no move has been added yet.
        applyBranches(coreTree, root, mainVariantName, 0, result, annotations);
    }

    private void applyBranches(GameTree coreTree,
                                    VariationNode variationNode,
                                    String variationName,
                                    int variationPlyCount,
                                    GameResult result,
                                    Map<Integer, List<Annotation>> annotations)
    {
        VariationNode parent = variationNode;
            int plyCount = variationPlyCount;
            while (true)
            {
                // The main line is walked in a loop and only side lines recurse, so recursion
                // depth follows variation nesting, not game length.
                List<VariationNode> children = parent.getChildren();

                if (children.isEmpty())
                {
                    return;
                }

                VariationNode mainLineMove = children.getFirst();
                coreTree.appendMove(variationName, mainLineMove.getMove());
                applyComments(mainLineMove, annotations);
                // Incremented before the sibling loop, so every alternative at this node gets the
                // same ply count.
                plyCount++;

                for (int currentChild = 1; currentChild < children.size(); currentChild++)
                {
                    VariationNode variationMove = children.get(currentChild);
                    String newVariationName = coreTree.newVariantName();
                    coreTree.createVariant(newVariationName, plyCount,
                            variationName, variationMove.getMove(), GameResult.UNKNOWN);
                    applyComments(variationMove, annotations);
                    // recursively add child moves
                    applyBranches(coreTree, variationMove, newVariationName, 1,
                            result, annotations);
                }

                parent = mainLineMove;
            }
    }


    private void applyComments(VariationNode node,
                               Map<Integer, List<Annotation>> commentsMap)
    {
        if (commentsMap == null)
        {
            return;
        }

        // Annotations are keyed by the node's index in the decoded stream.
        List<Annotation> annotations = commentsMap.get(node.getIndex());
        if (annotations == null)
        {
            return;
        }

        ChessMove move = node.getMove();
        for (Annotation annotation : annotations)
        {
            AnnotationType type = annotation.getType();

            // record comments to game
            if ((type == AnnotationType.TEXT_AFTER_MOVE)
                    || (type == AnnotationType.TEXT_BEFORE_MOVE))
            {
                // Before-move and after-move text both go through setComment on the same move.
                move.setComment(annotation.getText());
            }
            else if (type == AnnotationType.SYMBOL_GLYPH)
            {
                // try to set move symbol when possible
                int symbolCode = annotation.getGlyph();
                MoveCode symbol = symbolMoves.get(symbolCode);
                // Glyph codes with no matching MoveCode are dropped silently.
                if (symbol != null)
                {
                    move.addShape(symbol);
                }
            }
        }
    }
}
