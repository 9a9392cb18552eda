package com.meltarix.portal.helper

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Provided by the component with the mail and PGP key service communicators.
 */
class PGPRemoteStatusUpdater @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val pgpCommunicatorProvider: PgpCommunicatorProvider,
)
