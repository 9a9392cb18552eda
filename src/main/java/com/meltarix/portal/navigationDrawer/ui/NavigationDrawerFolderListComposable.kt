/*
 * Draws the drawer's folder section from flows on the view model, and each new value recomposes
 * the parts that read it. The composable keeps no state of its own. The collapsed or expanded
 * choice, the selection and the refresh state all come from the view model. Taps go back as calls
 * to the view model (select, refresh, toggle), and a folder tap also closes the host's drawer.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.navigationDrawer.compose.NavDrawerListItem
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import de.web.mobile.android.mail.R

/**
 * The drawer's folders: the account's folders (collapsed to the categories mode's count until
 * "show all" is pressed), the refresh and show-all controls, then the virtual folders. The
 * selected folder is highlighted; a click opens the folder and closes the drawer.
 */
@Composable
fun NavigationDrawerFolderList(params: NavigationDrawerParams) {
    val viewModel = params.viewModel
    val context = LocalContext.current
    // Each collectAsState subscribes while this composable is in the composition and hands the
    // flow's current value to the first frame.
    val normalFolders by viewModel.normalFolders.collectAsState()
    val virtualFolders by viewModel.virtualFolders.collectAsState()
    val showAllFolders by viewModel.showAllFolders.collectAsState()
    val showAllButtonVisible by viewModel.showAllFoldersButtonVisible.collectAsState()
    val titleButtonsVisible by viewModel.foldersTitleButtonsAreVisible.collectAsState()
    val refreshing by viewModel.remoteRefreshingFolders.collectAsState()
    val categoriesMode by viewModel.categoriesMode.collectAsState()
    val selectedFolder by viewModel.selectedFolder.collectAsState()

    // The list collapses only when the view model allows the button and there are more folders
    // than the mode's limit. For example, with OneInbox active the limit is 5, so 6 folders
    // collapse to 5, while exactly 5 show with no toggle.
    val collapsible = showAllButtonVisible && normalFolders.size > categoriesMode.maxCollapsedVisibleFolderCount
    // take keeps the leading entries in the list's own order, so the folders hidden when collapsed
    // are the ones at the end.
    val shownFolders = if (collapsible && !showAllFolders) {
        normalFolders.take(categoriesMode.maxCollapsedVisibleFolderCount)
    } else {
        normalFolders
    }

    // A local composable, so every row uses the same collected selectedFolder and context without
    // passing them in.
    @Composable
    fun FolderRow(folder: NavigationDrawerFolderRepresentation) {
        // The highlight comes from == between this row's folder and the selected folder. A click
        // selects the folder in the view model first and closes the drawer second.
        NavDrawerListItem(
            isSelected = folder.folder == selectedFolder,
            itemRepresentation = folder.toDrawerListItemRepresentation(context),
            clicked = {
                viewModel.onFolderSelected(folder)
                params.hostActivityApi.closeDrawer()
            },
        ) {
            // An unread count of zero or less shows no trailing number.
            if (folder.unreadCount > 0) {
                Text(text = folder.unreadCount.toString(), style = LooksTheme.typography.caption)
            }
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The title row, and with it the refresh button, only appears while the view model says
        // so.
        if (titleButtonsVisible) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.nav_drawer_folders_title),
                    style = LooksTheme.typography.subtitle2,
                    modifier = Modifier.weight(1f),
                )
                // The button is disabled while a remote refresh is running, so taps here cannot
                // start a second one until the flow turns false.
                IconButton(onClick = { viewModel.remoteRefreshFolders() }, enabled = !refreshing) {
                    Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.nav_drawer_refresh_folders))
                }
            }
        }
        shownFolders.forEach { FolderRow(it) }
        // The toggle appears only when there is something to hide. Its label flips between show
        // fewer and show all as showAllFolders changes.
        if (collapsible) {
            Text(
                text = stringResource(
                    if (showAllFolders) R.string.nav_drawer_show_fewer_folders else R.string.nav_drawer_show_all_folders,
                ),
                style = LooksTheme.typography.body2,
                color = LooksTheme.colors.primaryVariant,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.toggleShowAllFolders() }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        // Virtual folders never count toward the collapse limit and always follow the toggle.
        virtualFolders.forEach { FolderRow(it) }
    }
}
