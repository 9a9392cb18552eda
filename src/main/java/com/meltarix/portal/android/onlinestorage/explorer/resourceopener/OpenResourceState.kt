package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.ComponentName
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * How a tapped file is opened.
 */
sealed class OpenResourceState {

    /** Photos, videos and audio open in the media viewer, among the other media of the list. */
    data class OpenMediaBrowser(val resources: List<Resource>, val position: Int, val accountId: AccountId) : OpenResourceState()

    /** Any other file is downloaded to the device first. */
    data class DownloadAndOpen(val resource: Resource, val parentResourceId: String?, val accountId: AccountId) : OpenResourceState()

    /** A file that is not on the device yet cannot be opened without a connection. */
    object NoConnection : OpenResourceState()

    /** The downloaded file goes to the app the user picked to share it with. */
    data class LaunchShareIntent(
        val selectedResource: Resource,
        val componentName: ComponentName,
        val accountId: AccountId?
    ) : OpenResourceState()
}
