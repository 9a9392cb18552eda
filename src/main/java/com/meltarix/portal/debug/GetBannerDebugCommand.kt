package com.meltarix.portal.debug

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Debug command that loads a test banner through the mail communicator; the component fills its
 * members, nothing runs it yet.
 */
class GetBannerDebugCommand {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences
}
