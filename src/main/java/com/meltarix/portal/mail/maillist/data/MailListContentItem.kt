package com.meltarix.portal.mail.maillist.data

/**
 * A row that stands for a stored item of an account's folder (a mail or an inbox ad): it can be
 * opened, swiped and tracked. [mailType] is the message type text (see MessageType).
 */
abstract class MailListContentItem(id: Long) : MailListItem(id) {
    abstract val accountId: Long
    abstract val folderId: Long
    abstract val mailType: String?
    abstract val uuid: String?
}
