package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation.Companion.FIELD_MAIL_ID
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation.Companion.OPERATOR_OR

/**
 * Builds the search that finds mails by their ids: one id query each, joined by OR.
 */
object SearchByMailIdTermBuilder {

    /** Takes at most [maxIds] of [mailUuids] (the service's limit for one request). */
    @JvmStatic
    fun generateCompositeMailQueryRepresentation(mailUuids: List<String>, maxIds: Int): CompositeMailQueryRepresentation {
        val ids = mailUuids.distinct().take(maxIds)
        return CompositeMailQueryRepresentation(
            OPERATOR_OR,
            ids.map { CompositeMailQueryRepresentation.Query(FIELD_MAIL_ID, it) },
            ids.size,
        )
    }
}
