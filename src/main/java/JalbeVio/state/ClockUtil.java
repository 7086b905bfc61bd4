/*
 * Converts a time control into a whole-game millisecond budget and renders durations as short
 * hour, minute or second text.
 */
package JalbeVio.state;

import remote.model.TimeControl;

/**
 * 时钟计算与时长格式化。
 */
public final class ClockUtil {

    /**
     * 时间预算中按增量计入的着数。
     */
    public static final int MOVE_WEIGHT = 40;

    private ClockUtil() {}

    /**
     * 双方的总时间预算（毫秒）：2 x (基础时间 + {@value #MOVE_WEIGHT} x 增量)。
     * 无时间控制、按天计时或基础时间与增量均非正时返回零。
     */
    public static long timeBudgetMillis(TimeControl tc) {
        if (tc == null) {
            return 0;
        }
        if (tc.getDaysPerMove() > 0) {
            return 0;
        }
        if (tc.getBaseSeconds() <= 0 && tc.getIncrementSeconds() <= 0) {
            return 0;
        }
        // Example: 300 s base and 5 s increment give 2 × (300 + 40 × 5) × 1000 = 1,000,000 ms; 2L
        // and the long cast keep the arithmetic in long.
        return 2L * (tc.getBaseSeconds() + (long) MOVE_WEIGHT * tc.getIncrementSeconds()) * 1000L;
    }

    /**
     * 以小时、分钟或秒格式化时长；时长非正时返回 <code>noClock</code>。
     */
    public static String formatDuration(long millis, String noClock) {
        if (millis <= 0) {
            return noClock;
        }
        // Truncates to whole seconds and drops leftover seconds once minutes or hours appear:
        // 3,725,000 ms gives "1h 2m", 90,000 ms gives "1m", 500 ms gives "0s".
        long seconds = millis / 1000L;
        long hours   = seconds / 3600L;
        long minutes = (seconds % 3600L) / 60L;
        if (hours > 0) {
            return minutes == 0 ? hours + "h" : hours + "h " + minutes + "m";
        }
        if (minutes > 0) {
            return minutes + "m";
        }
        return seconds + "s";
    }
}
