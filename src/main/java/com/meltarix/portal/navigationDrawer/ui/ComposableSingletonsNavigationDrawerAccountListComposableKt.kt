/*
 * Holds a composable lambda that draws NavigationDrawerAccountPicker with parameters built by
 * navigationDrawerParamsForPreview.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview

val accountPickerPreview: @Composable () -> Unit = {
    NavigationDrawerAccountPicker(navigationDrawerParamsForPreview())
}
