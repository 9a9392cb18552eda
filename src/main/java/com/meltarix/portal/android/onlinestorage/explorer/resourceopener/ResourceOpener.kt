package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar

/**
 * Carries out an [OpenResourceState] on a screen: the media viewer, a download into the cache, or a message.
 */
class ResourceOpener(private val cloudSnackbar: CloudSnackbar, private val tracker: Tracker) {

    @Suppress("UNUSED_PARAMETER")
    fun handle(
        state: OpenResourceState,
        activity: FragmentActivity,
        imageSize: Int,
        launchSource: MediaBrowserActivity.MediaLaunchSource,
        fragmentManager: FragmentManager,
        view: View
    ) {
        when (state) {
            is OpenResourceState.OpenMediaBrowser -> MediaBrowserActivity.start(
                activity,
                state.resources.map {
                    ResourceLight(it.resourceId, it.parentResourceId, it.name, it.mimeType, it.size, it.creationMillis, it.modificationMillis)
                },
                state.position,
                state.accountId,
                imageSize,
                launchSource
            )
            is OpenResourceState.DownloadAndOpen -> {
                val file = FileUtils.getCacheFile(state.accountId, state.resource)
                if (file == null) {
                    cloudSnackbar.show(view, R.string.cloud_unexpected_error)
                } else {
                    DownloadService.startAsyncDownload(activity, file, state.accountId, state.resource, state.parentResourceId)
                }
            }
            OpenResourceState.NoConnection -> cloudSnackbar.show(view, R.string.cloud_no_internet_connection)
            is OpenResourceState.LaunchShareIntent -> Unit
        }
    }
}
