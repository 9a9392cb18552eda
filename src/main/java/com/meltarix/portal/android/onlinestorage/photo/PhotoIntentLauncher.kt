/*
 * Runs the flow for taking a photo with the camera from a fragment. setupLauncher must be called
 * first. It registers a permission launcher and a TakePicture launcher on the fragment and
 * observes the fragment's lifecycle. startPhotoFlow checks for a camera and requests CAMERA
 * permission. When permission is granted, openCameraIntent creates an upload file and launches the
 * camera with that file's content Uri. When the picture succeeds, the newest upload file's Uri
 * goes to the caller's callback. Denial or a missing camera shows a snackbar, and ON_DESTROY
 * unregisters both launchers.
 */
package com.meltarix.portal.android.onlinestorage.photo

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import timber.log.Timber

class PhotoIntentLauncher(
    private val context: Context,
    private val tracker: Tracker,
    private val cloudSnackbar: CloudSnackbar
) : LifecycleEventObserver {

    /**
     * Both launchers stay null until setupLauncher runs. startPhotoFlow throws while
     * cameraPermissionLauncher is null, and openCameraIntent does nothing while
     * photoIntentLauncher is null.
     */
    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    private var photoIntentLauncher: ActivityResultLauncher<Uri>? = null

    fun setupLauncher(
        fragment: Fragment,
        onPhotoTaken: (photoFileUri: Uri) -> Unit
    ) {
        // Observing the lifecycle lets onStateChanged unregister the launchers when the fragment
        // is destroyed.
        fragment.lifecycle.addObserver(this)
        // Permission Launcher
        cameraPermissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                openCameraIntent()
            } else {
                tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_PERMISSION_DENIED)
                showCameraPermissionDeniedSnackbar(fragment)
            }
        }

        photoIntentLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // The callback gets the Uri that FileUtils finds, not the Uri that was passed to
                // the camera. If no file is found, only a warning is logged. The proceed event is
                // tracked in both cases.
                FileUtils.getLatestPhotoUploadFileUri()?.let { photoFileUri ->
                    onPhotoTaken(photoFileUri)
                } ?: Timber.w("Photo was taken but we could not find the photo file in the cache")

                tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_PROCEED)
            } else {
                Timber.w("Photo was not taken")
                // A false result means the camera app returned without saving a picture, for
                // example because the user cancelled.
                tracker.callTracker(TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_ABORT)
            }
        }
    }

    fun startPhotoFlow(fragment: Fragment) {
        // FEATURE_CAMERA_ANY is true for any camera, whether front, back or external. Without one,
        // no permission is requested.
        if (fragment.requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            cameraPermissionLauncher?.apply {
                // If CAMERA is already granted, the contract reports true without showing a
                // dialog, so the flow goes straight to openCameraIntent.
                launch(permission.CAMERA)
            } ?: throw IllegalStateException("Make sure to call setupLauncher before trying to open the camera")
        } else {
            showCameraNotSupportedSnackbar(fragment)
        }
    }

    private fun openCameraIntent() {
        photoIntentLauncher?.let { launcher ->
            FileUtils.cleanPhotoUploadDir()
            // The authority is the package name plus ".fileprovider". It must match a declared
            // FileProvider, otherwise getUriForFile throws IllegalArgumentException.
            val photoUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                FileUtils.createPhotoUploadFile()
            )
            launcher.launch(photoUri)
            tracker.callTracker(TrackerSection.UPLOAD_MEW_MANUAL_CAMERA)
        }
    }

    private fun showCameraPermissionDeniedSnackbar(fragment: Fragment) {
        val snackbar = SnackbarModel.Builder()
            .view(fragment.requireView())
            .text(R.string.cloud_take_picture_permission_rational)
            .persistent(true)
        // When the rationale check is true for CAMERA, tapping the snackbar restarts
        // startPhotoFlow and asks again. When it is false, the action label instead opens the
        // app's system settings, where the user can grant the permission.
        if (AndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                fragment.requireActivity(),
                arrayOf(permission.CAMERA)
            )
        ) {
            snackbar.onClickListener { startPhotoFlow(fragment) }
        } else {
            snackbar.actionLabel(R.string.cloud_permission_application_settings)
                .onClickListener { AndroidPermissions.openAppSettings(fragment.requireActivity()) }
        }

        cloudSnackbar.show(snackbar.build())
    }

    private fun showCameraNotSupportedSnackbar(fragment: Fragment) {
        val snackbar = SnackbarModel.Builder()
            .view(fragment.requireView())
            .text(R.string.cloud_take_picture_camera_not_supported)
            .persistent(false)
        cloudSnackbar.show(snackbar.build())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Both launchers are unregistered and the observer is removed, so the destroyed
            // fragment is no longer referenced through them.
            Lifecycle.Event.ON_DESTROY -> {
                photoIntentLauncher?.unregister()
                cameraPermissionLauncher?.unregister()
                source.lifecycle.removeObserver(this)
            }
            else -> {
                // Do nothing here
            }
        }
    }
}
