/*
 * Keeps four composable lambdas as fields of one object, forming two pairs that feed fixed
 * AccountItem lists into AccountPicker with no-op callbacks. In each pair the second lambda picks
 * a Surface color from isEueBrandLightMode and passes the first as the Surface content, so
 * lambda_2 draws lambda_1 and lambda_4 draws lambda_3. The expanded state is created with remember
 * inside the content lambda, so it starts true and is kept across recompositions only while that
 * lambda stays in the composition.
 */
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
     * Three accounts, exactly one of them preSelected, each with a different indicatorType:
     * AlertCenter, None, and FlexibleUpdate carrying a color resource id.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val data = listOf(
            AccountItem(
                userName = "Clara Test",
                userEmailAddress = "clara.test@mail.example",
                userInitials = "1xdxdy",
                tint = 31,
                preSelected = true,
                indicatorType = IndicatorType.AlertCenter
            ),
            AccountItem(
                userName = "Sam Fictive",
                userEmailAddress = "sam.fictive@mail.example",
                userInitials = "2xdxdy",
                tint = 25,
                preSelected = false,
                indicatorType = IndicatorType.None
            ),
            AccountItem(
                userName = "Lena Muster",
                userEmailAddress = "lena.muster@mail.example",
                userInitials = "123dsa",
                tint = 27,
                preSelected = false,
                indicatorType = IndicatorType.FlexibleUpdate(R.color.design_default_color_primary_dark)
            )
        )
        val expanded = remember { mutableStateOf(true) }
        AccountPicker(
            accountItems = data,
            expanded = expanded,
            accountItemHandler = {  },
            onItemSelected = { },
            onExpanded = { }
        )
    }

    /**
     * Picks primarySurface when isEueBrandLightMode returns true, otherwise surface, then draws
     * lambda_1 on that background.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val surfaceColor = if(isEueBrandLightMode()) LooksTheme.colors.primarySurface else LooksTheme.colors.surface
        Surface(color = surfaceColor, content = lambda_1)
    }

    /**
     * A single account with a name and address much longer than the others and a tint of 3001,
     * leaving preSelected at its default, so AccountPicker is given oversized values while
     * expanded.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val data = listOf(
            AccountItem(
                userName = "Long Long Long Long Long Long Long Long Long Long Name",
                userEmailAddress = "longlonglonglonglonglonglonglonglonglong.name@mail.example",
                userInitials = "1xdxdy",
                tint = 3001,
                indicatorType = IndicatorType.None
            )
        )
        val expanded = remember { mutableStateOf(true) }
        AccountPicker(
            accountItems = data,
            expanded = expanded,
            accountItemHandler = {  },
            onItemSelected = { },
            onExpanded = { }
        )
    }

    /**
     * Applies the same background choice as lambda_2, here wrapping lambda_3.
     */
    internal val lambda_4: @Composable () -> Unit = {
        val surfaceColor = if(isEueBrandLightMode()) LooksTheme.colors.primarySurface else LooksTheme.colors.surface
        Surface(color = surfaceColor, content = lambda_3)
    }
}
