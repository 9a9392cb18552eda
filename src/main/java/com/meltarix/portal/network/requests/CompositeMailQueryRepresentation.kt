package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Body of the mail service's search: the [queries] joined by [operator] (a mail matches when one
 * query matches with OR, all of them with AND), at most [amount] hits.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CompositeMailQueryRepresentation(
    val operator: String,
    val queries: List<Query>,
    val amount: Int? = null,
) {

    /**
     * One field test: the mail's [field] contains [value].
     */
    data class Query(val field: String, val value: String)

    companion object {
        const val OPERATOR_OR = "OR"
        const val FIELD_MAIL_ID = "mailId"
        const val FIELD_FROM = "from"
        const val FIELD_TO = "to"
        const val FIELD_SUBJECT = "subject"
        const val FIELD_STARRED = "starred"
    }
}
