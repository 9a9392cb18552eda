package com.meltarix

import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.provider.CalendarContract
import android.provider.ContactsContract
import de.web.mobile.android.mail.R

/**
 * Sets up the system sync of an account's contacts and calendars: each authority that the account's brand syncs is made
 * syncable, the contacts synced automatically while the user has their sync enabled (the calendar's sync is switched on
 * by itself); the others are made unsyncable.
 */
class DavSyncInitializer(context: Context) {

    private val accountType = context.getString(R.string.davsync_account_type)

    fun initializeContactSync(account: Account, syncEnabled: Boolean, hasAuthority: (String) -> Boolean) {
        if (account.type != accountType) {
            // the sync adapters serve only the accounts of the type their sync-adapter XML names
            return
        }
        for (authority in AUTHORITIES) {
            if (hasAuthority(authority)) {
                ContentResolver.setIsSyncable(account, authority, 1)
                if (authority == ContactsContract.AUTHORITY) ContentResolver.setSyncAutomatically(account, authority, syncEnabled)
            } else {
                ContentResolver.setIsSyncable(account, authority, 0)
            }
        }
    }

    private companion object {
        val AUTHORITIES = listOf(ContactsContract.AUTHORITY, CalendarContract.AUTHORITY)
    }
}
