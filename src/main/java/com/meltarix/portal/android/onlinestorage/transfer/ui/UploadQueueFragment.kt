/*
 * Adapts TransferQueueFragment to the upload queue. Its arguments can limit the list to auto
 * upload rows. A pause button mirrors AutoUploadManager's paused state. Upsell text appears when
 * some upload waits on exceeded quota and the upsell entry point is available. reload runs the
 * base reload, refreshes the pause button, then queries for quota-exceeded rows and, if needed,
 * the account's quota. retryFailed restarts failed and quota-stopped uploads through the helper
 * and starts UploadWorker if any were restarted.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The list of uploads (or only those of auto upload): with auto upload on it can be paused and resumed here,
 * and when the storage ran full the user is offered more storage.
 */
class UploadQueueFragment : TransferQueueFragment() {

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    @Inject
    lateinit var userInfoDbAccessor: UserInfoDbAccessor

    /**
     * Read from the arguments on each use; missing arguments mean the whole queue.
     */
    private val autoUploadOnly: Boolean
        get() = arguments?.getBoolean(ARG_AUTO_UPLOAD_ONLY) ?: false

    override val queueUri: Uri
        get() = transferQueueHelper.uploadQueueUri

    override val emptyText = R.string.cloud_transfer_queue_empty_uploads

    /**
     * Injection runs before super.onAttach so every lateinit field is set before onCreate uses
     * upsellingPerformer.
     */
    override fun onAttach(context: Context) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        upsellingPerformer.setupIapLauncher(this, childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pauseButton exists only after super.onViewCreated. A click toggles between pause and
        // resume, then refreshes the label right away.
        pauseButton.setOnClickListener {
            if (autoUploadManager.isAutoUploadPaused()) autoUploadManager.resumeAutoUpload() else autoUploadManager.pauseAutoUpload()
            showPauseButton()
        }
        upsellView.setOnClickListener {
            val entryPoint = UpsellingEntryPoint.UploadQueue()
            tracker.callTracker(TrackerSection.ACTION_STATIC_UPSELLING, upsellingLabelBuilder.build(entryPoint.campaign))
            upsellingPerformer.startUpsellFlow(entryPoint, requireActivity())
        }
    }

    /**
     * The base passes this to its query; null lists every upload row.
     */
    override fun selection(): Pair<String, Array<String>>? =
        if (autoUploadOnly) "${TransferQueueHelper.COLUMN_AUTO_UPLOAD} = ?" to arrayOf("1") else null

    /**
     * The quota query filters by state alone and ignores selection(), so a quota-exceeded row
     * anywhere in the upload queue brings up the upsell.
     */
    override fun reload() {
        super.reload()
        showPauseButton()
        val resolver = requireContext().contentResolver
        // The account id is read on the main thread before the coroutine starts.
        val accountId = accountManager.selectedAccountId
        viewLifecycleOwner.lifecycleScope.launch {
            val quotaExceeded = withContext(Dispatchers.IO) {
                resolver.query(
                    queueUri, arrayOf(TransferQueueHelper.COLUMN_ID), "${TransferQueueHelper.COLUMN_STATE} = ?",
                    arrayOf(TransferQueueHelper.STATE_QUOTA_EXCEEDED), null
                )?.use { it.count > 0 } ?: false
            }
            // Both conditions are needed. The text is set only when the view is shown, so a hidden
            // view keeps its old text.
            val offered = quotaExceeded && upsellingPerformer.isUpsellingEntryPointAvailable(UpsellingEntryPoint.UploadQueue())
            upsellView.visibility = if (offered) View.VISIBLE else View.GONE
            if (offered) {
                // With no selected account, or no stored quota, quota is null and the unknown text
                // is shown.
                val quota = accountId?.let { withContext(Dispatchers.IO) { userInfoDbAccessor.getContentQuota(it) } }
                upsellView.text = if (quota != null) {
                    getString(
                        R.string.cloud_transfer_queue_upsell,
                        Formatter.formatShortFileSize(requireContext(), quota.used), Formatter.formatShortFileSize(requireContext(), quota.max)
                    )
                } else {
                    getString(R.string.cloud_transfer_queue_upsell_unknown)
                }
            }
        }
    }

    /**
     * The button shows only while auto upload is enabled, but its label is updated either way:
     * resume while paused, pause otherwise.
     */
    private fun showPauseButton() {
        val enabled = autoUploadManager.isAutoUploadEnabled()
        pauseButton.visibility = if (enabled) View.VISIBLE else View.GONE
        pauseButton.setText(if (autoUploadManager.isAutoUploadPaused()) R.string.cloud_transfer_queue_resume else R.string.cloud_transfer_queue_pause)
    }

    override fun cancelItem(id: Long) {
        transferQueueHelper.removeUploadItem(id)
    }

    /**
     * Runs on an IO thread. For example, 2 failed uploads and 0 quota-stopped ones give 2, which
     * starts the worker; a total of 0 starts nothing.
     */
    override fun retryFailed() {
        val restarted = transferQueueHelper.restartFailedUploads() + transferQueueHelper.restartUploadsStoppedByQuota()
        if (restarted > 0) {
            UploadWorker.start(requireContext())
        }
    }

    override fun clearFinished() {
        // Passes the filter flag on to the helper.
        transferQueueHelper.removeFinishedUploadItems(autoUploadOnly)
    }

    companion object {
        private const val ARG_AUTO_UPLOAD_ONLY = "autoUploadOnly"

        @JvmStatic
        fun newInstance(autoUploadOnly: Boolean) = UploadQueueFragment().apply {
            arguments = bundleOf(ARG_AUTO_UPLOAD_ONLY to autoUploadOnly)
        }
    }
}
