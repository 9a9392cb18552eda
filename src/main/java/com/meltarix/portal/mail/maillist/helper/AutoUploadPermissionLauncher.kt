/*
 * Requests the runtime permissions that the auto-upload feature reports as required and routes the
 * outcome to caller callbacks. launch does nothing until setup has registered the launcher on a
 * fragment. The feature is fetched from the adapter on every call. When it is absent, the
 * permission list is empty and shouldRequestAutoBackupPermissions returns false.
 */
package com.meltarix.portal.mail.maillist.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.mail.maillist.MailListModuleAdapter

class AutoUploadPermissionLauncher(
    private val mailListModuleAdapter: MailListModuleAdapter
) {
    /**
     * Null until setup runs, which makes launch a no-op.
     */
    private var storagePermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    fun setup(
        fragment: Fragment,
        onAutoBackupResumed: () -> Unit,
        onPermissionsDenied: (allDenied: Boolean) -> Unit
    ) {
        storagePermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult ->

            if (permissionsResult.isNotEmpty()) {
                val allPermissionsGranted = permissionsResult.all { it.value }
                if (!allPermissionsGranted) {
                    val showRationale = fragment.requireActivity().shouldShowRequestPermissionRationaleForAny(
                        permissions = getPermissions()
                    )
                    // Passes true only when a rationale should be shown for every required
                    // permission.
                    onPermissionsDenied.invoke(showRationale)
                    return@registerForActivityResult
                }
            } else {
                val showRationale = fragment.requireActivity().shouldShowRequestPermissionRationaleForAny(
                    permissions = getPermissions()
                )
                onPermissionsDenied.invoke(showRationale)
                return@registerForActivityResult
            }

            // Reached only when every requested permission was granted. The feature is notified
            // before the resume callback runs.
            getAutoUploadFeature()?.onPermissionsGranted()
            onAutoBackupResumed.invoke()
        }
    }

    /**
     * Empty when the auto-upload feature is unavailable.
     */
    private fun getPermissions(): Array<String> = getAutoUploadFeature()?.getRequiredPermissions() ?: arrayOf()

    fun launch() {
        storagePermissionLauncher?.launch(getPermissions())
    }

    /**
     * Opens this app's system settings page so the user can grant permissions there manually.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .apply {
                data = Uri.fromParts("package", context.packageName, null)
            }
        context.startActivity(intent)
    }

    fun shouldRequestAutoBackupPermissions(): Boolean = getAutoUploadFeature()?.shouldRequestPermissions() ?: false

    fun onPermissionDialogShown() = getAutoUploadFeature()?.onPermissionsRequested()

    /**
     * Returns false as soon as one permission needs no rationale. An empty array therefore gives
     * true.
     */
    private fun Activity.shouldShowRequestPermissionRationaleForAny(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return false
            }
        }

        return true
    }

    private fun getAutoUploadFeature(): AutoUploadModuleFeature? = mailListModuleAdapter.provideAutoUploadModuleFeature()
}
