/*
 * Turns mail-view attachment models into the attachment adapter's own items and forwards the
 * adapter's click events to the lambdas given at construction. The wrapper passes itself to the
 * adapter as its click listener, so each click on an item, save-to-file or save-to-cloud control
 * reaches the matching lambda with its arguments unchanged. submitList replaces the whole list,
 * while updateItem changes only one row's save-to-file icon state by its position.
 */
package com.meltarix.portal.core

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.mailview.helper.AttachmentRecyclerViewAdapterWrapper
import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import com.meltarix.portal.mailview.model.MailViewSaveToFileIconState
import com.meltarix.portal.ui.attachment.bottomview.AttachmentItemClickListener
import com.meltarix.portal.ui.attachment.bottomview.AttachmentListItemRepresentation
import com.meltarix.portal.ui.attachment.bottomview.AttachmentRecyclerViewAdapter

@StabilityInferred(parameters = 0)
class AttachmentRecyclerViewAdapterWrapperImpl(
    commandFactory: CommandFactory,
    isSaveToCloudFeatureAvailable: Boolean,
    isEncryptedMail: Boolean,
    private val onItemClickedListener: (
        attachmentId: Long,
        accountId: Long,
        mailId: Long,
        filename: String?,
        contentType: String
    ) -> Unit,
    private val onSaveToFileClickedListener: (attachmentId: Long, position: Int) -> Unit,
    private val onSaveToCloudClickedListener: (
        attachmentId: Long,
        attachmentUri: String?,
        filename: String?,
        temporaryUri: String?,
        position: Int
    ) -> Unit
) :
    AttachmentRecyclerViewAdapterWrapper,
    AttachmentItemClickListener {

    /**
     * Save-to-cloud is shown only when the feature is available and the mail is not encrypted, and
     * encrypted mails also block exports; for example, encrypted true and available true give
     * showSaveToCloud false and shouldBlockExports true.
     */
    private val adapter = AttachmentRecyclerViewAdapter(
        commandFactory = commandFactory,
        attachmentItemClickListener = this,
        showSaveToCloud = !isEncryptedMail && isSaveToCloudFeatureAvailable,
        shouldBlockExports = isEncryptedMail
    )

    override fun getAdapter(): RecyclerView.Adapter<*> = adapter

    override fun submitList(list: List<MailViewAttachmentListItemRepresentation>) {
        // Every field is copied one to one, and only the icon state is translated by
        // MailViewModuleConverterHelper; the mapped list goes to the adapter as a new mutable
        // list.
        adapter.submitList(list.map {
            AttachmentListItemRepresentation(
                attachmentId = it.attachmentId,
                accountId = it.accountId,
                mailId = it.mailId,
                fileName = it.fileName,
                fileSize = it.fileSize,
                contentType = it.contentType,
                attachmentUri = it.attachmentUri,
                temporaryUri = it.temporaryUri,
                localPathUri = it.localPathUri,
                saveToFileIconState = MailViewModuleConverterHelper.toSaveToFileIconState(
                    it.saveToFileIconState
                )
            )
        }.toMutableList())
    }

    /**
     * Uses the same icon-state conversion as submitList, so a single-row update and a full
     * submission map states alike.
     */
    override fun updateItem(position: Int, saveToFileIconState: MailViewSaveToFileIconState) {
        adapter.updateItem(
            position = position,
            newIconState = MailViewModuleConverterHelper.toSaveToFileIconState(saveToFileIconState)
        )
    }

    override fun onItemClicked(
        attachmentId: Long,
        accountId: Long,
        mailId: Long,
        filename: String?,
        contentType: String
    ) = onItemClickedListener(attachmentId, accountId, mailId, filename, contentType)

    /**
     * The adapter's position is passed through unchanged, the same kind of index that updateItem
     * takes.
     */
    override fun onSaveToFileClicked(attachmentId: Long, position: Int) =
        onSaveToFileClickedListener(attachmentId, position)

    override fun onSaveToCloudClicked(
        attachmentId: Long,
        attachmentUri: String?,
        filename: String?,
        temporaryUri: String?,
        position: Int
    ) = onSaveToCloudClickedListener(
        attachmentId,
        attachmentUri,
        filename,
        temporaryUri,
        position
    )
}
