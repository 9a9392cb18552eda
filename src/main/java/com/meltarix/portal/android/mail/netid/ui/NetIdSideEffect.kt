package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

/**
 * What the sign-in screen asks its owner to do.
 */
sealed class NetIdSideEffect {
    /** The user left the sign-in. */
    data object Cancel : NetIdSideEffect()

    /** The user signs in to the partner with [account]. */
    data class AccountSelected(val account: NetIdAccount) : NetIdSideEffect()

    /** An error's snackbar was closed. */
    data object ErrorShown : NetIdSideEffect()
}
