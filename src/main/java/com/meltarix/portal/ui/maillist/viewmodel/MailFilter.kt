package com.meltarix.portal.ui.maillist.viewmodel

/**
 * The filters of the mail list's filter menu. They travel by name (intents, saved state).
 */
enum class MailFilter {
    UNREAD,
    READ,
    ATTACHMENTS,
    FAVORITE,
}
