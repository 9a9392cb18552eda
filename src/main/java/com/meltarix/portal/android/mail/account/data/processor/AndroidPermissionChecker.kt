/*
 * Answers whether the app holds READ_CONTACTS, checking through ContextCompat against the stored
 * context.
 */
package com.meltarix.portal.android.mail.account.data.processor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class AndroidPermissionChecker(
    private val appContext: Context
) {

    companion object {
        const val readContactsPermission = Manifest.permission.READ_CONTACTS
    }

    fun isReadContactsPermissionGranted(): Boolean =
        hasPermissions(arrayOf(readContactsPermission))

    /**
     * all is true only when every listed permission is granted, so an empty array would yield
     * true.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED }
}
