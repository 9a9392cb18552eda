package com.meltarix.portal.mail.maillist.helper.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import timber.log.Timber

/**
 * Looks mail addresses up in the device's address book: the contact's display name and photo.
 * Without the contacts permission every lookup finds nothing.
 */
class Contacts(
    private val context: Context,
    private val addressWrapper: AddressWrapper,
) {

    /** The display name of the contact holding this address, or null. */
    fun getNameForAddress(address: String?): String? =
        queryEmail(address, ContactsContract.Data.DISPLAY_NAME)

    /** The photo of the contact holding this address, or null when it has none. */
    fun getPhotoUri(address: String?): Uri? =
        queryEmail(address, ContactsContract.Data.PHOTO_URI)?.let(Uri::parse)

    /**
     * The extras for the system's show-or-create-contact screen: the bare address, and the name
     * given with it, if any.
     */
    fun createNewContactBundle(address: String?): Bundle {
        val parsed = address?.let { addressWrapper.parseUnencoded(it).firstOrNull() }
        return Bundle().apply {
            putString(ContactsContract.Intents.Insert.EMAIL, parsed?.address ?: address)
            parsed?.personal?.takeIf { it.isNotBlank() }?.let { putString(ContactsContract.Intents.Insert.NAME, it) }
        }
    }

    private fun queryEmail(address: String?, column: String): String? {
        // Only the bare address is compared, so "Name <a@b.c>" finds the same contact as "a@b.c".
        val email = address?.let { addressWrapper.parseUnencoded(it).firstOrNull()?.address } ?: return null
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        return try {
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                arrayOf(column),
                "${ContactsContract.CommonDataKinds.Email.ADDRESS} = ? COLLATE NOCASE",
                arrayOf(email),
                null,
            )?.use { cursor ->
                var value: String? = null
                while (value == null && cursor.moveToNext()) {
                    value = cursor.getString(0)
                }
                value
            }
        } catch (e: SecurityException) {
            Timber.w(e, "contacts not readable")
            null
        }
    }
}
