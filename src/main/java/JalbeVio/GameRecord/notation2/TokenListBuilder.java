package JalbeVio.GameRecord.notation2;

import JalbeVio.GameRecord.Move.Move;
import JalbeVio.GameRecord.Move.Variant;
import JalbeVio.GameRecord.metadata.GameRecordBase;
import JalbeVio.GameRecord.notation.FormatOptions;
import JalbeVio.GameRecord.notation.MoveFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Zerlegt eine Partie samt Varianten in eine Liste von Notations-Token.
 */
public class TokenListBuilder {

  /**
   * One shared options instance is passed to every appendMove call of every line.
   */
  private static final FormatOptions defaultFormat = new FormatOptions(false, true, true);

  /**
   * Liste aller Token der Partie — Hauptlinie inklusive verschachtelter Varianten — in Reihenfolge.
   */
  public static List<NotationToken> buildTokens(GameRecordBase game, MoveFormatter moveF) {
    var tokens = new ArrayList<NotationToken>();

    // nicht exekutieren, wenn keine Partie existiert
    if (game == null) return tokens;

    // The main line starts at ply 1 and depth 0. The flag is true when the game starts with Black
    // to move, and it is passed unchanged into every variation, so move numbers always count from
    // the game start.
    addTokens(game, moveF, tokens, "main", 1, 0, game.getStartPosition().isRedToMove());
    return tokens;
  }

  /**
   * Appends the tokens of one line. Each variation is handled at the move it branches from, so its
   * tokens follow that move's comment.
   */
  private static void addTokens(GameRecordBase game, MoveFormatter moveF, List<NotationToken> tokens, String variationName, int ply, int variationDepth, boolean blackFirst) {
    var pos = game.getRootPosition(variationName);
    var moves = game.getMoves(variationName);
    if (variationDepth >= 1) {
      tokens.add(new NotationToken(TokenType.VARIATION_NAME, variationName, null, -1, variationDepth));
    }

    // Starts true so that a line opening with a Black move still gets an "N..." number.
    boolean forceMoveNo = true;
    var sb = new StringBuilder();
    for (int vcnt = 0; vcnt < moves.size(); vcnt++) {
      Move lastMove = (Move) moves.get(vcnt);
      int movePly = ply + vcnt;

      var whiteMove = !pos.isRedToMove();

      // Zugnummer vor jedem Weiß-Zug sowie nach Anfang, Kommentar oder Variante
      if ((whiteMove || forceMoveNo)) {
        // 1. e4 e5 2. ...
        int fullmoveNumber = (movePly - 1 + (blackFirst ? 1 : 0)) / 2 + 1;
        // With White starting, ply 3 gives (3-1)/2+1 = 2. With Black starting, ply 2 (White's
        // reply) gives (2-1+1)/2+1 = 2.
        String mdelim;

        // falls Weiß zieht:
        // Zug-Nr. mit Punkt
        if (whiteMove) {
          mdelim = fullmoveNumber + ".";
        } else {
          // Schwarz zieht: Zug-Nr. mit drei Punkten
          mdelim = fullmoveNumber + "...";
        }

        tokens.add(new NotationToken(TokenType.MOVE_NUMBER, mdelim, null, -1, variationDepth));
      }

      // Zug-Darstellung
      sb.setLength(0);
      moveF.formatMove(lastMove, sb, pos, defaultFormat);
      var moveStr = sb.toString();
      tokens.add(new NotationToken(TokenType.MOVE, moveStr, variationName, movePly, variationDepth));

      // Reset after each move. A comment or a variation sets it again, so the next move repeats
      // its number even when Black is to move.
      forceMoveNo = false;
      var cm = lastMove.getComment();
      if ((cm != null) && (!cm.isEmpty())) {
        tokens.add(new NotationToken(TokenType.COMMENT, cm, null, -1, variationDepth));
        forceMoveNo = true;
      }

      // Varianten zu diesem Zug in Klammern, markierte werden übersprungen
      for (Variant markerS : (List<Variant>) lastMove.getMarkers()) {
        if (markerS.starred) {
          continue;
        }
        tokens.add(new NotationToken(TokenType.OPEN_VARIATION, "(", null, -1, variationDepth + 1));
        // The variation gets this move's ply, because its first move replaces this move.
        addTokens(game, moveF, tokens, markerS.name, movePly, variationDepth + 1, blackFirst);
        tokens.add(new NotationToken(TokenType.CLOSE_VARIATION, ")", null, -1, variationDepth + 1));
        forceMoveNo = true;
      }
      // The position advances only after this move is formatted, since appendMove must see the
      // position before the move.
      pos.apply(lastMove);
    }
  }
}
