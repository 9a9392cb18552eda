/*
 * Recolors named layers of Lottie animations with app color resources, for both the View-based
 * LottieAnimationView and Compose. One shared table maps each color resource to a layer name. The
 * View path registers a color-filter callback for each entry. The Compose path builds a remembered
 * dynamic property for each entry and bundles them.
 */
package com.meltarix.portal.mail.maillist.ui.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.airbnb.lottie.model.KeyPath
import com.meltarix.portal.looks.R

/**
 * Both tinting paths iterate this table. Adding a pair here recolors that layer name in both the
 * View and Compose animations.
 */
private val colorFilterList = listOf(
    R.color.visualOutline to "VisualOutline",
    R.color.visualFill to "VisualFill",
    R.color.elementsOutline to "ElementsOutline",
    R.color.elementsShadow to "ElementsShadow",
    R.color.elementsFill to "ElementsFill",
    R.color.elementsFillDetails to "ElementsFillDetails"
)

fun LottieAnimationView.applyLooksTint() {
    colorFilterList.forEach { (colorResId, layerName) ->
        colorFilter(colorResId, layerName)
    }
}

private fun LottieAnimationView.colorFilter(
    @ColorRes colorResId: Int,
    layerName: String
) {
    // The color is resolved once, without a theme, when the callback is registered; later theme
    // changes are not picked up by that callback.
    val color = context.resources.getColor(colorResId, null)

    // The key path "**", name, "**" matches a layer with this name at any depth, along with
    // everything inside it. SRC_ATOP keeps the shape's alpha and replaces its color.
    addValueCallback(
        KeyPath("**", layerName, "**"),
        LottieProperty.COLOR_FILTER
    ) {
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

@Composable
fun getLottieLooksAppliedDynamicProperties(): LottieDynamicProperties {
    // Runs during composition and calls rememberLottieDynamicProperty once per table entry, always
    // in the same count and order, so remembered slots line up across recompositions.
    val properties = colorFilterList.map { (colorResId, layerName) ->
        val color = LocalContext.current.resources.getColor(colorResId, null)
        rememberLottieDynamicProperty(
            LottieProperty.COLOR,
            "**", layerName, "**"
        ) { _ ->
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            color
        }
    }
    // The list is spread into the vararg so that all six layer properties apply to one animation.
    return rememberLottieDynamicProperties(*properties.toTypedArray())

}
