/*
 * Holds the names of monitoring and error events in a companion object. The plain const val
 * strings name duration and screen-time measurements. The typed fields wrap names in
 * MonitoringEventName or ErrorEventName, and that type decides which sendEvent overload, such as
 * those on AuthenticationModuleAdapter, accepts them. @JvmField exposes each typed value to Java
 * as a static field rather than through a getter.
 */
package com.meltarix.portal.appmon

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

import kotlin.jvm.JvmField

class AppMonEvents {
    companion object {
        /**
         * The constant names end in OPEN_CLOSE, but the reported strings end in _open. Whatever
         * consumes these events sees only the string value.
         */
        const val PPP_DURATION_FROM_ACCESS_TOKEN_TO_OPEN_CLOSE = "ppp_duration_from_at_to_open"
        const val PPP_DURATION_FROM_READY_TO_OPEN_CLOSE = "ppp_duration_from_ready_to_open"
        const val PPP_DURATION_FROM_INIT_TO_OPEN_CLOSE = "ppp_duration_from_init_to_open"
        const val PPP_DURATION_FROM_ACTIVITY_RESUME_TO_INIT_PPP =
            "ppp_duration_from_activity_resume_to_ppp_init"
        const val PPP_DURATION_FROM_ACTIVITY_RESUME_TO_OPEN_CLOSE =
            "ppp_duration_from_activity_resume_to_open"
        const val PPP_DURATION_FROM_ACTIVITY_CREATE_TO_INIT_PPP =
            "ppp_duration_from_activity_create_to_ppp_init"
        const val PPP_DURATION_FROM_ACTIVITY_CREATE_TO_OPEN_CLOSE =
            "ppp_duration_from_activity_create_to_open"
        const val PPP_DURATION_FROM_ACTIVITY_CREATE_TO_CHECK_INTERCEPTIONS =
            "ppp_duration_from_activity_create_to_check_interceptions"
        /**
         * This is a format pattern with one %s placeholder. Formatted with the screen name
         * "Inbox", it yields "activity_screentime_Inbox".
         */
        const val ACTIVITY_TIME_SPENT = "activity_screentime_%s"

        /**
         * A field typed MonitoringEventName can only be passed to the sendEvent overload taking
         * that type. An ErrorEventName goes to the overload that also takes a reason.
         */
        @JvmField
        val HOST_ACTIVITY_RESUMED: MonitoringEventName = MonitoringEventName("host_activity_resumed")

        @JvmField
        val UNCAUGHT_FATAL_EXCEPTION: ErrorEventName = ErrorEventName("uncaught_fatal_exception")

        @JvmField
        val CONFIG_DOWNLOADED: MonitoringEventName = MonitoringEventName("config_downloaded")

        @JvmField
        val CONFIG_DOWNLOAD_FAILED: ErrorEventName = ErrorEventName("config_download_failed")

        @JvmField
        val USER_LOCKED: MonitoringEventName = MonitoringEventName("user_locked")

        @JvmField
        val USER_PASSWORD_WRONG: MonitoringEventName = MonitoringEventName("user_password_wrong")

        @JvmField
        val INBOX_AD_HIDDEN_WHILE_COPYING: MonitoringEventName =
            MonitoringEventName("inbox_ad_hidden_while_copying")

        /**
         * The reported string differs from the constant name, so search logs and dashboards by the
         * string value.
         */
        @JvmField
        val INBOX_AD_DELETED_HIDDEN_INBOX_AD_WHILE_UPDATING: MonitoringEventName =
            MonitoringEventName("inbox_ad_deleted_hidden_iba_while_updating")

        @JvmField
        val POST_AVISE_BROWSER_NOT_FOUND: ErrorEventName =
            ErrorEventName("post_avise_browser_not_found")

        @JvmField
        val REDUCE_REQUESTS_HEADER_RECEIVED: MonitoringEventName =
            MonitoringEventName("reduce_requests_header_received")

        @JvmField
        val BLOCK_REQUESTS_CODE_RECEIVED: MonitoringEventName =
            MonitoringEventName("block_requests_header_received")

        @JvmField
        val BURST_TRAFFIC_CONTROL_RESPONSE: MonitoringEventName =
            MonitoringEventName("burst_traffic_control_response")

        /**
         * The reported string adds "soft_traffic_control" to what the constant name says.
         */
        @JvmField
        val REQUEST_DROP_WARN_LIMIT_REACHED: MonitoringEventName =
            MonitoringEventName("request_drop_soft_traffic_control_limit_reached")

        /**
         * The download attempt failed.
         */
        @JvmField
        val MAIL_DOWNLOAD_FAILED: ErrorEventName = ErrorEventName("mail_body_download_failed")

        /**
         * The draft insert attempt failed.
         */
        @JvmField
        val INSERTING_DRAFT_FAILED: ErrorEventName =
            ErrorEventName("mail_submission_insert_draft_failed")
    }
}
