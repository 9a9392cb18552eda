/*
 * Renders an empty-state screen from an EmptyScreenData: a looping-or-not Lottie animation
 * followed by a title and a body text, all read from resource ids. EmptyScreen checks the current
 * configuration's orientation and delegates to a portrait layout, which stacks the animation above
 * centred text, or to a landscape layout, which places the animation beside start-aligned text.
 * Both layouts scroll with the caller's ScrollState and share one text helper. Each layout tags
 * its root so UI tests can tell which one was chosen.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.empty_screen

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation

const val EMPTY_SCREEN_LANDSCAPE_TEST_TAG = "EMPTY_SCREEN_LANDSCAPE_TEST_TAG"
const val EMPTY_SCREEN_PORTRAIT_TEST_TAG = "EMPTY_SCREEN_PORTRAIT_TEST_TAG"

@Composable
fun EmptyScreen(
    emptyScreenData: EmptyScreenData,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState()
) {
    val configuration = LocalConfiguration.current
    // Keyed on orientation, so the comparison reruns only when orientation changes; every value
    // other than landscape, including undefined, falls through to the portrait layout.
    val isLandscape = remember(configuration.orientation) {
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
    if (isLandscape) {
        EmptyScreenLandscape(emptyScreenData, modifier, state)
    } else {
        EmptyScreenPortrait(emptyScreenData, modifier, state)
    }
}

/**
 * Scrolling is applied before padding here, so the 24dp horizontal inset sits inside the
 * scrollable content; the landscape layout applies them in the opposite order.
 */
@Composable
private fun EmptyScreenPortrait(
    data: EmptyScreenData,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState()
) = Column(
    modifier = modifier
        .fillMaxSize()
        .verticalScroll(state)
        .padding(horizontal = 24.dp)
        .testTag(EMPTY_SCREEN_PORTRAIT_TEST_TAG),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The result holds no composition until the raw resource is parsed; reading it through the
    // delegate makes this composable recompose once loading finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(data.emptyStateAnimRes))
    LooksLottieAnimation(
        composition = composition,
        modifier = Modifier.size(120.dp)
    )
    Spacer(modifier = Modifier.height(8.dp))
    TitleAndText(data, TextAlign.Center)
}

@Composable
private fun EmptyScreenLandscape(
    data: EmptyScreenData,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState()
) = Row(
    modifier = modifier
        .fillMaxSize()
        .padding(horizontal = 24.dp)
        .verticalScroll(state)
        .testTag(EMPTY_SCREEN_LANDSCAPE_TEST_TAG),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
) {
    // Reading value during composition subscribes to the load result the same way the delegate
    // does in the portrait layout.
    LooksLottieAnimation(
        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(data.emptyStateAnimRes)).value,
        modifier = Modifier.size(120.dp)
    )
    // A width spacer is used because the animation and texts sit in a row here rather than a
    // column.
    Spacer(modifier = Modifier.width(16.dp))
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleAndText(data, TextAlign.Start)
    }
}

/**
 * The alignment argument is applied only to the body text; the title keeps the Text default.
 */
@Composable
private fun TitleAndText(data: EmptyScreenData, textAlign: TextAlign = TextAlign.Center) = with(LooksTheme) {
    Text(
        text = stringResource(data.emptyStateTitleTextId),
        color = colors.textColorSecondary,
        style = typography.h6
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(data.emptyStateContentTextId),
        color = colors.textColorSecondary,
        textAlign = textAlign,
        style = typography.body2
    )
}
