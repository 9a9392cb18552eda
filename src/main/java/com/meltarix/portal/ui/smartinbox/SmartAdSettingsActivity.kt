/*
 * Binds the shared permission settings screen to SI_INTEREST_BASED_ADS with its title and message
 * texts, and takes the tracker and connectivity wrapper by field injection.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The interest-based ads setting of an account.
 */
class SmartAdSettingsActivity : SmartInboxPermissionSettingsActivity(
    PermissionType.SI_INTEREST_BASED_ADS,
    R.string.smart_inbox_settings_smart_ads_title,
    R.string.smart_inbox_settings_smart_ads_message,
) {

    /**
     * Set by inject(), which the base onCreate calls first; reading it before then throws.
     */
    @Inject
    override lateinit var trackerHelper: Tracker

    @Inject
    override lateinit var connectivityManagerWrapper: ConnectivityManagerWrapper

    override fun inject() {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    companion object {
        /**
         * Static for Java callers; the uuid travels under the base screen's extra key, and an
         * empty one makes the screen close.
         */
        @JvmStatic
        fun getIntent(context: Context, accountUuid: String): Intent =
            Intent(context, SmartAdSettingsActivity::class.java).putExtra(SmartInboxPermissionSettingsActivity.EXTRA_ACCOUNT_UUID, accountUuid)
    }
}
