package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature as AutoUploadFeatureApi

/**
 * The auto upload as the host's screens see it: on while switched on and not paused. When it paused for want of
 * the storage permission, the host may ask for that permission on its behalf, at most once per
 * [REQUEST_INTERVAL_MILLIS]; once granted, the upload resumes.
 */
class AutoUploadModuleFeature(
    private val autoUploadManager: AutoUploadManager,
    private val autoUploadStore: AutoUploadStore,
    private val currentTime: CurrentTime
) : AutoUploadFeatureApi {

    private var lastRequestMillis: Long? = null

    override val isActive: Boolean
        get() = autoUploadManager.isAutoUploadEnabled() && !autoUploadStore.isPaused

    override fun shouldRequestPermissions(): Boolean {
        if (!autoUploadManager.isAutoUploadEnabled() || !autoUploadStore.isPaused) {
            return false
        }
        val last = lastRequestMillis ?: return true
        return currentTime.getMillis() - last >= REQUEST_INTERVAL_MILLIS
    }

    override fun getRequiredPermissions(): Array<String> = AndroidPermissions.readPermissions

    override fun onPermissionsRequested() {
        lastRequestMillis = currentTime.getMillis()
    }

    override fun onPermissionsGranted() {
        autoUploadManager.resumeAutoUpload()
    }

    private companion object {
        const val REQUEST_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L
    }
}
