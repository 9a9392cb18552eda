package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event

/**
 * Decides how a tapped file of the selected account opens (see [OpenResourceState]); screens observe
 * [openState] and carry it out with [ResourceOpener].
 */
class ResourceOpenerDecider(
    private val context: Context,
    private val networkUtils: NetworkUtils,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val fileUtilsWrapper: FileUtilsWrapper,
    resourceHelperWrapper: ResourceHelperWrapper,
    downloadServiceLauncher: DownloadService.DownloadServiceLauncher,
) {

    private val state = MutableLiveData<Event<OpenResourceState>>()
    val openState: LiveData<Event<OpenResourceState>> = state

    /**
     * @param siblings the list the file was tapped in; its media are what the media viewer swipes through
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleResource(
        resource: Resource,
        siblings: List<Resource>,
        parentResourceId: String?,
        bypassMalwareDialog: Boolean,
        fileOpenScreen: FileOpenScreen
    ) {
        val accountId = onlineStorageAccountManager.getSelectedAccountId() ?: return
        val next = when {
            isMedia(resource) -> {
                val media = siblings.filter { isMedia(it) }.ifEmpty { listOf(resource) }
                val position = media.indexOfFirst { it.resourceId == resource.resourceId }
                if (position < 0) OpenResourceState.OpenMediaBrowser(listOf(resource), 0, accountId)
                else OpenResourceState.OpenMediaBrowser(media, position, accountId)
            }
            fileUtilsWrapper.getFileOnDisk(accountId, resource) == null && !networkUtils.hasActiveNetworkConnection() ->
                OpenResourceState.NoConnection
            else -> OpenResourceState.DownloadAndOpen(resource, parentResourceId, accountId)
        }
        state.postValue(Event(next))
    }

    private fun isMedia(resource: Resource): Boolean =
        MimeUtils.isImage(resource.mimeType) || MimeUtils.isVideo(resource.mimeType) || MimeUtils.isAudio(resource.mimeType)
}
