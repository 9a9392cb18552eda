package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.looksui.R

object `ComposableSingletons$AccountPickerKt` {
    /**
     * Three sample accounts, one for each IndicatorType: AlertCenter, None and FlexibleUpdate.
     * Only the first is preSelected. expanded starts true so the list renders open, and every
     * callback does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val data = listOf(
            AccountItem(
                fullName = "Clara Test",
                email = "clara.test@mail.example",
                accountUuid = "1xdxdy",
                isSelected = true,
                indicatorType = IndicatorType.AlertCenter
            ),
            AccountItem(
                fullName = "Sam Fictive",
                email = "sam.fictive@mail.example",
                accountUuid = "2xdxdy",
                isSelected = false,
                indicatorType = IndicatorType.None
            ),
            AccountItem(
                fullName = "Lena Muster",
                email = "lena.muster@mail.example",
                accountUuid = "123dsa",
                isSelected = false,
                indicatorType = IndicatorType.FlexibleUpdate(R.color.design_default_color_primary_dark)
            )
        )
        val expanded = remember { mutableStateOf(true) }
        AccountPicker(
            accountItems = data,
            expandedState = expanded,
            onCurrentAccountItemClicked = {  },
            onAccountSelected = { },
            onAccountListExpandedStateChanged = { }
        )
    }

    /**
     * In EUE light mode the picker sits on primarySurface, otherwise on surface. lambda_4 uses the
     * same rule.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val surfaceColor = if(isEueBrandLightMode()) LooksTheme.colors.primarySurface else LooksTheme.colors.surface
        Surface(color = surfaceColor, content = lambda_1)
    }

    /**
     * A single account whose name and email are far longer than usual, to check overflow in the
     * picker. tint 3001 is well outside the 25–31 range used above. preSelected is left at its
     * default.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val data = listOf(
            AccountItem(
                fullName = "Long Long Long Long Long Long Long Long Long Long Name",
                email = "longlonglonglonglonglonglonglonglonglong.name@mail.example",
                accountUuid = "1xdxdy",
                indicatorType = IndicatorType.None
            )
        )
        val expanded = remember { mutableStateOf(true) }
        AccountPicker(
            accountItems = data,
            expandedState = expanded,
            onCurrentAccountItemClicked = {  },
            onAccountSelected = { },
            onAccountListExpandedStateChanged = { }
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        val surfaceColor = if(isEueBrandLightMode()) LooksTheme.colors.primarySurface else LooksTheme.colors.surface
        Surface(color = surfaceColor, content = lambda_3)
    }
}
