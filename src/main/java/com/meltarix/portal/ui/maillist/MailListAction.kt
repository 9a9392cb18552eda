package com.meltarix.portal.ui.maillist

/**
 * The actions a mail list supports, offered by folder type (the list fragment maps them
 * by name).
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
