/*
 * Checks media storage runtime permissions against the application context. The companion picks
 * the permission names once, from the device API level, and the instance getters delegate to it.
 * The companion also opens the app's system settings page and tests whether any permission in a
 * set needs a rationale.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import dagger.Reusable

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Reusable
@StabilityInferred(parameters = 0) // all finals
class AndroidPermissions(private val appContext: Context) {

    val readPermissions: Array<String>
        get() = Companion.readPermissions

    val isReadPermissionGranted: Boolean
        get() = hasPermissions(readPermissions)

    /**
     * From Q on this always reports true without asking the system. Below Q it checks
     * WRITE_EXTERNAL_STORAGE.
     */
    val isWritePermissionGranted: Boolean
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                true
            } else hasPermission(writePermission)

    /**
     * Checks READ_EXTERNAL_STORAGE on every API level, unlike readPermissions, which changes by
     * level.
     */
    fun canSilentlyRequestMediaLocationPermission(): Boolean {
        return hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Every permission must be granted, and the first one missing returns false. An empty array
     * returns true.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    companion object {

        /**
         * Evaluated once when the class loads. API 33 and up gets three media permissions, Q
         * through 32 gets two, and older devices get only READ_EXTERNAL_STORAGE.
         */
        @JvmField
        val readPermissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        /**
         * From Q on this holds ACCESS_MEDIA_LOCATION, but isWritePermissionGranted does not
         * consult it there; it returns true directly.
         */
        @JvmField
        val writePermission: String =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            } else {
                Manifest.permission.ACCESS_MEDIA_LOCATION
            }

        @JvmStatic
        fun openAppSettings(context: Context) {
            // Builds a "package:" URI from the context's own package name, so this opens the
            // details screen of this app.
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }

        /**
         * Returns true when any of the permissions needs a rationale. The first one that does
         * returns true, and an empty array gives false.
         */
        @JvmStatic
        fun shouldShowRequestPermissionRationaleForAny(
            activity: Activity,
            permissions: Array<String>
        ): Boolean {
            for (permission in permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true
                }
            }
            return false
        }
    }
}
