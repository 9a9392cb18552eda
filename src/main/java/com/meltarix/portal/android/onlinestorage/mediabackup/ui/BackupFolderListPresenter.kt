/*
 * Runs the backup folder screen's work through the command executor. attach keeps the view and
 * loads the folder list, which reaches the view only while one is attached. save writes the chosen
 * paths, may start uploads, then posts the finished event and closes the view. Both jobs go into
 * one disposable container, so detach stops what is still running and drops the view. The lateinit
 * fields must be injected before attach or save is called.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The backup folder list: loads the device's media folders with the chosen ones marked, and stores the user's
 * choice; with auto upload on, newly chosen folders are backed up with what they
 * hold already.
 */
class BackupFolderListPresenter {

    interface View {
        fun showFolders(folders: List<BackupFolderHelperTools.BackupFolder>)
        fun close()
    }

    @Inject
    lateinit var syncDatabaseHelper: SyncDatabaseHelper

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var backupFolderHelperTools: BackupFolderHelperTools

    @Inject
    lateinit var eventBus: BackupFolderListFinishedEventBus

    private val disposables = CompositeDisposable()
    private var view: View? = null

    fun attach(view: View) {
        this.view = view
        disposables.add(rxCommandExecutor.execute(Command { backupFolderHelperTools.getBackupFolders() }) { folders ->
            this.view?.showFolders(folders)
        })
    }

    fun detach() {
        // Using clear rather than dispose leaves the container usable, so the presenter can be
        // attached again after a detach.
        disposables.clear()
        view = null
    }

    fun save(chosenPaths: Collection<String>) {
        disposables.add(rxCommandExecutor.execute(CompletableCommand {
            // The stored paths are read before the new choice is written. With {A, B} stored and
            // {B, C} chosen, only C is passed to uploadExistingMedia.
            val before = syncDatabaseHelper.getBackupFolderPaths().toSet()
            backupFolderHelperTools.setBackupFolderPaths(chosenPaths)
            backupFolderHelperTools.markMediaFoldersKnown()
            if (autoUploadManager.isAutoUploadEnabled()) {
                autoUploadManager.uploadExistingMedia(chosenPaths - before)
                autoUploadManager.uploadNewMedia()
            }
        }) {
            eventBus.post()
            view?.close()
        })
    }
}
