/*
 * Reads the account's identity set from the server, replaces the display name on every address,
 * and sends the whole changed set back. Only after both requests succeed does it store one local
 * Identity per address. Non-success answers and RequestException both end as CommandException, and
 * true is the only value it returns.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicator
import javax.inject.Inject

/**
 * Gives every sender identity of the account the new display name: on the account services
 * first, then in the identities the compose screen offers. Nothing changes locally when the
 * service refuses.
 * Parked: reaches the component through ComponentProvider.
 */
class ChangeServerSideIdentitiesCommand(
    private val account: Account,
    private val senderName: String,
    private val mailCommunicator: MailCommunicator
) : Command<Boolean> {

    @Inject
    lateinit var identityRepo: IdentityRepo

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): Boolean {
        try {
            val current = mailCommunicator.getServerSideIdentities()
            val identities = current.body()
            // A missing body counts as failure even with a success code. For example, a 200 answer
            // with no body throws with 200 in the message.
            if (!current.isSuccessful || identities == null) {
                throw CommandException("Identities request answered ${current.code()}")
            }
            // copy keeps every other field of the set and of each address, so the server gets back
            // what it sent with only displayName replaced.
            val changed = identities.copy(addressList = identities.addressList.map { it.copy(displayName = senderName) })
            val response = mailCommunicator.changeServerSideIdentities(changed)
            if (!response.isSuccessful) {
                throw CommandException("Identities change answered ${response.code()}")
            }
            identityRepo.insertIdentitiesBlocking(
                *changed.addressList.map {
                    // The signature comes from the account, not the server. A null signature is
                    // stored as an empty string.
                    Identity(accountId = account.id, email = it.address, name = senderName, signature = account.signature.orEmpty())
                }.toTypedArray()
            )
            return true
        } catch (e: RequestException) {
            // Wraps a RequestException from either request or the local insert, keeping it as the
            // cause.
            throw CommandException("Changing the sender name failed", e)
        }
    }
}
