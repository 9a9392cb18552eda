/*
 * Binds the shared permission settings screen to SI_TRACK_AND_TRACE with its title and message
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
 * The package tracking setting of an account (orders found in mails).
 */
class PackageTrackingSettingsActivity : SmartInboxPermissionSettingsActivity(
    PermissionType.SI_TRACK_AND_TRACE,
    R.string.smart_inbox_settings_package_tracking_title,
    R.string.smart_inbox_settings_package_tracking_message,
) {

    /**
     * Set by inject(), which the base onCreate calls before anything reads these fields; reading
     * them earlier throws.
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
         * Static for Java callers; the uuid goes under the base screen's extra key, and an empty
         * one makes that screen close at once.
         */
        @JvmStatic
        fun getIntent(context: Context, accountUuid: String): Intent =
            Intent(context, PackageTrackingSettingsActivity::class.java).putExtra(SmartInboxPermissionSettingsActivity.EXTRA_ACCOUNT_UUID, accountUuid)
    }
}
