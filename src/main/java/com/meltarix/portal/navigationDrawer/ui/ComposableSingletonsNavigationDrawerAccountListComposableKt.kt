package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

/**
 * Renders the account picker from preview parameters instead of live drawer state.
 */
val accountListLambda1: @Composable () -> Unit = {
    NavigationDrawerAccountPicker(navigationDrawerParamsForPreview())
}
