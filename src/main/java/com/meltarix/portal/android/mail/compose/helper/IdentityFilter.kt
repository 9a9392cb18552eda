/*
 * Chooses the compose identity a mail or draft was written with. Each entry point parses addresses
 * from the message, the recipients for a received mail and the sender for a draft.
 * findCorrectIdentity then prefers an identity whose account ID equals the message's, and
 * otherwise falls back to the first identity whose own first parsed address appears among those
 * addresses.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser

import dagger.Reusable

/**
 * helps to get the correct identity that has been selected for writing the message
 */
@Reusable
class IdentityFilter(
    private val addressParser: AddressParser
) {

    fun getCorrectIdentity(mailEntity: MailEntity, identities: List<ComposeIdentity>): ComposeIdentity {
        val addresses = mutableListOf<Address>()

        // To, cc and bcc are joined with commas so that one parse covers all recipients.
        addresses.addAll(
            addressParser.parseUnencoded(
                mailEntity.to
                    .plus(",")
                    .plus(mailEntity.cc)
                    .plus(",")
                    .plus(mailEntity.bcc),
            ),
        )
        return findCorrectIdentity(mailEntity.accountId, identities, addresses)
    }

    fun getCorrectIdentityForDraft(mailEntity: MailEntity, identities: List<ComposeIdentity>): ComposeIdentity {
        return findCorrectIdentity(
            mailEntity.accountId,
            identities,
            addressParser.parseUnencoded(mailEntity.from),
        )
    }

    fun getCorrectIdentityForDraft(draftRepresentation: DraftRepresentation, identities: List<ComposeIdentity>): ComposeIdentity {
        return findCorrectIdentity(
            draftRepresentation.accountId,
            identities,
            addressParser.parseUnencoded(draftRepresentation.from),
        )
    }

    private fun findCorrectIdentity(
        accountId: Long?,
        identities: List<ComposeIdentity>,
        addresses: List<Address>
    ): ComposeIdentity {
        // An account ID match wins regardless of addresses. In the fallback, first() throws
        // NoSuchElementException when an identity parses to no address, and first{} throws it when
        // no identity matches.
        return identities.find { it.accountId == accountId }
            ?: identities
                .map {
                    it to addressParser.parseUnencoded(it.identity).first()
                }
                .first { addresses.contains(it.second) }
                .first
    }
}
