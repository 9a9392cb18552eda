package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the process lifecycle: when the whole app goes to the background it is locked, so the
 * next screen shown asks for the PIN.
 */
class PinLockLifecycleObserver(private val pinLockManager: PinLockManager) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        pinLockManager.setLocked()
    }
}
