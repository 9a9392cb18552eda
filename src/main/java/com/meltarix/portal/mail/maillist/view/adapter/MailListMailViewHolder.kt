/*
 * Renders one mail row of a list from a MailListMailItem and routes its taps, long presses, star
 * and checkbox clicks to MailListItemActions. bind is the entry point: it sets subject and
 * preview, the answered, forwarded, star and delete-confirmation views, the trusted image strip
 * and discount offers. Only when a folder update is passed does it run the status icon and
 * decorateMessage. decorateMessage handles date, read styling, priority, encryption, attachments,
 * contact badge and the folder or category label. The sender line is written last. The contact
 * badge is built on backgroundDispatcher and applied on the main thread, and badgeDrawable acts as
 * the token that lets a late picture land only on the bind that asked for it. Coil loads are kept
 * in imageLoadDisposables until disposeResources cancels them and clears the Glide badge target.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.helper.MailListLongPressGestureDetector
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.ui.utils.MailTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewHolder for a "normal" mail.
 */
open class MailListMailViewHolder(
    private val binding: MailListItemBinding,
    private val mailTimeFormatter: MailTimeFormatter,
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val lifecycleScope: CoroutineScope,
    private val glideRequestManager: RequestManager,
    var lastDraggedRowHeightViewHolder: Int = -1,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val convertToPunycode: (address: String?) -> String,
    private val addressParser: AddressParser
) : RecyclerView.ViewHolder(binding.root), DisposableViewHolder {

    /**
     * Copied from the view flags at the start of every bind, because decorateAttachmentStatus
     * reads it later in the same bind to choose between inline attachments and the single icon.
     */
    private var showAttachmentsInMailList: Boolean = false
    /**
     * Pixel size used twice: it is the Coil request size for contact pictures and the size passed
     * to generateCharacterDrawable, so the letter badge and the photo match.
     */
    private val contactBadgeSize = itemView.resources.getDimensionPixelSize(
        R.dimen.mail_list_contact_badge_size
    )

    private val context: Context = itemView.context

    /**
     * Count of trusted images of the current bind that finished loading successfully; it is reset
     * in bindTrustedImages and compared with the image count to report that all of them loaded.
     */
    private val loadedImages = AtomicInteger(0)
    /**
     * Latch so that only the first failed trusted image hides the strip; it is reset together with
     * loadedImages.
     */
    private val isImageLoadingFailed: AtomicBoolean = AtomicBoolean(false)

    /**
     * The badge coroutine of the latest bind; it is cancelled before a new one starts so an older
     * bind stops drawing.
     */
    private var badgeJob: Job? = null
    /**
     * The character drawable of the latest bind, set on the main thread. Picture loads compare
     * against it by identity and are dropped when the row has been rebound or reset to null
     * meanwhile.
     */
    private var badgeDrawable: Drawable? = null

    /**
     * Formats subject, preview and sender text with the given highlight colour before they are
     * shown.
     */
    private val highlightHelper: FTSHighlightHelper =
        FTSHighlightHelper(context.getColor(com.meltarix.portal.looks.R.color.B1_L75))

    /**
     * Shows the contact picture circle-cropped at badge size, with SVG decoding available. The
     * letter drawable serves as placeholder and error image, so a failed load leaves the letter
     * badge in place.
     */
    private fun loadPictureToCheckbox(receivedPictureUri: Uri, placeHolderDrawable: Drawable) {
        val imageView = binding.contactBadge.frontImage
        val imageLoader = Coil.imageLoader(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
            .data(receivedPictureUri)
            .target(imageView)
            .transformations(CircleCropTransformation())
            .error(placeHolderDrawable)
            .placeholder(placeHolderDrawable)
            .size(contactBadgeSize, contactBadgeSize)
            .decoderFactory(SvgDecoder.Factory()) // sets SVG decoder
            .build()
        // The returned Disposable is kept so disposeResources can cancel the request if the holder
        // is released before it completes.
        val disposable = imageLoader.enqueue(request)

        imageLoadDisposables.add(disposable)
    }

    /**
     * The detector only watches the event stream; returning false leaves the event unconsumed so
     * the row's click and long-click listeners still fire.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupLongClickGesture() {
        val gestureDetector =
            MailListLongPressGestureDetector(itemView)
        val swipeDetector = GestureDetectorCompat(itemView.context, gestureDetector)

        itemView.setOnTouchListener { _, event ->
            event?.let { swipeDetector.onTouchEvent(it) }
            false
        }
    }

    /**
     * Rebinds every view of a possibly recycled row. Callers must pass folderUpdate for the date,
     * badge, status and label parts to be refreshed; with null, bindSender falls back to
     * mail.sender.
     */
    fun bind(
        mailList: MailList,
        mailListItem: MailListMailItem,
        folderUpdate: MailListAdapterFolderUpdate?,
        animationDetails: ContactBadgeAnimationDetails?,
        mailViewHolderViewFlags: MailListMailViewHolderViewFlags,
        smartInboxAccountPermissions: SmartInboxAccountPermissions
    ) {
        showAttachmentsInMailList = mailViewHolderViewFlags.showAttachmentsInMailList

        binding.root.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it reflects where
            // the row is at that moment.
            mailListItemActions.itemClicked(
                mailListItem,
                absoluteAdapterPosition
            )
        }
        binding.root.setOnLongClickListener {
            mailListItemActions.itemLongPressed(
                mailListItem,
                absoluteAdapterPosition
            )
            // Returning true consumes the long click so it is not followed by a normal click.
            true
        }

        bindSubject(binding, mailListItem)
        bindMessage(binding, mailListItem)

        binding.imgAnsweredIcon.visibility =
            if (mailListItem.isAnswered) View.VISIBLE else View.GONE
        binding.imgForwardedIcon.visibility =
            if (mailListItem.isForwarded) View.VISIBLE else View.GONE

        if (mailViewHolderViewFlags.isStarSupported) {
            binding.imgStarredIcon.visibility = View.VISIBLE
        } else {
            binding.imgStarredIcon.visibility = View.GONE
        }

        val visibility = binding.deleteConfirmationVisibleLayout

        // In delete-confirmation mode the content padding is removed and, once a dragged height
        // has been recorded (the default -1 means none), the content is pinned to it; for example
        // 240 makes the content 240 px tall, while -1 leaves the height as laid out.
        if (mailViewHolderViewFlags.isDeleteConfirmationVisible) {
            binding.contentOfMailitem.setPadding(0, 0, 0, 0)
            if (lastDraggedRowHeightViewHolder > -1) {
                binding.contentOfMailitem.layoutParams =
                    binding.contentOfMailitem.layoutParams.also {
                        it.height = lastDraggedRowHeightViewHolder
                    }
            }
            visibility.visibility = View.VISIBLE
        } else {
            val marginTop = context.resources.getDimension(R.dimen.mail_list_item_default_padding)
                .toInt()
            val marginSide = context.resources.getDimension(R.dimen.mail_list_item_default_padding)
                .toInt()
            // Padding is restored only when both top and start are 0, which is how the
            // confirmation branch leaves them; the end and bottom padding are set to 0 either way.
            if (binding.contentOfMailitem.paddingTop == 0 && binding.contentOfMailitem.paddingStart == 0) {
                binding.contentOfMailitem.setPadding(marginSide, marginTop, 0, 0)
            }
            visibility.visibility = View.GONE
        }

        bindTrustedImages(binding, mailListItem)
        bindDiscountOffers(binding, mailListItem, mailListItemActions)

        // Everything under this branch depends on the folder type, so it is skipped entirely when
        // no folder update is given.
        if (folderUpdate != null) {
            decorateMailStatusIcon(folderUpdate, mailListItem)
            decorateMessage(
                mailList,
                mailListItem,
                folderUpdate.folderType,
                animationDetails,
                mailViewHolderViewFlags.isSelected,
                smartInboxAccountPermissions
            )
        }

        // Runs after decorateMessage, so when the sender is non-empty its highlighted text
        // replaces the punycode text decorateTrustedMail wrote; an empty sender keeps that earlier
        // text.
        bindSender(binding, mailListItem, folderUpdate?.folderType)
    }

    private fun bindDiscountOffers(
        binding: MailListItemBinding,
        item: MailListMailItem,
        mailListItemActions: MailListItemActions
    ) {
        // The Compose content is replaced on every bind; the Row is always emitted, but
        // DiscountOffer is added only when offers exist, and the host view is hidden when there
        // are none.
        binding.discountOfferLayout.setContent {
            LooksTheme {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    if (item.discountOffers.isNotEmpty()) {
                        DiscountOffer(item, mailListItemActions)
                    }
                }
            }
        }
        binding.discountOfferLayout.visibility =
            if (item.discountOffers.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun bindTrustedImages(
        binding: MailListItemBinding,
        item: MailListMailItem
    ) {
        // Frames from an earlier bind are removed first so a recycled row never stacks old images
        // under new ones.
        binding.trustedImagesRowLinearLayout.removeAllViews()
        if (!item.showTrustedImage) {
            binding.trustedImagesRowLinearLayout.visibility = View.GONE
            return
        }
        binding.trustedImagesRowLinearLayout.visibility = View.VISIBLE

        // Counts of 1, 2 and 3 pick preset sizes; any other count yields 0 to 0, giving zero-sized
        // frames.
        val imageDimension = getImageDimension(item.trustedImages.size)

        // Both counters are reset before any load is queued so callbacks from this bind start from
        // a clean state.
        loadedImages.set(0)
        isImageLoadingFailed.set(false)
        for ((outerRowCount, url) in item.trustedImages.withIndex()) {
            val frameLayout = FrameLayout(binding.trustedImagesRowLinearLayout.context).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    imageDimension.first,
                    imageDimension.second
                ).also {
                    // The 2.dpToPx end margin goes on every frame except the last, so gaps appear only
                    // between images.
                    it.setMargins(
                        0, 0,
                        if (outerRowCount == item.trustedImages.size - 1) {
                            0
                        } else {
                            2.dpToPx
                        },
                        0
                    )
                }
            }

            binding.trustedImagesRowLinearLayout.addView(frameLayout)

            // Inflated with the frame as parent so it receives FrameLayout.LayoutParams, which the
            // cast relies on; it is centred and added before the ImageView, so the image is drawn
            // over it.
            val progressBar = (
                LayoutInflater.from(binding.trustedImagesRowLinearLayout.context)
                    .inflate(R.layout.mail_list_trusted_image_progress, frameLayout, false) as ProgressBar
                ).apply {
                    (layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                    requestLayout()
                    frameLayout.addView(this)
                }

            val imageView = ImageView(binding.trustedImagesRowLinearLayout.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            frameLayout.addView(imageView)

            // Glide loads each URL center-cropped with a 10 px corner radius and a placeholder.
            // The first lambda handles a failed load and the second a successful one, judging by
            // what they do.
            addProgressHideListener(
                glideRequestManager
                    .load(url)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .placeholder(R.drawable.smadi_image_placeholder),
                progressBar,
                {
                    // getAndSet makes only the first failure act: a single broken URL hides the
                    // whole strip, including images that already loaded.
                    if (!isImageLoadingFailed.getAndSet(true)) {
                        binding.trustedImagesRowLinearLayout.visibility = View.GONE
                    }
                },
                {
                    // With three images the third success brings the count to 3 and fires the
                    // callback once; if any image fails the count never reaches the size and the
                    // callback is not sent.
                    if (loadedImages.incrementAndGet() == item.trustedImages.size) {
                        mailListItemActions.onAllImagesLoadedSuccessfully(item)
                    }
                }
            ).into(imageView)
        }
    }

    /**
     * Maps the trusted image count to a width-to-height pair from the companion presets.
     */
    private fun getImageDimension(size: Int): Pair<Int, Int> {
        return when (size) {
            1 -> TRUSTED_DIALOG_ONE_IMAGE_DIMENSION
            2 -> TRUSTED_DIALOG_TWO_IMAGE_DIMENSION
            3 -> TRUSTED_DIALOG_THREE_IMAGE_DIMENSION
            else -> 0 to 0
        }
    }

    /**
     * Gives the selection library the row's position and a stable key: the id of the item at
     * bindingAdapterPosition in MailListAdapter's current list. getOrNull returns a null key when
     * the position is out of range, such as -1. The cast assumes the bound adapter is a
     * MailListAdapter.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
        object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = bindingAdapterPosition
            override fun getSelectionKey(): Long? {
                val mailList =
                    (this@MailListMailViewHolder.bindingAdapter as MailListAdapter).currentList
                val mailListItem = mailList.getOrNull(bindingAdapterPosition)

                return mailListItem?.id
            }
        }

    /**
     * A null or empty preview shows one of two status strings chosen by previewDownloaded;
     * otherwise the preview passes through the highlight formatter.
     */
    private fun bindMessage(binding: MailListItemBinding, mail: MailListMailItem) {
        val message = mail.preview
        if (message.isNullOrEmpty()) {
            // 3: the preview could not be found
            if (mail.previewDownloaded == 3) {
                binding.txtMessage.setText(R.string.mail_view_preview_not_found)
            } else {
                binding.txtMessage.setText(R.string.mail_view_preview_not_downloaded)
            }
        } else {
            binding.txtMessage.text = highlightHelper.formatSearchResult(message)
        }
    }

    /**
     * A null or empty subject is replaced by the generic no-subject string.
     */
    private fun bindSubject(binding: MailListItemBinding, mail: MailListMailItem) {
        val subject = mail.subject
        if (subject.isNullOrEmpty()) {
            binding.txtSubject.setText(R.string.general_no_subject)
        } else {
            binding.txtSubject.text = highlightHelper.formatSearchResult(subject)
        }
    }

    /**
     * Picks the first smart folder among the mail's virtual folder types. Newsletter, Orders and
     * Social each need their own permission, while Contracts needs any one of the three. Example:
     * a Contracts mail with only shopping permission gets the contracts text, but a Newsletter
     * mail with only shopping permission gets an empty string.
     */
    @VisibleForTesting
    internal fun getCategoryName(
        mail: MailListMailItem,
        smartInboxAccountPermissions: SmartInboxAccountPermissions
    ): String {
        val folderType =
            mail.virtualFolderTypes?.firstOrNull {
                it is FolderType.SmartFolder
            }

        val isAccountCategoryPermissionGiven = smartInboxAccountPermissions.run {
            isAccountNewsletterPermission || isAccountSocialMediaPermission ||
                isAccountShoppingPermission
        }

        val categoryName = when {
            folderType is FolderType.SmartFolder.Newsletter &&
                smartInboxAccountPermissions.isAccountNewsletterPermission -> {
                context.getString(R.string.newsletter_category_text)
            }
            folderType is FolderType.SmartFolder.Orders &&
                smartInboxAccountPermissions.isAccountShoppingPermission -> {
                context.getString(R.string.shopping_category_text)
            }
            folderType is FolderType.SmartFolder.Social &&
                smartInboxAccountPermissions.isAccountSocialMediaPermission -> {
                context.getString(R.string.social_media_category_text)
            }
            folderType is FolderType.SmartFolder.Contracts && isAccountCategoryPermissionGiven -> {
                context.getString(R.string.contracts_category_maillist_text)
            }
            else -> ""
        }
        return categoryName
    }

    /**
     * With a folder type the sender comes from getSender, falling back to mail.sender when that is
     * null; an empty result leaves txtFrom unchanged.
     */
    private fun bindSender(
        binding: MailListItemBinding,
        mail: MailListMailItem,
        folderType: FolderType?
    ) {
        val sender = if (folderType == null) {
            mail.sender
        } else {
            getSender(mail, folderType) ?: mail.sender
        }
        if (!sender.isNullOrEmpty()) {
            binding.txtFrom.text = highlightHelper.formatSearchResult(sender)
        }
    }

    private fun decorateMailStatusIcon(
        folderUpdate: MailListAdapterFolderUpdate,
        mail: MailListMailItem
    ) {
        val binding = binding
        // A positive sync status shows the icon. In the Outbox only the SENDING state keeps it,
        // with the loading drawable, and any other positive state hides it. Outside the Outbox it
        // is made visible without its image being changed here.
        if (mail.syncStatus > 0) {
            binding.imgSyncFailed.visibility = View.VISIBLE
            if (folderUpdate.folderType is FolderType.ImapFolder.Outbox) {
                if (mail.syncStatus == OutboxSyncState.SENDING.ordinal) {
                    binding.imgSyncFailed.setImageResource(R.drawable.mail_ic_mail_list_draft_loading)
                } else {
                    binding.imgSyncFailed.visibility = View.GONE
                }
            }
        } else {
            binding.imgSyncFailed.visibility = View.GONE
        }
    }

    private fun decorateMessage(
        mailList: MailList,
        mail: MailListMailItem,
        folderType: FolderType,
        animationDetails: ContactBadgeAnimationDetails?,
        isActivated: Boolean,
        smartInboxAccountPermissions: SmartInboxAccountPermissions
    ) {
        val starredFlag = mail.isStarred

        val binding = binding

        // The mail's internal date is formatted against the current clock, so a stale bind can
        // show an outdated relative time until it is rebound.
        binding.txtDate.text =
            mailTimeFormatter.format(mail.internalDate, System.currentTimeMillis())

        val encryptedFlag = isMailEncrypted(mail.pgpType)
        val readFlag = mail.isUnread

        // Writes the punycode form of the folder-dependent sender into txtFrom; bindSender may
        // overwrite it afterwards.
        decorateTrustedMail(getSender(mail, folderType), mail.trustedConfiguration)
        decorateEncryptedStatus(encryptedFlag)
        decorateAttachmentStatus(encryptedFlag, mail)
        decoratePriorityStatus(mail.priority)
        decorateReadUnreadStatus(readFlag, encryptedFlag)

        binding.imgStarredIcon.setImageResource(
            if (starredFlag) R.drawable.ic_star_selected else R.drawable.ic_star_unselected
        )
        setStarredClickListener(mail, starredFlag)
        // Rebuilt on every bind because the delegate area depends on this bind's layout.
        expandClickableTouchAreas()

        // The activated state carries the selection highlight of the content area.
        binding.contentOfMailitem.isActivated = isActivated

        decorateContactBadge(mail, folderType)
        binding.contactBadge.visibility = View.VISIBLE
        // The badge flip is driven only when animation details are passed; otherwise the badge
        // keeps its current side.
        if (animationDetails != null) {
            binding.contactBadge.decideFlip(
                isActivated,
                animationDetails.isShowingRear,
                animationDetails.shouldAnimate
            )
        }
        setCheckboxClickListener(mail)

        // A custom folder name takes precedence over the category name; the label is hidden only
        // when both are empty.
        val folderName = getCustomFolderNameOfCategoryMail(mailList, mail, folderType)
        val categoryName =
            getCategoryNameOfMail(mailList, mail, folderType, smartInboxAccountPermissions)

        if (folderName.isEmpty() && categoryName.isEmpty()) {
            binding.customFolderNameOfCategoryMailTextView.visibility = View.GONE
        } else {
            binding.customFolderNameOfCategoryMailTextView.text =
                folderName.ifEmpty { categoryName }
            binding.customFolderNameOfCategoryMailTextView.visibility = View.VISIBLE
        }
    }

    private fun decorateTrustedMail(sender: String?, trustedConfiguration: TrustedConfiguration) {
        val binding = binding
        binding.txtFrom.text = convertToPunycode(sender)
        // The seal URL is decoded with Uri.decode before Glide loads it, without animation and
        // fitted to the view.
        if (trustedConfiguration.shouldShowTrustedSeal) {
            binding.trustedSeal.isVisible = true
            glideRequestManager
                .load(Uri.decode(trustedConfiguration.trustedSealUrl))
                .fitCenter()
                .dontAnimate()
                .into(binding.trustedSeal)
        } else {
            binding.trustedSeal.isVisible = false
        }
    }

    /**
     * Matching is by substring, so any type containing "pgp/inline" or "pgp/mime" counts as
     * encrypted; null means not encrypted.
     */
    private fun isMailEncrypted(pgpType: String?): Boolean {
        return pgpType?.let {
            it.contains("pgp/inline") ||
                it.contains("pgp/mime")
        } ?: false
    }

    private fun decorateEncryptedStatus(isEncrypted: Boolean) {
        val binding = binding
        binding.pgpIcon.visibility = if (isEncrypted) View.VISIBLE else View.GONE
    }

    /**
     * Encrypted mail shows no attachment indicator at all. Otherwise the flag picks either the
     * inline attachment list, shown only when the list is non-empty, or the single icon driven by
     * hasAttachments.
     */
    private fun decorateAttachmentStatus(isEncrypted: Boolean, mail: MailListMailItem) {
        val binding = binding
        if (isEncrypted) {
            binding.imgAttachmentIcon.visibility = View.GONE
            binding.inlineAttachmentsView.visibility = View.GONE
        } else {
            if (showAttachmentsInMailList) {
                val attachments = mail.attachments
                binding.imgAttachmentIcon.visibility = View.GONE

                if (attachments.isNotEmpty()) {
                    binding.inlineAttachmentsView.visibility = View.VISIBLE
                    binding.inlineAttachmentsView.setAttachments(
                        attachments,
                        mail.id,
                        mailListItemActions
                    )
                } else {
                    binding.inlineAttachmentsView.visibility = View.GONE
                }
            } else {
                binding.imgAttachmentIcon.visibility =
                    if (mail.hasAttachments) View.VISIBLE else View.GONE
                binding.inlineAttachmentsView.visibility = View.GONE
            }
        }

        // The fourth row follows the inline attachments view, so it collapses whenever that view
        // is gone.
        binding.fourthRowLinearLayout.visibility = binding.inlineAttachmentsView.visibility
    }

    private fun decoratePriorityStatus(priority: Int) {
        val binding = binding

        // Only the HIGH and LOW draft priority values get an icon; any other value hides it.
        if (priority == DraftPriority.HIGH.priorityInt) {
            binding.imgPriorityIcon.setImageResource(R.drawable.ic_mail_list_important)
            binding.imgPriorityIcon.visibility = View.VISIBLE
        } else if (priority == DraftPriority.LOW.priorityInt) {
            binding.imgPriorityIcon.setImageResource(R.drawable.ic_mail_list_unimportant)
            binding.imgPriorityIcon.visibility = View.VISIBLE
        } else {
            binding.imgPriorityIcon.visibility = View.GONE
        }
    }

    /**
     * Sender, subject and date switch together between read and unread styles, then the preview
     * style is chosen from both flags.
     */
    private fun decorateReadUnreadStatus(isUnread: Boolean, isEncrypted: Boolean) {
        val binding = binding

        if (isUnread) {
            binding.txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
            binding.txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
            binding.txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
        } else {
            binding.txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
            binding.txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read)
            binding.txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
        }

        decoratePreviewText(isUnread, isEncrypted)
    }

    /**
     * Picks one of four preview styles from the unread and encrypted combination.
     */
    private fun decoratePreviewText(isUnread: Boolean, isEncrypted: Boolean) {
        if (isEncrypted) {
            if (isUnread) {
                binding.txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread_Encrypted)
            } else {
                binding.txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read_Encrypted)
            }
        } else {
            if (isUnread) {
                binding.txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread)
            } else {
                binding.txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read)
            }
        }
    }

    /**
     * Sent and Drafts base the badge on the recipient, other folders on the sender. The previous
     * job is cancelled and badgeDrawable cleared first, so results from an earlier bind fail the
     * identity check.
     */
    private fun decorateContactBadge(mail: MailListMailItem, folderType: FolderType) {
        val isRecipientImportant = folderType is FolderType.ImapFolder.Sent ||
            folderType is FolderType.ImapFolder.Drafts
        val mailAddress: String? = if (isRecipientImportant) mail.to else mail.sender
        badgeJob?.cancel()
        badgeDrawable = null
        badgeJob = lifecycleScope.launch(backgroundDispatcher) {
            val colorAttr: IntArray = intArrayOf(com.google.android.material.R.attr.colorSurface)
            // Reads colorSurface from the current theme, falling back to white, and passes it to
            // the drawable generator.
            val themeAttributeColor = context.theme.obtainStyledAttributes(colorAttr)
            val themeAttributeDefault = Color.WHITE
            val themeColor =
                themeAttributeColor.getColor(0, themeAttributeDefault)

            val characterDrawable = contactBadgeHelper.generateCharacterDrawable(
                mailAddress, mail.contactColor, themeColor, contactBadgeSize
            )

            // The drawable is published and shown on the main thread; setting badgeDrawable here
            // is what later picture loads compare against.
            launch(Dispatchers.Main) {
                badgeDrawable = characterDrawable
                binding.contactBadge.frontImage.setImageDrawable(characterDrawable)
            }

            val contactIdentifier =
                contactBadgeHelper.extractBadgeIdentifier(mail, isRecipientImportant)

            // Without an identifier the coroutine stops after the letter badge, so no picture
            // lookup happens.
            findBadgePictureUri(contactIdentifier ?: return@launch, mail.trustedConfiguration, characterDrawable)
        }
    }

    /**
     * Called from the badge coroutine on backgroundDispatcher. It uses a cached picture URI when
     * present and otherwise creates one, doing nothing when creation returns null. The load is
     * started on the main thread only if characterDrawable is still the current badgeDrawable,
     * because these launches are not children of badgeJob and are not cancelled with it.
     */
    private fun findBadgePictureUri(
        contactIdentifier: String,
        trustedConfiguration: TrustedConfiguration,
        characterDrawable: Drawable
    ) {
        val pictureUri = contactBadgeHelper.findCachedContactPictureUri(contactIdentifier)
        if (pictureUri == null) {
            contactBadgeHelper.createContactPicture(contactIdentifier, trustedConfiguration)
                ?.let { createdPictureUri ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (characterDrawable === badgeDrawable) {
                            loadPictureToCheckbox(createdPictureUri, characterDrawable)
                        }
                    }
                }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                if (characterDrawable === badgeDrawable) {
                    loadPictureToCheckbox(pictureUri, characterDrawable)
                }
            }
        }
    }

    /**
     * Collects Coil requests across binds until disposeResources disposes and empties it.
     */
    private val imageLoadDisposables = mutableListOf<Disposable>()

    /**
     * Releases image work tied to the badge view: Glide's target is cleared and every queued Coil
     * request is disposed.
     */
    override fun disposeResources() {
        binding.contactBadge.frontImage.let { imageView ->
            glideRequestManager.clear(imageView)
        }
        imageLoadDisposables.forEach { it.dispose() }
        imageLoadDisposables.clear()
    }

    /**
     * Sent, Drafts and Outbox show a recipients line, Spam shows the first address parsed from the
     * raw from field (null if none parses), and every other folder uses mail.sender.
     */
    @VisibleForTesting
    internal fun getSender(mail: MailListMailItem, folderType: FolderType): String? {
        return if (folderType == FolderType.ImapFolder.Sent ||
            folderType == FolderType.ImapFolder.Drafts ||
            folderType == FolderType.ImapFolder.Outbox
        ) {
            computeSender(mail.to, mail.cc, mail.bcc)
        } else if (folderType == FolderType.ImapFolder.Spam) {
            addressParser.parseUnencoded(mail.from).firstOrNull()?.address
        } else {
            mail.sender
        }
    }

    /**
     * Null and empty parts are dropped before joining. Example: to "a@x", cc "", bcc null gives
     * "a@x", and adding cc "b@y" gives "a@x, b@y". The joined string is converted to punycode and
     * prefixed by the "to" label and a space.
     */
    @VisibleForTesting
    internal fun computeSender(to: String?, cc: String?, bcc: String?): String {
        val names = listOfNotNull(to, cc, bcc)
            .filterNot { TextUtils.isEmpty(it) }
            .joinToString(COMMA_DIVIDER)
        return context.getString(R.string.message_view_to) + DIVIDER + convertToPunycode(names)
    }

    /**
     * The requested state is the inverse of the starred flag captured at bind time, so a click
     * asks to toggle it.
     */
    private fun setStarredClickListener(mail: MailListMailItem, isStarred: Boolean) {
        binding.imgStarredIcon.setOnClickListener {
            mailListItemActions.itemStarredClicked(mail, !isStarred)
        }
    }

    /**
     * Click and long click on the badge both toggle selection, using the layout position at the
     * time of the touch.
     */
    private fun setCheckboxClickListener(mail: MailListMailItem) {
        binding.contactBadge.setOnClickListener {
            mailListItemActions.itemChecked(mail, layoutPosition)
        }
        binding.contactBadge.setOnLongClickListener {
            mailListItemActions.itemChecked(mail, layoutPosition)
            true
        }
    }

    /**
     * Returns the mail's folder name only when the name and folder type are set, and the type is
     * the default folder or the list is a search. The current view must also be an Order or search
     * list or a smart folder. Names over the limit are cut: "Projects2024" becomes "Project...".
     */
    private fun getCustomFolderNameOfCategoryMail(
        mailList: MailList,
        mail: MailListMailItem,
        folderType: FolderType
    ): String {
        val folderTypeList = FolderType.SmartFolder.all
        val folderName = mail.mailFolderName ?: ""
        val excludeFolderList = (mailList !is Order) && (mailList !is SearchQuery) &&
            !folderTypeList.contains(folderType)
        val isFolderNameEmptyOrNull =
            StringUtils.isEmpty(folderName) ||
                StringUtils.isEmpty(mail.mailFolderType)

        val isMailDefaultFolder =
            (StringUtils.isEmpty(mail.mailFolderType) || mail.mailFolderType?.toInt() ==
                FolderType.ImapFolder.Default.value) || mailList is SearchQuery

        return if (isFolderNameEmptyOrNull || !isMailDefaultFolder || excludeFolderList) {
            ""
        } else if (folderName.length > MAX_CUSTOM_FOLDER_LENGTH) {
            "${folderName.take(MAX_CUSTOM_FOLDER_LENGTH)}..."
        } else {
            folderName
        }
    }

    /**
     * Suppresses the category label in Order lists and in the Social, Newsletter, Favorites and
     * Contracts views; elsewhere it returns getCategoryName's result.
     */
    private fun getCategoryNameOfMail(
        mailList: MailList,
        mail: MailListMailItem,
        folderType: FolderType,
        smartInboxAccountPermissions: SmartInboxAccountPermissions
    ): String {
        val excludedFoldersForNAT = listOf(
            FolderType.SmartFolder.Social,
            FolderType.SmartFolder.Newsletter,
            FolderType.Filter.Favorites,
            FolderType.SmartFolder.Contracts
        )

        val categoryName = getCategoryName(mail, smartInboxAccountPermissions)

        val excludeCategoryName = (mailList is Order) || excludedFoldersForNAT.contains(folderType)
        return if (excludeCategoryName) {
            ""
        } else {
            categoryName
        }
    }

    /**
     * Makes the checkbox clickable along with the rest of the content area
     */
    private fun expandClickableTouchAreas() {
        val smallView = binding.contactBadge
        val bigView = binding.contentOfMailitem
        val rightLimitView: View = binding.txtMessage

        // Waits for layout because the delegate rectangle needs the real height and position
        // values.
        bigView.doOnLayout {
            // Create a TouchDelegate with the full area against the small view.
            val touchDelegate = createTouchDelegateForCheckboxArea(bigView, smallView, rightLimitView)

            // Set this.touchDelegate when initial layout has completed.
            setTouchDelegate(binding.contentOfMailitem, touchDelegate)
        }
    }

    private fun createTouchDelegateForCheckboxArea(
        bigView: View,
        smallView: View,
        rightLimitView: View
    ): TouchDelegate {
        // The area runs from the left edge to txtMessage's left position and over the full content
        // height; for a left of 180 and a height of 220 it is Rect(0, 0, 180, 220), and touches
        // there are forwarded to the badge.
        val touchRect = Rect(0, 0, rightLimitView.left, bigView.height)

        return TouchDelegate(touchRect, smallView)
    }

    private fun setTouchDelegate(bigView: View, touchDelegate: TouchDelegate) {
        // The assignment is posted, so it takes effect after the current layout pass rather than
        // inside it.
        bigView.post { bigView.touchDelegate = touchDelegate }
    }

    /**
     * The touch listener is attached once per holder, not on every bind.
     */
    init {
        setupLongClickGesture()
    }

    /**
     * Per-account flags for the smart inbox categories, read by getCategoryName to decide which
     * category labels may be shown.
     */
    data class SmartInboxAccountPermissions(
        val isAccountNewsletterPermission: Boolean,
        val isAccountShoppingPermission: Boolean,
        val isAccountSocialMediaPermission: Boolean
    )

    companion object {
        private const val DIVIDER = " "
        private const val COMMA_DIVIDER = ", "
        /**
         * Folder names longer than this many characters are cut to it and end in "...".
         */
        private const val MAX_CUSTOM_FOLDER_LENGTH = 7

        /**
         * Each preset is a width-to-height pair, chosen by getImageDimension from the number of
         * trusted images.
         */
        private val TRUSTED_DIALOG_ONE_IMAGE_DIMENSION = 272.dpToPx to 116.dpToPx
        private val TRUSTED_DIALOG_TWO_IMAGE_DIMENSION = 133.dpToPx to 88.dpToPx
        private val TRUSTED_DIALOG_THREE_IMAGE_DIMENSION = 87.dpToPx to 65.dpToPx
    }
}
