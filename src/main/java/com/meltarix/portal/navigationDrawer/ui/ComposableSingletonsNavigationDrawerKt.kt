/*
 * Holds a composable lambda that draws the whole NavigationDrawerUI with parameters built by
 * navigationDrawerParamsForPreview.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

val drawerPreview: @Composable () -> Unit = {
    NavigationDrawerUI(navigationDrawerParamsForPreview())
}
