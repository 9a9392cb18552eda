package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo

/**
 * This event can be used to track if a component is visible on the screen.
 * This especially makes sense for list components where it might be important to track
 * that certain entries have been seen by the user.
 */
data class ExposeEvent(
    override val eventData: EventData,
    val mailMessagesInfoList: List<MailMessageInfo> = emptyList(),
    val mailListInfo: MailListInfo? = null
) : TrackingEvent
