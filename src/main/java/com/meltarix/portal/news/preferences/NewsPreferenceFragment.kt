/*
 * Builds a one-switch settings screen in code and drives it from NewsPushAccountManager. The
 * switch shows isNewsPushEnabled and is disabled while there is no news push account. A toggle
 * does not flip the switch itself. It runs the subscribe or unsubscribe command through the
 * RxCommandExecutor, and only after the service confirms does it store the account and state and
 * check the switch. Injection in onAttach comes before onCreatePreferences reads the manager.
 */
package com.meltarix.portal.news.preferences

import android.content.Context
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.news.NewsPushCommandWrapper
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import de.web.mobile.android.mail.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The news settings: the news notifications of the news push account. Switching them on
 * subscribes the account at the news service (which needs the Play services for the pushes);
 * the switch keeps the state the service confirmed.
 */
class NewsPreferenceFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var newsPushAccountManager: NewsPushAccountManager

    @Inject
    lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper

    @Inject
    lateinit var featureManager: FeatureManager

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        val pushSwitch = SwitchPreferenceCompat(requireContext()).apply {
            key = KEY_NEWS_PUSH
            title = getString(R.string.news_push_setting_title)
            summary = getString(R.string.news_push_setting_summary)
            // Not persisted: the checked state comes from the manager each time the screen is
            // built, not from shared preferences under KEY_NEWS_PUSH.
            isPersistent = false
            isChecked = newsPushAccountManager.isNewsPushEnabled
            isEnabled = newsPushAccountManager.newsPushAccount != null
            setOnPreferenceChangeListener { preference, newValue -> onPushSwitched(preference as SwitchPreferenceCompat, newValue as Boolean) }
        }
        screen.addPreference(pushSwitch)
        preferenceScreen = screen
    }

    /**
     * Always returns false, so the switch keeps its old state until a confirmed result sets it.
     * For example, switching on while Play services are missing shows the notification, runs no
     * command and leaves the switch off.
     */
    private fun onPushSwitched(preference: SwitchPreferenceCompat, enable: Boolean): Boolean {
        val account = newsPushAccountManager.newsPushAccount ?: return false
        if (enable && playStoreAvailabilityHelper.isGooglePlayServiceMissing()) {
            playStoreAvailabilityHelper.showPlayStoreRequiredNotification()
            return false
        }
        val wrapper = NewsPushCommandWrapper()
        val command = Command { if (enable) wrapper.subscribe(account) else wrapper.unsubscribe(account) }
        // The callback acts only on a confirmed true. A false result leaves the manager and the
        // switch as they were.
        disposables.add(
            rxCommandExecutor.execute(command) { confirmed ->
                if (confirmed) {
                    // Records which account the new push state belongs to before the flag and the
                    // switch change.
                    newsPushAccountManager.setNewsPushAccount(account.uuid)
                    newsPushAccountManager.isNewsPushEnabled = enable
                    preference.isChecked = enable
                }
            },
        )
        return false
    }

    override fun onDestroy() {
        // clear() disposes every pending command subscription, so no result reaches the preference
        // after the fragment is gone.
        disposables.clear()
        super.onDestroy()
    }

    private companion object {
        const val KEY_NEWS_PUSH = "news_push"
    }
}
