package com.meltarix.portal.mail.maillist.data

/**
 * One row of the mail list. [id] is the key the adapter and the selection tracker use; rows that are
 * not mails (virtual folder rows, ad placeholders) choose ids that do not collide with mail ids.
 */
abstract class MailListItem(
    open val id: Long,
    open val isExpandable: Boolean = false,
)
