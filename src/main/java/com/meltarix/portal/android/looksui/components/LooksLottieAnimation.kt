/*
 * Renders Lottie animations recolored with the current theme's illustration colors by wrapping
 * Lottie's Compose LottieAnimation. One overload lets Lottie drive playback from speed and
 * iterations. The other draws the frame at a progress value the caller supplies. Both default
 * dynamicProperties to getDynamicProperties, which maps named animation layers to theme colors and
 * overrides COLOR under those layers. The preview shows both overloads for each brand.
 */
package com.meltarix.portal.android.looksui.components

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.airbnb.lottie.value.LottieFrameInfo
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout

/**
 * The default dynamicProperties is a composable call, so it is evaluated during composition at
 * each call site and follows the theme active there. iterations = 1 plays once, and
 * LottieConstants.IterateForever loops.
 */
@Composable
fun LooksLottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    speed: Float = 1f,
    iterations: Int = 1,
    dynamicProperties: LottieDynamicProperties = getDynamicProperties()
) {
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        speed = speed,
        iterations = iterations,
        dynamicProperties = dynamicProperties
    )
}

@Composable
private fun getDynamicProperties(): LottieDynamicProperties {
    // The colors come from the theme, so a brand or light/dark change recolors every animation
    // using these defaults.
    val illustrationColors = LooksTheme.colors.illustrationColors
    val keyLayer = mapOf(
        "VisualOutline" to illustrationColors.visualOutline,
        "VisualFill" to illustrationColors.visualFill,
        "ElementsOutline" to illustrationColors.elementsOutline,
        "ElementsShadow" to illustrationColors.elementsShadow,
        "ElementsFill" to illustrationColors.elementsFill,
        "ElementsFillDetails" to illustrationColors.elementsFill
    )

    // The map is spread into the vararg. mapOf keeps insertion order, so the remember calls inside
    // the lambda run in the same order on every composition.
    return rememberLottieDynamicProperties(
        *keyLayer.map { (layer, color) ->
            val colorInt = color.toArgb()
            // "**" on both sides matches a layer with this exact name at any depth and every piece
            // of content inside it.
            val keyPath = arrayOf("**", layer, "**")
            // Keyed on colorInt, the callback keeps the same identity across recompositions and is
            // rebuilt only when the theme color changes.
            val callback = remember(colorInt) {
                { _: LottieFrameInfo<Int> ->
                    PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
                    // Lottie uses this returned ARGB int as the COLOR for every frame.
                    colorInt
                }
            }
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                keyPath = *keyPath,
                callback = callback
            )
        }.toTypedArray()
    )
}

/**
 * A Lottie animation with a progress
 */
@Composable
fun LooksLottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    dynamicProperties: LottieDynamicProperties = getDynamicProperties()
) {
    // A new provider is remembered for each progress value, so passing 0.5f draws the frame
    // halfway through the composition.
    val progressProvider = remember(progress) { { progress } }
    LottieAnimation(
        composition = composition,
        progress = progressProvider,
        modifier = modifier,
        dynamicProperties = dynamicProperties
    )
}

@LightDarkPreview
@Composable
private fun LottiePreview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand
) {
    // BrandPreviewParameter supplies a brand for each preview, and LightDarkPreview renders each
    // one in light and dark.
    PreviewLayout(brand) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val composition: LottieComposition? = null
            // This state runs once from 0 to 1. The one at 114 loops forever, and the third
            // animation uses the speed overload at 0.1f, playing ten times slower.
            val progress by animateLottieCompositionAsState(composition, iterations = 1)
            val dynamicProperties = getDynamicProperties()
            LooksLottieAnimation(
                composition = composition,
                progress = progress,
                dynamicProperties = dynamicProperties
            )
            LooksSpacer()
            val repeatForeverProgress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
            LooksLottieAnimation(
                composition = composition,
                progress = repeatForeverProgress,
                dynamicProperties = dynamicProperties
            )
            LooksSpacer()
            LooksLottieAnimation(
                composition = composition,
                speed = 0.1f,
                iterations = LottieConstants.IterateForever,
                dynamicProperties = dynamicProperties
            )
        }
    }
}
