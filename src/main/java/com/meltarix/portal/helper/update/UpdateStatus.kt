/*
 * Turns Play Core's integer install codes into this enum; codes the mapping does not list come
 * back as UNKNOWN.
 */
package com.meltarix.portal.helper.update

import com.google.android.play.core.install.model.InstallStatus

/**
 * Where a flexible update's download and install stand.
 */
enum class UpdateStatus {
    PENDING,
    IN_PROGRESS,
    DOWNLOADED,
    INSTALLED,
    FAILED,
    CANCELED,
    UNKNOWN;

    companion object {
        fun fromInstallStatus(@InstallStatus installStatus: Int): UpdateStatus = when (installStatus) {
            InstallStatus.PENDING -> PENDING
            // Downloading and installing both become IN_PROGRESS, so callers cannot tell these two
            // phases apart.
            InstallStatus.DOWNLOADING, InstallStatus.INSTALLING -> IN_PROGRESS
            InstallStatus.DOWNLOADED -> DOWNLOADED
            InstallStatus.INSTALLED -> INSTALLED
            InstallStatus.FAILED -> FAILED
            InstallStatus.CANCELED -> CANCELED
            else -> UNKNOWN
        }
    }
}
