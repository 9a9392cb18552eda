package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore
import timber.log.Timber

/**
 * Offers the cloud in the system file picker ([CloudDocumentsProvider]) only while there is a cloud account
 * and the app is not protected by a PIN lock, which the picker would bypass.
 */
class CloudDocumentsProviderEnabler(
    private val context: Context,
    private val pinlockStore: PinlockStore,
) {

    fun onPinLockConfigured(configured: Boolean, hasAccounts: Boolean) {
        pinlockStore.isPinLockConfigured = configured
        update(hasAccounts)
    }

    fun update(hasAccounts: Boolean) {
        val enabled = hasAccounts && !pinlockStore.isPinLockConfigured
        try {
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, CloudDocumentsProvider::class.java),
                if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP,
            )
        } catch (exception: IllegalArgumentException) {
            // The package manager refuses a provider the manifest does not declare.
            Timber.w(exception, "The cloud's documents provider is not declared")
        }
    }
}
