package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation.Companion.FIELD_FROM
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation.Companion.FIELD_STARRED
import com.meltarix.portal.network.requests.Condition
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation.Companion.FIELD_SUBJECT
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation.Companion.FIELD_TO
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation.Companion.OPERATOR_OR
import javax.inject.Inject

/**
 * Runs a search on the mail service for one account. The hits come back grouped by the path of
 * the folder that holds them (hits without a folder are dropped); null when the service sent no
 * list. A failed request throws [CommandException].
 */
class SearchRequestExecutor @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
) {

    /** Searches sender, recipients and subject for the text the user typed. */
    @Throws(CommandException::class)
    fun searchForQuery(accountUuid: String, query: String): Map<String, List<RestMessageHeaderResponse>>? {
        val text = query.trim()
        if (text.isEmpty()) {
            return emptyMap()
        }
        val term = CompositeMailQueryRepresentation(
            OPERATOR_OR,
            listOf(FIELD_FROM, FIELD_TO, FIELD_SUBJECT).map { CompositeMailQueryRepresentation.Query(it, text) },
        )
        return searchForMessages(accountUuid, term)
    }

    @Throws(CommandException::class)
    fun searchForMessages(
        accountUuid: String,
        term: CompositeMailQueryRepresentation,
    ): Map<String, List<RestMessageHeaderResponse>>? {
        try {
            val response = mailCommunicatorProvider.getMailCommunicator(accountUuid).searchForMessages(term)
            if (!response.isSuccessful) {
                throw CommandException("Search failed with HTTP ${response.code()}")
            }
            val hits = response.body()?.mails ?: return null
            return hits.filter { it.folderPath != null }.groupBy { it.folderPath!! }
        } catch (e: RequestException) {
            throw CommandException(e)
        } catch (e: AccountUnavailableException) {
            throw CommandException(e)
        }
    }

    /**
     * Searches the mails meeting a virtual folder's condition (Favorites: the starred ones). A
     * condition that filters nothing finds nothing to look for.
     */
    @Throws(CommandException::class)
    fun searchForCondition(accountUuid: String, condition: Condition): Map<String, List<RestMessageHeaderResponse>>? {
        val queries = listOfNotNull(
            condition.isStarred?.let { CompositeMailQueryRepresentation.Query(FIELD_STARRED, it.toString()) }
        )
        if (queries.isEmpty()) {
            return emptyMap()
        }
        return searchForMessages(accountUuid, CompositeMailQueryRepresentation(OPERATOR_OR, queries))
    }
}
