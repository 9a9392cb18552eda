/*
 * Turns one MailListItem into an inbox-ad row. bind fills the sender text and a character badge
 * built by ContactBadgeHelper, wires the three click targets, rebuilds the image strip from the
 * ad's image list and then reports the ad to MailListItemActions. The holder keeps no mutable
 * state between binds, so every bind resets the listeners and images it sets.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meltarix.portal.mail.maillist.databinding.MailListInboxItemBinding
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType

/**
 * A mail-like inbox ad row: sender, the brand's icon and the ad's images. A click
 * on the row goes to [itemClickCallback] (the orders list), a click on an image to the item actions;
 * the brand icon opens the ad's opt-out page. The row reports itself displayed on each bind.
 */
class MailListInboxAdViewHolder(
    private val binding: MailListInboxItemBinding,
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MailListItem, animationDetails: ContactBadgeAnimationDetails) {
        // Any other kind of item returns at once, and the row's views stay as the previous bind
        // left them.
        val ad = item as? MailListInboxAdItem ?: return
        binding.inboxAdSender.text = ad.sender.orEmpty()
        binding.inboxAdBrandIcon.setImageDrawable(
            contactBadgeHelper.generateCharacterDrawable(
                ad.sender,
                contactBadgeHelper.generateContactColor(ad.sender),
                android.graphics.Color.WHITE,
            )
        )
        // Follows the badge animation: the icon is activated while the animation shows its rear
        // side.
        binding.inboxAdBrandIcon.isActivated = animationDetails.isShowingRear
        binding.inboxAdBrandIcon.setOnClickListener { mailListItemActions.inboxAdTrustedBrandClicked(ad) }
        binding.root.setOnClickListener { itemClickCallback(ShoppingListItemClickType.OrderInboxAdClick(ad)) }

        // A recycled holder still carries the last ad's images, and without this each bind would
        // add to them.
        binding.inboxAdImages.removeAllViews()
        binding.inboxAdImages.visibility = if (ad.images.isEmpty()) View.GONE else View.VISIBLE
        ad.images.forEachIndexed { index, image ->
            val imageView = ImageView(binding.root.context).apply {
                // Width 0 with weight 1 splits a horizontal strip's width evenly, so three images
                // get a third each. adjustViewBounds then lets each image's height follow its
                // aspect ratio.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                adjustViewBounds = true
                setOnClickListener { mailListItemActions.onAdImageClicked(ad, image, index) }
            }
            Glide.with(imageView).load(image.url).into(imageView)
            binding.inboxAdImages.addView(imageView)
        }
        // This runs on every bind, so an ad that scrolls back into view is reported again.
        mailListItemActions.inboxAdDisplayed(ad)
    }
}
