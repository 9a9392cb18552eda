/*
 * Looks up the account's interceptions through the mail communicator and turns the first one that
 * has an address into the address to open. doCommand checks the account and lists the
 * interceptions. resolveRedirect then makes one request with the nonRedirect client and reads the
 * Location header of that response. A failed listing becomes a CommandException, while a failed
 * redirect lookup falls back to the unresolved address.
 */
package com.meltarix.portal.commands.ads

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named

/**
 * Asks the account services whether the account has a page it must see (an interception) and
 * answers the address to open: where the first interception's address redirects to, or that
 * address itself when it does not redirect. Empty when there is none.
 * Parked: reaches the component through ComponentProvider.
 */
class GetInterceptionUrlCommand(private val accountUuid: String) : Command<Optional<String>> {

    /**
     * resolveRedirect sees a Location header only if this client hands back redirect responses as
     * they are; a client that followed redirects would make it always return the original address.
     */
    @Inject
    @field:Named("nonRedirect")
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var context: Context

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): Optional<String> {
        // The account must be known locally before any network call is made; the looked-up account
        // itself is not used further.
        preferences.getAccount(accountUuid) ?: throw CommandException("Unknown account")
        val url = try {
            val response = mailCommunicatorProvider.getMailCommunicator(accountUuid).getInterceptionUrl()
            if (!response.isSuccessful) throw CommandException("Interceptions answered ${response.code()}")
            // A missing body counts as an empty list. The first interception with a non-null url
            // is taken, so entries without an address are skipped.
            response.body().orEmpty().firstNotNullOfOrNull { it.url }
        } catch (e: RequestException) {
            throw CommandException("Interceptions request failed", e)
        } catch (e: AccountUnavailableException) {
            throw CommandException("Interceptions request for an unknown account", e)
        } ?: return Optional.empty()
        return Optional.of(resolveRedirect(url))
    }

    /**
     * Any IOException, such as no network or a timeout, falls back to the unresolved address
     * instead of failing the command.
     */
    private fun resolveRedirect(url: String): String = try {
        // use closes the response. Location is read only for a redirect status and is resolved
        // against the request's URL, so a relative Location becomes absolute. A Location that
        // cannot be resolved also yields the original address.
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            response.header(LOCATION)?.takeIf { response.isRedirect }
                ?.let { response.request.url.resolve(it)?.toString() }
                ?: url
        }
    } catch (e: IOException) {
        url
    }

    private companion object {
        const val LOCATION = "Location"
    }
}
