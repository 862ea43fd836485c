package guard;

import android.os.SystemClock;

/**
 * Lets a request through only when the last one it let through was at least MIN_INTERVAL_MS ago.
 */
public class RequestGuard {
    public static final long MIN_INTERVAL_MS = 1000;
    public static final RequestGuard shared = new RequestGuard();

    /** elapsedRealtime of the last request let through; 0 before the first. */
    public long lastRequestAt;

    public synchronized boolean shouldSkip() {
        long now = SystemClock.elapsedRealtime();
        // Zero means none yet, so the first call always passes. Last at 5000: now 5999 skips, 6000
        // passes.
        if (lastRequestAt != 0 && now - lastRequestAt < MIN_INTERVAL_MS) {
            return true;
        }
        lastRequestAt = now;
        return false;
    }
}
