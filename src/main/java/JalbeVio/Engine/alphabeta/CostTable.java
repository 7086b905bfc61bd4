package JalbeVio.Engine.alphabeta;

/**
 * Lookup table of costs, indexed by disk factor (1-10), then by target count and source count (1-119).
 * Sources excluded by the disk factor cost Integer.MAX_VALUE; otherwise the cost depends on the target:
 * 1 up to 22, 5 up to 24, else 150 (1050 from disk factor 5 on).
 */
public final class CostTable {
    private static final int MAX_DISK = 118; //cap for the looked-up index
    
    private CostTable(){}
    
    private static final int[][][] COSTS = buildCosts();

    /**
     * factorIndex is zero-based (disk factor minus one) and index is target minus one. Indexes
     * above 118 are clamped to 118; a negative index throws.
     */
    static int[] costFor(int factorIndex, int index) {
        return COSTS[factorIndex][Math.min(index, MAX_DISK)];
    }

    /**
     * Example: costFor(4, 30) reads disk factor 5, target 31. Sources 1-10 cost Integer.MAX_VALUE
     * and sources 11-119 cost 1050.
     */
    private static int[][][] buildCosts() {
        int[][][] costs = new int[10][][];
        for(int factor = 1; factor <= 10; factor++){
            // Row 119 and column 119 are never written and stay 0. The clamp in costFor keeps row
            // 119 out of reach.
            int[][] factorCosts = new int[120][120];
            costs[factor - 1] = factorCosts;
            for(int target = 1; target < factorCosts.length; target++){
                int[] targetCosts = new int[120];
                factorCosts[target - 1] = targetCosts;
                for(int source = 1; source < targetCosts.length; source++){
                    int expensive = factor >= 5 ? 1050 : 150;
                    int cost;
                    // A source for which isAllowed returns true gets Integer.MAX_VALUE. Only the
                    // other sources get the cost that depends on the target.
                    if(isAllowed(source, factor)){
                        cost = Integer.MAX_VALUE;
                    } else {
                        if(target <= 22){
                            cost = 1;
                        } else if(target <= 24){
                            cost = 5;
                        } else {
                            cost = expensive;
                        }
                    }
                    targetCosts[source - 1] = cost;
                }
            }
        }
        return costs;
    }

    private static boolean isAllowed(int source, int factor) {
        return switch (factor) {
            case 1, 2: yield source <= 4;
            case 3: yield source <= 6;
            case 4: yield source <= 8;
            case 5: yield source <= 10;
            case 6: yield source <= 12;
            case 7, 8: yield source <= 14;
            case 9: yield source <= 16;
            case 10: yield true;
            // buildCosts only passes disk factors 1-10, so this is reached only from other
            // callers.
            default: throw new IllegalArgumentException("Illegal argument disk factor: " + factor);
        };
    }

}
