package com.meltarix.portal.android.mail.commons.ui.pinlock

import android.app.Activity

/**
 * What the feature modules' screens need of the app's PIN lock.
 */
interface PinLockManagerModuleAdapter {
    /** The stored PIN, null while none is set. */
    val pin: String?

    fun isLockingEnabled(): Boolean

    fun setLocked()

    fun showPinLockIfNeeded(activity: Activity)
}
