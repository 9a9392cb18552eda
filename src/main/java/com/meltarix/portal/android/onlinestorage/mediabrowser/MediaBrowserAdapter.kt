/*
 * Backs a view pager with one preview page per resource. It picks a video page for video or audio
 * mime types and an image page otherwise. updateItems replaces the list as a whole. Because every
 * page reports POSITION_NONE, each data change makes the pager drop its existing fragments and
 * request fresh ones from getItem.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource

/**
 * Pager adapter which manages image and video previews.
 */
class MediaBrowserAdapter(
    fm: FragmentManager,
    private val accountId: AccountId,
    private val cachedPreviewSize: Int
) : FragmentStatePagerAdapter(fm) {

    private val resources: MutableList<ResourceBasic> = arrayListOf()

    override fun getCount(): Int {
        return resources.size
    }

    override fun getItem(position: Int): Fragment {
        val resource = resources[position].toResource()
        val mimeType = resource.mimeType
        return if (MimeUtils.isVideo(mimeType) || MimeUtils.isAudio(mimeType)) {
            VideoPreviewFragment.newInstance(resource, cachedPreviewSize, accountId)
        } else {
            ImagePreviewFragment.newInstance(resource, cachedPreviewSize, accountId)
        }
    }

    /**
     * Without this, FragmentStatePagerAdapter would keep the old fragments at their positions
     * after updateItems and show stale resources.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    fun updateItems(items: List<ResourceBasic>) {
        resources.clear()
        resources.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so its contents change on the next updateItems.
     */
    fun getItems(): List<ResourceBasic> = resources
}
