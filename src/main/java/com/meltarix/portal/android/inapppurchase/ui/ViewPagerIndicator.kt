/*
 * Draws a centred row of circular page dots and enlarges and fills the dot at selectedPage. The
 * selected dot is solid with no outline, and the other dots are outlined but empty. When pageCount
 * is one or less, no dots appear, but the row keeps its full height.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * Simple ViewPager indicator with dots.
 */
@Composable
fun ViewPagerIndicator(
    pageCount: Int,
    selectedPage: Int
) {
    val dot = 9.dp
    // 9dp × 1.5 = 13.5dp, so the row is 13.5 + 16 = 29.5dp tall and has room for the enlarged dot.
    val selectedDotSize = dot * 1.5f
    Row(
        modifier = Modifier
            .height(selectedDotSize + 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (pageCount > 1) {
            val color1 = LooksTheme.colors.textColorSecondary
            val color2 = Color.Transparent
            // Maps each colour to the other, so a dot's border is always the opposite of its fill:
            // unselected dots are transparent with a secondary-text outline, and the selected dot
            // is filled with a transparent border.
            val map = mapOf(color1 to color2, color2 to color1)
            for (i in 0 until pageCount) {
                val selected = i == selectedPage
                // Animates toward 1.5 when this index becomes selected and back to 1.0 when it
                // stops being selected.
                val scale by animateFloatAsState(
                    if (selected) 1.5f else 1.0f
                )
                val color = if (selected) color1 else color2

                // The scale modifier draws the dot larger without changing its 9dp layout size, so
                // the spacing between dots stays fixed.
                Box(
                    modifier = Modifier
                        .scale(scale)
                        .size(dot)
                        .border(
                            width = 1.dp,
                            color = map[color]!!,
                            shape = CircleShape
                        )
                        .background(
                            color = color,
                            shape = CircleShape
                        )
                )

                // Adds an 11dp gap after each dot, including the last, so the centred group
                // carries trailing space.
                Spacer(modifier = Modifier.padding(end = 11.dp))
            }
        }
    }
}

@Preview(showBackground = true, widthDp = 200, heightDp = 100)
@Composable
private fun PreviewViewPagerIndicator() {
    LooksTheme(LooksBrand.GMX) {
        // A pageCount of 0 fails the pageCount > 1 check, so this preview shows only the empty
        // row.
        ViewPagerIndicator(0, 0)
    }
}
