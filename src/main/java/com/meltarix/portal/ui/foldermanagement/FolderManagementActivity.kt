/*
 * Runs the folder management screen for one mail account, where the user browses folders and
 * subfolders, creates, renames and deletes them, drags them into a new order, toggles sync and
 * sets expire days. User actions from the list adapter, the drag helper and the dialogs arrive
 * through the implemented callback interfaces, usually record a tracker event, and are handed to
 * FolderManagementViewModel. The view model reports back through LiveData, which this activity
 * renders as list contents, subtitle, progress dialog, snackbars and sorting state. Injection must
 * finish in onCreate before anything reads the view model, and leaving the screen outside a
 * configuration change enqueues a push restart.
 */
package com.meltarix.portal.ui.foldermanagement

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.push.RestartPushWorker
import com.meltarix.portal.tracking.MailTrackerSections.FOLDERMANAGEMENT
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_CHANGE_EXPIRE_DAYS
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_CREATE_EVENT
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_DELETE_CONFIRMED_EVENT
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_DELETE_EVENT
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_DISABLE_EXPIRE_DAYS
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_ENABLE_PUSH_EVENT
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_MOVED_EVENT
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_RENAME_CONFIRMED_EVENT
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_RENAME_EVENT
import com.meltarix.portal.tracking.MailTrackerSections.FOLDER_MANAGEMENT_FOLDER_SET_EXPIRE_DAYS
import com.meltarix.portal.ui.EmptyView
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementItem
import com.meltarix.portal.ui.foldermanagement.data.ROOT_FOLDER
import com.meltarix.portal.ui.foldermanagement.view.DisableSyncAlertDialogFragment
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementAdapterCallback
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementListAdapter
import com.meltarix.portal.ui.foldermanagement.view.FolderOperationProgressDialog
import com.meltarix.portal.ui.foldermanagement.view.ItemMoveCallback
import com.meltarix.portal.ui.foldermanagement.view.NewFolderListDragTouchHelper
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory
import de.web.mobile.android.mail.R
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements each dialog and adapter callback itself, so shown fragments and the list call
 * straight back into this activity, which forwards to the view model.
 */
@StabilityInferred(parameters = 0)
class FolderManagementActivity :
    AppCompatActivity(),
    FolderManagementAdapterCallback,
    EditFolderNameFragment.EditFolderNameCallback,
    ExpireTimeSelected,
    ItemMoveCallback,
    ConfirmDeleteFolderDialogFragment.ConfirmDeleteCallback {

    @Inject
    lateinit var folderManagementViewModelFactory: FolderManagementViewModelFactory

    @Inject
    lateinit var tracker: Tracker

    /**
     * Assigned in setupRecyclerView; a startDrag call before that would throw because the property
     * is lateinit.
     */
    private lateinit var touchHelper: ItemTouchHelper

    private val recyclerView by lazyBindView<RecyclerView>(R.id.folder_management_list)
    private val floatingActionButton by lazyBindView<FloatingActionButton>(R.id.new_folder_button)

    private val snackbarAnchor by lazyBindView<CoordinatorLayout>(R.id.snackbar_anchor)

    private val emptyView by lazyBindView<EmptyView>(R.id.empty_view)

    /**
     * Built on first access from the injected factory, so it must not be read before inject runs
     * in onCreate, or the lateinit factory throws.
     */
    private val viewModel by lazyUnsync<FolderManagementViewModel> {
        ViewModelProvider(this, folderManagementViewModelFactory)[FolderManagementViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede every use of viewModel or tracker below, because both depend on injected
        // fields.
        ComponentProvider.getApplicationComponent().inject(this)

        // FLAG_SECURE keeps the window out of screenshots and recordings unless screenshots are
        // enabled for the app.
        if (!MailApplication.isScreenshotsEnabled()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }

        setContentView(R.layout.folder_management_layout)

        handleBackPress()
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        // The adapter is created before the observers are registered because every observer casts
        // recyclerView.adapter to FolderManagementListAdapter.
        setupRecyclerView()
        setupViewModel()

        // Only on a fresh start; after recreation the view model, obtained through
        // ViewModelProvider, keeps its account and the folder level already shown.
        if (savedInstanceState == null) {
            val accountIdFromIntent = intent.getLongExtra(ACCOUNT_ID, INVALID_ID)
            // A missing extra yields INVALID_ID (-1234), which is below 1, so the screen closes;
            // the return also skips the tracker call and listener setup.
            if (accountIdFromIntent < 1) {
                Timber.e("accountId is not defined")
                finish()
                return
            } else {
                viewModel.setAccountId(accountIdFromIntent)
            }
            val editFolderId = intent.getLongExtra(EDIT_FOLDER_ID, INVALID_ID)
            // A positive edit folder id opens the level holding that folder; otherwise the list
            // starts at the root folders plus favorites.
            if (editFolderId > 0) {
                viewModel.loadParentFolder(editFolderId)
            } else {
                viewModel.observeRootFoldersPlusFavoritesFlow()
            }
        }

        // Runs on every creation, including after a rotation, because it sits outside the
        // fresh-start check.
        tracker.callTracker(viewModel.accountId, FOLDERMANAGEMENT)

        floatingActionButton.setOnClickListener {
            // If the account is not loaded yet the tap records the event but opens nothing;
            // creation passes -1 as parent where rename passes the folder's parentFolderId.
            if (!isFinishing) {
                tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_CREATE_EVENT)
                viewModel.account?.let { account ->
                    EditFolderNameFragment
                        .newInstance(
                            account.euebrand,
                            getString(R.string.createfolder_action),
                            -1,
                            editedFolderId = INVALID_ID,
                        ).show(supportFragmentManager, "EditFolderNameFragment")
                }
            }
        }

        // Called on every onCreate, recreation included.
        viewModel.refreshFolder()
    }

    // Back navigates up the folder hierarchy and only leaves the screen at the top level.
    private fun handleBackPress() {
        // Registered as always enabled and tied to this activity's lifecycle, so every system back
        // press reaches this callback.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!viewModel.goToParentFolder()) {
                        finish()
                    }
                }
            },
        )
    }

    private fun setupToolbar(toolbar: MaterialToolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.folder_management_action)
        }
    }

    private fun setupViewModel() {
        // Each emission pairs the current parent folder with its children; the adapter is told
        // whether that parent equals ROOT_FOLDER. The subtitle only changes for a non-empty list,
        // so an empty level keeps the previous subtitle.
        viewModel.folderLiveData.observe(this) { (parentFolder, folders) ->
            val adapter = recyclerView.adapter as FolderManagementListAdapter
            adapter.setNewFolderList(folders, parentFolder == ROOT_FOLDER)
            if (folders.isEmpty()) {
                emptyView.setEmptyViewData(EmptyViewData.forFolderManagement())
                emptyView.visibility = View.VISIBLE
            } else {
                supportActionBar?.subtitle = parentFolder.name
                emptyView.visibility = View.GONE
            }
        }

        // Content is read through getContentIfNotHandled and null content is ignored; the tag
        // lookup stops a second progress dialog from stacking on one already shown.
        viewModel.showProgressLiveData.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { messageId ->
                val fragment = supportFragmentManager.findFragmentByTag("FolderOperationProgressDialog")
                if (fragment == null) {
                    val title = getString(R.string.folder_operation_please_wait)
                    val message = getString(messageId)
                    FolderOperationProgressDialog.newInstance(title, message).show(supportFragmentManager, "FolderOperationProgressDialog")
                }
            }
        }

        // Any non-null content dismisses the tagged dialog; with no dialog shown the safe cast
        // yields null and nothing happens.
        viewModel.hideProgressLiveData.observe(this) { event ->
            if (event?.getContentIfNotHandled() == null) return@observe

            val fragment = supportFragmentManager.findFragmentByTag("FolderOperationProgressDialog")
            (fragment as FolderOperationProgressDialog?)?.dismiss()
        }

        // Errors stay visible longer (LENGTH_LONG) than success messages (LENGTH_SHORT) below.
        viewModel.errorMessageLiveData.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { messageId ->
                ColoredSnackbar.make(snackbarAnchor, getString(messageId), Snackbar.LENGTH_LONG).show()
            }
        }

        viewModel.successMessageLiveData.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { messageId ->
                ColoredSnackbar.make(snackbarAnchor, getString(messageId), Snackbar.LENGTH_SHORT).show()
            }
        }

        // Goes through expireDaysChangeClicked, so a view model request also records the
        // change-expire tracker event.
        viewModel.openExpireDaysBottomSheetEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { folderItem ->
                expireDaysChangeClicked(folderItem)
            }
        }

        viewModel.alphabeticSortingLiveData.observe(this) { alphabeticSorting ->
            val adapter = recyclerView.adapter as FolderManagementListAdapter
            // The !! throws if this LiveData ever emits null.
            adapter.setAlphabeticSorting(alphabeticSorting!!)
        }
    }

    private fun setupRecyclerView() {
        val adapter = FolderManagementListAdapter(this)
        recyclerView.adapter = adapter
        // The drag helper gets both the adapter and this activity as ItemMoveCallback, which is
        // how moveDone is reached after a drag.
        touchHelper = ItemTouchHelper(NewFolderListDragTouchHelper(adapter, this))
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Routes through the dispatcher, so the toolbar up arrow also climbs one folder level
            // before finishing.
            item.itemId == android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // A rotation skips the enqueue; backgrounding or leaving the screen enqueues it.
        if (!isChangingConfigurations) {
            RestartPushWorker.Enqueuer(applicationContext).enqueue(true)
        }
    }

    override fun itemClicked(folder: FolderManagementFolderItem) {
        viewModel.loadSubFolders(folder)
    }

    override fun createFolder(folderName: String) {
        viewModel.createFolder(folderName)
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    override fun syncClicked(
        folder: FolderManagementFolderItem,
        isChecked: Boolean,
    ) {
        // Turning sync off only shows a confirmation dialog with no view model call here; turning
        // it on applies right away.
        if (!isChecked) {
            DisableSyncAlertDialogFragment
                .newInstance(
                    accountId = viewModel.accountId,
                    folderID = folder.id,
                    context = applicationContext,
                ).show(supportFragmentManager, "DisableSyncAlertDialogFragment")
        } else {
            tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_ENABLE_PUSH_EVENT)
            viewModel.updateFolderSyncState(folder, isChecked)
        }
    }

    override fun deleteClicked(folder: FolderManagementFolderItem) {
        tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_DELETE_EVENT)

        // The dialog is told whether subfolders are supported and whether the current folder type
        // is Trash; confirmation comes back through deleteFolder.
        ConfirmDeleteFolderDialogFragment
            .newInstance(
                folder.id,
                folder.name,
                viewModel.getSubFoldersSupported(),
                viewModel.getCurrentFolderType() is FolderType.ImapFolder.Trash,
            ).show(supportFragmentManager, "dialog_delete_folder")
    }

    override fun deleteFolder(folderId: Long) {
        tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_DELETE_CONFIRMED_EVENT)

        viewModel.deleteFolder(folderId)
    }

    override fun renameClicked(folder: FolderManagementFolderItem) {
        tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_RENAME_EVENT)
        // Like creation, nothing opens while the account is null; the entered name returns through
        // renameFolder with editedFolderId.
        viewModel.account?.let { account ->
            EditFolderNameFragment
                .newInstance(
                    account.euebrand,
                    getString(R.string.renamefolder_action),
                    folder.parentFolderId,
                    editedFolderId = folder.id,
                ).show(supportFragmentManager, "EditFolderNameFragment")
        }
    }

    override fun renameFolder(
        folderId: Long,
        newFolderName: String,
    ) {
        tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_RENAME_CONFIRMED_EVENT)
        viewModel.renameFolder(folderId, newFolderName)
    }

    override fun expireDaysChangeClicked(folder: FolderManagementFolderItem) {
        tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_CHANGE_EXPIRE_DAYS)
        // The dialog starts from the folder's current expireDays, and the choice returns through
        // selectedExpireTimeForFolder.
        ChangeFolderExpireTimeDialogFragment
            .newInstance(
                folder.id,
                folder.name,
                folder.expireDays,
            ).show(supportFragmentManager, "ChangeFolderExpireTimeDialogFragment")
    }

    override fun alphabeticSortingClicked(isChecked: Boolean) {
        viewModel.setAlphabeticSorting(isChecked)
    }

    override fun selectedExpireTimeForFolder(
        expireDays: Int,
        folderId: Long,
    ) {
        // Zero is tracked as disabling expiry and any other value, for example 30, as setting it;
        // both are forwarded unchanged.
        if (expireDays == 0) {
            tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_DISABLE_EXPIRE_DAYS)
        } else {
            tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_SET_EXPIRE_DAYS)
        }
        viewModel.changeExpireTime(expireDays, folderId)
    }

    override fun moveDone() {
        tracker.callTracker(viewModel.accountId, FOLDER_MANAGEMENT_FOLDER_MOVED_EVENT)
        // Reads the adapter's order after the drag and keeps only folder items, dropping any other
        // FolderManagementItem kinds before saving positions.
        val folderList = getFolderManagementItems().filterIsInstance<FolderManagementFolderItem>()
        viewModel.saveFolderPositions(folderList)
        // Alphabetic sorting is switched off after saving so the list keeps the dragged order.
        viewModel.setAlphabeticSorting(false)
    }

    private fun getFolderManagementItems(): List<FolderManagementItem> {
        val adapter = recyclerView.adapter as FolderManagementListAdapter
        return adapter.folderList
    }

    companion object {
        const val ACCOUNT_ID = "FolderManagementActivity.accountId"
        const val EDIT_FOLDER_ID = "FolderManagementActivity.editFolderId"
        /**
         * Default for both extras: it is below 1, so it fails the account check, and not above 0,
         * so no edit folder is loaded.
         */
        const val INVALID_ID = -1234L
    }
}
