package com.meltarix.portal.news.categories

import android.content.Context
import androidx.annotation.DrawableRes
import de.web.mobile.android.mail.R

/**
 * A section of the news pages as the news drawer lists it: its name, icon and the address of its
 * page relative to the news pages' base address; [iconUrl] is an icon to load in place of
 * [iconResId] when the section list gives one.
 */
data class NewsCategory(
    val categoryName: String,
    @DrawableRes val iconResId: Int,
    val relativeUrl: String,
    val iconUrl: String?,
) {
    companion object {
        /** The sections the news pages offer, as the resources list them (names beside addresses). */
        fun fromResources(context: Context): List<NewsCategory> {
            val names = context.resources.getStringArray(R.array.news_category_names)
            val urls = context.resources.getStringArray(R.array.news_category_urls)
            return names.zip(urls) { name, url -> NewsCategory(name, R.drawable.news_ic_category, url, null) }
        }
    }
}
