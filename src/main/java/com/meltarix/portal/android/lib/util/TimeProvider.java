package com.meltarix.portal.android.lib.util;

/**
 * Hands out the current time, so that time-dependent code can be given another clock in tests.
 */
public class TimeProvider {

    /**
     * Milliseconds since the epoch, as System.currentTimeMillis().
     */
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
