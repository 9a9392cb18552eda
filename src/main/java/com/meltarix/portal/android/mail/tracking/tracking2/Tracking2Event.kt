/*
 * Declares a closed hierarchy of predefined tracking events for editorial, cloud and mail screens,
 * each fixed to an application area with the screen view business type. toEventData flattens any
 * of them into an EventData with page type APPLICATION. Expose events built from a screen view
 * carry that screen's content name as their owner. The mail list and mail detail objects each
 * pre-build one expose event for their own screen.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.PageType

sealed class Tracking2Event(
    private val applicationArea: ApplicationArea,
    private val businessEventType: BusinessEventType,
    private val contentName: String,
    private val componentPath: String? = null
) {

    /**
     * Example: Mail.MailList.expose yields contentName "maillist", componentPath "maillist" and
     * belongsToScreenView "maillist", while MailList itself yields a null component path and a
     * null owner.
     */
    fun toEventData() = EventData(
        businessEventType = businessEventType,
        applicationArea = applicationArea,
        contentName = contentName,
        pageType = PageType.APPLICATION,
        componentPath = componentPath,
        belongsToScreenView =
            if (this is ExposeEvent) belongsToScreenView.contentName
            else null
    )

    // builds an expose event that belongs to this screen view
    internal fun Tracking2Event.createExposeEvent(componentPath: String): ExposeEvent {
        // The require runs after the ExposeEvent is constructed, and calling this on an
        // ExposeEvent throws IllegalArgumentException, so expose events built here point at a
        // non-expose event.
        return ExposeEvent(applicationArea, contentName, componentPath, this).also {
            require(this !is ExposeEvent) { "This Tracking2Event is already an ExposeEvent: $this" }
        }
    }

    sealed class Editorial private constructor(
        contentName: String,
    ) : Tracking2Event(ApplicationArea.EDITORIAL, BusinessEventType.SCREEN_VIEW, contentName) {
        object News : Editorial("news")
    }

    sealed class Cloud private constructor(
        contentName: String,
    ) : Tracking2Event(ApplicationArea.CLOUD, BusinessEventType.SCREEN_VIEW, contentName)

    sealed class Mail private constructor(
        contentName: String,
    ) : Tracking2Event(ApplicationArea.MAIL, BusinessEventType.SCREEN_VIEW, contentName) {

        object MailList : Mail("maillist") {
            /**
             * Created once, on first access to the MailList object, with MailList itself as both
             * the source of area and content name and the owning screen view.
             */
            val expose = createExposeEvent("maillist")
        }
        object MailDetail : Mail("maildetail") {
            val expose = createExposeEvent("maildetail")
        }
        object Compose : Mail("compose")
    }
}
