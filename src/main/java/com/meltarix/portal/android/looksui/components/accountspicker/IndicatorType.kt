/*
 * Names the indicator an account shows and resolves it to a Compose colour: the theme error colour
 * for AlertCenter, a colour resource for FlexibleUpdate, and null for None.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.meltarix.portal.android.looksui.LooksTheme

sealed class IndicatorType {

    object AlertCenter : IndicatorType()

    data class FlexibleUpdate(@ColorRes val color: Int) : IndicatorType()

    object None : IndicatorType()

    /**
     * This must run during composition, because both LooksTheme.colors and colorResource read
     * composition state.
     */
    @Composable
    fun getComposeColor(): Color? = when (this) {
        is AlertCenter -> LooksTheme.colors.error
        is FlexibleUpdate -> colorResource(id = color)
        /**
         * The when covers every sealed subtype, so adding a new subtype means adding a branch
         * here.
         */
        None -> null
    }
}
