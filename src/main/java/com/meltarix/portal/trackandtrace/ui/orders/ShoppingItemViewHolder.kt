package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meltarix.portal.mail.databinding.ShoppingItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.ui.utils.MailTimeFormatter
import de.web.mobile.android.mail.R

/**
 * A row of the orders list for one order: shop, what was ordered, unread mails, last change and one
 * line per shipment. A shipment with a tracking link opens it ([shipmentViewEventHandler] gets the
 * link, the carrier and the shop); the row itself searches the order's mails.
 */
class ShoppingItemViewHolder(
    itemView: View,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val shipmentViewEventHandler: (url: String?, provider: String, shopName: String) -> Unit,
    private val mailTimeFormatter: MailTimeFormatter,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ShoppingItemBinding.bind(itemView)

    fun bind(order: OrderRepresentation) {
        val context = itemView.context
        binding.shopName.text = order.shopName.orEmpty()
        binding.orderDetails.text = order.orderDescription.orEmpty()

        val hasUnread = order.unreadMailCount > 0
        binding.unreadMailIndicator.visibility = if (hasUnread) View.VISIBLE else View.INVISIBLE
        binding.unreadMailCount.visibility = if (hasUnread) View.VISIBLE else View.GONE
        binding.unreadMailDateSeparator.visibility = if (hasUnread) View.VISIBLE else View.GONE
        binding.unreadMailCount.text =
            context.resources.getQuantityString(R.plurals.my_orders_unread_mails, order.unreadMailCount, order.unreadMailCount)
        binding.mailModificationDate.text =
            order.modificationTimestamp?.let { mailTimeFormatter.format(it, System.currentTimeMillis()) }.orEmpty()

        bindShopLogo(order)
        binding.trustedSeal.visibility = if (order.isTrustedSender && !order.sealUri.isNullOrEmpty()) {
            Glide.with(binding.trustedSeal).load(order.sealUri).into(binding.trustedSeal)
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.noOfShipmentsText.visibility = if (order.shipments.size > 1) View.VISIBLE else View.GONE
        binding.noOfShipmentsText.text =
            context.resources.getQuantityString(R.plurals.my_orders_shipments, order.shipments.size, order.shipments.size)
        binding.shipmentViewContainer.removeAllViews()
        order.shipments.forEach { binding.shipmentViewContainer.addView(shipmentView(it, order.shopName.orEmpty())) }

        itemView.setOnClickListener {
            itemClickCallback(ShoppingListItemClickType.ShoppingItem(order.mailUids))
        }
    }

    /** A trusted shop shows its brand avatar, any other its initial. */
    private fun bindShopLogo(order: OrderRepresentation) {
        if (order.isTrustedSender && !order.brandAvatarUri.isNullOrEmpty()) {
            Glide.with(binding.shopLogoIcon).load(order.brandAvatarUri).into(binding.shopLogoIcon)
        } else {
            binding.shopLogoIcon.setImageDrawable(
                contactBadgeHelper.generateCharacterDrawable(
                    order.shopName,
                    contactBadgeHelper.generateContactColor(order.shopName),
                    android.graphics.Color.WHITE,
                )
            )
        }
    }

    private fun shipmentView(shipment: ShipmentRepresentation, shopName: String): View =
        TextView(itemView.context).apply {
            text = listOfNotNull(shipment.carrier, shipment.trackingStateDetailed ?: shipment.trackingState)
                .filter { it.isNotEmpty() }
                .joinToString(" · ")
            if (!shipment.trackingGenericUrl.isNullOrEmpty()) {
                setOnClickListener {
                    shipmentViewEventHandler(shipment.trackingGenericUrl, shipment.carrier.orEmpty(), shopName)
                }
            }
        }
}
