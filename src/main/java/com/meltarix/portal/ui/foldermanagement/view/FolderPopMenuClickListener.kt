/*
 * Builds and shows a folder's overflow popup menu when the anchor button is clicked, and forwards
 * the chosen item to FolderManagementAdapterCallback. Each click inflates a fresh MenuBuilder,
 * removes the items whose FolderManagementAction the folder lacks, and titles the sync item from
 * the current sync state. The same object receives the selection as MenuBuilder.Callback. The
 * folder is fixed at construction, and the view holder creates a new listener on each bind.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import de.web.mobile.android.mail.R

/**
 * Needed because MenuBuilder, MenuPopupHelper and SupportMenuInflater are restricted appcompat
 * APIs.
 */
@SuppressLint("RestrictedApi")
class FolderPopMenuClickListener(
    private val context: Context,
    private val anchor: ImageView,
    private val folder: FolderManagementFolderItem,
    private val callbacks: FolderManagementAdapterCallback?
) : View.OnClickListener, MenuBuilder.Callback {

    override fun onClick(v: View?) {
        val menuBuilder = MenuBuilder(this.context)
        menuBuilder.setCallback(this)
        val inflater = SupportMenuInflater(this.context)
        if (folder.availableActions.contains(FolderManagementAction.HAS_OVERFLOW_MENU)) {
            inflater.inflate(R.menu.foldermanagement_popup_menu, menuBuilder)
        }
        // Items are removed rather than hidden, so the popup lists only the actions this folder
        // supports.
        if (!folder.availableActions.contains(FolderManagementAction.DELETE)) {
            menuBuilder.removeItem(R.id.folder_management_delete)
        }
        if (!folder.availableActions.contains(FolderManagementAction.RENAME)) {
            menuBuilder.removeItem(R.id.folder_management_rename)
        }
        if (!folder.availableActions.contains(FolderManagementAction.CHANGE_EXPIRE_DAYS)) {
            menuBuilder.removeItem(R.id.folder_management_change_expire_days)
        }
        if (folder.availableActions.contains(FolderManagementAction.CHANGE_SYNC)) {
            // The title names the opposite of the current state, so a synced folder shows the
            // disable-sync text.
            menuBuilder.findItem(R.id.folder_management_sync)
                .setTitle(getTextForSyncToggle(this.folder.isSynced))
        } else {
            menuBuilder.removeItem(R.id.folder_management_sync)
        }
        val optionsHelper = MenuPopupHelper(this.context, menuBuilder, anchor)
        // Makes the icons from the menu resource appear next to the popup entries.
        optionsHelper.setForceShowIcon(true)
        optionsHelper.show()
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // not needed, but has to be implemented
    }

    private fun getTextForSyncToggle(isSyncing: Boolean): CharSequence = context.getText(
        when {
            isSyncing -> R.string.folder_management_menu_disable_sync
            else -> R.string.folder_management_menu_enable_sync
        }
    )

    /**
     * Returning true marks the item as handled; with null callbacks the selection is consumed and
     * nothing happens.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = when (item.itemId) {
        R.id.folder_management_delete -> {
            callbacks?.deleteClicked(folder)
            true
        }

        R.id.folder_management_rename -> {
            callbacks?.renameClicked(folder)
            true
        }

        R.id.folder_management_change_expire_days -> {
            callbacks?.expireDaysChangeClicked(folder)
            true
        }

        R.id.folder_management_sync -> {
            // Asks for the toggled state, so a synced folder requests that sync be turned off.
            callbacks?.syncClicked(folder, !folder.isSynced)
            true
        }

        else -> false
    }
}
