package com.meltarix.portal.ui.post

import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Requests of the letter-announcement service through the mail communicator; only the component
 * and the account settings' view model factory hold it so far.
 */
class PostAviseRequestManager @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider
)
