package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The small marks drawn over thumbnails, loaded once and shared by all view holders of a list.
 */
class ViewHolderDrawableLoader(context: Context) {

    val videoIndicator: Drawable? = AppCompatResources.getDrawable(context, R.drawable.cloud_ic_timeline_video)
    val selectedIndicator: Drawable? = AppCompatResources.getDrawable(context, R.drawable.cloud_ic_timeline_selected)
    val unselectedIndicator: Drawable? = AppCompatResources.getDrawable(context, R.drawable.cloud_ic_timeline_unselected)
}
