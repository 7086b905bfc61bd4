package JalbeVio.GameRecord.notation2;

/**
 * Hilfsmethoden für Zug­nummern / Halbzug­indizes.
 *
 * <ul>
 *   <li>Halbzug­index {@code ply} startet bei&nbsp;<code>1</code> für den ersten Zug der Partie.</li>
 *   <li>Nullhalbzug ({@code ply = 0}) steht für «kein Zug».</li>
 *   <li>Die PGN-Zug­nummer lautet standardmäßig {@code (ply + 1) / 2}; {@code blackFirst}
 *       berücksichtigt, dass die Partie mit Schwarz beginnt.</li>
 * </ul>
 *
 * Alle Methoden sind zustandslos, daher {@code static}.
 */
public final class MoveNumbers {

  private MoveNumbers() { }

  /**
   * Zug­nummer, die für <em>nummerPly</em> Halbzüge ausgegeben wird.
   */
  public static int fullMoveCount(int nummerPly, boolean blackFirst) {
    // Zero or negative plies mean no move has been made, so the result is 0.
    if (nummerPly <= 0) return 0;
    // With White starting, ply 3 gives (3+1)/2 = 2. With Black starting, ply 2 gives 2/2+1 = 2 and
    // ply 3 gives 2.
    return blackFirst
        ? nummerPly / 2 + 1
        : (nummerPly + 1) / 2;
  }

  /**
   * Konvertiert (Zugindex, Seite) → 1-basierten Halbzug­index.
   *
   * @param moveIndex  0-basierter Zug­index
   * @param blackFirst beginnt die Partie mit Schwarz?
   * @param totalplyCount Gesamtzahl der Halbzüge in der Partie
   * @param whiteMove  {@code true} falls Weiß zieht
   * @return 1-basierter Halbzug­index oder {@code -1} für ungültige Situation
   */
  public static int toPlyIndex(int moveIndex,
                               boolean blackFirst,
                               int totalplyCount,
                               boolean whiteMove) {

    int plyIndex;

    // With White starting, moveIndex 1 gives ply 3 for White and ply 4 for Black. A result beyond
    // totalplyCount, such as an unplayed reply, yields -1.
    if (!whiteMove) {
      // Schwarz zieht
      plyIndex = blackFirst
          ? 2 * moveIndex + 1
          : 2 * moveIndex + 2;
    } else {
      // Weiß zieht; beginnt Schwarz, hat Zug 0 keinen Weiß-Halbzug
      if (blackFirst) {
        // When Black starts, White's first ply is 2, in move index 1.
        plyIndex = moveIndex == 0 ? -1 : 2 * moveIndex;
      } else {
        plyIndex = 2 * moveIndex + 1;
      }
    }

    // plyIndex muss in [1 … totalplyCount] liegen
    if (plyIndex >= 1 && plyIndex <= totalplyCount) {
      return plyIndex;
    }
    // sonst ungültig:
    return -1;
  }

  /**
   * Konvertiert Halbzug­index → 0-basierten Zug­index.
   *
   * @param plyIndex 1-basierter Halbzug­index
   * @param blackFirst beginnt die Partie mit Schwarz?
   * @return 0-basierter Zug­index
   */
  public static int toMoveIndex(int plyIndex, boolean blackFirst) {
    // Die genaue Umkehrung von toPlyIndex.
    // - Beginnt Weiß: index = (plyIndex - 1) / 2
    // - Beginnt Schwarz: index = plyIndex / 2
    return blackFirst
        ? plyIndex / 2
        : (plyIndex - 1) / 2;
  }

  /**
   * Bestimmt die Seite am Zug.
   *
   * @param plyIndex 1-basierter Halbzug­index
   * @param blackFirst beginnt die Partie mit Schwarz?
   * @return {@code true}, falls an diesem Halbzug Weiß zieht
   */
  public static boolean isWhiteMove(int plyIndex, boolean blackFirst) {
    // Zug 1 gehört standardmäßig zu Weiß (XOR-Trick)
    return blackFirst != (plyIndex % 2 == 1);
  }

  /**
   * Liefert den Halbzug­index des Zugs, der <em>nach</em> {@code plyIndex} folgt.
   *
   * @param plyIndex 1-basierter Halbzug­index
   */
  public static int nextPly(int plyIndex) {
    // There is no upper bound check, so the result may lie past the last ply of the game.
    return plyIndex + 1;
  }
}
