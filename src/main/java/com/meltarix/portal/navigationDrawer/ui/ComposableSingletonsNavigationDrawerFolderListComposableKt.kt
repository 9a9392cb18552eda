/*
 * Holds a composable lambda that draws NavigationDrawerFolderList with parameters built by
 * navigationDrawerParamsForPreview.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

val folderListPreview: @Composable () -> Unit = {
    NavigationDrawerFolderList(navigationDrawerParamsForPreview())
}
