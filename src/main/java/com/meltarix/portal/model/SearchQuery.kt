package com.meltarix.portal.model

import kotlinx.parcelize.Parcelize

/**
 * The mails of an account that match a search text.
 */
@Parcelize
data class SearchQuery(val accountId: Long, val query: String) : MailList
