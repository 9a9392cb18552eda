/*
 * Resolves one account for smart inbox settings and, if one is found, shows entries that each
 * start a settings screen for it. onCreate injects the fields, then takes the account uuid from
 * the intent or from the drawer's selected account. It asks SmartInboxAccountProvider for the
 * account and finishes before any layout is set if there is none. The resolved uuid is captured by
 * the click listeners. The privacy row is either hidden or wired, depending on the brand's
 * resource id.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The smart inbox settings of the account asked for (or the selected one, else the first of a
 * smart inbox brand): entries to the smart inbox, package tracking and smart ads settings and the
 * brand's privacy notice. Without such an account it closes.
 */
class SmartInboxSettingsOverviewActivity : AppCompatActivity() {

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    /**
     * This is the only source of the account shown; onCreate passes it a uuid that may be null.
     */
    @Inject
    lateinit var smartInboxAccountProvider: SmartInboxAccountProvider

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the next line reads the lateinit
        // navigationDrawerManager.
        ComponentProvider.getApplicationComponent().inject(this)
        // Example: getIntent(context, null) stores a null extra, so getStringExtra returns null
        // and the selected drawer account's uuid is used. With no selected account, the provider
        // gets null.
        val requestedUuid = intent.getStringExtra(EXTRA_ACCOUNT_UUID) ?: navigationDrawerManager.selectedAccount?.uuid
        val account = smartInboxAccountProvider.getAccountToSetupSmartInbox(requestedUuid)
        // finish() does not end onCreate, so the return is needed to skip the layout and the
        // listeners.
        if (account == null) {
            finish()
            return
        }
        setContentView(R.layout.smart_inbox_settings_overview_activity)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.smart_inbox_settings_overview_title)

        // Taken from the resolved account, so the entries open the account actually chosen even
        // when the requested uuid was null.
        val uuid = account.uuid
        findViewById<TextView>(R.id.smartInboxSettingsOverviewSmartInbox).setOnClickListener {
            startActivity(SmartInboxSettingsActivity.getIntent(this, uuid))
        }
        findViewById<TextView>(R.id.smartInboxSettingsOverviewPackageTracking).setOnClickListener {
            startActivity(PackageTrackingSettingsActivity.getIntent(this, uuid))
        }
        findViewById<TextView>(R.id.smartInboxSettingsOverviewSmartAds).setOnClickListener {
            startActivity(SmartAdSettingsActivity.getIntent(this, uuid))
        }
        // A string resource id for the brand's privacy address; the check below treats -1 as no
        // address.
        val privacyUrlResId = SmartInboxSettingsHelper(account.brand).getPrivacyUrl()
        findViewById<TextView>(R.id.smartInboxSettingsOverviewPrivacy).apply {
            if (privacyUrlResId == -1) {
                visibility = View.GONE
            } else {
                setOnClickListener {
                    // The address and the title are resolved to strings at click time and passed
                    // as extras.
                    startActivity(
                        Intent(this@SmartInboxSettingsOverviewActivity, SmartInboxPrivacyActivity::class.java)
                            .putExtra(SmartInboxPrivacyActivity.EXTRA_PRIVACY_URL, getString(privacyUrlResId))
                            .putExtra(SmartInboxPrivacyActivity.EXTRA_PRIVACY_TITLE, getString(R.string.smart_inbox_settings_datenschutzhinweis)),
                    )
                }
            }
        }
    }

    /**
     * The up arrow enabled in onCreate closes this screen rather than navigating to a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        const val EXTRA_ACCOUNT_UUID = "SmartInboxSettingsOverview.AccountUuid"

        /**
         * accountUuid may be null; onCreate then falls back as if the extra were missing.
         */
        @JvmStatic
        fun getIntent(context: Context, accountUuid: String?): Intent =
            Intent(context, SmartInboxSettingsOverviewActivity::class.java).putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
    }
}
