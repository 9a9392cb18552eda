package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

/**
 * The contextual action bar of a file list: it is shown while files are selected, titled with their count, and
 * offers the actions [state] allows (those for one file only while exactly one is selected). Closing it clears
 * the selection.
 *
 * @param contentDescriptionProvider the spoken text for a count of selected files; the count itself without one
 */
class FilesActionMode<T>(
    private val activityProvider: () -> Activity?,
    private val selectionTracker: CloudSelectionTracker<T>,
    private val tracker: Tracker,
    private val contentDescriptionProvider: ((Int) -> String)?,
    private val callback: Callback,
    private val state: Action
) {

    /** What the screen does when the action bar comes and goes, and with its actions. */
    interface Callback {
        fun onStartActionMode()
        fun onFinishActionMode(inActionMode: Boolean)
        fun onSelectionChanged()
        fun onMenuItemClick(item: MenuItem): Boolean
    }

    /** Which actions the screen offers. */
    interface Action {
        fun isSharingEnabled(): Boolean
        fun isDownloadOptionEnabled(): Boolean
        fun isAllinOne(): Boolean
        fun isRenameAndDeleteEnabled(): Boolean
        fun isCopyAndMoveEnabled(): Boolean
        fun isOpenInFolderOptionEnabled(): Boolean
        fun isSelectAllOptionEnabled(): Boolean
        fun isDeleteFromTrashEnabled(): Boolean = false
    }

    private var actionMode: ActionMode? = null

    private val modeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.cloud_menu_files_action_mode, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            val single = selectionTracker.getSelectedResourcesCount() == 1
            menu.findItem(R.id.action_create_share)?.isVisible = state.isSharingEnabled() && single
            menu.findItem(R.id.action_edit_share)?.isVisible = state.isSharingEnabled() && single
            menu.findItem(R.id.action_download)?.isVisible = state.isDownloadOptionEnabled()
            menu.findItem(R.id.action_rename)?.isVisible = state.isRenameAndDeleteEnabled() && single
            menu.findItem(R.id.action_move_to_trash)?.isVisible = state.isRenameAndDeleteEnabled()
            menu.findItem(R.id.action_copy)?.isVisible = state.isCopyAndMoveEnabled()
            menu.findItem(R.id.action_move)?.isVisible = state.isCopyAndMoveEnabled()
            menu.findItem(R.id.action_show_in_folder)?.isVisible = state.isOpenInFolderOptionEnabled() && single
            menu.findItem(R.id.action_delete)?.isVisible = state.isDeleteFromTrashEnabled()
            menu.findItem(R.id.action_select_all)?.isVisible =
                state.isSelectAllOptionEnabled() && !selectionTracker.areAllItemsSelected()
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId == R.id.action_select_all) {
                selectionTracker.selectAll()
                return true
            }
            return callback.onMenuItemClick(item)
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            selectionTracker.clearSelection()
            callback.onFinishActionMode(true)
        }
    }

    /** Follows the selection from now on: the action bar comes, changes and goes with it. */
    fun initializeActionModeListener() {
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Any>() {
            override fun onSelectionChanged() {
                updateActionMode()
                callback.onSelectionChanged()
            }
        })
    }

    /** Shows, refreshes or closes the action bar for the current selection. */
    fun updateActionMode() {
        val count = selectionTracker.getSelectedResourcesCount()
        val mode = actionMode
        if (count == 0) {
            mode?.finish()
            return
        }
        if (mode == null) {
            val activity = activityProvider() as? AppCompatActivity ?: return
            actionMode = activity.startSupportActionMode(modeCallback)
            callback.onStartActionMode()
        } else {
            mode.invalidate()
        }
        actionMode?.title = count.toString()
        actionMode?.titleOptionalHint = false
        activityProvider()?.window?.decorView?.announceForAccessibility(
            contentDescriptionProvider?.invoke(count) ?: count.toString()
        )
    }

    /** Closes the action bar and clears the selection. */
    fun finishActionMode() {
        val mode = actionMode
        if (mode != null) {
            mode.finish()
        } else {
            selectionTracker.clearSelection()
            callback.onFinishActionMode(false)
        }
    }
}
