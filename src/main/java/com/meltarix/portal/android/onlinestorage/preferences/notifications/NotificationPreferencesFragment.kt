/*
 * Each row is a plain preference holding an intent for the system's per-channel notification
 * settings, so this screen stores no values of its own. Injection runs before the list is built
 * because the shares row depends on CloudPush. The list is not rebuilt if accounts change while it
 * is shown.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager
import javax.inject.Inject

/**
 * The cloud's notification settings: each of its notification channels, opened in the system's channel
 * settings. The shared-folder channel is listed only while push is needed (there is a cloud account).
 */
class NotificationPreferencesFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var cloudPush: CloudPush

    /**
     * Injection comes first because PreferenceFragmentCompat.onCreate calls onCreatePreferences,
     * which reads cloudPush.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        val screen = preferenceManager.createPreferenceScreen(context)
        screen.addPreference(channelPreference(getString(R.string.cloud_notification_channel_files), FileNotificationManager.CHANNEL_ID))
        if (cloudPush.isFCMRequired()) {
            // The shares title inserts the app's branded name into its format string.
            screen.addPreference(
                channelPreference(
                    getString(R.string.cloud_push_shares_channel_name, getString(R.string.cloud_app_name_branded)),
                    ShareNotificationsManager.SHARES_CHANNEL_ID,
                )
            )
        }
        preferenceScreen = screen
    }

    private fun channelPreference(title: String, channelId: String) = Preference(requireContext()).apply {
        this.title = title
        // The system screen needs both the app package and the channel id to open the right
        // channel. The ids come from FileNotificationManager and ShareNotificationsManager.
        intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
    }
}
