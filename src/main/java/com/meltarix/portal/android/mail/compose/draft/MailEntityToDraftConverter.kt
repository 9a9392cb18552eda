/*
 * Builds a compose-screen mail from a stored MailEntity, turning null recipients and subject into
 * empty values and a null priority into 3, with the sender identity supplied by the caller. The
 * body is read from the file at bodyUri when one is set, otherwise taken from textBody or left
 * empty.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import dagger.Reusable
import java.io.File
import java.net.URI

/**
 * Responsible to convert a [MailEntity] to a [ComposeMailRepresentation] used
 * by the compose UI.
 */
@Reusable
class MailEntityToDraftConverter {

    fun convertToComposeMailRepresentation(mailEntity: MailEntity, fromIdentity: ComposeIdentity): ComposeMailRepresentation {
        // Only accountId is set in ComposeMailData, so its other fields keep their defaults.
        return ComposeMailRepresentation(
            fromIdentity = fromIdentity,
            toAddresses = mailEntity.to.orEmpty(),
            carbonCopyAddresses = mailEntity.cc.orEmpty(),
            blindCarbonCopyAddresses = mailEntity.bcc.orEmpty(),
            subject = mailEntity.subject.orEmpty(),
            messageWasForwarded = false,
            priorityCompose = ComposeMailPriority.fromInt(mailEntity.priority ?: 3),
            readReceiptEnabled = mailEntity.dispositionNotificationExpected,
            composeMailBody = loadDraftMailBodyText(mailEntity),
            composeMailData = ComposeMailData(
                accountId = mailEntity.accountId,
            ),
        )
    }

    private fun loadDraftMailBodyText(mail: MailEntity): String {
        return if (hasBodyUri(mail)) {
            readBodyUri(mail)
        } else {
            mail.textBody ?: ""
        }
    }

    private fun hasBodyUri(mail: MailEntity): Boolean {
        return !mail.bodyUri.isNullOrEmpty()
    }

    private fun readBodyUri(mail: MailEntity): String {
        // There is no scheme check here: File(URI) throws IllegalArgumentException unless bodyUri
        // is an absolute file: URI, and readText throws if the file is missing.
        val bodyFile = File(URI.create(mail.bodyUri!!))
        return bodyFile.readText()
    }
}
