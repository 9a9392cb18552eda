/*
 * Shows one paged list that mixes mails, orders, inbox ads, programmatic ads and date section
 * headers, with an optional status row after the last item. submitList inserts section-header
 * items into the incoming list before ListAdapter diffs it, and records where programmatic ads sit
 * so invalidateAds can rebind them later. getItemViewType is the central dispatch: holder
 * creation, binding, uuid lookup and item lookup all branch on its result. The status row is not
 * part of the submitted list, so getItemCount adds it and setNetworkState sends the matching
 * insert, remove or change notification. The header-position map filled during submission also
 * drives the sticky-header callbacks.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView
import com.meltarix.portal.android.mail.mailutils.SectionHeader
import com.meltarix.portal.android.mail.mailutils.withSectionHeaders
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderSectionHeader
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.tracking.ItemUuidCallback
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.TrackingDataCallback
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.databinding.MailListInboxItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.adapter.CriteoInboxAdViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.DisposableViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.GoogleInboxAdViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.MailListHeaderViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.MailListInboxAdViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.StickyHeaderInterface
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.ui.utils.MailTimeFormatter

import de.web.mobile.android.mail.R

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

/**
 * Adapter for listing Mail or Order entities.
 */
class ShoppingRecyclerViewAdapter(
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
    private val orderConverter: OrderConverter,
    private val showAttachmentInMailList: Boolean,
    private val attachmentClickListener: MailListAttachmentView.ClickListener,
    private val mailTimeFormatter: MailTimeFormatter,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val adLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val shipmentViewEventHandler: ((url: String?, provider: String, shopName: String) -> Unit),
    private val retryCallback: () -> Unit
) : ListAdapter<Shippable, RecyclerView.ViewHolder>(DIFF_CALLBACK), ItemUuidCallback, TrackingDataCallback, StickyHeaderInterface {

    /**
     * Null or LOADED means no status row; any other value adds exactly one row after the last list
     * item.
     */
    private var networkState: NetworkState? = null

    /**
     * Indexes of OrderPibaAdItem entries in the last submitted list, counted after section headers
     * were inserted.
     */
    private val pibaAdsPositions: MutableList<Int> = mutableListOf()
    /**
     * Pending badge animation flags keyed by adapter position; each entry is read once and then
     * removed by createAnimationDetailsForPosition.
     */
    private val pendingContactBadgeAnimations = SparseBooleanArray()

    /**
     * Header position to SectionHeader, handed to withSectionHeaders on every submit and read by
     * getHeaderPositionForItem.
     */
    private val mapOfOrdersSectionHeaderPositions = mutableMapOf<Int, SectionHeader>()

    override fun onCreateViewHolder(root: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(root.context)
        return when (viewType) {
            TYPE_ORDER -> {
                // Orders and mails get separate holders, and each binds a representation built by
                // orderConverter in onBindViewHolder.
                ShoppingItemViewHolder(
                    inflater.inflate(R.layout.shopping_item, root, false),
                    contactBadgeHelper,
                    shipmentViewEventHandler,
                    mailTimeFormatter,
                    itemClickCallback
                )
            }
            TYPE_MAIL -> {
                ShoppingListMailItemViewHolder(
                    inflater.inflate(R.layout.mail_list_item, root, false),
                    contactBadgeHelper,
                    showAttachmentInMailList,
                    attachmentClickListener,
                    itemClickCallback,
                    mailTimeFormatter
                )
            }
            TYPE_NETWORK_STATE -> {
                // The retry callback is handed to the status row so the user can trigger it from
                // the error state.
                NetworkStateItemViewHolder.create(root, retryCallback)
            }
            TYPE_MAIL_INBOX_AD -> {
                MailListInboxAdViewHolder(
                    MailListInboxItemBinding.inflate(inflater, root, false),
                    mailListItemActions,
                    contactBadgeHelper,
                    itemClickCallback
                )
            }
            TYPE_SECTION_HEADER -> {
                MailListHeaderViewHolder(inflater.inflate(R.layout.mail_list_header_item, root, false))
            }
            TYPE_GOOGLE_ADVERTISEMENT -> {
                GoogleInboxAdViewHolder(
                    inflater.inflate(R.layout.mail_list_google_native_inbox_item, root, false) as NativeAdView,
                    contactBadgeHelper,
                    mailListItemActions
                )
            }
            TYPE_CRITEO_ADVERTISEMENT -> {
                CriteoInboxAdViewHolder(
                    inflater.inflate(R.layout.mail_list_criteo_native_inbox_item, root, false),
                    mailListItemActions,
                    backgroundDispatcher,
                    { itemClickCallback.invoke(ShoppingListItemClickType.OrderInboxAdClick(it)) }
                )
            }
            TYPE_UNDEFINED -> {
                // Unrecognised items still get a row, an empty plain View, so an unknown entry
                // never reaches the throwing branch below.
                EmptyItemViewHolder(View(root.context))
            }
            else -> {
                // Only reached for a view type constant that this when does not list.
                throw IllegalArgumentException("Unknown view type $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        // The parent count is the submitted list size; with 10 items and a LOADING state this
        // returns 11, and position 10 is the status row.
        return super.getItemCount() + if (hasNetworkStateRow()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // These range checks come before getItem, because ListAdapter.getItem indexes the current
        // list and would throw for the status row position or any out-of-range index.
        return if (isPositionOutsideList(position)) {
            TYPE_UNDEFINED
        } else if (isNetworkStateItemAtPosition(position)) {
            TYPE_NETWORK_STATE
        } else {
            when (val item = getItem(position)) {
                is Mail -> TYPE_MAIL
                is Order -> TYPE_ORDER
                is OrderInboxAdItem -> TYPE_MAIL_INBOX_AD
                is OrderPibaAdItem -> {
                    // Programmatic ads are split by their mail type; one that is neither Google
                    // nor Criteo falls back to the empty row.
                    if (MessageType.isGoogleAd(item.mailType)) {
                        TYPE_GOOGLE_ADVERTISEMENT
                    } else if (MessageType.isCriteoAd(item.mailType)) {
                        TYPE_CRITEO_ADVERTISEMENT
                    } else {
                        TYPE_UNDEFINED
                    }
                }
                is OrderSectionHeader -> TYPE_SECTION_HEADER
                else -> TYPE_UNDEFINED
            }
        }
    }

    private fun isPositionOutsideList(position: Int) = position < 0 || position >= itemCount

    /**
     * True only for the last adapter position, and only while the status row is shown.
     */
    private fun isNetworkStateItemAtPosition(position: Int) = position == itemCount - 1 && hasNetworkStateRow()

    /**
     * Section headers are inserted into the caller's mutable list in place, so the list that is
     * diffed and stored already contains them. Mails are dated by internalDate and orders by their
     * modification time; any other item yields no timestamp. Each add shifts later elements by
     * one, so the map's positions are applied one after another, in its iteration order, to the
     * already modified list.
     */
    override fun submitList(list: MutableList<Shippable>?, commitCallback: Runnable?) {
        list?.withSectionHeaders(
            mapOfOrdersSectionHeaderPositions = mapOfOrdersSectionHeaderPositions,
            filterList = { it is OrderInboxAdItem || it is OrderPibaAdItem },
            mapForTimestamp = {
                when (it) {
                    is Mail -> it.internalDate
                    is Order -> it.orderModificationTimestamp?.time
                    else -> null
                }
            },
            addHeaderToList = { mapOfSectionHeaderPositions: Map<Int, SectionHeader> ->
                mapOfSectionHeaderPositions
                    .forEach { (position: Int, sectionHeader: SectionHeader) ->
                        list.add(position, OrderSectionHeader(sectionHeader))
                    }
                list
            }
        )
        super.submitList(list, commitCallback)
        list?.let {
            // Positions are rescanned from the list after header insertion; for [order, order, ad]
            // with a header added at 0, the ad is recorded at 3.
            pibaAdsPositions.clear()
            it.forEachIndexed { index, item ->
                if (item is OrderPibaAdItem) {
                    pibaAdsPositions.add(index)
                }
            }
        }
    }

    fun invalidateAds() {
        // Each recorded position gets a change notification, so onBindViewHolder converts the ad
        // again through adLoaderWrapper.
        pibaAdsPositions.forEach { notifyItemChanged(it) }
    }

    override fun getItemUuid(position: Int): String {
        Timber.v("getItemUuid %s", position)
        // Only mails and orders have an identifier; the status row, ads, headers and anything else
        // give an empty string, as does an item whose class does not match its view type.
        return when (getItemViewType(position)) {
            TYPE_NETWORK_STATE, TYPE_GOOGLE_ADVERTISEMENT, TYPE_CRITEO_ADVERTISEMENT -> ""
            TYPE_MAIL -> (getItem(position) as? Mail)?.mailUid ?: ""
            TYPE_ORDER -> (getItem(position) as? Order)?.orderId ?: ""
            else -> ""
        }
    }

    override fun getTrackingData(position: Int): TrackingData? {
        val uuid = getItemUuid(position)
        // An empty uuid becomes null, so items without an identifier produce no tracking data.
        val escapedUuid = uuid.ifEmpty { null }
        return escapedUuid?.let { TrackingData.OrderData(it) }
    }

    fun getShippableAtPosition(position: Int): Shippable? {
        // Returns content items only; headers, the status row and undefined rows give null.
        return when (getItemViewType(position)) {
            TYPE_ORDER, TYPE_MAIL, TYPE_MAIL_INBOX_AD, TYPE_GOOGLE_ADVERTISEMENT, TYPE_CRITEO_ADVERTISEMENT ->
                when (val item = getItem(position)) {
                    is Mail, is Order, is OrderAdShippable -> item
                    else -> null
                }
            else -> null
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Holders that keep resources release them here, as soon as RecyclerView recycles them.
        if (holder is DisposableViewHolder) {
            holder.disposeResources()
        }
    }

    private fun hasNetworkStateRow(): Boolean = networkState != null && networkState != NetworkState.LOADED

    /**
     * Row presence is checked both before and after the update, so the notification matches the
     * real count change. With 10 items, null to LOADING inserts at 10; LOADING to LOADED removes
     * at 10, since itemCount has already dropped to 10; a change between two non-LOADED states
     * only rebinds the last row.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        val hadExtraRow = hasNetworkStateRow()
        networkState = newNetworkState
        val hasExtraRow = hasNetworkStateRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(itemCount)
            } else {
                notifyItemInserted(itemCount - 1)
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Every bind converts the item again through orderConverter; the order and mail branches skip
     * binding when the item has an unexpected class, while the ad branches cast without checking.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ORDER -> {
                val item = getItem(position)
                if (item is Order) (viewHolder as ShoppingItemViewHolder).bind(orderConverter.convertOrderToRepresentation(item))
            }
            TYPE_NETWORK_STATE -> (viewHolder as NetworkStateItemViewHolder).bindTo(networkState)
            TYPE_MAIL -> {
                if (getItem(position) is Mail) (viewHolder as ShoppingListMailItemViewHolder).bind(
                    orderConverter.convertMailToRepresentation(getItem(position) as Mail, contactBadgeHelper)
                )
            }
            TYPE_MAIL_INBOX_AD -> {
                val mailListItem =
                    orderConverter.convertOrderAdShippableItemToMailListItem(adLoaderWrapper, getItem(position) as OrderAdShippable)
                // The inbox ad holder is bound only when the conversion returns an item; otherwise
                // it keeps its previous content.
                mailListItem?.let {
                    (viewHolder as MailListInboxAdViewHolder).bind(it, createAnimationDetailsForPosition(position))
                }
            }
            TYPE_GOOGLE_ADVERTISEMENT -> (viewHolder as GoogleInboxAdViewHolder).bind(
                orderConverter.convertOrderAdShippableItemToMailListItem(adLoaderWrapper, getItem(position) as OrderAdShippable)
            )
            TYPE_CRITEO_ADVERTISEMENT -> (viewHolder as CriteoInboxAdViewHolder).bind(
                orderConverter.convertOrderAdShippableItemToMailListItem(adLoaderWrapper, getItem(position) as OrderAdShippable)
            )
            // The header text is resolved from the section's string resource through the title
            // view's own context; a missing title view leaves it untouched.
            TYPE_SECTION_HEADER -> {
                (viewHolder as MailListHeaderViewHolder)
                    .title?.text = (getItem(position) as OrderSectionHeader).sectionHeader.stringId
                    .let { viewHolder.title?.context?.getString(it) }
            }
        }
    }

    /**
     * A stored flag yields (true, flag) once and is then deleted, so later rebinds of the same
     * position do not replay the animation; positions without an entry get (false, false).
     */
    private fun createAnimationDetailsForPosition(position: Int) = if (pendingContactBadgeAnimations.indexOfKey(position) >= 0) {
        val shouldAnimate = pendingContactBadgeAnimations[position]
        pendingContactBadgeAnimations.delete(position)
        ContactBadgeAnimationDetails(true, shouldAnimate)
    } else {
        ContactBadgeAnimationDetails(false, false)
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Calls getItem directly, so itemPosition must lie inside the submitted list and not on
        // the status row.
        return getItem(itemPosition) is OrderSectionHeader
    }

    /**
     * Returns the last key, in the map's iteration order, that is not greater than itemPosition.
     * With keys iterated as 0, 5, 12 and itemPosition 7 the result is 5, and it is -1 when no key
     * qualifies or the map is empty.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        return if (mapOfOrdersSectionHeaderPositions.isEmpty()) {
            -1
        } else {
            var headerPosition = -1
            val sortedHeaderPositions = mapOfOrdersSectionHeaderPositions.keys
            for (position in sortedHeaderPositions) {
                if (position <= itemPosition) {
                    headerPosition = position
                }
            }
            headerPosition
        }
    }

    /**
     * Fills the title of the separate sticky header view; for any position that does not hold a
     * section header, the view stays as it is.
     */
    override fun bindHeaderData(context: Context, header: View, headerPosition: Int) {
        when (val item = getItem(headerPosition)) {
            is OrderSectionHeader -> {
                (header.findViewById(androidx.drawerlayout.R.id.title) as TextView).text =
                    context.getString(item.sectionHeader.stringId)
            }
            else -> {
                // do nothing here
            }
        }
    }

    /**
     * Distinct view type ids returned by getItemViewType and matched by onCreateViewHolder and
     * onBindViewHolder.
     */
    private companion object {

        private const val TYPE_ORDER = 1
        private const val TYPE_NETWORK_STATE = 3
        private const val TYPE_MAIL = 4
        private const val TYPE_MAIL_INBOX_AD = 5
        private const val TYPE_UNDEFINED = 6
        private const val TYPE_GOOGLE_ADVERTISEMENT = 7
        private const val TYPE_CRITEO_ADVERTISEMENT = 8
        private const val TYPE_SECTION_HEADER = 9
    }
}
