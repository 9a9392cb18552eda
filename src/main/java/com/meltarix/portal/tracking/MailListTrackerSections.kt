/*
 * Defines the fixed catalogue of tracking sections and label fragments that mail-list screens pass
 * to the tracker. Each TrackerSection is built once in the companion object and shared by every
 * caller, so callers read these values rather than construct their own. Most sections wrap a
 * dotted section string whose first segment is "event.", "click." or "pi.". One wraps a
 * Tracking2Event instead. The four String constants are label fragments to be combined with a
 * section when tracking.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import kotlin.jvm.JvmField

/**
 * Has no instance state; every value sits in the companion object and is reached through the class
 * name.
 */
open class MailListTrackerSections {
    companion object {
        /**
         * Only this fragment ends with "=", so a value must be appended: LABEL_FOLDER_NAME +
         * "inbox" yields "foldername=inbox". The three source fragments are already complete
         * key=value pairs.
         */
        const val LABEL_FOLDER_NAME = "foldername="
        /**
         * These are const, so the compiler inlines the literal at each use site, and callers must
         * be recompiled to pick up a changed value.
         */
        const val LABEL_SOURCE_FULLTEXT_SEARCH = "source=FTS"
        const val LABEL_SOURCE_SEARCH = "source=search"
        const val LABEL_SOURCE_TNT = "source=tnt"
        /**
         * TrackerSection values cannot be const, because const allows only primitives and String,
         * so each is a plain val holding one shared instance created when the class initializes.
         */
        val ACCESSIBILITY_USED: TrackerSection = TrackerSection(
            "event.accessibility.inuse"
        )
        val ADVERTISEMENT_SHOWN: TrackerSection = TrackerSection(
            "event.advertisement.shown"
        )
        val ALL_PGA_IMAGES_LOADED_EVENT: TrackerSection = TrackerSection(
            "event.maillist.mail.schemaorg.imageload.success"
        )
        val AUTO_UPLOAD_PERMISSIONS_DIALOG_SHOWN: TrackerSection = TrackerSection(
            "event.maillist.autoupload.permission_reminder.view"
        )
        val BOTTOM_TEASER_UPSELL_ACTION: TrackerSection = TrackerSection(
            "event.maillist.bottomteaser.action"
        )
        val BOTTOM_TEASER_UPSELL_CANCEL: TrackerSection = TrackerSection(
            "event.maillist.bottomteaser.cancel"
        )
        val BOTTOM_TEASER_UPSELL_CLOSE: TrackerSection = TrackerSection(
            "event.maillist.bottomteaser.close"
        )
        val BOTTOM_TEASER_UPSELL_VIEW: TrackerSection = TrackerSection(
            "event.maillist.bottomteaser.view"
        )
        /**
         * This pair uses different first segments, "click." for the activate button and "pi." for
         * the empty-state view, so one screen produces sections under two prefixes.
         */
        val CATEGORY_REJECTION_ACTIVATION_BUTTON_CLICKED: TrackerSection = TrackerSection(
            "click.smartinbox.category.emptystate.activate"
        )
        val CATEGORY_REJECTION_NEW_EMPTY_STATE: TrackerSection = TrackerSection(
            "pi.smartinbox.category.emptystate.view"
        )
        /**
         * Pairs with PROGRAMMATIC_INBOX_AD_NO_FILL below; the two strings differ only in the ad
         * source segment.
         */
        val CRITEO_INBOX_AD_NO_FILL: TrackerSection = TrackerSection(
            "event.inboxad.criteo.nofill"
        )
        /**
         * Each filter has a DESELECT constant here and a matching SELECT constant further down,
         * and their strings differ only in the last segment, so renaming a filter means changing
         * both.
         */
        val DESELECT_ATTACHMENT_FILTER_EVENT: TrackerSection = TrackerSection(
            "event.maillist.filter.attachments.deselect"
        )
        val DESELECT_FAVORITES_FILTER_EVENT: TrackerSection = TrackerSection(
            "event.maillist.filter.favorite.deselect"
        )
        val DESELECT_ONEINBOX_EVENT: TrackerSection = TrackerSection(
            "click.maillist.oneinbox.disable"
        )
        val DESELECT_UNREAD_FILTER_EVENT: TrackerSection = TrackerSection(
            "event.maillist.filter.unread.deselect"
        )
        /**
         * The five spotlight triangle sections share one prefix. Only the view is an "event."
         * section, while collapse, expand and the two dismiss variants are "click." sections.
         */
        val EXPAND_ICON_SPOTLIGHT_COLLAPSE_EVENT: TrackerSection = TrackerSection(
            "click.maillist.oneinbox.spotlight.triangle.collapse"
        )
        val EXPAND_ICON_SPOTLIGHT_DISMISSED_BACK_EVENT: TrackerSection = TrackerSection(
            "click.maillist.oneinbox.spotlight.triangle.dismiss.back"
        )
        val EXPAND_ICON_SPOTLIGHT_DISMISSED_EVENT: TrackerSection = TrackerSection(
            "click.maillist.oneinbox.spotlight.triangle.dismiss"
        )
        val EXPAND_ICON_SPOTLIGHT_EXPAND_EVENT: TrackerSection = TrackerSection(
            "click.maillist.oneinbox.spotlight.triangle.expand"
        )
        val EXPAND_ICON_SPOTLIGHT_SHOWN_EVENT: TrackerSection = TrackerSection(
            "event.maillist.oneinbox.spotlight.triangle.view"
        )
        val FAIL_PGA_IMAGES_LOAD_EVENT: TrackerSection = TrackerSection(
            "event.maillist.mail.schemaorg.imageload.error"
        )
        val INTERSTITIAL_CLOSE: TrackerSection = TrackerSection(
            "event.interstitialad.close"
        )
        val LOAD_MORE_MAILS_CLICKED: TrackerSection = TrackerSection(
            "event.maillist.loadmore.clicked"
        )
        val LOAD_MORE_MAILS_SCROLL: TrackerSection = TrackerSection(
            "event.maillist.loadmore.scrolling"
        )
        val MAILLIST_ATTACHMENT_CLICK: TrackerSection = TrackerSection(
            "click.maillist.attachment.preview.open"
        )
        val MAILLIST_DELETE_BY_SWIPE: TrackerSection = TrackerSection(
            "event.maillist.delete.swipe"
        )
        val MAILLIST_FOLDER_MANAGEMENT_CLICK: TrackerSection = TrackerSection(
            "event.maillist.foldermanagement.click"
        )
        /**
         * The string names a jump from the mail view to the list, which is not what the constant
         * name says, and the tracker receives only the string.
         */
        val MAILLIST_JUMP_BACK_FROM_MAILLIST: TrackerSection = TrackerSection(
            "event.jump.mailview.to.maillist"
        )
        val MAILLIST_START_IN_APP_REVIEW_FLOW: TrackerSection = TrackerSection(
            "event.mail.inappreview.launch"
        )
        val MAILLIST_TOGGLE_STAR_INLINE: TrackerSection = TrackerSection(
            "event.maillist.toggle_star.inline"
        )
        /**
         * This is the only section built with the named tracking2Event argument rather than a
         * positional string, so it carries Tracking2Event.Mail.MailList and passes no section
         * string.
         */
        val MAILLIST_TRACKING2: TrackerSection = TrackerSection(
            tracking2Event = Tracking2Event.Mail.MailList
        )
        val MAILLIST_TRUSTED: TrackerSection = TrackerSection("event.maillist.trusted")
        val MAIL_SEND_UNDO_CLICKED: TrackerSection = TrackerSection(
            "click.snackbar.mailsent.undo"
        )
        val MAIL_SEND_UNDO_SHOWN: TrackerSection = TrackerSection(
            "event.snackbar.mailsent.view"
        )
        val MOVE_CLICK_TARGET_FOLDER: TrackerSection = TrackerSection(
            "click.mail.move.targetfolder.select"
        )
        val OPEN_FILTER_MENU_EVENT: TrackerSection = TrackerSection(
            "event.maillist.filter.click"
        )
        val ONEINBOX_ENABLED_BY_UPP_EVENT: TrackerSection = TrackerSection(
            "event.maillist.oneinbox.enable.fromUPPcallback"
        )
        /**
         * Despite the PGA name, the string is the plain mail expose path under
         * event.maillist.mail, not the schemaorg path used by the PGA image and voucher sections.
         */
        val PGA_MAILLIST: TrackerSection = TrackerSection("event.maillist.mail.expose")
        val PGA_MAILLIST_DISCOUNT_OFFER_CLICKED: TrackerSection = TrackerSection(
            "click.maillist.mail.schemaorg.voucher.copy"
        )
        val PROGRAMMATIC_INBOX_AD_NO_FILL: TrackerSection = TrackerSection(
            "event.inboxad.google.nofill"
        )
        val SELECT_ATTACHMENT_FILTER_EVENT: TrackerSection = TrackerSection(
            "event.maillist.filter.attachments.select"
        )
        val SELECT_FAVORITES_FILTER_EVENT: TrackerSection = TrackerSection(
            "event.maillist.filter.favorite.select"
        )
        val SELECT_ONEINBOX_EVENT: TrackerSection = TrackerSection(
            "click.maillist.oneinbox.enable"
        )
        val SELECT_UNREAD_FILTER_EVENT: TrackerSection = TrackerSection(
            "event.maillist.filter.unread.select"
        )
        val SMARTINBOX_PERMISSION_SNACKBAR_CLICKED_UPP_EVENT: TrackerSection = TrackerSection(
            "event.maillist.oneinbox.snackbar.fromUPPcallback.click"
        )
        val SMARTINBOX_PERMISSION_SNACKBAR_SHOWN_UPP_EVENT: TrackerSection = TrackerSection(
            "event.maillist.oneinbox.snackbar.fromUPPcallback.view"
        )
        val SEARCH_RESULTS_COUNTER: TrackerSection = TrackerSection(
            "event.search.result.counter"
        )
        @JvmField
        val SEARCH_RESULTS_EVENT: TrackerSection = TrackerSection(
            "event.searchresults"
        )
        val SMART_INBOX_CATEGORY_NAVIGATION_CLOSED: TrackerSection = TrackerSection(
            "click.smartinbox.category.inlinenav.close"
        )
        val SMART_INBOX_CATEGORY_NAVIGATION_JUMP_TO_TOP: TrackerSection = TrackerSection(
            "click.smartinbox.category.inlinenav.jump"
        )
        val SMART_INBOX_CATEGORY_NAVIGATION_OPENED: TrackerSection = TrackerSection(
            "click.smartinbox.category.inlinenav.open"
        )
        val SPOTLIGHT_CANCELLED_BY_UPP_EVENT: TrackerSection = TrackerSection(
            "event.maillist.spotlight.cancel.fromUPPcallback"
        )
        /**
         * Unlike the other UPP callback sections, this string puts uppcallback right after event
         * instead of ending with fromUPPcallback.
         */
        val THREE_WAY_SPAM_REMOVAL_BY_UPP_EVENT: TrackerSection = TrackerSection(
            "event.uppcallback.3wsp"
        )
        /**
         * These remote-setting toggles mirror the user clicks SELECT_ONEINBOX_EVENT and
         * DESELECT_ONEINBOX_EVENT, but they are "event." sections, so setting-driven changes are
         * recorded apart from taps.
         */
        val TOGGLE_ONEINBOX_DISABLED_FROM_REMOTE_EVENT: TrackerSection = TrackerSection(
            "event.maillist.oneinbox.disable.fromRemoteSetting"
        )
        val TOGGLE_ONEINBOX_ENABLED_FROM_REMOTE_EVENT: TrackerSection = TrackerSection(
            "event.maillist.oneinbox.enable.fromRemoteSetting"
        )
    }
}
