package com.meltarix.portal.ui.pinlock

import android.app.Activity
import com.meltarix.portal.MailApplication
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter

/**
 * Holds the lock state of the app. Locking is enabled while a PIN is stored; the app starts
 * locked then, and is locked again when it goes to the background (see PinLockLifecycleObserver).
 */
class PinLockManager @JvmOverloads constructor(
    context: Context,
    @Suppress("unused") private val application: MailApplication? = null,
) : PinLockManagerModuleAdapter {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    override val pin: String?
        get() = preferences.getString(PIN_PREF, null)

    var isLocked: Boolean = isLockingEnabled()
        private set

    override fun isLockingEnabled(): Boolean = !pin.isNullOrEmpty()

    /**
     * Without a PIN there is nothing to unlock with, so the app stays unlocked.
     */
    override fun setLocked() {
        isLocked = isLockingEnabled()
    }

    fun setUnlocked() {
        isLocked = false
    }

    /**
     * Opens the lock screen on top of the given screen while the app is locked; the lock screen
     * itself is never stacked twice.
     */
    override fun showPinLockIfNeeded(activity: Activity) {
        if (!isLocked || !isLockingEnabled() || activity.javaClass.name == LOCK_SCREEN_ACTIVITY) return
        activity.startActivity(
            Intent().setClassName(activity, LOCK_SCREEN_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }

    companion object {
        const val PIN_PREF = "pin_lock_pin"
        private const val LOCK_SCREEN_ACTIVITY = "com.meltarix.portal.ui.pinlock.LockScreenActivity"
    }
}
