/*
 * Fetches the RFC header lines of one stored mail and returns them as a map from header name to
 * value. doCommand first resolves the account and the mail row. It then strips path fragments from
 * the mail's body URI to build the argument for getMessageRFCHeader and parses the plain-text
 * response one line per header. An unknown account, an unknown mail or an unsuccessful response
 * leaves the map empty. A RequestException is also passed to NetworkCommandHelper.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.commands.NetworkCommandHelper
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import java.net.URLDecoder
import javax.inject.Inject

class DownloadMessageRFCHeaderCommand(val accountId: Long, val mailId: Long) :
    Command<Map<String, String>> {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var mailProviderClient: MailProviderClient

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doCommand(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val account = preferences.getAccount(accountId)
        if (account == null) {
            return result
        }

        val communicator = getCommunicator(account.uuid)
        try {
            val mail = mailProviderClient.getMail(mailId) ?: return result
            val response = communicator.getMessageRFCHeader(cleanMailBodyUri(mail.mailBodyUri!!))

            if (response.isSuccessful) {
                // Each line is split on every colon, keeping the first piece as the name and
                // URL-decoding the last as the value, so "X-A:b:c" maps X-A to "c". A later
                // duplicate name overwrites an earlier one.
                response.body()?.byteStream()?.bufferedReader()?.use { it.readText() }?.let { headers ->
                    headers.splitToSequence(*charArrayOf('\n')).mapNotNull { str ->
                        val strings = str.split(*charArrayOf(':'))
                        // Value is URL encoded
                        strings.first() to URLDecoder.decode(strings.last(), "UTF-8")
                    }.toMap(result)
                }
            }
        } catch (e: RequestException) {
            NetworkCommandHelper.handleRequestException(e)
        }
        return result
    }

    private fun getCommunicator(accountUuid: String): MailCommunicator =
        mailCommunicatorProvider.getMailCommunicator(accountUuid)

    private fun cleanMailBodyUri(mailBodyUri: String): String {
        // Every occurrence of each fragment is removed in turn, so "../Mail/123/Body" becomes
        // "Mail/123/Body", then "Mail/123", then "123".
        return mailBodyUri.replace("../", "")
            .replace("/Body", "")
            .replace("Mail/", "")
    }
}
