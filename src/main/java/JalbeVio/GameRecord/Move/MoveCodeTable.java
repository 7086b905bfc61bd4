package JalbeVio.GameRecord.Move;

import java.util.HashMap;

/*
This class has indexes from 0 to codeCount - 1
*/
public class MoveCodeTable {
    private final HashMap<Integer, MoveCode> codes = new HashMap<>();
    private int codeCount = 139;

    /**
     * Supplied codes win, and for duplicate codes the last one wins. Every missing code from 0 to
     * 138 gets a placeholder, for example code 5 becomes "$5".
     */
    public MoveCodeTable(MoveCode[] moveCodes) {
        for (MoveCode mc : moveCodes) {
            this.codes.put(mc.code, mc);
        }
        for (int i = 0; i < codeCount; i++) {
            if (codes.get(i) == null) {
                codes.put(i, new MoveCode(i, "$" + i));
            }
        }
    }

    /**
     * Returns null for numbers outside the filled range unless they were supplied.
     */
    public MoveCode getCode(int number) {
        return codes.get(number);
    }
    //all numbers from 0 to codeCount - 1 are used
}
