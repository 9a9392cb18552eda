/*
 * Fills in the client-side part of a tracking payload. It reads the timestamp from the time
 * provider and the app, consent and account values from the module adapter, then hands them to the
 * builder as one ClientEventData. EventCollector runs it with the other enrichers after the
 * event's own data is set. Only expose events add mail message and mail list info.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientSideMasterData
import com.meltarix.portal.android.mail.tracking2.model.UserHttpRequest
import com.meltarix.portal.android.mail.tracking2.model.UserLevel

/**
 * No values are cached between calls, so each payload reflects what the adapter and time provider
 * return when enrich runs.
 */
internal class ClientEventDataEnricher(
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider
) : PayloadEnricher {

    /**
     * Client info, TC string, hashed account ID and pay status are looked up per accountUid, while
     * application ID, version, brand and uaId do not depend on the account.
     */
    override suspend fun enrich(accountUid: String, event: TrackingEvent, payloadBuilder: PayloadBuilder) {
        val exposeEvent = event as? ExposeEvent
        val request = UserHttpRequest(null)
        // The timestamp is taken at enrichment time, not when the event was created.
        val timestamp = timeProvider.getCurrentTimeMillis()
        val appId = moduleAdapter.applicationId
        val softwareVersion = moduleAdapter.softwareVersion
        val brand = moduleAdapter.getAppBrand()
        val userAgent = moduleAdapter.getClientInfo(accountUid)
        val tcString = moduleAdapter.getTcString(accountUid)
        val userStringHash = moduleAdapter.getHashedAccountId(accountUid)
        val userId = moduleAdapter.uaId
        // Any account the adapter does not report as a pay mailer is tagged FREE.
        val userLevel = if (moduleAdapter.isPayMailer(accountUid)) UserLevel.PAYMAIL else UserLevel.FREE
        val eventMasterData = ClientSideMasterData(userLevel)
        // For a non-expose event the cast gives null, so the list falls back to empty instead of
        // null.
        val mailMessageInfos = exposeEvent?.mailMessagesInfoList ?: emptyList()
        // This stays null for every event that is not an ExposeEvent.
        val mailListInfo = (event as? ExposeEvent)?.mailListInfo

        payloadBuilder.set(
            event = ClientEventData(
                userHttpRequest = request,
                clientTimestamp = timestamp,
                softwareName = appId,
                softwareVersion = softwareVersion,
                appEnvironment = "",
                brand = brand,
                euConsentV2 = tcString,
                hashedAccountId = userStringHash,
                uaId = userId,
                clientInfo = userAgent,
                clientSideMasterData = eventMasterData,
                mailMessagesInfoList = mailMessageInfos,
                mailListInfo = mailListInfo
            )
        )
    }
}
