/*
 * Composable lambda that shows ViewPagerIndicator with fixed arguments 5 and 2.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.runtime.Composable

val ViewPagerIndicatorPreviewLambda = @Composable {
    ViewPagerIndicator(5, 2)
}
