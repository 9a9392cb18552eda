package com.meltarix.portal.ui.permissionPlayOut

import java.io.Serializable

/**
 * Everything the consent layer's web page is opened with. The field names are the ones the page
 * reads.
 */
@Suppress("ConstructorParameterNaming")
data class PPPSettings(
    val url: String,
    val portal: String,
    val category: String,
    val section: String,
    val xui_app: String,
    val accesstoken: String,
    val consentParameters: ConsentParameters,
    val touchpoint: String,
    val contextVersion: String,
    val forcePermissionLayer: String,
) : Serializable {
    /** A named layer is forced on the user; without one the page plays out its campaign. */
    val pppMode: String
        get() = if (forcePermissionLayer.isNotEmpty()) MODE_FORCED else MODE_CAMPAIGN

    companion object {
        const val MODE_FORCED = "forced"
        const val MODE_CAMPAIGN = "campaign"
    }
}
