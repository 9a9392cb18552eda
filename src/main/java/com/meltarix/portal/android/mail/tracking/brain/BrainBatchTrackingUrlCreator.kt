package com.meltarix.portal.android.mail.tracking.brain

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.data.BatchHeaderOverride
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import java.net.URLEncoder

/**
 * Builds the URL of one brain batch: a header (agof id, user agent id, app brand and version, the
 * account's test groups and hashed id) followed by one `e` parameter per event holding
 * "section,timestamp,label,...". Accounts that did not consent to brain tracking are sent with
 * optout=1 and without their hashed id.
 */
class BrainBatchTrackingUrlCreator(
    private val batchBaseUrl: String,
    private val agofId: String,
    private val moduleAdapter: TrackingModuleAdapter,
    private val userAgentIdProvider: UserAgentIdProvider,
) {

    fun generatedBatchUrl(
        accountId: Long,
        events: List<BrainTrackingEvent>,
        batchHeaderOverride: BatchHeaderOverride,
    ): String {
        val appInfo = moduleAdapter.appInfo
        val accountInfo = if (accountId > 0) moduleAdapter.getTrackingAccountInfo(accountId) else null
        val parameters = mutableListOf(
            "agof" to agofId,
            "uaid" to userAgentIdProvider.getUserAgentId(),
            "brand" to appInfo.appBrandString,
            "appversion" to (batchHeaderOverride.appVersion ?: appInfo.versionCode.toString()),
            "os" to "android",
        )
        (batchHeaderOverride.testGroups ?: accountInfo?.testgroupString)
            ?.takeIf { it.isNotEmpty() }
            ?.let { parameters.add("tg" to it) }
        if (accountInfo != null) {
            if (accountInfo.trackingPermissions.isBrainTrackingAllowed) {
                parameters.add("accid" to accountInfo.mobsiProfile.hashedAccountId)
            } else {
                parameters.add("optout" to "1")
            }
        }
        events.forEach { event ->
            parameters.add("e" to (listOf(event.section, event.timestamp.toString()) + event.labels).joinToString(","))
        }
        val separator = if (batchBaseUrl.contains('?')) "&" else "?"
        return batchBaseUrl + separator + parameters.joinToString("&") { (key, value) -> "$key=${encode(value)}" }
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
