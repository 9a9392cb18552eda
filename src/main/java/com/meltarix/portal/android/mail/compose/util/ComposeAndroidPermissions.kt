/*
 * Reports whether runtime permissions are granted by checking them against the application
 * context, and defines the permission sets the app requests, chosen by the device API level when
 * the class loads. The instance checks all go through hasPermissions, which requires every listed
 * permission to be granted. The companion's rationale helpers query an Activity instead.
 */
package com.meltarix.portal.android.mail.compose.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.Reusable

@Reusable
class ComposeAndroidPermissions(
    private val appContext: Context,
) {

    fun isReadStoragePermissionGranted(): Boolean = hasPermissions(readStoragePermissions)

    fun isReadContactsPermissionGranted(): Boolean = hasPermissions(arrayOf(readContactsPermission))

    val areContactsPermissionsGranted: Boolean
        get() = hasPermissions(contactsPermissions)

    /**
     * Returns true only if every entry is granted; an empty array yields true.
     */
    private fun hasPermissions(permissions: Array<String>) = permissions.all { permission ->
        ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {

        /**
         * On API 33 or later this holds the three READ_MEDIA permissions plus
         * ACCESS_MEDIA_LOCATION. On API 29 to 32 it holds READ_EXTERNAL_STORAGE and
         * ACCESS_MEDIA_LOCATION, and below 29 READ_EXTERNAL_STORAGE alone.
         */
        @JvmField
        val readStoragePermissions: Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.ACCESS_MEDIA_LOCATION,
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION,
            )

            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        @JvmField
        val writeStoragePermission: String =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            } else {
                Manifest.permission.ACCESS_MEDIA_LOCATION
            }

        /**
         * On API 29 and later ACCESS_MEDIA_LOCATION appears twice here, for example giving five
         * entries on API 33; checking it twice does not change the result.
         */
        @JvmField
        val storagePermissions = readStoragePermissions + writeStoragePermission

        const val readContactsPermission = Manifest.permission.READ_CONTACTS
        const val writeContactsPermission = Manifest.permission.WRITE_CONTACTS

        @JvmField
        val contactsPermissions: Array<String> = arrayOf(
            readContactsPermission,
            writeContactsPermission,
        )

        @JvmStatic
        fun shouldShowRequestPermissionRationaleFor(
            activity: Activity,
            permission: String
        ) = shouldShowRequestPermissionRationaleForAny(activity, arrayOf(permission))

        /**
         * Returns true only when the rationale flag is true for every permission in the array; an
         * empty array returns true.
         */
        @JvmStatic
        fun shouldShowRequestPermissionRationaleForAny(
            activity: Activity,
            permissions: Array<String>
        ) = permissions.all { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }
}
