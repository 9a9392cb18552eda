package com.meltarix.portal.ui.post

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.IOException
import javax.inject.Inject

/**
 * Requests of the letter-announcement service through the mail communicator.
 */
class PostAviseRequestManager @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {

    /**
     * Asks the service for the account's state and sets it on the account (the caller saves the
     * account). A failed or refused request throws and leaves the state as it was.
     */
    @Throws(RequestException::class, IOException::class)
    fun requestUserState(account: Account): PostAviseUserState {
        val response = mailCommunicatorProvider.getMailCommunicator(account.uuid).getPostAviseStatus()
        if (!response.isSuccessful) {
            throw IOException("Post avise state answered ${response.code()}")
        }
        return PostAviseUserState.fromServiceState(response.body()?.userState).also { account.postAviseUserState = it }
    }
}
