package com.meltarix.portal.android.mail.commons.ui.pinlock

import android.app.Activity

/**
 * What the feature modules' screens need of the app's PIN lock.
 */
interface PinLockManagerModuleAdapter {
    fun isLockingEnabled(): Boolean

    fun setLocked()

    fun showPinLockIfNeeded(activity: Activity)
}
