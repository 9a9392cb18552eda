/*
 * Draws a navigation drawer and calls the view model's resume hooks whenever the hosting lifecycle
 * resumes. NavigationDrawer renders NavigationDrawerUI and attaches a lifecycle observer for as
 * long as it stays in composition. NavigationDrawerUI collects its visibility and indicator state
 * from params.viewModel and fetches an eSIM offer handler once. It also measures its own width to
 * size the lock section. The layout stacks a fixed header, a scrollable middle section, and
 * optional premium and lock sections at the bottom.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerHeader
import de.web.mobile.android.mail.R

@Composable
fun NavigationDrawer(navigationDrawerParams: NavigationDrawerParams) {
    NavigationDrawerUI(navigationDrawerParams)
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is added once, when this composable enters composition, and removed on dispose.
    // Lifecycle replays events up to the current state on addObserver, so an already resumed owner
    // triggers onResumeFunctions immediately.
    DisposableEffect(Unit) {
        val lifecycleObserver = LifecycleEventObserver { _, state ->
            if (state == Lifecycle.Event.ON_RESUME) {
                navigationDrawerParams.viewModel.onResumeFunctions()
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

@Composable
internal fun NavigationDrawerUI(params: NavigationDrawerParams) {
    val scrollState = rememberScrollState()
    rememberCoroutineScope()
    // This is a placeholder width, used until the first layout pass reports the real width.
    var drawerLockingViewWidth by remember { mutableStateOf(70.dp) }
    val currentDensity = LocalDensity.current
    // The lambda is remembered per density so it is not rebuilt on every recomposition. For
    // example, a 390 px wide column gives 390 / 1.95 = 200 px, which is 100.dp at density 2.
    val drawerLockingViewWidthOnChange = remember(currentDensity) {
        { coordinates: LayoutCoordinates ->
            val widthDp =
                with(currentDensity) {
                    (coordinates.size.width / 1.95f).toDp()
                }
            drawerLockingViewWidth = widthDp
        }
    }
    val shouldShowUpSelling by params.viewModel.shouldShowUpSelling.collectAsState()
    val indicatorTypes by params.viewModel.indicatorType.collectAsState()
    // Only the first FlexibleUpdate entry counts. If there is none, the footer gets false and a
    // null color.
    val indicatorType = indicatorTypes.firstOrNull { it.indicatorType is IndicatorType.FlexibleUpdate }
    val indicatorTypeColor = indicatorType?.indicatorType?.getComposeColor()
    var eSimOfferHandler: EsimOfferHandler? by remember { mutableStateOf(null) }
    val drawerLockLayoutIsVisible by params.viewModel.drawerLockLayoutIsVisible.collectAsState()
    // The handler is fetched only once, and the footer receives null until the fetch completes.
    LaunchedEffect(key1 = Unit) {
        eSimOfferHandler = params.viewModel.getEsimOfferHandler(params.onEsimOfferClicked)
    }
    Column(
        Modifier
            .onGloballyPositioned(drawerLockingViewWidthOnChange),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        NavDrawerHeader(R.string.mail_navigation_drawer_title)
        // weight(1f) gives this column the height left over after the header and bottom sections,
        // so only the middle part scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationDrawerAccountPicker(params)
            NavDrawerDivider()
            NavigationDrawerFolderList(params)
            NavDrawerDivider()
            NavigationDrawerFooter(indicatorType != null, indicatorTypeColor, eSimOfferHandler)
        }
        // The premium section is shown only when the collected value is exactly true.
        if (shouldShowUpSelling == true) {
            PremiumLayout(navigationDrawerParams = params)
        }
        if (drawerLockLayoutIsVisible) {
            NavDrawerDivider()
            DrawerLockLayout(params, drawerLockingViewWidth)
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun NavigationDrawerPreview() {
    // The preview renders the theme with no drawer content inside it.
    ExtendedNavDrawerTheme {
    }
}
