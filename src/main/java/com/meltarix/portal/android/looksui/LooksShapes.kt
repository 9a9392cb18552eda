/*
 * Supplies the theme's corner shapes twice, as LooksShapes for looks components and as material
 * Shapes, both rounding small, medium and large by 4, 8 and 16 dp; localLooksShapes throws when
 * read outside LooksTheme.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Immutable
data class LooksShapes(val small: Shape, val medium: Shape, val large: Shape)

fun createLooksShapes() = LooksShapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp),
)

object MaterialShapesBuilder {
    fun build() = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(16.dp),
    )
}

val localLooksShapes = staticCompositionLocalOf<LooksShapes> { error("LooksShapes are only available inside LooksTheme") }
