package com.meltarix.portal.android.onlinestorage.tracking

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.EventData

/**
 * The cloud module's trackable actions (and, with the PI_ prefix, page impressions). They reach the host's
 * brain pixel as "cloud." plus the name in lower case with dots for underscores (PI_TRASH -> "cloud.pi.trash");
 * cloud actions have no Trop pixel and no Tracking2 event.
 */
enum class TrackerSection : HostTrackerSection {
    ACCOUNT_DELETION_CLICKED,
    ACTION_NOTIFICATION_SHARE_UPDATE_OPEN,
    ACTION_NOTIFICATION_SHARE_UPDATE_SHOW,
    ACTION_STATIC_UPSELLING,
    ATTENTION_MESSAGE_ONBOARDING_CLICK,
    AUTO_UPLOAD_DIALOG_CLICK,
    AUTO_UPLOAD_DIALOG_CLICK_ACTIVATE,
    AUTO_UPLOAD_ENABLE,
    AUTO_UPLOAD_PERMISSION_REVOKED_DIALOG_SHOWN,
    CREATE_SHARE_CLICKED,
    DOCUMENTS_PROVIDER_DOCUMENT_OPEN,
    DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR,
    DOCUMENTS_PROVIDER_SELECT_DOCUMENT,
    DOCUMENTS_PROVIDER_THUMBNAIL_OPEN_ERROR,
    DRAWER_DOWNLOADS_CLICK,
    DRAWER_ROOT_CLICK,
    DRAWER_SPACE_LEFT_CLICK,
    DRAWER_START_UPSELLING,
    DRAWER_TRASH_CLICK,
    EVENT_ACCOUNT_INFORMATION_SHOWING_UPSELL,
    HELP_AND_FEEDBACK_CHATBOT_CLICKED,
    HELP_AND_FEEDBACK_FAQ_OPEN,
    HELP_AND_FEEDBACK_FEEDBACK_MAIL_OPEN,
    HELP_AND_FEEDBACK_MORE_FAQ_OPEN,
    INFO_IAP_UPSELLING_FAILURE,
    INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK,
    ITEM_COPY,
    ITEM_DELETE,
    ITEM_MOVE,
    ITEM_RENAME,
    ITEM_SHARE_FILE,
    ITEM_SHARE_LINK,
    PI_ACCOUNT_INFORMATION,
    PI_DRAWER_OPEN,
    PI_EXTERNAL_SHARE,
    PI_HELP_AND_FEEDBACK,
    PI_PHOTO_TIMELINE,
    PI_SHARE_FILE,
    PI_SHARE_LINK,
    PI_TARGET_LIST_SYSTEM,
    PI_TIMELINE_SEARCH_RESULTS_VIEW,
    PI_TRASH,
    SETTINGS_OPEN,
    SHARE_EDIT_SHARE_CLICKED,
    SHARE_LINK_CLICKED,
    SHARE_UPLOAD_NEW_MANUAL_DOCUMENT,
    SORTING_BY_CREATION_DATE,
    SORTING_BY_MODIFICATION_DATE,
    SORTING_BY_NAME,
    SORTING_BY_SIZE,
    SORTING_BY_TYPE,
    TIMELINE_FAST_SCROLL_USED,
    TIMELINE_SCROLL_USED,
    TIMELINE_SEARCH_HITS_CLICKED,
    TIMELINE_SEARCH_OPENED,
    UPLOAD_FINISHED_NOTIFICATION_DISMISSED,
    // the name keeps its typo for its callers; the pixel is sent as "cloud.upload.new.manual.camera"
    UPLOAD_MEW_MANUAL_CAMERA,
    UPLOAD_NEW_MANUAL_CAMERA_ABORT,
    UPLOAD_NEW_MANUAL_CAMERA_PERMISSION_DENIED,
    UPLOAD_NEW_MANUAL_CAMERA_PROCEED,
    UPLOAD_NEW_MANUAL_DOCUMENT;

    override fun getBrainPixelSection(): String =
        "cloud." + (if (this == UPLOAD_MEW_MANUAL_CAMERA) "UPLOAD_NEW_MANUAL_CAMERA" else name).lowercase().replace('_', '.')

    override fun getTropPixelSection(): String? = null

    override fun getTracking2EventData(): EventData? = null
}
