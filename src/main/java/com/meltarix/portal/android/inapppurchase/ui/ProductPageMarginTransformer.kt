package com.meltarix.portal.android.inapppurchase.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Lets the neighbouring cards peek in at the sides: each page is moved towards the current one by the
 * peek [offset] plus the [pageMargin] between cards.
 */
class ProductPageMarginTransformer(private val pageMargin: Int, private val offset: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val shift = position * -(2 * offset + pageMargin)
        if (page.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            page.translationX = -shift
        } else {
            page.translationX = shift
        }
    }
}
