package com.meltarix.portal.mail.maillist.data

/**
 * The actions a mail list supports, by the same names as the module's actions (the view model maps
 * the names it gets with valueOf).
 */
enum class MailListAction {
    READ,
    STAR,
    MOVE,
    SPAM,
    REPLY,
    FORWARD,
    SELECT_ALL,
}
