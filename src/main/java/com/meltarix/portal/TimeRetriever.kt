/*
 * Gives current time and uptime through open members that a subclass can override.
 */
package com.meltarix.portal

import android.os.SystemClock

import dagger.Reusable

@Reusable
open class TimeRetriever {
    open val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    /**
     * Integer division truncates, so 1999 ms becomes 1 s.
     */
    open val currentTimeSeconds: Long
        get() = System.currentTimeMillis() / 1000L

    open val uptimeMillis: Long
        get() = SystemClock.uptimeMillis()
}
