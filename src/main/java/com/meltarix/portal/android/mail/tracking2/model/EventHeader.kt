/*
 * Header of an event, holding only the event's id.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class EventHeader(val eventId: String)
