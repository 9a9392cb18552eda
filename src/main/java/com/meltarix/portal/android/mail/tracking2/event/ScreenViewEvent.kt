package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData

/**
 * This event type is used to track any screen/fragment changes.
 * It will define the context (screenViewId) for all other
 * [UserEvent]s and [ExposeEvent]s until a new screen is set.
 * A screen is a fully visible section on the screen. It usually has a top bar and defines the
 * context for all further elements on the screen.
 *
 * @param isDummyScreen indicates that the screen event is only there to set a start point for the
 * application/tracking start event for a new session. (see also [com.meltarix.portal.android.mail.tracking2.TrackerFactory])
 */
data class ScreenViewEvent(
    override val eventData: EventData,
    val isDummyScreen: Boolean = false
) : TrackingEvent
