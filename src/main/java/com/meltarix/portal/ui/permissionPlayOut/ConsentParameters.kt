package com.meltarix.portal.ui.permissionPlayOut

import java.io.Serializable

/**
 * What the consent page is told about the user and the app. The variants add what their use case
 * needs: the lead-generation funnel, or the privacy resurface reason.
 */
sealed class ConsentParameters : Serializable {
    abstract val baseParameters: BaseParameters

    /** The page address that starts the in-app purchase of the tracking-free product. */
    val mobileAppPurchaseUrl: String? get() = baseParameters.posturl

    /** Whether that purchase can be made in the app. */
    val mobileAppPurchase: Boolean? get() = baseParameters.isTrackFreeUpsellAvailable

    data class BaseParameters(
        val requestEmail: String,
        val isTrackFreeUpsellAvailable: Boolean,
        val posturl: String?,
        val userAgentId: String,
        val xuc: String?,
        val useragent: String,
        val altUseragent: String,
        val appVersionName: String,
        val domain: String,
        val config: String,
        val portal: String,
        val idcountry: String,
    ) : Serializable
}

data class ConsentParametersForPPP(
    override val baseParameters: ConsentParameters.BaseParameters,
) : ConsentParameters()

data class ConsentParametersForLeadGen(
    override val baseParameters: ConsentParameters.BaseParameters,
    val funnelId: String,
) : ConsentParameters()

data class ConsentParametersForPrivacy(
    override val baseParameters: ConsentParameters.BaseParameters,
    val reason: String,
) : ConsentParameters()
