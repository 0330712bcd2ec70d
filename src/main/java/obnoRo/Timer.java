/*
 * Tracks elapsed time with System.nanoTime, which measures intervals and ignores wall-clock
 * changes.
 */
package obnoRo;

import java.time.Duration;

/**
 * Measures the time since it was made or last reset.
 */
public class Timer {

    private long start = System.nanoTime();

    public void reset() {
        start = System.nanoTime();
    }

    public Duration duration() {
        return Duration.ofNanos(System.nanoTime() - start);
    }
}
