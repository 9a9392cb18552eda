package com.meltarix.portal.ui.maillist.viewmodel

/**
 * The filters of the mail list's filter menu. They travel by name (intents, saved state).
 * [sqlWhere] is the filter's condition on the mail table with one placeholder, [sqlArg] its value.
 */
enum class MailFilter(val sqlWhere: String, val sqlArg: String) {
    UNREAD("isUnread=?", "1"),
    READ("isUnread=?", "0"),
    ATTACHMENTS("hasNonInlineAttachments=?", "1"),
    FAVORITE("isStarred=?", "1"),
}
