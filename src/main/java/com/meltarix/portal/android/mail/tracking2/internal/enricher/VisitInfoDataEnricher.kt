/*
 * Fills in visit data for each event by reading VisitTracker's id at enrichment time; the account
 * and the event itself do not affect what is set.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker
import com.meltarix.portal.android.mail.tracking2.model.VisitInfoData

/**
 * Adds the id of the current visit to the payload.
 */
internal class VisitInfoDataEnricher(
    private val visitTracker: VisitTracker
) : PayloadEnricher {
    override suspend fun enrich(accountUid: String, event: TrackingEvent, payloadBuilder: PayloadBuilder) {
        // The argument named event is the data to set, not the incoming TrackingEvent.
        payloadBuilder.set(event = VisitInfoData(visitTracker.getVisitId()))
    }
}
