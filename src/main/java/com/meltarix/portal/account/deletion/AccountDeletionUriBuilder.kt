package com.meltarix.portal.account.deletion

import android.net.Uri
import com.meltarix.portal.android.lib.rest.PacExposer
import javax.inject.Inject

/**
 * The account deletion page lies under the account information service named in the account's mobile context.
 */
class AccountDeletionUriBuilder @Inject constructor() {

    fun getUri(pacExposer: PacExposer): String? =
        pacExposer.accountInfoBaseUri?.let { Uri.parse(it).buildUpon().appendPath(DELETION_PATH).build().toString() }

    private companion object {
        const val DELETION_PATH = "deletion"
    }
}
