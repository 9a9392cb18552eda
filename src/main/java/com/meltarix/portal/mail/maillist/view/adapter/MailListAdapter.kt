/*
 * Turns each MailListAdapterUpdate into the rows of the mail RecyclerView and binds each row type
 * to its own holder. updateMails assembles the row list and hands it to ListAdapter, which diffs
 * it against the shown list by id and class and commits it later. Binding then reads lastUpdate
 * and the flags kept here. Loading, selection and the empty button reach rows through
 * notifyItemChanged instead of a new list. The same adapter answers HeaderItemDecoration through
 * StickyHeaderInterface and gives tracking data per row position; those positions count header and
 * category rows too.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.TrackingDataCallback
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.utils.MailTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The rows of the mail list: a header in folders that can be emptied or expire their mails, the
 * category rows while the categories header is expanded, the mails and inbox ads of the last
 * update, and a "load more" footer while the folder could hold more mails.
 */
class MailListAdapter(
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailTimeFormatter: MailTimeFormatter,
    private val lifecycleScope: CoroutineScope,
    private val glide: RequestManager,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val addressParser: AddressParser,
) : ListAdapter<MailListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK), StickyHeaderInterface, TrackingDataCallback {

    /** The mails and ads of the last update, without header, category and footer rows. */
    var mailList: List<MailListItem> = emptyList()
        /**
         * Only updateMails replaces it, together with lastUpdate.
         */
        private set

    /** The mail whose row shows the delete confirmation instead of its content, if any. */
    var mailItemIdHasDeleteConfirmation: Long? = null

    /** Height the delete confirmation row keeps: the height of the row last dragged. */
    var lastDraggedRowHeight: Int = -1

    /**
     * Read when a mail row binds. Setting it notifies nothing, so rows show a change only as they
     * rebind.
     */
    var isStarSupported: Boolean = true

    /**
     * Null until the first updateMails call; mail rows bound before then are left unbound.
     */
    private var lastUpdate: MailListAdapterUpdate? = null
    private var showAttachmentsInMailList = false
    private var isLoading = false
    /**
     * Set by hideEmptyButton and cleared by the next update that carries mails or ads.
     */
    private var isEmptyButtonHidden = false
    private var selectionTracker: SelectionTracker<Long>? = null
    /**
     * Maps a mail id to whether its row became selected. An entry is consumed by that row's next
     * bind, so each badge flip animates once. Ids no longer listed keep their entry.
     */
    private val pendingBadgeAnimations = mutableMapOf<Long, Boolean>()
    /**
     * Every holder made by onCreateViewHolder, kept until disposeDisposableInboxAdViews empties
     * the list.
     */
    private val createdViewHolders = mutableListOf<RecyclerView.ViewHolder>()

    /** True while the list shows neither mails nor inbox ads (header or footer rows may remain). */
    val isListEmptyOfMailsAndAds: Boolean
        get() = currentList.none { it is MailListContentItem }

    /**
     * Shows [update]; the category rows only when [showOneInboxFolders]. [onCommitted] runs once
     * the new rows are in place.
     */
    fun updateMails(update: MailListAdapterUpdate, showOneInboxFolders: Boolean, onCommitted: () -> Unit) {
        // An update with mails or ads shows the empty button again after hideEmptyButton; an
        // update without them leaves the flag as it is.
        if (update.newListItems.any { it is MailListContentItem }) isEmptyButtonHidden = false
        lastUpdate = update
        mailList = update.newListItems
        val rows = mutableListOf<MailListItem>()
        headerRow(update.folderUpdate)?.let(rows::add)
        // Only visible categories become rows, placed after the header and before the mails.
        if (showOneInboxFolders) rows.addAll(update.oneInboxFolders.filter { it.isVisible })
        rows.addAll(update.newListItems)
        // An empty result gets no footer, even when more mails could exist.
        if (update.listCouldHaveMoreMails && update.newListItems.isNotEmpty()) rows.add(FooterRow)
        // Taken before submitList, because currentList still holds the old rows until the diff
        // commits.
        val wasEmpty = isListEmptyOfMailsAndAds
        submitList(rows) {
            // the header's empty button follows whether mails are listed, which its unchanged row doesn't show
            if (wasEmpty != isListEmptyOfMailsAndAds && rows.firstOrNull() is HeaderRow) notifyItemChanged(0)
            onCommitted()
        }
    }

    /**
     * The folder type is checked first. A Trash, Spam or Unknown folder gets the empty-folder
     * header even with expiry days, and those days are passed to it. Any other folder gets the
     * expiry header only for a positive day count: 30 days gives a header, 0 gives none.
     */
    private fun headerRow(folderUpdate: MailListAdapterFolderUpdate): HeaderRow? = when {
        folderUpdate.folderType in EMPTYABLE_FOLDERS ->
            HeaderRow(TYPE_EMPTY_FOLDER_HEADER, folderUpdate.folderType, folderUpdate.folderExpiryDays)
        folderUpdate.folderExpiryDays > 0 ->
            HeaderRow(TYPE_EXPIRE_DAYS_HEADER, folderUpdate.folderType, folderUpdate.folderExpiryDays)
        else -> null
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
        // Only the footer rebinds. With no footer row the flag is kept and shows when a footer
        // next binds.
        val footerPosition = currentList.indexOf(FooterRow)
        if (footerPosition >= 0) notifyItemChanged(footerPosition)
    }

    /** The folder was emptied: the header no longer offers to empty it. */
    fun hideEmptyButton() {
        isEmptyButtonHidden = true
        // Rebinds the header row so it reads isEmptyButtonHidden; without a header row nothing is
        // notified.
        currentList.indexOfFirst { it is HeaderRow }.takeIf { it >= 0 }?.let(::notifyItemChanged)
    }

    fun updateShowAttachmentsInMailList(show: Boolean) {
        if (show != showAttachmentsInMailList) {
            showAttachmentsInMailList = show
            // Every mail row reads this flag when it binds, so all rows are rebound, but only when
            // the value actually changes.
            notifyDataSetChanged()
        }
    }

    /**
     * Rows follow the tracker's selection; a changed row flips its contact badge.
     */
    fun setSelectionTracker(tracker: SelectionTracker<Long>?) {
        selectionTracker = tracker
        // Keys are mail ids. A key that matches no current row is dropped and leaves no pending
        // animation.
        tracker?.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                val position = currentList.indexOfFirst { it.id == key }
                if (position >= 0) {
                    pendingBadgeAnimations[key] = selected
                    notifyItemChanged(position)
                }
            }
        })
    }

    /** Releases the image loads and ad views of every row made so far. */
    fun disposeDisposableInboxAdViews() {
        // A holder may implement both interfaces, so both checks run. Clearing the list means each
        // recorded holder is released only once.
        createdViewHolders.forEach { holder ->
            (holder as? DisposableInboxAd)?.disposeResources()
            (holder as? DisposableViewHolder)?.disposeResources()
        }
        createdViewHolders.clear()
    }

    /**
     * The promotional-content tracking of the mail at [position], or null when the position holds
     * no mail with discount offers.
     */
    fun getPGATrackingData(position: Int): TrackingData.PGAMailData? {
        // position indexes currentList, so header and category rows count. Example: offers with
        // codes A and B give cid "A,B", and their descriptions are joined with commas the same way
        // into both schema fields. The mail's uuid fills both mailUID and uuid, and is empty when
        // null.
        val mail = currentList.getOrNull(position) as? MailListMailItem ?: return null
        if (mail.discountOffers.isEmpty()) return null
        return TrackingData.PGAMailData(
            accountId = mail.accountId,
            mailId = mail.id,
            mailUID = mail.uuid.orEmpty(),
            uuid = mail.uuid.orEmpty(),
            cid = mail.discountOffers.joinToString(",") { it.discountCode },
            trustedLogoId = mail.trustedLogoId.orEmpty(),
            trustedSenderCheckId = mail.trustedConfiguration.trustedSealUrl.orEmpty(),
            schemaOrgProperties = mail.discountOffers.joinToString(",") { it.description },
            schemaOrgPropertiesDisplayed = mail.discountOffers.joinToString(",") { it.description },
            folderName = mail.mailFolderName.orEmpty(),
            eventPosition = position,
        )
    }

    /**
     * Discount data wins. Otherwise only a mail with a trusted logo id yields data, and any other
     * row yields null. folderType is null before the first update.
     */
    override fun getTrackingData(position: Int): TrackingData? {
        getPGATrackingData(position)?.let { return it }
        val mail = currentList.getOrNull(position) as? MailListMailItem ?: return null
        val logoId = mail.trustedLogoId ?: return null
        return TrackingData.TrustedMailData(
            trustedLogoId = logoId,
            trustedCheckId = mail.trustedConfiguration.trustedSealUrl.orEmpty(),
            folderId = mail.folderId.toString(),
            folderType = lastUpdate?.folderUpdate?.folderType?.value,
        )
    }

    /**
     * A HeaderRow carries its own view type because it can be either header kind. Anything
     * unmatched, which is the footer, maps to TYPE_FOOTER.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MailListMailItem -> TYPE_MAIL
        is MailListInboxAdItem -> TYPE_INBOX_AD
        is MailListGoogleInboxAdItem, is MailListGoogleInboxAdItemPlaceholder -> TYPE_GOOGLE_AD
        is MailListCriteoInboxAdItem, is MailListCriteoInboxAdItemPlaceholder -> TYPE_CRITEO_AD
        is MailListVirtualFolderItem -> TYPE_VIRTUAL_FOLDER
        is HeaderRow -> (getItem(position) as HeaderRow).viewType
        else -> TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            // The row gets the last dragged height known at this moment, and bindMail refreshes it
            // on every bind. A null address becomes an empty string; other addresses pass through
            // the module adapter's domain conversion.
            TYPE_MAIL -> MailListMailViewHolder(
                binding = MailListItemBinding.inflate(inflater, parent, false),
                mailTimeFormatter = mailTimeFormatter,
                mailListItemActions = mailListItemActions,
                contactBadgeHelper = contactBadgeHelper,
                lifecycleScope = lifecycleScope,
                glideRequestManager = glide,
                lastDraggedRowHeightViewHolder = lastDraggedRowHeight,
                backgroundDispatcher = backgroundDispatcher,
                convertToPunycode = { address ->
                    address?.let { mailListModuleAdapter.modifyAddressDomainsIfNeeded(it) } ?: address.orEmpty()
                },
                addressParser = addressParser,
            )
            // The click callback suspends. It moves to the main dispatcher before reporting the
            // click and reports no row position.
            TYPE_CRITEO_AD -> CriteoInboxAdViewHolder(
                inflater.inflate(com.meltarix.portal.mail.maillist.R.layout.mail_list_criteo_native_inbox_item, parent, false),
                mailListItemActions,
                backgroundDispatcher,
            ) { item -> withContext(Dispatchers.Main) { mailListItemActions.itemClicked(item, RecyclerView.NO_POSITION) } }
            TYPE_INBOX_AD -> InboxAdViewHolder(parent.context)
            TYPE_VIRTUAL_FOLDER -> VirtualFolderViewHolder(parent.context)
            TYPE_EMPTY_FOLDER_HEADER -> EmptyFolderHeaderViewHolder(EmptyFolderHeaderView(parent.context))
            TYPE_EXPIRE_DAYS_HEADER -> ExpireDaysHeaderViewHolder(ExpireDaysHeaderView(parent.context))
            TYPE_GOOGLE_AD -> GoogleInboxAdViewHolder(
                inflater.inflate(com.meltarix.portal.mail.maillist.R.layout.mail_list_google_native_inbox_item, parent, false) as NativeAdView,
                contactBadgeHelper,
                mailListItemActions,
            )
            else -> MailListFooterViewHolder(MailListFooterBinding.inflate(inflater, parent, false), mailListItemActions)
        }
        // Views made without parent layout params get full width and wrapped height, so every row
        // fills the list width.
        holder.itemView.layoutParams = holder.itemView.layoutParams
            ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Recorded so that disposeDisposableInboxAdViews can release it.
        createdViewHolders.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on getItemViewType having picked the holder type from the item's class.
        when (holder) {
            is MailListMailViewHolder -> bindMail(holder, item as MailListMailItem)
            is MailListFooterViewHolder -> holder.updateLoadingProgress(isLoading)
            is CriteoInboxAdViewHolder -> {
                holder.bind(item)
                // Reported on every bind, so the same ad row is reported again when it is rebound
                // or scrolled back in.
                mailListItemActions.inboxAdDisplayed(item)
            }
            is InboxAdViewHolder -> {
                holder.bind(item as MailListInboxAdItem)
                mailListItemActions.inboxAdDisplayed(item)
            }
            is GoogleInboxAdViewHolder -> holder.bind(item)
            is VirtualFolderViewHolder -> holder.bind(item as MailListVirtualFolderItem)
            is EmptyFolderHeaderViewHolder -> (item as HeaderRow).let {
                // The button is hidden once the folder was emptied, and also while no mails or ads
                // are listed.
                holder.view.bind(it.folderType, it.folderExpiryDays, isEmptyButtonHidden || isListEmptyOfMailsAndAds)
            }
            is ExpireDaysHeaderViewHolder -> holder.view.bind((item as HeaderRow).folderExpiryDays)
        }
    }

    private fun bindMail(holder: MailListMailViewHolder, mail: MailListMailItem) {
        // Before the first update there is no mail list or folder data to pass, so the row is left
        // as it is.
        val update = lastUpdate ?: return
        // The height captured at creation may be stale; this copies the current one.
        holder.lastDraggedRowHeightViewHolder = lastDraggedRowHeight
        // remove consumes the pending flip, so it animates on this bind and later binds pass no
        // animation.
        val animation = pendingBadgeAnimations.remove(mail.id)
            ?.let { selected -> ContactBadgeAnimationDetails(isShowingRear = selected, shouldAnimate = true) }
        holder.bind(
            update.mailList,
            mail,
            update.folderUpdate,
            animation,
            MailListMailViewHolderViewFlags(
                showAttachmentsInMailList = showAttachmentsInMailList,
                isStarSupported = isStarSupported,
                isDeleteConfirmationVisible = mail.id == mailItemIdHasDeleteConfirmation,
                isSelected = selectionTracker?.isSelected(mail.id) == true,
            ),
            MailListMailViewHolder.SmartInboxAccountPermissions(
                isAccountNewsletterPermission = mailListModuleAdapter.isAccountNewsletterPermission(mail.accountId),
                isAccountShoppingPermission = mailListModuleAdapter.isAccountShoppingPermission(mail.accountId),
                isAccountSocialMediaPermission = mailListModuleAdapter.isAccountSocialMediaPermission(mail.accountId),
            ),
        )
    }

    /**
     * Positions out of range are not headers.
     */
    override fun isHeader(itemPosition: Int): Boolean = currentList.getOrNull(itemPosition) is HeaderRow

    /** The header row is the first row when there is one; it heads the whole list. */
    override fun getHeaderPositionForItem(itemPosition: Int): Int =
        if (currentList.firstOrNull() is HeaderRow && itemPosition >= 0) 0 else -1

    /**
     * Binds the decoration's detached header exactly as onBindViewHolder binds the header row, so
     * the pinned copy shows the same button state.
     */
    override fun bindHeaderData(context: Context, header: View, headerPosition: Int) {
        val row = currentList.getOrNull(headerPosition) as? HeaderRow ?: return
        when (header) {
            is EmptyFolderHeaderView -> header.bind(row.folderType, row.folderExpiryDays, isEmptyButtonHidden || isListEmptyOfMailsAndAds)
            is ExpireDaysHeaderView -> header.bind(row.folderExpiryDays)
        }
    }

    /** The header row of folders that can be emptied or whose mails expire. */
    private data class HeaderRow(
        val viewType: Int,
        val folderType: FolderType,
        val folderExpiryDays: Int,
    ) : MailListItem(HEADER_ID)

    /** The "load more" row. */
    private object FooterRow : MailListItem(FOOTER_ID)

    /**
     * Inner so the click listener can reach mailListItemActions. The listener is set once per
     * holder, not on each bind.
     */
    private inner class EmptyFolderHeaderViewHolder(val view: EmptyFolderHeaderView) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnEmptyFolderCLickListener(object : EmptyFolderHeaderView.OnEmptyFolderCLickListener {
                override fun onEmptyFolderClicked() = mailListItemActions.onEmptyFolderClicked()

                override fun onChangeExpiryDateClicked() = mailListItemActions.onChangeExpiryDateClicked()
            })
        }
    }

    private inner class ExpireDaysHeaderViewHolder(val view: ExpireDaysHeaderView) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnChangeExpiryDateClickListener(object : ExpireDaysHeaderView.OnChangeExpiryDateClickListener {
                override fun onChangeExpiryDateClicked() = mailListItemActions.onChangeExpiryDateClicked()
            })
        }
    }

    /** A category row: its name and how many new mails it holds. */
    private inner class VirtualFolderViewHolder(context: Context) : RecyclerView.ViewHolder(TextView(context)) {
        fun bind(item: MailListVirtualFolderItem) {
            val padding = itemView.resources.getDimensionPixelSize(com.meltarix.portal.mail.maillist.R.dimen.mail_list_item_default_padding)
            (itemView as TextView).apply {
                setPadding(padding, padding, padding, padding)
                // Example: a category Offers with 3 new mails reads "Offers (3)"; with 0 or fewer
                // only the name shows.
                text = if (item.newMessages > 0) "${item.folderName} (${item.newMessages})" else item.folderName
                // bindingAdapterPosition is read at click time, so it gives the row's current
                // position.
                setOnClickListener { mailListItemActions.itemClicked(item, bindingAdapterPosition) }
            }
        }
    }

    /**
     * An inbox ad of the ad server: the advertiser, its images (each opens its own link) and the
     * advertiser's opt-out.
     */
    private inner class InboxAdViewHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)), DisposableInboxAd {
        private val sender = TextView(context)
        private val images = LinearLayout(context)

        init {
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                val padding = resources.getDimensionPixelSize(com.meltarix.portal.mail.maillist.R.dimen.mail_list_item_default_padding)
                setPadding(padding, padding, padding, padding)
                addView(sender)
                addView(images)
            }
        }

        fun bind(item: MailListInboxAdItem) {
            sender.text = item.sender
            sender.setOnClickListener { mailListItemActions.inboxAdTrustedBrandClicked(item) }
            itemView.setOnClickListener { mailListItemActions.itemClicked(item, bindingAdapterPosition) }
            // A recycled holder still holds the previous ad's images, so they are dropped first.
            images.removeAllViews()
            item.images.forEachIndexed { index, image ->
                val imageView = ImageView(itemView.context).apply {
                    adjustViewBounds = true
                    setOnClickListener { mailListItemActions.onAdImageClicked(item, image, index) }
                }
                // Zero width with weight 1 shares the row width evenly; for example, three images
                // get a third each.
                images.addView(imageView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                glide.load(image.url).into(imageView)
            }
        }

        override fun disposeResources() {
            // Cancels each image's Glide load and frees what it holds; the image views stay in the
            // row.
            for (i in 0 until images.childCount) glide.clear(images.getChildAt(i))
        }
    }

    companion object {
        const val TYPE_MAIL = 0
        const val TYPE_FOOTER = 1
        const val TYPE_INBOX_AD = 2
        const val TYPE_GOOGLE_AD = 3
        const val TYPE_CRITEO_AD = 4
        const val TYPE_VIRTUAL_FOLDER = 5
        const val TYPE_EMPTY_FOLDER_HEADER = 6
        const val TYPE_EXPIRE_DAYS_HEADER = 7

        /**
         * Fixed ids keep the header and footer matched to themselves across updates.
         * areItemsTheSame also compares class, so a mail with the same id would not match them.
         */
        private const val HEADER_ID = Long.MIN_VALUE
        private const val FOOTER_ID = Long.MIN_VALUE + 1

        /**
         * Folders that get the empty-folder header, checked before any expiry days.
         */
        private val EMPTYABLE_FOLDERS: Set<FolderType> =
            setOf(FolderType.ImapFolder.Trash, FolderType.ImapFolder.Spam, FolderType.ImapFolder.Unknown)

        /** Mail and inbox ad rows can be swiped away. */
        @JvmStatic
        fun isSwipeable(viewType: Int): Boolean =
            viewType == TYPE_MAIL || viewType == TYPE_INBOX_AD || viewType == TYPE_GOOGLE_AD || viewType == TYPE_CRITEO_AD

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MailListItem>() {
            // Same id and same class mean the same row, so a mail that changes position is
            // animated as a move.
            override fun areItemsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean =
                oldItem.id == newItem.id && oldItem::class == newItem::class

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean = oldItem == newItem
        }
    }
}

/**
 * How one mail row is shown beyond its own data.
 */
data class MailListMailViewHolderViewFlags(
    val showAttachmentsInMailList: Boolean,
    val isStarSupported: Boolean,
    val isDeleteConfirmationVisible: Boolean,
    val isSelected: Boolean,
)
