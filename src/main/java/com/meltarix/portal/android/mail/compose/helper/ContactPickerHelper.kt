/*
 * At construction, registers one launcher that requests the contacts permissions and one that
 * opens the system contact picker; each hands its outcome back to the activity together with this
 * helper's request code. Because registration happens in the constructor, an instance has to be
 * created before the activity is started, as AndroidX result registration requires.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle

import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions

class ContactPickerHelper(
    val requestCode: Int,
    val activity: ComposeActivityCompose
) {

    /**
     * The granted booleans become PERMISSION_GRANTED or PERMISSION_DENIED ints in the map's
     * iteration order before being passed on with the request code.
     */
    private val permissionActivityLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val grantResults = permissions.values.map { if (it) PERMISSION_GRANTED else PERMISSION_DENIED }
                .toIntArray()
            activity.onRequestPermissionResult(grantResults, requestCode)
        }

    private val contactPickerActivityLauncher = activity.registerForActivityResultRequireAccount(
        ActivityResultContracts.PickContact(),
    ) { contactUri ->
        activity.onContactPickResult(contactUri, requestCode)
    }

    fun requestContactPermissions() {
        // A launch attempted while the lifecycle is below CREATED is dropped without any callback.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            permissionActivityLauncher.launch(ComposeAndroidPermissions.contactsPermissions)
        }
    }

    fun pickContacts() {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            contactPickerActivityLauncher.launch(null)
        }
    }
}
