/*
 * Holds the tracking keys and label strings for mail composing. Each TrackerSection wraps a
 * dot-separated key that starts with pi, click or event, followed by the area and the action. Most
 * of the string constants are key=value labels. The file only declares values, so it has no shared
 * state and no required call order.
 */
package com.meltarix.portal.android.mail.compose.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import de.infonline.lib.IOLViewEvent

/**
 * Permission labels use the form name=1. The contacts and file-system labels differ only in the
 * name before the equals sign.
 */
const val PERMISSION_CONTACTS_LABEL = "permission_contacts=1"
const val PERMISSION_FILE_SYSTEM_LABEL = "permission_filesystem=1"

/**
 * Campaign labels all start with campaign=. The value after it names the campaign, such as emig or
 * the storage and attachment quota upsells.
 */
const val PCL_EMIG_LABEL = "campaign=emig"
const val PCL_QUOTA_EXCEEDED_MAIL_STORAGE_UPSELL_LABEL = "campaign=premium_mailstorageexceeded_newmailcompose"
const val ATTACHMENT_QUOTA_UPSELL_DIALOG_CAMPAIGN = "campaign=premium_attachments_mailcompose_quotadialog"

/**
 * Event-position labels tell apart a menu trigger from a close-app trigger with the same
 * eventposition key.
 */
const val EVENT_POSITION_MENU = "eventposition=menu"
const val EVENT_POSITION_CLOSEAPP = "eventposition=closeapp"

const val NO_UPSELL_POSTFIX = "_noupsell"

/**
 * This is the only section built with more than a key. It also carries a second path-like name,
 * the IOLViewEvent type Appeared, the string "97" and the Tracking2Event Mail.Compose value, all
 * passed to TrackerSection by position.
 */
val COMPOSE_VIEW_PI = TrackerSection(
    "pi.mail.compose.view",
    "android/mail/pi/composemail",
    IOLViewEvent.IOLViewEventType.Appeared,
    "97",
    Tracking2Event.Mail.Compose,
)

val COMPOSE_CLICK_CLOSE = TrackerSection("click.mail.compose.close")

val COMPOSE_EVENT_ATTACHMENT_ADD_VIEW = TrackerSection("event.mail.compose.attachment.add.view")

val COMPOSE_CLICK_ATTACHMENT_ADD_PHOTO = TrackerSection("click.mail.compose.attachment.add.photo")

val COMPOSE_CLICK_ATTACHMENT_ADD_CLOUD = TrackerSection("click.mail.compose.attachment.add.cloud")

val COMPOSE_CLICK_ATTACHMENT_ADD_FILE = TrackerSection("click.mail.compose.attachment.add.file")

/**
 * The constant name says CLICK, but its key starts with event., so it is grouped with events.
 */
val COMPOSE_CLICK_ATTACHMENT_ADD_FINALIZE = TrackerSection("event.mail.compose.attachment.add.finalize")

val COMPOSE_CLICK_ATTACHMENT_DELETE = TrackerSection("click.mail.compose.attachment.delete")

val COMPOSE_EVENT_PCL_VIEW = TrackerSection("event.mail.compose.pcl.view")

val COMPOSE_CLICK_PCL_ACTION_START = TrackerSection("click.mail.compose.pcl.action.start")
val COMPOSE_CLICK_PCL_DISMISS = TrackerSection("click.mail.compose.pcl.dismiss")

val COMPOSE_CLICK_CHANGEFROM_SELECT = TrackerSection("click.mail.compose.changefrom.select")

val COMPOSE_CLICK_BCC_FOCUS = TrackerSection("click.mail.compose.bcc.focus")

val COMPOSE_CLICK_CC_FOCUS = TrackerSection("click.mail.compose.cc.focus")

/**
 * The menu has its own pi. key. The read-confirmation and priority keys below share its
 * click.mail.compose.menu prefix.
 */
val COMPOSE_MENU_VIEW_PI = TrackerSection("pi.mail.compose.menu.view")
val COMPOSE_CLICK_MENU_READCONFIRMATION_ACTIVATE = TrackerSection("click.mail.compose.menu.readconfirmation.activate")
val COMPOSE_CLICK_MENU_READCONFIRMATION_DEACTIVATE = TrackerSection("click.mail.compose.menu.readconfirmation.deactivate")
val COMPOSE_CLICK_MENU_PRIORITY_LOW = TrackerSection("click.mail.compose.menu.priority.low")
val COMPOSE_CLICK_MENU_PRIORITY_NORMAL = TrackerSection("click.mail.compose.menu.priority.normal")
val COMPOSE_CLICK_MENU_PRIORITY_HIGH = TrackerSection("click.mail.compose.menu.priority.high")

val COMPOSE_EVENT_AUTO_SAVE = TrackerSection("event.mail.compose.save")

val COMPOSE_CLICK_SEND = TrackerSection("click.mail.compose.send")

/**
 * Permission keys leave out the compose segment and read event.mail.permission or
 * click.mail.permission.
 */
val COMPOSE_EVENT_PERMISSION_VIEW = TrackerSection("event.mail.permission.view")
val COMPOSE_CLICK_PERMISSION_DENIED = TrackerSection("click.mail.permission.denied")
val COMPOSE_CLICK_PERMISSION_GRANTED = TrackerSection("click.mail.permission.granted")

val COMPOSE_CLICK_DELETE = TrackerSection("click.mail.compose.delete")

val COMPOSE_CLICK_SAVE = TrackerSection("click.mail.compose.save")

val PGP_COMPOSE_PGP_MAIL_SENT = TrackerSection("event.pgp.mail_compose.mail_sent")

/**
 * Notification-reply and app-shortcut keys are mail keys outside the compose segment.
 */
val NOTIFICATION_CLICKED_ANSWER = TrackerSection("click.mail.notification.reply")

val APPSHORTCUT_CLICK_COMPOSE = TrackerSection("click.mail.appshortcut.compose")

val RTE_PANEL_OPEN = TrackerSection("click.mail.compose.richtext.enable")
val RTE_PANEL_CLOSE = TrackerSection("click.mail.compose.richtext.disable")
val RTE_USED = TrackerSection("click.mail.compose.richtext.format")

val COMPOSE_EVENT_ATTACHMENTS_DIALOG_VIEW = TrackerSection("event.mail.compose.quotadialog.view")
val COMPOSE_CLICK_ATTACHMENTS_DIALOG_UPGRADE = TrackerSection("click.mail.compose.quotadialog.upgrade")
/**
 * The OK constant sends the key segment close, not ok.
 */
val COMPOSE_CLICK_ATTACHMENTS_DIALOG_OK = TrackerSection("click.mail.compose.quotadialog.close")
val COMPOSE_CLICK_ATTACHMENTS_DIALOG_DISMISS = TrackerSection("click.mail.compose.quotadialog.dismiss")
