/*
 * Hosts the about screen in one fragment container: onCreate injects, asks the helper to add the
 * consent logic fragment and places the about fragment only on a fresh start.
 * tryOpenPrivacyPermissionPlayout later finds that logic fragment by lookup, so it relies on
 * onCreate having run. Preference links naming a fragment replace the list and push a back-stack
 * entry, and each resume reports the about section to the tracker.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.permissionPlayOut.PPPContainer
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper
import com.meltarix.portal.ui.permissionPlayOut.Usecase
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The "about" screen: the about preferences (imprint, terms, licences, version, privacy) and the
 * consent layer for the privacy settings, which the preferences open through this activity.
 */
class AboutActivity : BaseMaterialSettingsActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    @Inject
    lateinit var permissionPlayOutHelper: PermissionPlayOutHelper

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first: both lateinit fields are read below and throw if read before they
        // are set.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.activity_withfragmentcontainer)
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.about)

        permissionPlayOutHelper.addPPPLogicFragment(supportFragmentManager, PPPContainer.Host)
        // A recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            // The extra falls back to false when the starting intent lacks it, as one not built by
            // getIntent would.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    AboutPreferenceFragment.newInstance(intent.getBooleanExtra(EXTRA_OPENED_FROM_NEWS_TAB, false))
                )
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_ABOUT)
    }

    /** Opens the privacy consent layer of the account; without an account nothing opens. */
    fun tryOpenPrivacyPermissionPlayout(account: Account?) {
        account ?: return
        // The tracker is called even when no logic fragment is found and nothing opens.
        tracker.callTracker(account.id, MailTrackerSections.PRIVACY_SETTINGS_PERMISSION)
        permissionPlayOutHelper.findLogicFragment(supportFragmentManager)
            ?.onPppTriggerClicked(Usecase.Privacy(PRIVACY_LAYER, account.uuid))
    }

    /** The unlocked debug settings link opens its fragment in place of the about list. */
    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // A preference without a fragment class name is not handled here.
        val fragmentName = pref.fragment ?: return false
        // Built by class name through the manager's FragmentFactory, the same route the manager
        // takes when it restores fragments.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
        // The back-stack entry lets Back return to the about list instead of leaving the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
        return true
    }

    override val screenName: String = SCREEN_NAME

    companion object {
        private const val EXTRA_OPENED_FROM_NEWS_TAB = "AboutActivity.openedFromNewsTab"
        private const val PRIVACY_LAYER = "privacy"
        private const val SCREEN_NAME = "about"

        @JvmStatic
        fun getIntent(context: Context, openedFromNewsTab: Boolean): Intent =
            Intent(context, AboutActivity::class.java).putExtra(EXTRA_OPENED_FROM_NEWS_TAB, openedFromNewsTab)
    }
}
