package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.app.Activity;

/**
 * The host's PIN/biometric app lock.
 */
public interface HostLockScreen {

    boolean isLockConfigured();

    /**
     * Marks the app locked, so the lock screen is asked for before content is shown again.
     */
    void lockApp();

    void callLockScreen(Activity activity);
}
