/*
 * Maps an integer brand code to string resource ids for several settings links and to a display
 * name. Codes 0 and 5 share one set of resources and code 1 uses another. Each getter returns a
 * resource id rather than text, so callers resolve it through a Context, and any other code yields
 * -1, which is never a valid resource id.
 */
package com.meltarix.portal.ui.smartinbox

import de.web.mobile.android.mail.R

class SmartInboxSettingsHelper(private val brand: Int) {

    fun getSmartAdUrl() = when (brand) {
        0, 5 -> R.string.smart_inbox_settings_ads_GMX
        1 -> R.string.smart_inbox_settings_ads_WEBDE
        else -> -1
    }

    fun getSmartInboxUrl() = when (brand) {
        0, 5 -> R.string.smart_inbox_settings_smart_inbox_GMX
        1 -> R.string.smart_inbox_settings_smart_inbox_WEBDE
        else -> -1
    }

    fun getQualityUrl() = when (brand) {
        0, 5 -> R.string.smart_inbox_settings_quality_GMX
        1 -> R.string.smart_inbox_settings_quality_WEBDE
        else -> -1
    }

    fun getPrivacyUrl() = when (brand) {
        0, 5 -> R.string.smart_inbox_track_and_trace_privacy_url_GMX
        1 -> R.string.smart_inbox_track_and_trace_privacy_url_WEBDE
        else -> -1
    }

    fun getInformationUrl() = when (brand) {
        0, 5 -> R.string.smart_inbox_info_url_GMX
        1 -> R.string.smart_inbox_info_url_WEBDE
        else -> -1
    }

    fun getBrandString() = when (brand) {
        0, 5 -> "GMX"
        1 -> "WEB.DE"
        else -> "UNKNOWN"
    }

    companion object {
        @JvmField
        val SI_PERMISSION_VERSION_INT = 102000
        @JvmField
        val SI_MANUAL_PERMISSION_VERSION_INT = 100030
        @JvmField
        val SI_TRACK_AND_TRACE_VERSION_INT = 100030

        @JvmField
        val SI_INTEREST_BASED_ADS = 101000
    }

}
