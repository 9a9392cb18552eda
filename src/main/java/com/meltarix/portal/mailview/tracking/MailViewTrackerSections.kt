/*
 * Holds the fixed set of TrackerSection values for the mail detail screen as properties of one
 * Kotlin object, which is initialized once on first access. Most entries are built from a single
 * dotted key string whose first segment is event, click or info. A few use named arguments
 * instead, to set a brainPixelValue and tropValue pair, an IOL view event type and category, or a
 * Tracking2 event. The object holds no mutable state, so reading these values needs no call order.
 */
package com.meltarix.portal.mailview.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event

import de.infonline.lib.IOLViewEvent

import kotlin.jvm.JvmField

object MailViewTrackerSections {

    /**
     * This is the only entry that sets all five named arguments: the brainPixelValue and tropValue
     * pair, an IOL Appeared view event, the category string "97", and the expose member of the
     * Tracking2 MailDetail event.
     */
    val MESSAGEVIEW = TrackerSection(
        brainPixelValue = "pi.maildetail",
        tropValue = "android/mail/pi/maildetail",
        eventType = IOLViewEvent.IOLViewEventType.Appeared,
        iolCategory = "97",
        tracking2Event = Tracking2Event.Mail.MailDetail.expose
    )
    /**
     * Passes the Tracking2 MailDetail event itself rather than its expose member, and leaves every
     * other TrackerSection parameter at its default.
     */
    val MESSAGEVIEW_TRACKING2 = TrackerSection(
        tracking2Event = Tracking2Event.Mail.MailDetail
    )
    val MAILVIEW_DELETE = TrackerSection("event.mailview.delete")
    val MAILVIEW_REPLY = TrackerSection("event.mailview.reply")

    @JvmField
    val BODY_DOWNLOAD_FAILED = TrackerSection("info.body.download.failed")

    /**
     * The granted and denied keys differ only in their last segment, which keeps the two outcomes
     * of the same filesystem permission apart.
     */
    val PERMISSION_FILESYSTEM_MAILVIEW_GRANTED = TrackerSection("event.permission.filesystem_mailview_granted")
    val PERMISSION_FILESYSTEM_MAILVIEW_DENIED = TrackerSection("event.permission.filesystem_mailview_denied")

    val MOVE_MAIL_CLICK_ACTION_MAIL_VIEW = TrackerSection("click.mail.move.targetfolder.mail.view")

    val MAILVIEW_RESEND = TrackerSection("event.mailview.resend")
    val MAILVIEW_REPLY_ALL = TrackerSection("event.mailview.reply_all")
    /**
     * The fab variants repeat the reply and reply-all keys with an extra fab segment, so they stay
     * separate from the plain reply entries around them.
     */
    val MAILVIEW_REPLY_FAB = TrackerSection("event.mailview.fab.reply")
    val MAILVIEW_REPLY_ALL_FAB = TrackerSection("event.mailview.fab.reply_all")
    val MAILVIEW_FORWARD = TrackerSection("event.mailview.forward")
    val MAILVIEW_SWIPE_TO_PREVIOUS_MAIL = TrackerSection("event.mailview.previous.swipe")
    val MAILVIEW_SWIPE_TO_NEXT_MAIL = TrackerSection("event.mailview.next.swipe")
    val MAILVIEW_MARK_AS_UNREAD = TrackerSection("event.mailview.mark_as_unread")
    val MAILVIEW_MARK_AS_SPAM = TrackerSection("event.mailview.mark_as_spam")
    val MAILVIEW_MARK_AS_NOT_SPAM = TrackerSection("event.mailview.mark_as_not_spam")
    val MAILVIEW_LOCK_APP = TrackerSection("event.mailview.lock_app")

    val MAILVIEW_FAVORITE_ENABLE = TrackerSection("click.mailview.favorite.enable")
    val MAILVIEW_FAVORITE_DISABLE = TrackerSection("click.mailview.favorite.disable")

    val MAILVIEW_RFC_HEADERS_DIALOG = TrackerSection("event.mailview.rfcheaders")

    /**
     * The spam-dialog and unsubscribe-dialog groups share the newsletter segment but start with
     * different dialog names, so each dialog's view and button keys stay distinct.
     */
    val MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_VIEW = TrackerSection("event.spamdialog.newsletter.view")
    val MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_SPAM = TrackerSection("event.spamdialog.newsletter.spam.click")
    val MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_UNSUBSCRIBE = TrackerSection("event.spamdialog.newsletter.unsubscribe.click")

    val MAILVIEW_UNSUBSCRIBE_DIALOG_VIEW = TrackerSection("event.unsubscribedialog.newsletter.view")
    val MAILVIEW_UNSUBSCRIBE_DIALOG_UNSUBSCRIBE = TrackerSection("event.unsubscribedialog.newsletter.unsubscribe.click")
    val MAILVIEW_UNSUBSCRIBE_DIALOG_CANCEL = TrackerSection("event.unsubscribedialog.newsletter.cancel.click")

    val MAILVIEW_PRINT = TrackerSection("event.mailview.print_mail")

    val MAILVIEW_SHOW_EXTERNAL_CONTENT = TrackerSection("click.mailview.loadcontent")
    val MAILVIEW_SHOW_EXTERNAL_CONTENT_ALWAYS = TrackerSection("click.mailview.loadcontent.always")

    val MAILVIEW_EXPAND_HEADER = TrackerSection("click.mailview.fullheader")

    val MAILVIEW_VIEW_WEBVIEW_IN_LIGHT_THEME = TrackerSection("click.mailview.view_in_light_theme")

    val MAILVIEW_CLICK_BODY_LINK = TrackerSection("click.maildetail.bodylink")

    val MAILVIEW_CLICK_PGA_BODY_LINK = TrackerSection("click.maildetail.link.open")

    val MAILVIEW_CLICK_ESIM_LINK = TrackerSection("event.esim.link.click")

    val GOOGLE_ADS_PRELOAD_FROM_MAILVIEW_NOTIFICATION = TrackerSection("event.mailview.preload-googleads")

    val TRUSTED_MAILDETAIL = TrackerSection("event.maildetail.trusted")
    val PGA_MAILDETAIL = TrackerSection("click.maillist.mail.open")

    val PGP_MAIL_DECRYPTED = TrackerSection("event.pgp.mail_view.mail_decrypted")

    /**
     * Like MESSAGEVIEW, this sets the brainPixelValue and tropValue pair, but it passes no IOL or
     * Tracking2 values, so those stay at their defaults.
     */
    val ATTACHMENT_LIST = TrackerSection(
        brainPixelValue = "pi.attachmentlist",
        tropValue = "android/mail/pi/attachmentlist",

        )
    val ATTACHMENT_OPENED = TrackerSection("event.mailview.attachment.open")
    /**
     * Save keys end in device or cloud, and the openfolder key adds its segment just before
     * device.
     */
    val ATTACHMENT_LIST_SAVED_LOCAL = TrackerSection("click.mail.view.attachment.save.device")
    val ATTACHMENT_LIST_SAVED_CLOUD = TrackerSection("click.mail.view.attachment.save.cloud")
    val ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN = TrackerSection("click.mail.view.attachment.save.openfolder.device")
    val ATTACHMENT_SAVED_CLOUD = TrackerSection("event.mailview.attachment.savedincloud")
}
