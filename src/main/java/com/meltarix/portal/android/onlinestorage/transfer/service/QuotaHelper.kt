/*
 * Keeps one "already notified" flag per account in the upselling shared preferences, under a key
 * made of a fixed prefix and the account id. onQuotaExceeded shows the quota notification only
 * while that flag is unset, records the upsell under the notification entry point's campaign, and
 * then sets the flag. onUploadSucceeded clears the flag and cancels the account's notifications.
 * Both methods must build the key the same way, or a set flag would never be cleared.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.app.PendingIntent
import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences
import javax.inject.Inject

/**
 * Tells the user once that an account's storage is full, when an upload was refused for it: a notification that
 * opens the app, where more storage can be had. The notification goes again once an upload of the account went
 * through (so the next full storage is told again).
 */
class QuotaHelper @Inject constructor(
    private val context: Context,
    private val upsellingPreferences: UpsellingPreferences,
    private val upsellingConfig: UpsellingConfig,
    private val quotaNotificationBuilder: QuotaNotificationBuilder,
    private val hostApi: HostApi,
    private val tracker: Tracker,
    private val accountManager: OnlineStorageAccountManager,
    private val upsellingLabelBuilder: UpsellingLabelBuilder,
) {

    fun onQuotaExceeded(accountId: AccountId) {
        // An unknown account returns before the flag is written, so a later call for it can still
        // notify.
        val account = accountManager.getAccount(accountId) ?: return
        val preferences = upsellingPreferences.preferences
        // For an account id "a1" the key is "cloud_quota_full_notified_a1", so each account is
        // notified separately.
        val key = KEY_QUOTA_NOTIFIED + accountId.value
        if (preferences.getBoolean(key, false)) {
            return
        }
        // The host's launcher intent is tried first, then this package's launch intent. When
        // neither exists, the method returns with the flag still unset.
        val intent = hostApi.launcherActivityIntent ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // The request code comes from the account id's hash, so each account gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent for
        // the same account.
        val contentIntent = PendingIntent.getActivity(
            context, accountId.value.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The notification names the account by its email, or by its login name when the email is
        // null.
        quotaNotificationBuilder.showQuotaExceededNotification(accountId, account.email ?: account.loginName, contentIntent)
        val campaign = UpsellingEntryPoint.Notification().campaign
        tracker.callTracker(TrackerSection.ACTION_STATIC_UPSELLING, upsellingLabelBuilder.build(campaign))
        // The flag is set only after the notification and the tracking call. apply() writes it to
        // disk asynchronously.
        preferences.edit().putBoolean(key, true).apply()
    }

    fun onUploadSucceeded(accountId: AccountId) {
        val preferences = upsellingPreferences.preferences
        val key = KEY_QUOTA_NOTIFIED + accountId.value
        // Accounts that were never notified skip both the preference write and the cancel.
        if (preferences.getBoolean(key, false)) {
            preferences.edit().remove(key).apply()
            quotaNotificationBuilder.cancelNotifications(accountId)
        }
    }

    private companion object {
        const val KEY_QUOTA_NOTIFIED = "cloud_quota_full_notified_"
    }
}
