/*
 * Wraps the wall clock and the uptime clock, which stops during deep sleep, behind one injectable
 * object.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.os.SystemClock

class CurrentTime {

    fun getMillis(): Long {
        return System.currentTimeMillis()
    }

    fun getUptimeMillis(): Long {
        return SystemClock.uptimeMillis()
    }
}
