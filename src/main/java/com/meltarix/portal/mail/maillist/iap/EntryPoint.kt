package com.meltarix.portal.mail.maillist.iap

/**
 * The places in the mail app that offer an in-app purchase, by the id the purchase configuration
 * and the purchase facade know them under.
 */
enum class EntryPoint(val entryPointId: String) {
    MAIL_NAV_DRAWER("mail_nav_drawer"),
    MAIL_QUOTA_NOTIFICATION("mail_quota_notification"),
    MAIL_SWIPE_TO_DELETE("mail_swipe_to_delete"),
    MAIL_TRACK_FREE("mail_track_free"),
    MAIL_COMPOSE_ATTACHMENT_SIZE("mail_compose_attachment_size");

    companion object {
        /**
         * The id for an account: international accounts have their own entry points, with the
         * suffix "_int".
         */
        @JvmStatic
        fun getEntryPointForAccount(isInternationalAccount: Boolean, entryPoint: EntryPoint): String =
            entryPoint.entryPointId + if (isInternationalAccount) "_int" else ""
    }
}
