/*
 * Hands ViewModelProvider a new AttachmentViewModel built from the repository, command factory,
 * URI creator, connectivity check and save helper it holds. ViewModelProvider keeps the result per
 * owner, so create runs again only when that owner has none.
 */
package com.meltarix.portal.ui.attachment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile

/** Builds the attachment gallery's view model. */
class AttachmentViewModelFactory(
    private val attachmentRepository: AttachmentRepository,
    private val commandFactory: CommandFactory,
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    preferences: Preferences,
    context: Context,
    private val saveAttachmentToFile: SaveAttachmentToFile,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts AttachmentViewModel or one of its supertypes and throws IllegalArgumentException
        // for anything else. That check is what lets the unchecked cast below hold.
        require(modelClass.isAssignableFrom(AttachmentViewModel::class.java)) { "Unknown view model $modelClass" }
        return AttachmentViewModel(
            attachmentRepository, commandFactory, tokenizedAttachmentUriCreator, connectivityManagerWrapper, saveAttachmentToFile,
        ) as T
    }
}
