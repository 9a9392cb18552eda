package com.meltarix.portal.android.onlinestorage.explorer.type

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentProviderIdCodec
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProvider
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager
import javax.inject.Inject

/**
 * A file list that starts at one folder (a share, a photo's folder) instead of the root. While it is
 * shown, the share notification of that folder goes away.
 */
class BrowserFragment : ExplorerFragment() {

    @Inject
    lateinit var shareNotificationsManager: ShareNotificationsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        viewModel = ViewModelProvider(this, explorerViewModelFactory)[ExplorerViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    /** The file to scroll to once it is in the list (given when the folder was opened for that file). */
    private var scrollToResourceId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            scrollToResourceId = arguments?.getString(ResourceBrowserActivity.EXTRA_SCROLL_TO_RESOURCE_ID)
        }
    }

    override fun onContentShown() {
        scrollToResourceId?.let { resourceId ->
            if (scrollToResource(resourceId)) {
                scrollToResourceId = null
            }
        }
    }

    /**
     * While another screen picks a cloud file ([ResourceBrowserActivity.isPicking]), a tapped file is the answer:
     * its document address, which the picking screen reads through the cloud's documents provider.
     */
    override fun openResource(resource: Resource) {
        val activity = requireActivity()
        val accountId = ComponentProvider.getApplicationComponent().onlineStorageAccountManager.selectedAccountId
        if (!ResourceBrowserActivity.isPicking(activity.intent) || resource.isContainer || accountId == null) {
            return super.openResource(resource)
        }
        val documentId = CloudDocumentProviderIdCodec.createDocumentId(accountId.value, resource.resourceId, resource.mimeType)
        activity.setResult(
            Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildDocumentUri(CloudDocumentsProvider.getAuthority(activity), documentId))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
        activity.finish()
    }

    override fun onResume() {
        super.onResume()
        val folderId = arguments?.getString(ExplorerViewModel.ARG_FOLDER_ID) ?: return
        val accountId = arguments?.getString(ARG_ACCOUNT_ID) ?: hostApi.currentSelectedAccount?.uuid ?: return
        shareNotificationsManager.dismissNotification(AccountId(accountId), folderId)
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "ARG_ACCOUNT_ID"

        /**
         * @param accountId the account the folder belongs to; the selected one without it
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(resourceId: String, resourceName: String?, accountId: String? = null) = BrowserFragment().apply {
            arguments = bundleOf(
                ExplorerViewModel.ARG_FOLDER_ID to resourceId,
                ExplorerViewModel.ARG_FOLDER_NAME to resourceName,
                ARG_ACCOUNT_ID to accountId
            )
        }
    }
}
