/*
 * Checks that PinLockManager starts locked when a PIN is stored, stays unlocked until the app is
 * stopped, and is locked again after PinLockLifecycleObserver.onStop. Once locked, it starts
 * LockScreenActivity, and with no PIN it never reports itself locked. Each test writes the PIN
 * preference before it constructs the manager.
 */
package com.meltarix.portal.ui.pinlock

import androidx.activity.ComponentActivity
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinLockManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * commit() writes synchronously, so the PIN is already stored when the next line builds the
     * manager. A null PIN removes the key from the default shared preferences.
     */
    private fun storePin(pin: String?) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PinLockManager.PIN_PREF, pin).commit()

    @Test
    fun withPinTheAppStartsLockedAndLocksAgainInTheBackground() {
        storePin("1234")
        val manager = PinLockManager(context)
        assertTrue(manager.isLocked)

        manager.setUnlocked()
        assertFalse(manager.isLocked)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        manager.showPinLockIfNeeded(activity)
        // While unlocked, showPinLockIfNeeded must start no activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Calling the observer's onStop by hand plays the app going to the background, which must
        // lock the manager again.
        PinLockLifecycleObserver(manager).onStop(activity)
        assertTrue(manager.isLocked)
        manager.showPinLockIfNeeded(activity)
        assertEquals(
            "com.meltarix.portal.ui.pinlock.LockScreenActivity",
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }

    @Test
    fun withoutPinTheAppNeverLocks() {
        storePin(null)
        val manager = PinLockManager(context)
        // setLocked is called on purpose: without a PIN, locking is disabled, so isLocked must
        // stay false even after an explicit lock request.
        manager.setLocked()
        assertFalse(manager.isLockingEnabled())
        assertFalse(manager.isLocked)
    }
}
