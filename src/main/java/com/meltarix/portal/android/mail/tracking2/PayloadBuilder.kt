package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.model.TrackingDataSource

/**
 * Collects the parts of one event payload; the enrichers each set their part.
 */
interface PayloadBuilder {
    fun set(event: TrackingDataSource): PayloadBuilder

    fun isValid(): Boolean

    fun build(): Payload
}
