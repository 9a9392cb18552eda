package com.meltarix.portal.ui.pgp.keychain

import androidx.fragment.app.DialogFragment
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider
import com.meltarix.portal.account.Preferences
import javax.inject.Inject

/**
 * Searches the public key of an address on the server. Only the component names it so far; it
 * holds the members the component gives it.
 */
class PublicKeySearchDialogFragment : DialogFragment() {

    @Inject
    lateinit var pgpCommunicatorProvider: PgpCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences
}
