/*
 * Shows the share state of a resource: an icon for expired, PIN-protected or plain shares, a
 * status title and expiration text from ShareLabelsProvider, and an edit-share button.
 * ShareExpirityDecider decides expiry from the resource's expiration millis, and the row is hidden
 * for unshared resources.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider

internal class ShareInfoAspectViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: View.OnClickListener,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val shareLabelsProvider: ShareLabelsProvider
) : AspectViewHolder<Resource>(inflater, parent, clickListener) {

    override fun update(resource: Resource) {

        // An unshared resource skips setData and keeps whatever fields were last written, because
        // only the visibility changes.
        if (resource.isShared) {
            val shareDescription = getShareDescription(resource)
            setData(
                shareDescription.shareExpirationTitle,
                shareDescription.shareExpirationSubtitle,
                shareDescription.shareStatusIcon,
                resources.getString(R.string.cloud_menu_edit_share)
            )
        }
        setVisible(resource.isShared)
    }

    private fun getShareDescription(resource: Resource): ShareDescription {
        val shareStatusIcon = getIcon(resource)

        // isExpiredShared runs here and again inside getIcon, so the decider is asked twice per
        // update.
        val isExpired = isExpiredShared(resource)
        val shareExpirationTitle = shareLabelsProvider.getShareStatusText(isExpired)
        val shareExpirationSubTitle = shareLabelsProvider.getShareExpirationFullText(resource.shareExpirationDateMillis)

        return ShareDescription(shareStatusIcon, shareExpirationTitle, shareExpirationSubTitle)
    }

    @DrawableRes
    private fun getIcon(resource: Resource) = when {
        isExpiredShared(resource) -> R.drawable.cloud_ic_resource_share_expired
        isPinProtectedShare(resource) -> R.drawable.cloud_ic_resource_share_pin
        isActiveShare(resource) -> R.drawable.cloud_ic_resource_share
        else -> R.drawable.cloud_ic_resource_share
    }

    private fun isExpiredShared(resource: Resource): Boolean {
        return shareExpirityDecider.isExpired(resource.shareExpirationDateMillis)
    }

    private fun isActiveShare(resource: Resource): Boolean {
        return !shareExpirityDecider.isExpired(resource.shareExpirationDateMillis)
    }

    private fun isPinProtectedShare(resource: Resource) = resource.hasSharePin()

    /**
     * Groups the three values getShareDescription computes so update can hand them to setData
     * together.
     */
    private class ShareDescription(
        @DrawableRes val shareStatusIcon: Int,
        val shareExpirationTitle: String,
        val shareExpirationSubtitle: String
    )
}
