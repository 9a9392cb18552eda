/*
 * Wraps nav drawer content in LooksTheme and supplies drawer colors and a header text style
 * through composition locals, picking each value by whether the EUE brand is shown in light mode.
 * ExtendedNavDrawerTheme works out the background first, then the content, section and selection
 * colors from that same brand and dark-mode check, and draws the content on a Surface raised by
 * 4dp. FragmentContainer hosts fragment transactions inside Compose, and the modifier helpers add
 * ripple clicks or conditional chains.
 */
package com.meltarix.portal.navigationDrawer.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.composed
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.findFragment
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * Represents the section color of the nav drawer
 */
val LocalNavDrawerSectionColor = staticCompositionLocalOf { Color.Unspecified }

/**
 * Represents the selection color of the nav drawer
 */
val LocalNavDrawerSelectionColor = staticCompositionLocalOf { Color.Unspecified }

/**
 * Represents the header text style of the nav drawer
 */
val LocalNavDrawerHeaderTextStyle = staticCompositionLocalOf { TextStyle.Default }


/**
 * Main theme components. Use this as a base theme for the project.
 * It will ensure that different opacity, components and content colors are used as well as the typography and shapes.
 * @see LooksTheme
 */
@Composable
internal fun ExtendedNavDrawerTheme(
    content: @Composable () -> Unit
) {

    // The providers sit inside LooksTheme, so the LooksTheme.colors and LooksTheme.brand values
    // read by the getters resolve within this theme.
    LooksTheme {
        CompositionLocalProvider(
            LocalContentColor provides getContentColor(),
            LocalNavDrawerSectionColor provides getNavDrawerSectionColor(),
            LocalNavDrawerSelectionColor provides getNavDrawerSelectionColor(),
            LocalNavDrawerHeaderTextStyle provides createNavDrawerHeaderTextStyle()
        ) {
            // The background here is the same color that getContentColor derives the content color
            // from, so text and icons contrast with it.
            Surface(color = getDrawerBackgroundColor(), elevation = 4.dp, content = content)
        }
    }
}

@Composable
private fun getNavDrawerSectionColor(): Color = if (isEueBrandLightMode()) {
    looksContentColorFor(LooksTheme.colors.primary)
} else {
    LooksTheme.colors.textColorTertiary
}

@Composable
private fun getNavDrawerSelectionColor(): Color = if (isEueBrandLightMode()) {
    LooksTheme.colors.primaryVariant
} else {
    // Outside EUE light mode, primaryVariant is faded by the selection alpha so the highlight
    // stays behind the text on the regular background.
    LooksTheme.colors.primaryVariant.copy(alpha = LooksContentAlpha.selection)
}


/**
 * Not composable, so each call builds a new style; turning off font padding drops the extra space
 * above and below the 21sp glyphs.
 */
private fun createNavDrawerHeaderTextStyle() = TextStyle(
    fontSize = 21.sp,
    fontWeight = FontWeight.Light,
    platformStyle = PlatformTextStyle(
        includeFontPadding = false
    ),
)


@Composable
private fun getContentColor(): Color = looksContentColorFor(getDrawerBackgroundColor())

/**
 * True only for a light system theme together with the EUE brand, so EUE in dark mode gives false
 * and every drawer color uses the background-based set.
 */
@Composable
fun isEueBrandLightMode() = !isSystemInDarkTheme() && LooksTheme.brand == LooksBrand.EUE

@Composable
internal fun getDrawerBackgroundColor(): Color = if (isEueBrandLightMode()) {
    LooksTheme.colors.primary
} else {
    LooksTheme.colors.background
}

/**
 * Commits the caller's transaction on the parent fragment's childFragmentManager when the hosting
 * view belongs to a fragment, or else on the activity's supportFragmentManager; if neither is
 * found, nothing is committed.
 */
@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    allowStateLoss: Boolean = false,
    commit: FragmentTransaction.(containerId: Int) -> Unit,
) {
    val view = LocalView.current
    // findFragment throws IllegalStateException when the view is not inside a fragment, and null
    // then selects the activity fallback.
    val fragment = remember(view) { try { view.findFragment<Fragment>() } catch (_: IllegalStateException) { null } }
    // rememberSaveable keeps this id across recreation, so a restored fragment finds a container
    // with the same id.
    val containerId by rememberSaveable { mutableStateOf(View.generateViewId()) }
    val container = remember { mutableStateOf<FragmentContainerView?>(null) }

    // Runs once when AndroidView creates the view; the transaction is committed while building the
    // container and gets its id to add or replace into.
    val viewBlock: (Context) -> FragmentContainerView = remember(view) {
        { context ->
            FragmentContainerView(context).apply {
                id = containerId

                (fragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager)?.let { manager ->
                    manager.beginTransaction()
                        .apply { commit(id) }
                        .run { if (allowStateLoss) commitAllowingStateLoss() else commit() }
                }

                // Kept so onDispose can look up the hosted fragment by this container's id.
                container.value = this
            }
        }
    }

    AndroidView(
        factory = viewBlock,
        modifier = modifier,
        update = {}
    )

    val context = LocalContext.current
    // Removes the hosted fragment on disposal, but only if the manager has not saved its state,
    // because commit() throws IllegalStateException after state is saved.
    DisposableEffect(view, context, container) {
        onDispose {
            // Drop the fragment hosted in the container once it leaves the composition
            val manager = fragment?.childFragmentManager ?: (context as? FragmentActivity)?.supportFragmentManager
            val hosted = container.value?.let { manager?.findFragmentById(it.id) }
            if (manager != null && hosted != null && !manager.isStateSaved) {
                manager.beginTransaction().remove(hosted).commit()
            }
        }
    }
}

/**
 * Appends the modifier created by [builder] only when [value] is true.
 */
fun Modifier.ifTrue(value: Boolean, builder: () -> Modifier): Modifier {
    // An empty Modifier leaves the chain unchanged, and builder is called only when value is true.
    return then(if (value) builder() else Modifier)
}

/**
 * composed gives each use its own remembered interaction source, and the ripple is bounded to the
 * element and tinted primaryVariant.
 */
fun Modifier.primaryVarColorRippleClickable(onClick: () -> Unit) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = true, color = LooksTheme.colors.primaryVariant),
        enabled = true,
        onClick = onClick,
    )
}

/**
 * The ripple is unbounded with a fixed 27dp radius, and Color.Unspecified leaves its color to the
 * ripple default.
 */
fun Modifier.bigCircularRippleClickable(onClick: () -> Unit) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = ripple(radius = 27.dp, bounded = false, color = Color.Unspecified),
        enabled = true,
        onClick = onClick,
    )
}

fun Modifier.halfScreenCircularRippleClickable(rippleRadius: Dp, onClick: () -> Unit) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = ripple(radius = rippleRadius, bounded = false, color = Color.Unspecified),
        enabled = true,
        onClick = onClick,
    )
}

/**
 * Unwraps nested ContextWrapper layers, such as a theme wrapper around an activity, until it finds
 * an Activity; a context that is neither gives null.
 */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
