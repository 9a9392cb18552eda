/*
 * Inflates and fills one row of the share-links list and reports its position and item to the
 * selection library. Its two helpers are injected in init, so every new holder pulls them from the
 * application component. bind stores the item; sets the name, icon, expiry text, dimming, PIN icon
 * and activated state; and installs the click callback the adapter gives it. extractItemDetails
 * then hands the last bound item to the selection lookup.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareItemDetails
import javax.inject.Inject

/**
 * One share link: the shared resource's name and how long the link lasts. An expired link is dimmed; a link
 * with a PIN shows the lock icon; a selected row is shown activated.
 */
class ExternalShareListViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.cloud_external_share_list_item, parent, false)
), SelectionItemDetailsLookup.ItemDetailsExtractor {

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    @Inject
    internal lateinit var shareLabelsProvider: ShareLabelsProvider

    private val icon: ImageView = itemView.findViewById(R.id.external_share_icon)
    private val name: TextView = itemView.findViewById(R.id.external_share_name)
    private val expiration: TextView = itemView.findViewById(R.id.external_share_expiration)
    private val pin: ImageView = itemView.findViewById(R.id.external_share_pin)

    /**
     * The last bound item. It is null until bind runs, and extractItemDetails throws while it is
     * null.
     */
    private var item: ExternalShareListItem? = null

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    fun bind(resourceItem: ExternalShareListItem.Resource, isSelected: Boolean, onClick: () -> Unit) {
        item = resourceItem
        val resource = resourceItem.resource
        name.text = resource.name
        // A container gets the folder thumbnail; any other resource gets the file thumbnail.
        icon.setImageResource(if (resource.isContainer) R.drawable.cloud_ic_thumb_folder else R.drawable.cloud_ic_thumb_file)
        val expirationMillis = resource.shareExpirationDateMillis
        expiration.text = shareLabelsProvider.getExternalShareExpirationDateText(expirationMillis)
        // Alpha is set on every bind, so a recycled row that showed an expired link at 0.5 goes
        // back to 1 for a valid one.
        itemView.alpha = if (shareExpirityDecider.isExpired(expirationMillis)) EXPIRED_ALPHA else 1f
        pin.visibility = if (resource.hasSharePin()) View.VISIBLE else View.GONE
        // The activated state is set on every bind, so a recycled row does not keep an earlier
        // row's selection.
        itemView.isActivated = isSelected
        // A new listener is set on each bind, so the callback always belongs to the item currently
        // shown.
        itemView.setOnClickListener { onClick() }
    }

    /**
     * bindingAdapterPosition can be NO_POSITION while the row is being removed; the item always
     * comes from the last bind.
     */
    override fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String> =
        ExternalShareItemDetails(bindingAdapterPosition, checkNotNull(item) { "Row is not bound" })

    private companion object {
        const val EXPIRED_ALPHA = 0.5f
    }
}
