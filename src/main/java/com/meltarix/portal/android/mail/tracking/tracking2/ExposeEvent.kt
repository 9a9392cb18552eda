/*
 * Defines the expose event type, which tags a component path under an owning screen view event.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType

/**
 * The business event type is fixed to EXPOSE, and the contentName of belongsToScreenView becomes
 * the owner name in toEventData.
 */
class ExposeEvent internal constructor(
    applicationArea: ApplicationArea,
    contentName: String,
    componentPath: String,
    internal val belongsToScreenView: Tracking2Event
) : Tracking2Event(
    applicationArea = applicationArea,
    businessEventType = BusinessEventType.EXPOSE,
    contentName = contentName,
    componentPath = componentPath
)
