/*
 * Chooses a display name for a mail account. When contacts access is granted, it reads the device
 * owner's profile name from the contacts provider and uses it unless it looks like an email
 * address. Otherwise it returns the given user string.
 */
package com.meltarix.portal.android.mail.account.data.processor

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract

import timber.log.Timber

class AccountDisplayNameResolver(
    private val context: Context,
    private val androidPermissionChecker: AndroidPermissionChecker = AndroidPermissionChecker(context)
) {

    fun getAccountDisplayName(user: String): String {
        var ownerName: String? = null

        // Without the permission the query is skipped entirely, and the result is user.
        if (androidPermissionChecker.isReadContactsPermissionGranted()) {
            try {
                val cursor: Cursor? = context.contentResolver.query(
                    ContactsContract.Profile.CONTENT_URI,
                    null,
                    null,
                    null,
                    null
                )

                cursor?.use {
                    if (it.moveToFirst()) {
                        val name = it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))

                        // A profile name that matches the email pattern is ignored, so user wins.
                        // A null name makes the !! throw, and the catch below turns that into the
                        // same fallback.
                        if (EmailAddressValidator.isValid(name!!)) {
                            // It's an email, treat as user -> do nothing
                        } else {
                            Timber.i("Name from contacts: %s", name)
                            ownerName = name
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Could not get owner name, using default account name")
            }
        }

        val resolvedName = ownerName ?: user
        Timber.i("Final Owner Name: %s", resolvedName)
        return resolvedName
    }
}
