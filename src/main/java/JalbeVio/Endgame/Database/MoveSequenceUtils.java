/*
 * Debugging and move-list helpers. callerTrace names two stack frames above it, and parseMoves
 * turns space-separated move text into moves by replaying them on a parsed position. matchesChain
 * tests whether a chain of tree nodes, walked down from its root, carries a given move list.
 */
package JalbeVio.Endgame.Database;

import JalbeVio.Endgame.Database.Traversal.TreeNode;
import JalbeVio.GameRecord.Move.IllegalMoveException;
import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Position.GamePosition;
import JalbeVio.GameRecord.notation.MoveFormatter;
import JalbeVio.GameTypes.GameType;

import CommonLibrary.Exceptions.CommonException;
import CommonLibrary.Functions.NameFormatting;

import java.util.ArrayList;
import java.util.List;

public class MoveSequenceUtils {
    public static void printCallerTrace() {
        System.out.println(callerTrace());
    }
    public static String callerTrace() {
        // Index 0 is getStackTrace and 1 is callerTrace. When reached through printCallerTrace,
        // frame 3 is the caller of printCallerTrace and frame 4 is that method's caller; a direct
        // call shifts both one frame further out.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        StackTraceElement callerFrame = elements[4];
        StackTraceElement calleeFrame = elements[3];

        String caller = formatFrame(callerFrame);
        String callee = formatFrame(calleeFrame);
        return caller + "=>" + callee;
    }

    private static String formatFrame(StackTraceElement frame) {
        String frameClass = frame.getClassName();
        String frameMethod = frame.getMethodName();
        return NameFormatting.shortName(frameClass) + "." + NameFormatting.shortName(frameMethod);
    }

    public static List<Move> parseMoves(GameType gameType, MoveFormatter codec, String positionText, String moveText) {
        gameType.getFactory();
        GamePosition position = gameType.getFactory().parsePosition(positionText);
        // Splitting on a single space turns doubled spaces into empty tokens, which reach the
        // parser like any other token.
        String[] moveTokens = moveText.split(" ");
        List<Move> moveList = new ArrayList<>();
        for (String moveToken : moveTokens) {
            Move result = null;
            try {
                result = codec.parseMove(moveToken, position);
                if (result == null) {
                    throw new IllegalMoveException();
                }
            } catch (Exception ignored) {
            }
            // A null result and any exception from the first parse both lead here. clearState
            // changes the shared position, so later moves are parsed against the cleared state
            // too, and a second failure throws naming the token.
            if (result == null) {
                // Retry once on a position with its state cleared.
                try {
                    position.clearState();
                    result = codec.parseMove(moveToken, position);
                    if (result == null) {
                        throw new IllegalMoveException();
                    }
                } catch (Exception ignored) {
                    throw new CommonException("unable to parse move: " + moveToken);
                }
            }
            moveList.add(result);
            position.apply(result);
        }
        return moveList;
    }
    public static boolean matchesChain(List<Move> moveList, boolean isAtRoot, int expectedHeight, TreeNode chainEnd) {
        // An expected height of 0 turns the height check off.
        if (expectedHeight != 0 && expectedHeight != chainEnd.height) {
            return false;
        }
        TreeNode node = chainEnd;
        int chainHeight = 1;
        while (node.parent != null) {
            node = node.parent;
            chainHeight++;
        }
        // chainHeight counts every node from chainEnd up to the root, both included. Away from the
        // root the list may be shorter than the chain, and only that prefix is compared; a list
        // longer than the chain runs iter to null and returns false.
        if (isAtRoot && moveList != null && chainHeight != moveList.size()) {
            return false;
        }
        if (moveList == null) {
            return false;
        }
        TreeNode iter = node;
        for (Move m : moveList) {
            if (iter == null) {
                return false;
            }
            Move im = iter.moves.getLastMove();
            if (im != null && im.equals(m)) {
                iter = iter.child;
            } else {
                return false;
            }
        }
        return true;
    }
}
