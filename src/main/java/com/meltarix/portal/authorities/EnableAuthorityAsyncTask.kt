package com.meltarix.portal.authorities

import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.os.AsyncTask
import timber.log.Timber

/**
 * Switches on the system sync of the given content authorities (e.g. the calendar) for the
 * account, off the calling thread: the account becomes syncable for them, syncs automatically,
 * and a first sync is requested.
 */
@Suppress("DEPRECATION")
class EnableAuthorityAsyncTask(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val accountProvider: () -> Account
) : AsyncTask<String, Unit, Unit>() {

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg authorities: String) {
        val account = accountProvider()
        for (authority in authorities) {
            Timber.d("Enabling sync of %s", authority)
            ContentResolver.setIsSyncable(account, authority, 1)
            ContentResolver.setSyncAutomatically(account, authority, true)
            ContentResolver.requestSync(account, authority, android.os.Bundle())
        }
    }
}
