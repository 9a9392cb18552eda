/*
 * Binds one MailRepresentation into the views of a MailListItemBinding. Every bind call sets each
 * view's text, visibility and click listener, so a recycled row keeps nothing from the mail it
 * showed before. Clicks are not handled here; they are turned into ShoppingListItemClickType
 * values and passed to itemClickCallback.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.trackandtrace.MailRepresentation
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.ui.utils.MailTimeFormatter

/**
 * A row of the orders list for a mail without an order: sender, subject, preview, date and flags,
 * its attachments when the list shows them. The row opens the mail, the star toggles it.
 */
class ShoppingListMailItemViewHolder(
    itemView: View,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val showAttachmentInMailList: Boolean,
    private val attachmentClickListener: MailListAttachmentView.ClickListener,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
    private val mailTimeFormatter: MailTimeFormatter,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds once per view holder, so the lookups of the child views are reused across every later
     * bind.
     */
    private val binding = MailListItemBinding.bind(itemView)

    fun bind(mail: MailRepresentation) {
        binding.txtFrom.text = mail.sender.orEmpty()
        binding.txtSubject.text = mail.subject.orEmpty()
        binding.txtMessage.text = mail.preview.orEmpty()
        // Formats against the time of binding, so a relative date is recomputed only when the row
        // is bound again.
        binding.txtDate.text = mailTimeFormatter.format(mail.internalDate, System.currentTimeMillis())
        // Unread mail shows sender and subject in bold; read mail resets them to normal for rows
        // that were bold before.
        val style = if (mail.isUnread) Typeface.BOLD else Typeface.NORMAL
        binding.txtFrom.setTypeface(null, style)
        binding.txtSubject.setTypeface(null, style)

        binding.imgAttachmentIcon.visibility = visibleIf(mail.hasAttachments)
        binding.imgAnsweredIcon.visibility = visibleIf(mail.isAnswered)
        binding.imgForwardedIcon.visibility = visibleIf(mail.isForwarded)
        // The range check is inclusive: priority 1 or 2 shows the icon, while 0 or 3 hides it.
        binding.imgPriorityIcon.visibility = visibleIf(mail.priority in 1..2)
        // Both a null and an empty pgpType hide the icon.
        binding.pgpIcon.visibility = visibleIf(!mail.pgpType.isNullOrEmpty())
        binding.imgStarredIcon.isActivated = mail.isStarred
        binding.trustedSeal.visibility = visibleIf(mail.trustedConfiguration.shouldShowTrustedSeal)
        // Color.WHITE is passed as the third argument, next to the mail's contactColor.
        binding.contactBadge.frontImage.setImageDrawable(
            contactBadgeHelper.generateCharacterDrawable(mail.sender, mail.contactColor, android.graphics.Color.WHITE)
        )

        // The list is always mapped, even when the attachments will not be shown.
        val attachments = mail.attachments.map {
            MailListAttachmentView.DataItem(it.id, it.mailId, it.fileName, it.contentType)
        }
        // Attachments show only when the list setting allows it and the mail has at least one.
        val showAttachments = showAttachmentInMailList && attachments.isNotEmpty()
        binding.inlineAttachmentsView.visibility = visibleIf(showAttachments)
        // An empty list is passed when attachments are hidden, which clears those a recycled row
        // showed. NO_MAIL_ID stands in when the mail has no id.
        binding.inlineAttachmentsView.setAttachments(
            if (showAttachments) attachments else emptyList(),
            mail.mailId ?: NO_MAIL_ID,
            attachmentClickListener,
        )

        // Copied into a local so that the lambdas below capture a non-null Long.
        val mailId = mail.mailId
        if (mailId != null) {
            itemView.setOnClickListener {
                itemClickCallback(ShoppingListItemClickType.SingleMailItem(mail.folderId, mailId))
            }
            binding.imgStarredIcon.setOnClickListener {
                // Sends the inverse of the starred state seen at bind time. Until the row is bound
                // again, each tap sends the same value.
                itemClickCallback(ShoppingListItemClickType.SingleMailItemFavoriteClick(mailId, !mail.isStarred))
            }
        } else {
            // Without this, a recycled row would keep the previous mail's handlers.
            itemView.setOnClickListener(null)
            binding.imgStarredIcon.setOnClickListener(null)
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden icons take up no space.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    private companion object {
        /**
         * The value passed as the mail id to the attachments view when mail.mailId is null.
         */
        const val NO_MAIL_ID = -1L
    }
}
