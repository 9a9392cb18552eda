/*
 * Builds the catalogue of TrackerSection constants that the mail app uses to name screens and user
 * actions, together with plain strings and %s format patterns for ids that are assembled at run
 * time. Every entry is created once, when the MailTrackerSections object is first accessed and
 * after its MailListTrackerSections superclass has been constructed. Most entries pass only a
 * dotted id. A few screen entries also pass a page path, an IOLViewEventType and a numeric code
 * string, and two pass only a Tracking2Event. Callers fill the format patterns near the end with
 * the onboarding values defined at the bottom.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event

import de.infonline.lib.IOLViewEvent.IOLViewEventType

import kotlin.jvm.JvmField

/**
 * Predefined tracker sections and events.
 *
 *
 * A tracker section has an id and may have a page name, a view event type and a code describing which
 * section of the app the user entered, or a tracking2 event.
 *
 *
 * A tracker event is a representation of a user's interaction, for example a click on an action.
 */
@Suppress("MemberVisibilityCanBePrivate", "TopLevelPropertyNaming", "LargeClass")
object MailTrackerSections : MailListTrackerSections() {
    // section
    @JvmField
    val SETTINGS = TrackerSection("pi.settings", "android/mail/pi/settings", IOLViewEventType.Appeared, "280")
    val ACCOUNT_SETTINGS =
        TrackerSection(
            "pi.accountsettings",
            "android/mail/pi/accountsettings",
            IOLViewEventType.Appeared,
            "280",
        )
    @JvmField
    val MAILLIST_SELECT_ALL = TrackerSection("event.maillist.select_all")
    @JvmField
    val MAILLIST_DESELECT_ALL = TrackerSection("event.maillist.deselect_all")
    @JvmField
    val MAILLIST_DELETE = TrackerSection("event.maillist.delete")
    @JvmField
    val MAILLIST_REPLY = TrackerSection("event.maillist.reply")
    @JvmField
    val MAILLIST_REPLY_ALL = TrackerSection("event.maillist.reply_all")
    @JvmField
    val MAILLIST_FORWARD = TrackerSection("event.maillist.forward")
    @JvmField
    val MAILLIST_RESEND = TrackerSection("event.maillist.resend")
    @JvmField
    val MAILLIST_TOGGLE_READ = TrackerSection("event.maillist.toggle_read")
    @JvmField
    val MAILLIST_MARK_AS_SPAM = TrackerSection("event.maillist.mark_as_spam")
    @JvmField
    val MAILLIST_MARK_AS_NOT_SPAM = TrackerSection("event.maillist.mark_as_not_spam")
    @JvmField
    val MAILLIST_TOGGLE_STAR = TrackerSection("event.maillist.toggle_star")
    /**
     * Keeps the MAILLIST_TOGGLE_STAR id as its stem and appends ".inline", so the two star toggles
     * have distinct ids that share a common prefix.
     */
    val MAILLIST_TOGGLE_STAR_INLINE = TrackerSection("event.maillist.toggle_star.inline")
    // mailStorage
    @JvmField
    val MAILSYNC_FAILURE = TrackerSection("info.syncmails.failure")
    /**
     * The sync failure entries all share the "info.syncmails." stem and differ only in the segment
     * before ".failure". For example, MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE uses
     * "findmissingmails", not a spelling of its constant name.
     */
    @JvmField
    val MAILSYNC_INTERNAL_FAILURE = TrackerSection("info.syncmails.internal.failure")
    @JvmField
    val MAILSYNC_LOAD_MORE_FAILURE = TrackerSection("info.syncmails.loadmore.failure")
    @JvmField
    val MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE = TrackerSection("info.syncmails.findmissingmails.failure")
    /**
     * The last id segment does not always mirror the Kotlin name. The two EXCEPTION_ON_DRAFT_SYNC
     * constants map to "exception_on_upload_other_error" and "exception_on_upload_quota", so
     * searching the ids by constant name will not find them.
     */
    val DRAFT_SYNC_ATTACHMENT_TOO_BIG = TrackerSection("event.drafts.attachment_too_big")
    val DRAFT_SYNC_EXCEPTION_ON_DRAFT_SYNC_OTHER_ERROR = TrackerSection("event.drafts.exception_on_upload_other_error")
    val DRAFT_SYNC_EXCEPTION_ON_DRAFT_SYNC_QUOTA = TrackerSection("event.drafts.exception_on_upload_quota")
    val MAIL_QUOTA_FULL_NOTIFICATION = TrackerSection("event.mail.notification.quota_full")
    @JvmField
    val MAIL_QUOTA_FULL_NOTIFICATION_CLICK = TrackerSection("click.mail.notification.quota_full")

    // Login failed
    // - informative tracking for relogin-view
    val LOGIN_FAILED_RELOGIN_VIEW = TrackerSection("pi.login_failed.relogin.view")
    /**
     * The relogin view has one "pi." entry above, plus these two "event." outcome entries under
     * login_failed.relogin, one for error and one for success.
     */
    val LOGIN_FAILED_RELOGIN_VIEW_ERROR = TrackerSection("event.login_failed.relogin.error")
    val LOGIN_FAILED_RELOGIN_VIEW_SUCCESS = TrackerSection("event.login_failed.relogin.success")

    // - Login failed events
    val LOGIN_FAILED_ACCOUNT_LOCKED = TrackerSection("event.login_failed.accountlocked")
    val LOGIN_FAILED_INVALID_PASSWORD = TrackerSection("event.login_failed.invalidpassword")
    /**
     * Unlike their neighbours, these two ids do not start with "event.login_failed.". They put
     * "notification" or "mail.accountcorruptdialogue" first, so grouping by id prefix would
     * separate them from the other login-failed entries.
     */
    val LOGIN_FAILED_SHOW_NOTIFICATION = TrackerSection("event.notification.login_failed")
    val LOGIN_FAILED_CORRUPTED_ACCOUNT = TrackerSection("event.mail.accountcorruptdialogue.view")

    // - click events
    val CLICK_LOGIN_FAILED_NOTIFICATION_RELOGIN = TrackerSection("click.notification.login_failed.relogin")
    /**
     * The dialog and relogin-view clicks share "click.login_failed.", while the notification
     * relogin click above starts with "click.notification.". The final segments are relogin,
     * removeaccount and passwordforgotten.
     */
    val CLICK_LOGIN_FAILED_DIALOG_REENTER_PASSWORD = TrackerSection("click.login_failed.dialog.relogin")
    val CLICK_LOGIN_FAILED_DIALOG_REMOVE_ACCOUNT = TrackerSection("click.login_failed.dialog.removeaccount")
    val CLICK_LOGIN_FAILED_RELOGIN_VIEW_FORGOT_PASSWORD = TrackerSection("click.login_failed.relogin.passwordforgotten")
    val CLICK_LOGIN_FAILED_RELOGIN_VIEW_REMOVE_ACCOUNT = TrackerSection("click.login_failed.relogin.removeaccount")
    // Push
    @JvmField
    val NOTIFICATION_CLICKED_DELETE = TrackerSection("click.mail.notification.delete")
    /**
     * The notification action entries share the "click.mail.notification." stem with
     * MAIL_QUOTA_FULL_NOTIFICATION_CLICK. Dismissing a notification is also recorded under a click
     * id.
     */
    @JvmField
    val NOTIFICATION_CLICKED_MARK_AS_READ = TrackerSection("click.mail.notification.read")
    @JvmField
    val NOTIFICATION_DISMISSED = TrackerSection("click.mail.notification.dismiss")
    /**
     * The push preference entries form an enabled/disabled pair. A third entry covers opening the
     * OS settings, and all three sit under "event.push_notification.".
     */
    @JvmField
    val PUSH_NOTIFICATION_ENABLED = TrackerSection("event.push_notification.enabled")
    @JvmField
    val PUSH_NOTIFICATION_DISABLED = TrackerSection("event.push_notification.disabled")
    @JvmField
    val PUSH_NOTIFICATION_OS_SETTINGS_OPENED = TrackerSection("event.push_notification.ossettings")
    val ERROR_PROCESS_NAME_UNKNOWN = TrackerSection("event.error.unknown_process_name")
    /**
     * The PGP entries each have their own id under "event.pgp.". They cover popup confirm and
     * cancel, QR scan and its cancel, manual code entry, completion and opening key management.
     */
    @JvmField
    val PGP_ACTIVATION_POPUP_OK = TrackerSection("event.pgp.activation_popup.ok")
    @JvmField
    val PGP_ACTIVATION_POPUP_CANCEL = TrackerSection("event.pgp.activation_popup.cancel")
    @JvmField
    val PGP_ACTIVATION_SCAN_QR_CODE = TrackerSection("event.pgp.qr_scan")
    @JvmField
    val PGP_ACTIVATION_SCAN_QR_CODE_CANCEL = TrackerSection("event.pgp.qr_scan.cancel")
    @JvmField
    val PGP_ACTIVATION_ENTER_CODE = TrackerSection("event.pgp.enter_code")
    @JvmField
    val PGP_ACTIVATION_FINISHED = TrackerSection("event.pgp.activation_finished")
    @JvmField
    val PGP_KEY_MANAGEMENT_OPENED = TrackerSection("event.pgp.key_management.open")
    // Permissions
    @JvmField
    val PERMISSION_CONTACT_SETTINGS_GRANTED = TrackerSection("event.permission.contacts_settings_granted")
    /**
     * Contacts and calendar each get a granted/denied pair under "event.permission.", with ids
     * ending in "_settings_granted" or "_settings_denied".
     */
    @JvmField
    val PERMISSION_CONTACT_SETTINGS_DENIED = TrackerSection("event.permission.contacts_settings_denied")
    @JvmField
    val PERMISSION_CALENDAR_SETTINGS_GRANTED = TrackerSection("event.permission.calendar_settings_granted")
    @JvmField
    val PERMISSION_CALENDAR_SETTINGS_DENIED = TrackerSection("event.permission.calendar_settings_denied")
    // Interstitial ads
    @JvmField
    val INTERSTITIAL_CAPPING_REACHED = TrackerSection("event.interstitial.cap_hit")
    // app widget
    @JvmField
    val APP_WIDGET_ADDED = TrackerSection("event.app_widget.added")
    /**
     * The compact widget variant is told apart by changing the second segment to
     * "app_widget_compact" rather than adding a segment. The added and removed entries mirror the
     * regular widget pair.
     */
    @JvmField
    val APP_WIDGET_COMPACT_ADDED = TrackerSection("event.app_widget_compact.added")
    @JvmField
    val APP_WIDGET_REMOVED = TrackerSection("event.app_widget.removed")
    @JvmField
    val APP_WIDGET_COMPACT_REMOVED = TrackerSection("event.app_widget_compact.removed")

    // News
    @JvmField
    val NEWS_PUSH_ON = TrackerSection("event.magazine.news.push.on")
    /**
     * Extends the NEWS_PUSH_ON id with ".auto", keeping the two push-on cases distinct under one
     * stem.
     */
    @JvmField
    val NEWS_PUSH_ON_AUTO = TrackerSection("event.magazine.news.push.on.auto")
    @JvmField
    val NEWS_PUSH_RECEIVED = TrackerSection("event.magazine.news.push.received")
    val NEWS_NOTIFICATION_CLICK = TrackerSection("event.magazine.news.notification.click")
    val NEWS_REFRESH_CLICK = TrackerSection("event.magazine.refresh.click")
    /**
     * This id sits under "event.tabbar." rather than the "event.magazine." stem used by the other
     * news entries.
     */
    val NEWS_ATTENTION_MESSAGE_DISPLAYED = TrackerSection("event.tabbar.attention.news.shown")

    // Fix for future lastNotifiedDate
    @JvmField
    val FIX_LAST_NOTIFIED_DATE_FROM_FUTURE = TrackerSection("event.fix.future.notified.date")
    // SmartService / OneInbox
    val SMART_SERVICE_SHOWN = TrackerSection("event.smartservice.view")
    val SMART_SERVICE_CATEGORY_CLICK = TrackerSection("event.smartservice.category.click")
    /**
     * Although listed with the SmartService entries, this id follows the "click.mail.navigator."
     * form used by the navigation drawer clicks further down.
     */
    val VIRTUAL_FOLDER_NAVIGATION_DRAWER_CLICK = TrackerSection("click.mail.navigator.smartcategory")
    val SMART_SERVICE_LINK_CLICK = TrackerSection("event.smartservice.link.click")
    val CATEGORY_LINK_VIEW = TrackerSection("event.category.link.view")
    val CATEGORY_LINK_CLICK = TrackerSection("event.category.link.click")
    val TNT_SMART_SERVICE_SHIPPER_DETAILS_SHOWN = TrackerSection("event.smartservice.shipperdetails.view")
    @JvmField
    val TNT_EVENT_SMART_SERVICE_EXPAND_INFO = TrackerSection("event.smartservice.shipperdetails.open")
    @JvmField
    val TNT_EVENT_SMART_SERVICE_REDUCE_INFO = TrackerSection("event.smartservice.shipperdetails.close")
    val TNT_EVENT_MY_ORDERS_SHIPPER_LOGO_VIEW = TrackerSection("event.category.shipperlogo.view")
    /**
     * The shipper logo view is filed under "event.category." and the related mails click under
     * "event.smartservice.delivery.", even though both carry the TNT_EVENT_MY_ORDERS prefix.
     */
    val TNT_EVENT_MY_ORDERS_RELATED_MAILS_CLICK = TrackerSection("event.smartservice.delivery.mails.click")

    // search
    @JvmField
    val SEARCH_SCREEN_ACCESSED = TrackerSection("pi.search")
    /**
     * Pass only the id. Unlike the four-argument screen entries, they carry no page path or view
     * event type.
     */
    val RELATED_ORDERS_SCREEN_ACCESSED = TrackerSection("pi.ordermails")
    val APPSHORTCUT_CLICK_SEARCH = TrackerSection("click.mail.appshortcut.search")

    // PCL upsell
    val PCL_BIG_DISPLAYED = TrackerSection("pi.bigteaser.view")
    /**
     * The big teaser and the list item teaser each have view, action and dismiss ids. Only the big
     * teaser view uses a "pi." id; the list item view uses "event.".
     */
    val PCL_BIG_CONFIG_CLICK = TrackerSection("event.bigteaser.action")
    val PCL_BIG_CLOSE = TrackerSection("event.bigteaser.dismiss")
    val PCL_LISTITEM_DISPLAYED = TrackerSection("event.listitemteaser.view")
    val PCL_LISTITEM_ACTION_CLICK = TrackerSection("event.listitemteaser.action")
    val PCL_LISTITEM_CLOSE = TrackerSection("event.listitemteaser.dismiss")

    // Error
    @JvmField
    val NO_REFRESH_FOR_PUSH_HAPPENED_UNTIL_APP_START = TrackerSection("error.no.refresh.for.push")

    /**
     * The smart inbox settings pages use "pi.settings.mail.smartinbox." and the actions use
     * "event.settings.mail.smartinbox.". The opt-in segments smartinboxoptin, manualoptin,
     * shoppingoptin and smartadoptin are the same strings as the
     * SMART_INBOX_ONBOARDING_TRACKER_VALUE constants at the bottom.
     */
    val SMART_INBOX_SETTINGS_OVERVIEW_SHOWN = TrackerSection("pi.settings.mail.smartinbox.view")
    val SMART_INBOX_SETTINGS_MORE_INFO_LINK_CLICK = TrackerSection("event.settings.mail.smartinbox.moreinfo.link.click")
    val SMART_INBOX_SETTINGS_SHOWN = TrackerSection("pi.settings.mail.smartinbox.general.view")
    val SMART_INBOX_PERMISSION_SELECTED = TrackerSection("event.settings.mail.smartinbox.smartinboxoptin.select")
    val SMART_INBOX_PERMISSION_UNSELECTED = TrackerSection("event.settings.mail.smartinbox.smartinboxoptin.unselect")
    /**
     * The QUALITY constants map to the "manualoptin" segment. Each opt-in has a select and an
     * unselect entry.
     */
    val QUALITY_PERMISSION_SELECTED = TrackerSection("event.settings.mail.smartinbox.manualoptin.select")
    val QUALITY_PERMISSION_UNSELECTED = TrackerSection("event.settings.mail.smartinbox.manualoptin.unselect")
    /**
     * The PACKAGE_TRACKING constants map to the "shopping" page and the "shoppingoptin" segment.
     * That segment matches SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT_LABEL, not
     * SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT.
     */
    val PACKAGE_TRACKING_SETTING_SHOWN = TrackerSection("pi.settings.mail.smartinbox.shopping.view")
    val PACKAGE_TRACKING_PERMISSION_SELECTED = TrackerSection("event.settings.mail.smartinbox.shoppingoptin.select")
    val PACKAGE_TRACKING_PERMISSION_UNSELECTED = TrackerSection("event.settings.mail.smartinbox.shoppingoptin.unselect")
    val SMART_AD_PERMISSION_SHOWN = TrackerSection("pi.settings.mail.smartinbox.smartad.view")
    val SMART_AD_PERMISSION_SELECTED = TrackerSection("event.settings.mail.smartinbox.smartadoptin.select")
    val SMART_AD_PERMISSION_UNSELECTED = TrackerSection("event.settings.mail.smartinbox.smartadoptin.unselect")
    val SMART_INBOX_SETTINGS_OVERVIEW_BACK = TrackerSection("event.settings.mail.smartinbox.end.click")
    val SMART_INBOX_PERMISSION_MISSING = TrackerSection("event.settings.mail.smartinbox.smartinboxoptin.missing")
    /**
     * This success id names no single opt-in, unlike the missing entry above, which names
     * smartinboxoptin.
     */
    val SMART_INBOX_PERMISSION_SUCCESS = TrackerSection("event.settings.mail.smartinbox.optin.success")
    /**
     * The enable and disable pair uses a "oneinbox" segment inside the smartinbox settings stem.
     */
    val SMART_INBOX_ENABLE_IN_SETTINGS = TrackerSection("event.settings.mail.smartinbox.oneinbox.enable")
    val SMART_INBOX_DISABLE_IN_SETTINGS = TrackerSection("event.settings.mail.smartinbox.oneinbox.disable")

    // OneInbox onboarding wizard
    val SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW = TrackerSection("event.smartinbox.navigator.wizard.view")
    /**
     * These are the fixed onboarding ids. The per-step wizard ids are built from the
     * SMART_INBOX_ONBOARDING_*_SUBSTITUTE patterns further down instead of being listed here.
     */
    val SMART_INBOX_ONBOARDING_DISPLAY_WARNING_DIALOG = TrackerSection("event.smartinbox.wizard.dialog.optin.missing.view")
    val SMART_INBOX_ONBOARDING_DEACTIVATE_ALL = TrackerSection("event.smartinbox.wizard.dialog.deactivate.all.click")
    val SMART_INBOX_ONBOARDING_DISMISS_WARNING_DIALOG = TrackerSection("event.smartinbox.wizard.dialog.backtopermissions.click")

    // attachment preview
    val ATTACHMENT_PREVIEW_PI = TrackerSection("pi.mail.attachment.preview")
    /**
     * The attachment preview has one "pi." page entry. The remaining entries are events for
     * showing the preview, swiping next or previous, opening, and each overflow menu action.
     */
    val ATTACHMENT_PREVIEW_SHOW = TrackerSection("event.mail.attachment.preview.show")
    val ATTACHMENT_PREVIEW_EVENT_NEXT = TrackerSection("event.mail.attachment.preview.next.swipe")
    val ATTACHMENT_PREVIEW_EVENT_PREVIOUS = TrackerSection("event.mail.attachment.preview.previous.swipe")
    val ATTACHMENT_PREVIEW_EVENT_OPEN = TrackerSection("event.mail.attachment.preview.open")
    val ATTACHMENT_PREVIEW_EVENT_MENU_SAVE = TrackerSection("event.mail.attachment.preview.menu.save")
    val ATTACHMENT_PREVIEW_EVENT_MENU_OPEN = TrackerSection("event.mail.attachment.preview.menu.open")
    val ATTACHMENT_PREVIEW_EVENT_MENU_SHARE = TrackerSection("event.mail.attachment.preview.menu.share")
    val ATTACHMENT_PREVIEW_EVENT_MENU_CLOUD = TrackerSection("event.mail.attachment.preview.menu.add.cloud")
    val ATTACHMENT_PREVIEW_EVENT_MENU_PRINT = TrackerSection("event.mail.attachment.preview.menu.print")
    val ATTACHMENT_PREVIEW_EVENT_SAVED_CLOUD = TrackerSection("event.mail.attachment.preview.saved.cloud")
    /**
     * The PDF password handling has two entries: one for showing the password dialog and one for
     * the password step itself.
     */
    val ATTACHMENT_PREVIEW_SHOW_PDF_PASSWORD_DIALOG = TrackerSection("event.mail.attachment.preview.dialog.pdfpassword.view")
    val ATTACHMENT_PREVIEW_PDF_PASSWORD = TrackerSection("event.mail.attachment.preview.pdf.password")
    /**
     * Uses a "click." id under the preview's save menu path, unlike the "event." menu entries
     * above it.
     */
    val ATTACHMENT_PREVIEW_SAVED_LOCAL_FOLDER_OPEN = TrackerSection("click.mail.attachment.preview.menu.save.openfolder.device")

    // folder-management
    val FOLDER_MANAGEMENT_FOLDER_MOVED_EVENT = TrackerSection("event.foldermanagement.folder.dragged")
    /**
     * Rename and delete each have a ".change" id and a separate ".confirm" id. A move is recorded
     * with the segment "dragged".
     */
    val FOLDER_MANAGEMENT_FOLDER_CREATE_EVENT = TrackerSection("event.foldermanagement.folder.create")
    val FOLDER_MANAGEMENT_FOLDER_RENAME_EVENT = TrackerSection("event.foldermanagement.folder.rename.change")
    val FOLDER_MANAGEMENT_FOLDER_RENAME_CONFIRMED_EVENT = TrackerSection("event.foldermanagement.folder.rename.confirm")
    val FOLDER_MANAGEMENT_FOLDER_DELETE_EVENT = TrackerSection("event.foldermanagement.folder.delete.change")
    val FOLDER_MANAGEMENT_FOLDER_DELETE_CONFIRMED_EVENT = TrackerSection("event.foldermanagement.folder.delete.confirm")
    val FOLDER_MANAGEMENT_FOLDER_ENABLE_PUSH_EVENT = TrackerSection("event.foldermanagement.folder.push.enable")
    @JvmField
    val FOLDER_MANAGEMENT_FOLDER_DISABLE_PUSH_EVENT = TrackerSection("event.foldermanagement.folder.push.disable")
    /**
     * The deletion interval has three ids: "unlimited", "limited" and "change".
     */
    val FOLDER_MANAGEMENT_FOLDER_DISABLE_EXPIRE_DAYS = TrackerSection("event.foldermanagement.folder.deletioninterval.unlimited")
    val FOLDER_MANAGEMENT_FOLDER_SET_EXPIRE_DAYS = TrackerSection("event.foldermanagement.folder.deletioninterval.limited")
    val FOLDER_MANAGEMENT_FOLDER_CHANGE_EXPIRE_DAYS = TrackerSection("event.foldermanagement.folder.deletioninterval.change")
    val FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_ENABLE = TrackerSection("event.foldermanagement.foldersort.enable")
    val FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_DISABLE = TrackerSection("event.foldermanagement.foldersort.disable")

    // help and feedback
    val HELP_AND_FEEDBACK_OPEN = TrackerSection("pi.mail.settings.helpandfeedback")
    /**
     * Opening help and feedback uses a "pi." id, and the chatbot entry point uses a "click." id
     * under the same settings path.
     */
    val HELP_AND_FEEDBACK_CHAT = TrackerSection("click.mail.settings.helpandfeedback.chatbot")

    // ppp layer
    val PPP_LAYER_INIT = TrackerSection("info.inbox.permlayer.init")
    /**
     * All PPP layer ids start with "info.". Some continue with "inbox.permlayer." and others with
     * "permlayer." directly, and the last segments do not always mirror the constant names;
     * PPP_LAYER_CANCELLED, for example, is "info.permlayer.ignored".
     */
    val PPP_LAYER_SHOWN = TrackerSection("info.inbox.permlayer.open")
    val PPP_LAYER_CANCELLED = TrackerSection("info.permlayer.ignored")
    val PPP_LAYER_SHOW_RESUMED = TrackerSection("info.inbox.permlayer.open.oldlayer")
    val PPP_LAYER_SHOW_REQUEST = TrackerSection("info.inbox.permlayer.open.request")
    val PPP_LAYER_ERROR_WHEN_SHOW = TrackerSection("info.inbox.permlayer.open.error")
    val PPP_LAYER_CLOSED_BY_USER_CROSS = TrackerSection("info.permlayer.exit.click")
    val PPP_LAYER_CLOSED_BY_USER_BACK_PRESS = TrackerSection("info.permlayer.exit.back")
    val PPP_LAYER_CLOSE_REQUEST = TrackerSection("info.permlayer.exit.request")
    val PPP_LAYER_ERROR_LOADING = TrackerSection("info.permlayer.error")
    /**
     * The access token request uses the segments "get.accesstoken" under the inbox permlayer stem.
     */
    val PPP_LAYER_REQUEST_AT = TrackerSection("info.inbox.permlayer.get.accesstoken")
    /**
     * This start/done pair maps to "traco.init" and "traco.response".
     */
    val PPP_LAYER_REQUEST_TRACO_START = TrackerSection("info.permlayer.traco.init")
    val PPP_LAYER_REQUEST_TRACO_DONE = TrackerSection("info.permlayer.traco.response")
    val PPP_LAYER_SHOW_BLOCKING_PROGRESS = TrackerSection("info.permlayer.blockscreen")
    /**
     * Both limits are error ids under "info.permlayer.error.". The max show time uses
     * "expiredtokenkillwebview" and the timeout uses "timeout".
     */
    val PPP_LAYER_MAX_SHOW_TIME_REACHED = TrackerSection("info.permlayer.error.expiredtokenkillwebview")
    val PPP_LAYER_TIME_OUT_REACHED = TrackerSection("info.permlayer.error.timeout")
    val PPP_LAYER_EXCEPTION_ERROR = TrackerSection("info.permlayer.error.exception")
    val PPP_LAYER_CONTAINER_STATE = TrackerSection("info.permlayer.container.state")

    // HostActivity
    @JvmField
    val HOSTACTIVITY_CHECK_FOR_INTERCEPTIONS = TrackerSection("info.hostactivity.begin.checkforinterceptions")
    val HOSTACTIVITY_CHECK_FOR_PPP = TrackerSection("info.hostactivity.begin.checkforppp")

    // Activity related
    val ACTIVITY_SCREEN_TIME = TrackerSection("info.screentime")
    /**
     * Screen time and moving to the background are separate entries. The first is an "info." id
     * and the second an "event." id.
     */
    val APP_MOVED_TO_BACKGROUND = TrackerSection("event.background")

    // tabbar navigation
    val HOSTACTIVITY_TAB_SELECTED_MAIL = TrackerSection("event.tabbar.selected.mail")
    /**
     * Uses the two-argument form, an id plus a page path. This path lies under android/storage/pi
     * rather than android/mail/pi, and the id says "cloud" where the constant says FILE.
     */
    @JvmField
    val HOSTACTIVITY_TAB_SELECTED_FILE =
        TrackerSection("event.tabbar.selected.cloud", "android/storage/pi/folderlist")
    val HOSTACTIVITY_TAB_SELECTED_NEWS = TrackerSection("event.tabbar.selected.news")
    /**
     * Passes only the named tracking2Event argument, so the id and the other constructor
     * parameters take TrackerSection's defaults. MAILLIST_EXPOSE is the only other entry built
     * this way.
     */
    val SCREEN_VIEW_NEWS = TrackerSection(tracking2Event = Tracking2Event.Editorial.News)

    /**
     * Each tab has a "click.tabbar." entry besides the "event.tabbar.selected." entry above. The
     * file tab again maps to "cloud".
     */
    val HOSTACTIVITY_TAB_CLICK_MAIL = TrackerSection("click.tabbar.mail")
    val HOSTACTIVITY_TAB_CLICK_FILE = TrackerSection("click.tabbar.cloud")
    val HOSTACTIVITY_TAB_CLICK_NEWS = TrackerSection("click.tabbar.news")

    // Inbox Ads /Smadi
    val INBOX_AD_UPSELL_VIEW = TrackerSection("event.maillist.inboxad.upsell.view")
    val INBOX_AD_UPSELL_CLICK = TrackerSection("event.maillist.inboxad.upsell.click")
    val INBOX_AD_UPSELL_CANCEL = TrackerSection("event.maillist.inboxad.upsell.cancel")
    /**
     * The no-fill entry uses the stem "event.inboxad." without the "maillist" segment that the
     * upsell entries carry.
     */
    val PROGRAMMATIC_INBOX_AD_NO_FILL = TrackerSection("event.inboxad.google.nofill")

    // Bottom Teaser
    val BOTTOM_TEASER_UPSELL_VIEW = TrackerSection("event.maillist.bottomteaser.view")
    /**
     * The bottom teaser keeps close and cancel as two separate ids next to view and action.
     */
    val BOTTOM_TEASER_UPSELL_ACTION = TrackerSection("event.maillist.bottomteaser.action")
    val BOTTOM_TEASER_UPSELL_CLOSE = TrackerSection("event.maillist.bottomteaser.close")
    val BOTTOM_TEASER_UPSELL_CANCEL = TrackerSection("event.maillist.bottomteaser.cancel")

    // Ad request ratio
    val AD_REQUEST_RATIO_SMADI_REQUEST = TrackerSection("event.maillist.inboxad.smadi.request")

    // In-App-Purchase
    val IAP_LANDINGPAGE_VIEW = TrackerSection("pi.iap.landingpage.view")
    /**
     * The landing page view is a "pi." id and the back press a "click." id.
     */
    val IAP_LANDINGPAGE_BACK = TrackerSection("click.iap.landingpage.back")

    val IAP_API_SUCCESS = TrackerSection("event.iap.api.success")
    /**
     * Although named like the API entries, this one uses a "click." id on the landing page.
     */
    val IAP_API_PURCHASE = TrackerSection("click.iap.landingpage.purchase")
    val IAP_USER_CANCELLED = TrackerSection("event.iap.api.user_cancelled")
    val IAP_API_ERROR = TrackerSection("event.iap.api.error")
    val IAP_FACADE_ERROR = TrackerSection("event.iap.facade_error")
    /**
     * The SKU error is filed under "landingpage" rather than the "event.iap.facade_error" stem of
     * the facade error above.
     */
    val IAP_FACADE_SKU_ERROR = TrackerSection("event.iap.landingpage.sku_error")

    // Settings
    val SETTINGS_OVERVIEW = TrackerSection("pi.mail.settings.overview")
    @JvmField
    val SETTINGS_ABOUT = TrackerSection("pi.mail.settings.about")
    @JvmField
    val SETTINGS_ABOUT_CCPA_CLICK = TrackerSection("click.mail.settings.about.ccpa")
    @JvmField
    val SETTINGS_ATTACHMENT_PREVIEW_ENABLE = TrackerSection("event.mail.settings.attachment.preview.enable")
    @JvmField
    val SETTINGS_ATTACHMENT_PREVIEW_DISABLE = TrackerSection("event.mail.settings.attachment.preview.disable")
    @JvmField
    val SETTINGS_THEME_DAY_NIGHT_DIALOG_VIEW = TrackerSection("pi.mail.settings.darkmode")
    /**
     * Each day/night choice maps to its own id: forced night to "darkmode.enabled", forced day to
     * "darkmode.disabled", and following the system to "darkmode.system".
     */
    @JvmField
    val SETTINGS_THEME_DAY_NIGHT_FORCE_NIGHT_SELECTED = TrackerSection("event.mail.settings.darkmode.enabled")
    @JvmField
    val SETTINGS_THEME_DAY_NIGHT_FORCE_DAY_SELECTED = TrackerSection("event.mail.settings.darkmode.disabled")
    @JvmField
    val SETTINGS_THEME_DAY_NIGHT_FOLLOW_SYSTEM_SELECTED = TrackerSection("event.mail.settings.darkmode.system")
    /**
     * Removing an account from the settings overview is recorded as a click, followed by a confirm
     * or a cancel click.
     */
    val SETTINGS_OVERVIEW_REMOVE_ACCOUNT = TrackerSection("click.mail.settings.account.remove")
    val SETTINGS_OVERVIEW_REMOVE_ACCOUNT_CONFIRM = TrackerSection("click.mail.settings.account.remove.confirm")
    val SETTINGS_OVERVIEW_REMOVE_ACCOUNT_CANCEL = TrackerSection("click.mail.settings.account.remove.cancel")
    val SETTINGS_OVERVIEW_ADD_ACCOUNT = TrackerSection("click.mail.settings.account.add")

    // AccountSettings
    val ACCOUNT_SETTINGS_REMOVE_ACCOUNT = TrackerSection("click.accountsettings.account.remove")
    @JvmField
    val ACCOUNT_SETTINGS_REMOVE_ACCOUNT_CONFIRM = TrackerSection("click.accountsettings.account.remove.confirm")
    @JvmField
    val ACCOUNT_SETTINGS_REMOVE_ACCOUNT_CANCEL = TrackerSection("click.accountsettings.account.remove.cancel")
    val ACCOUNT_SETTINGS_DELETE_ACCOUNT = TrackerSection("click.accountsettings.account.delete")
    /**
     * The final id segment is camel case, "myAccount", unlike the lowercase segments around it.
     */
    val ACCOUNT_SETTINGS_PERMISSION = TrackerSection("click.accountsettings.myAccount")
    @JvmField
    val ACCOUNT_SETTINGS_CAL_DAV_ENABLE = TrackerSection("event.mail.settings.caldav.enable")
    @JvmField
    val ACCOUNT_SETTINGS_CAL_DAV_DISABLE = TrackerSection("event.mail.settings.caldav.disable")
    /**
     * The external content entries use camel-case segments, "externalHTMLContent", "noLoad" and
     * "load", under "click.mail.settings.".
     */
    @JvmField
    val ACCOUNT_SETTINGS_EXTERNAL_CONTENT_NO_AUTOMATIC_LOADING = TrackerSection("click.mail.settings.externalHTMLContent.noLoad")
    @JvmField
    val ACCOUNT_SETTINGS_EXTERNAL_CONTENT_AUTOMATIC_LOADING = TrackerSection("click.mail.settings.externalHTMLContent.load")
    // Post avise
    val POST_AVISE_DEEPLINK_ACCOUNT_NOT_LOGGED_IN = TrackerSection("event.deeplink.postavise.correct_user_not_logged_in")
    /**
     * The deep link entries are distinguished only by their last segment: the correct user not
     * logged in, no user logged in, or activation.
     */
    val POST_AVISE_DEEPLINK_NO_USER_LOGGED_IN = TrackerSection("event.deeplink.postavise.no_user_logged_in")
    val POST_AVISE_DEEPLINK_POST_ACTIVATION = TrackerSection("event.deeplink.postavise.activation")
    @JvmField
    val POST_AVISE_SETTINGS_ENTRY_SHOWN = TrackerSection("event.settings.postavise.view")
    @JvmField
    val POST_AVISE_SETTINGS_ENTRY_CLICK = TrackerSection("event.settings.postavise.click")
    val POST_AVISE_WEBPAGE_OPEN = TrackerSection("event.webview.postavise.open")
    /**
     * Closing by event maps to ".close" and closing by the user maps to ".dismiss", so the two
     * closes stay distinct.
     */
    val POST_AVISE_WEBPAGE_CLOSE_BY_EVENT = TrackerSection("event.webview.postavise.close")
    val POST_AVISE_WEBPAGE_CLOSE_BY_USER = TrackerSection("event.webview.postavise.dismiss")
    val POST_AVISE_WEBPAGE_ERROR = TrackerSection("event.webview.postavise.error")

    // Mail storage
    val MAILLIST_LOGIN_WIZARD_REMINDER_SHOWN = TrackerSection("event.maillist.snackbar.onboardingincomplete.view")
    /**
     * The onboarding reminder snackbar has a view entry and an action entry under
     * "event.maillist.snackbar.onboardingincomplete.".
     */
    val MAILLIST_LOGIN_WIZARD_REMINDER_CLICKED = TrackerSection("event.maillist.snackbar.onboardingincomplete.action")
    @JvmField
    val ACCOUNT_SETTINGS_UPGRADE_VIEW = TrackerSection("event.mail.accountsettings.mailstorage.upsell.view")
    /**
     * The upgrade view is an "event." id and the upgrade click a "click." id under the mail
     * storage upsell path.
     */
    @JvmField
    val ACCOUNT_SETTINGS_UPGRADE_CLICK = TrackerSection("click.mail.accountsettings.mailstorage.upsell")

    // In-App-Update
    val IN_APP_UPDATE_VIEW_EVENT = TrackerSection("event.inappupdate.flexible.view")
    /**
     * The flexible in-app update prompt records view, update click, dismiss click and failure. The
     * settings overview banner has its own view and click ids.
     */
    val IN_APP_UPDATE_POSITIVE_EVENT = TrackerSection("click.inappupdate.flexible.update")
    val IN_APP_UPDATE_DISMISS_EVENT = TrackerSection("click.inappupdate.flexible.dismiss")
    val IN_APP_UPDATE_FAILED = TrackerSection("event.inappupdate.flexible.failed")
    val IN_APP_UPDATE_SETTINGS_OVERVIEW_SHOW = TrackerSection("event.mail.settings.overview.inappupdate.view")
    val IN_APP_UPDATE_SETTINGS_OVERVIEW_CLICK = TrackerSection("click.mail.settings.overview.inappupdate.update")

    // Move mails
    @JvmField
    val MOVE_MAILS_CLICK_ACTION_LIST = TrackerSection("click.mail.move.targetfolder.list.view")
    /**
     * These pin lock settings entries all share the "pinlock" segment. The screen page is a "pi."
     * id and the toggles and changes are "event." ids.
     */
    @JvmField
    val SETTINGS_PIN_SETTINGS_SHOWN = TrackerSection("pi.mail.settings.pinlock")
    @JvmField
    val SETTINGS_BIOMETRIC_ENABLED_EVENT = TrackerSection("event.mail.settings.pinlock.biometric.enabled")
    @JvmField
    val SETTINGS_BIOMETRIC_DISABLED_EVENT = TrackerSection("event.mail.settings.pinlock.biometric.disabled")
    @JvmField
    val SETTINGS_SCREENLOCK_SHOW_INTERVAL_CHANGED_EVENT = TrackerSection("event.mail.settings.pinlock.interval.changed")
    @JvmField
    val SETTINGS_SCREENLOCK_PIN_CHANGED_EVENT = TrackerSection("event.mail.settings.pinlock.pin.changed")
    @JvmField
    val SETTINGS_SCREENLOCK_PIN_ENABLED_EVENT = TrackerSection("event.mail.settings.pinlock.pin.enabled")
    @JvmField
    val SETTINGS_SCREENLOCK_PIN_DISABLED_EVENT = TrackerSection("event.mail.settings.pinlock.pin.disabled")
    /**
     * The lock screen outcomes are logout, PIN unlock and biometric unlock, each under
     * "event.lockscreen.".
     */
    val SCREENLOCK_LOGOUT_EVENT = TrackerSection("event.lockscreen.logout")
    val SCREENLOCK_PIN_UNLOCKED = TrackerSection("event.lockscreen.pin.unlocked")
    val SCREENLOCK_BIOMETRIC_UNLOCKED = TrackerSection("event.lockscreen.biometric.unlocked")

    // Other
    @JvmField
    val BODY_PERSISTING_FAILED = TrackerSection("info.body.persist.failed")

    // Cloud auto upload permissions
    val AUTO_UPLOAD_PERMISSIONS_DIALOG_SHOWN = TrackerSection("event.cloud.autoupload.permission_reminder.view")
    /**
     * The reminder dialog clicks use "click.cloud.autoupload.permission_reminder.". The system
     * permission results are "event." ids, with permanent denial separate from ordinary denial.
     */
    val AUTO_UPLOAD_PERMISSIONS_DIALOG_IGNORE_CLICK = TrackerSection("click.cloud.autoupload.permission_reminder.ignore")
    val AUTO_UPLOAD_PERMISSIONS_DIALOG_GRANT_CLICK = TrackerSection("click.cloud.autoupload.permission_reminder.grant")
    val AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_GRANTED = TrackerSection("event.cloud.autoupload.system_permission.granted")
    val AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_DENIED = TrackerSection("event.cloud.autoupload.system_permission.denied")
    val AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_DENIED_PERMANENTLY = TrackerSection("event.cloud.autoupload.system_permission.denied_permanent")
    /**
     * The snackbar offers two click ids: showing the request again, or opening the app settings.
     */
    val AUTO_UPLOAD_PERMISSIONS_SNACKBAR_PERMISSION_CLICK = TrackerSection("click.cloud.autoupload.permission_snackbar.show_again")
    val AUTO_UPLOAD_PERMISSIONS_SNACKBAR_OPEN_SETTINGS_CLICK = TrackerSection("click.cloud.autoupload.permission_snackbar.appsettings")

    // eSIM Stuff
    val ESIM_CAPABILITIES = TrackerSection("event.esim.capabilities")
    /**
     * The navigation ids use the stem "mma.event.navigator." and come in view and click pairs. The
     * view id adds ".view", while the click id ends at the item segment.
     */
    val NAVIGATION_DRAWER_CELLULAR_VIEW = TrackerSection("mma.event.navigator.mobilfunk.view")
    val NAVIGATION_DRAWER_CELLULAR_CLICK = TrackerSection("mma.event.navigator.mobilfunk")
    val NAVIGATION_ESIM_WEBDE_VIEW = TrackerSection("mma.event.navigator.esim.view")
    val NAVIGATION_FREEPHONE_GMX_VIEW = TrackerSection("mma.event.navigator.freephone.view")
    val NAVIGATION_ESIM_WEBDE_CLICK = TrackerSection("mma.event.navigator.esim")
    val NAVIGATION_FREEPHONE_GMX_CLICK = TrackerSection("mma.event.navigator.freephone")

    // Privacy Settings
    val PRIVACY_SETTINGS_PERMISSION = TrackerSection("click.mail.settings.privacy")

    // Navigation drawer
    val NAVIGATION_DRAWER_UP_SELLING_CLICK = TrackerSection("event.navigator.club")
    /**
     * The club upsell entries follow the same view/click split. The smart inbox collapse and
     * expand are "click." ids.
     */
    val NAVIGATION_DRAWER_UP_SELLING_VIEW = TrackerSection("event.navigator.club.view")
    val NAVIGATION_DRAWER_SMART_INBOX_COLLAPSE = TrackerSection("click.mail.navigator.smartinbox.collapse")
    val NAVIGATION_DRAWER_SMART_INBOX_EXPAND = TrackerSection("click.mail.navigator.smartinbox.expand")

    // MailBox
    val MAILLIST_START_IN_APP_REVIEW_FLOW = TrackerSection("event.mail.inappreview.launch")
    /**
     * Each pattern has one %s, filled with a value from the bottom of this object. For example,
     * String.format(SMART_INBOX_ONBOARDING_VIEW_SUBSTITUTE,
     * SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT) gives "pi.smartinbox.wizard.tntoptin.view". As
     * const vals, these are inlined into Kotlin callers at compile time, so callers must be
     * rebuilt to pick up a change.
     */
    const val SMART_INBOX_ONBOARDING_ACTIVATE_SUBSTITUTE = "event.smartinbox.wizard.%s.activate.click"
    const val SMART_INBOX_ONBOARDING_EXIT_SUBSTITUTE = "event.smartinbox.wizard.%s.exit.click"
    const val SMART_INBOX_ONBOARDING_PRIVACY_CLICK_SUBSTITUTE = "event.smartinbox.wizard.%s.privacy.click"
    const val SMART_INBOX_ONBOARDING_SET_PERMISSION_SUCCESS_SUBSTITUTE = "event.smartinbox.wizard.%s.success"
    const val SMART_INBOX_ONBOARDING_SKIP_SUBSTITUTE = "event.smartinbox.wizard.%s.skip.click"
    const val SMART_INBOX_ONBOARDING_VIEW_SUBSTITUTE = "pi.smartinbox.wizard.%s.view"
    const val SMART_INBOX_ONBOARDING_VIEW_LEGAL_SUBSTITUTE = "pi.smartinbox.wizard.%s.permissiondetail.view"
    /**
     * A four-argument screen entry with the same event type and code "97" as MAILLIST and LOCKED,
     * but its own id and page path.
     */
    val SMART_INBOX_CATEGORY_SHOWN = TrackerSection("pi.smartinbox.category.view", "android/mail/pi/smartcategory", IOLViewEventType.Appeared, "97")
    /**
     * MAILLIST and MAILLIST_FIRST have the same id and page path and differ only in the code, "97"
     * versus "264". Callers pick between them, and anything keyed on the id alone cannot tell them
     * apart.
     */
    val MAILLIST = TrackerSection("pi.maillist", "android/mail/pi/maillist", IOLViewEventType.Appeared, "97")
    val MAILLIST_FIRST = TrackerSection("pi.maillist", "android/mail/pi/maillist", IOLViewEventType.Appeared, "264")
    /**
     * Passes only tracking2Event, like SCREEN_VIEW_NEWS, so no id is given here.
     */
    val MAILLIST_EXPOSE = TrackerSection(tracking2Event = Tracking2Event.Mail.MailList.expose)
    val LOCKED = TrackerSection("pi.lockscreen", "android/mail/pi/lockscreen", IOLViewEventType.Appeared, "97")
    /**
     * A two-argument entry: an "event." id with a page path, and no view event type or code.
     */
    val FOLDER_REFRESH = TrackerSection("event.folderrefresh", "android/mail/pi/folderrefresh")
    val MAILLIST_PULL_TO_REFRESH = TrackerSection("event.maillist.pulltorefresh")
    val MAILLIST_FOLDER_MANAGEMENT_CLICK = TrackerSection("event.maillist.foldermanagement.click")
    val MAILLIST_ORDERS_FAB_MAIL_COMPOSE = TrackerSection("event.maillist.orders.fab.mailcompose")
    /**
     * These two label values are plain compile-time strings, not TrackerSection instances.
     */
    const val LABEL_MAIL_CATEGORY = "mailcategory"
    const val LABEL_SMART_CATEGORY = "smartcategory"
    /**
     * Has two %s placeholders filled in order, so String.format(INBOX_AD, "x", "y") gives
     * "event.maillist.inboxad.x.y". Passing only one argument makes String.format throw
     * MissingFormatArgumentException.
     */
    const val INBOX_AD = "event.maillist.inboxad.%s.%s"

    /**
     * Both navigation screens use the two-argument form with a "pi." id and an android/mail/pi
     * page path.
     */
    val FOLDER_LIST_DRAWER = TrackerSection("pi.mail.navigator", "android/mail/pi/folderlist")

    val FOLDERMANAGEMENT = TrackerSection("pi.foldermanagement", "android/mail/pi/foldermanagement")

    /**
     * These values fill the onboarding %s patterns above. SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT
     * is "tntoptin", while the matching settings ids use "shoppingoptin", which is kept separately
     * as SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT_LABEL.
     */
    const val SMART_INBOX_ONBOARDING_TRACKER_VALUE_MANUAL = "manualoptin"
    const val SMART_INBOX_ONBOARDING_TRACKER_VALUE_SMARTADS = "smartadoptin"
    const val SMART_INBOX_ONBOARDING_TRACKER_VALUE_SMARTINBOX = "smartinboxoptin"
    const val SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT = "tntoptin"
    const val SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT_LABEL = "shoppingoptin"
}
