package JalbeVio.GameTypes.checkers;

import JalbeVio.GameTypes.checkers.board.CheckersPosition;

public final class PieceSquareEvaluator {

  public static final int TEMPO_BONUS = 5;

  /** Per-square weights for white pieces on squares outside the mask. */
  public static final int[] edgeWeights = {
            0, 0, 0, 0,
           50, 50, 50, 50,
           35, 35, 35, 35,
           25, 30, 30, 25,
           20, 25, 25, 20,
           10, 12, 12, 10,
            5, 5, 5, 5,
            8, 5, 5, 8,
  };

  /** Per-square weights for white pieces on squares inside the mask. */
  public static final int[] centerWeights = {
           -10, 0, 0,-10,
            -5, 5, 5, -5,
            0, 10, 10, 0,
            5, 15, 15, 5,
            5, 15, 15, 5,
            0, 10, 10, 0,
           -5, 5, 5, -5,
          -10, 0, 0, -10,
  };

  /**
   * These are aliases, not copies, so a write through either name changes the same array. The
   * black tables are filled once and do not follow later changes.
   */
  public static final int[] whiteEdgeWeights = edgeWeights;

  public static final int[] whiteCenterWeights = centerWeights;

  /**
   * Black lookup arrays: the white weights mirrored across the board and negated.
   * blackEdgeWeights[i]   == -edgeWeights[31 - i]
   * blackCenterWeights[i] == -centerWeights[31 - i]
   */
  public static final int[] blackEdgeWeights   = new int[32];
  public static final int[] blackCenterWeights = new int[32];

  /**
   * How the NNUE and simple evaluations are combined while the NNUE gate is active:
   *   <ul>
   *     <li>0 NNUE alone
   *     <li>1 simple evaluation alone
   *     <li>2 average of NNUE and simple evaluation
   *     <li>3 NNUE, unless it differs from the simple evaluation by more than NNUE_CAP
   *   </ul>
   */
  public static int ENSEMBLE_MODE;

  /** Largest allowed difference between NNUE and simple evaluation in mode 3. */
  public static int NNUE_CAP;

  static {
        // This block must stay after the weight array declarations, because static initialisers
        // run in text order and the white tables must already be filled. For example,
        // blackEdgeWeights[27] == -edgeWeights[4] == -50.
        for (int i = 0; i < 32; i++) {
          blackEdgeWeights[i]   = -edgeWeights[31 - i];
          blackCenterWeights[i] = -centerWeights[31 - i];
        }
        ENSEMBLE_MODE = 0;
        NNUE_CAP = 300;
  }

  private PieceSquareEvaluator() {}

  /**
   * Full evaluation entry point. Uses the ensemble path while the NNUE gate is
   * active, otherwise the raw value plus tempo.
   */
  public static int evaluate(CheckersPosition pos, int dv) {
    // Outside the gate the value is dv plus tempo, without TEMPO_BONUS.
    return NnueGate.isActive(pos.getMoveNumber())
        ? evaluateEnsemble(pos, dv)
        : dv + pos.getTempo();
  }

  private static int evaluateEnsemble(CheckersPosition pos, int dv) {
      if( !NnueGate.isActive( pos.getMoveNumber()) )
        return evaluateSimple(pos, dv);
      final int rawCp = evaluateRaw( pos );
      if (ENSEMBLE_MODE == 0) return rawCp;
      final int pstCp = evaluateSimple(pos, dv);
      switch (ENSEMBLE_MODE) {
          case 1: return pstCp;
          // Integer division truncates toward zero, so the average of -3 and 0 is -1.
          case 2: return (rawCp + pstCp) / 2;
          // With NNUE_CAP at 300, an NNUE value of 500 and a simple value of 100 differ by 400, so
          // the simple value is returned.
          case 3: return Math.abs(rawCp - pstCp) > NNUE_CAP ? pstCp : rawCp;
          default:
              // ENSEMBLE_MODE is public and mutable, so any value outside 0 to 3 fails here on
              // every gated evaluation.
              throw new IllegalStateException(
                  "Unknown ENSEMBLE_MODE: " + ENSEMBLE_MODE);
      }
    }

    /** Simple evaluation: side-to-move score plus tempo and tempo bonus. */
    private static int evaluateSimple( final CheckersPosition pos, final int dv ) {
      int evalCp = pos.score;
      if( pos.blackToMove ) evalCp = -evalCp;
      return dv + (evalCp + pos.getTempo()) + TEMPO_BONUS;
    }

  /** Evaluates a position with the NNUE, side to move first. */
  private static int evaluateRaw( final CheckersPosition pos ) {
    return NnueAccumulator.evaluate( pos.blackToMove ? pos.packedStateB : pos.packedStateA,
            pos.blackToMove ? pos.packedStateA : pos.packedStateB );
    }

    /**
     * Sums the square weights of all pieces on the board.
     *
     * <p>White pieces use the white tables, black pieces the mirrored black tables;
     * squares inside {@code mask} use the center weights, the others the edge weights.
     */
    public static int sumSquareWeights( final int pwBits, final int pbBits, final int mask ) {
        int tot = 0;
        int pwC = pwBits & mask;  int pwE = pwBits & ~mask;
        // Each loop reads the lowest set bit as a square index from 0 to 31 and clears it with x &
        // (x - 1). An empty set adds nothing.
        while( pwE != 0 ) {int sq = Integer.numberOfTrailingZeros(pwE);tot += whiteEdgeWeights[sq];   pwE &= pwE - 1; }
        while( pwC != 0 ) {int sq = Integer.numberOfTrailingZeros(pwC);tot += whiteCenterWeights[sq];pwC &= pwC - 1; }
        int pbC = pbBits & mask;  int pbE = pbBits & ~mask;
        while( pbE != 0 ) {int sq = Integer.numberOfTrailingZeros(pbE);tot += blackEdgeWeights[sq];   pbE &= pbE - 1; }
        while( pbC != 0 ) {int sq = Integer.numberOfTrailingZeros(pbC);tot += blackCenterWeights[sq]; pbC &= pbC - 1; }
        return tot;
    }
}
