/*
 * Checks whether a resource already has a local file for the selected account. It can also start a
 * download of the resource into its cache file and show a progress dialog for that download. The
 * dialog receives the file, the file mode and an optional component.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.content.ComponentName
import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.service.DownloadService
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import java.io.File
import kotlin.jvm.JvmOverloads
import androidx.fragment.app.FragmentManager

class FileHandler(
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    fun isAlreadyDownloaded(resource: Resource): Boolean {
        val accountId = onlineStorageAccountManager.getSelectedAccountId()
        // No account check is made here. The selected account id, which may be null, goes straight
        // to the lookup, and any non-null file counts as downloaded.
        return FileUtils.getFileForUri(accountId, resource) != null
    }

    /**
     * @param componentName optional component handed to the download progress dialog.
     */
    @JvmOverloads
    fun downloadResourceWithFragment(
        activity: FragmentActivity,
        resource: Resource,
        parentResourceId: String? = resource.parentResourceId,
        filemode: FileMode,
        componentName: ComponentName? = null
    ) {
        // By default parentResourceId comes from the resource itself, and the account is read
        // fresh on every call.
        val accountId = onlineStorageAccountManager.getSelectedAccountId()
        if (accountId == null) {
            // No account selected, nothing to download.
            return
        }
        // The same cache file is both the download target and the file handed to the dialog, which
        // ties the dialog to this download.
        val fileToOpen = FileUtils.getCacheFile(accountId, resource)

        // The download starts before the dialog is shown.
        DownloadService.startAsyncDownload(activity, fileToOpen!!, accountId, resource, parentResourceId)
        val fragmentManager = activity.supportFragmentManager
        showProgressDialogFragment(fragmentManager, fileToOpen, resource, componentName, filemode)
    }

    private fun showProgressDialogFragment(
        fragmentManager: FragmentManager,
        fileToOpen: File,
        resource: Resource,
        componentName: ComponentName? = null,
        fileMode: FileMode
    ) {
        val progressDialog = DownloadProgressDialogFragment.newInstance(
            resource.name,
            fileToOpen,
            resource,
            componentName,
            fileMode
        )
        // The fixed tag names the dialog in the fragment manager.
        progressDialog.show(fragmentManager, "DownloadProgressDialogFragment")
    }
}
