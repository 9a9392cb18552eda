package com.meltarix.portal.model

import kotlinx.parcelize.Parcelize

/**
 * The mails belonging to an order, by their remote mail uids.
 */
@Parcelize
data class Order(val remoteMailUids: List<String>) : MailList
