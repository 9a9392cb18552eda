package com.meltarix.portal.service.pgp

import android.content.Context
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider
import com.meltarix.portal.account.Preferences
import javax.inject.Inject

/**
 * Provided by the component for the PGP key worker.
 */
class PgpWorkerHelper @Inject constructor(
    private val context: Context,
    private val preferences: Preferences,
    private val pgpCommunicatorProvider: PgpCommunicatorProvider,
)
