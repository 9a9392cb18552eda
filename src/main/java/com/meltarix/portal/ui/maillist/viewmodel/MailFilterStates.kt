package com.meltarix.portal.ui.maillist.viewmodel

/**
 * The flag values a mail may have to pass the given filters, as the DAO queries take them
 * (`IN (...)`). A flag no filter narrows accepts both values.
 */
fun unreadStates(filters: Set<MailFilter>): List<Boolean> {
    val states = mutableListOf<Boolean>()
    if (filters.contains(MailFilter.READ)) states.add(false)
    if (filters.contains(MailFilter.UNREAD)) states.add(true)
    return states.ifEmpty { listOf(false, true) }
}

fun attachmentStates(filters: Set<MailFilter>): List<Boolean> =
    if (filters.contains(MailFilter.ATTACHMENTS)) listOf(true) else listOf(false, true)

fun favoriteStates(filters: Set<MailFilter>): List<Boolean> =
    if (filters.contains(MailFilter.FAVORITE)) listOf(true) else listOf(false, true)
