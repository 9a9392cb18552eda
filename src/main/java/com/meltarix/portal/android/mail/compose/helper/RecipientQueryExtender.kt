/*
 * Copies each row of a contact-search cursor into an in-memory cursor and adds two 1/0 flags per
 * address. One flag says whether the address's public key is in the PGP keyring for accountId, the
 * other whether the domain repository trusts it. accountId starts at 0 and is read for every row.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import com.meltarix.android.pgp.db.PGPProviderClient
import com.meltarix.portal.android.chips.QueryExtender
import com.meltarix.portal.android.mail.emig.DomainRepo
import timber.log.Timber

class RecipientQueryExtender(
    val context: Context,
    private val domainRepo: DomainRepo
) : QueryExtender() {

    var accountId: Long = 0L

    override fun extendCursor(
        inputCursor: Cursor?,
        emailColumnName: String,
        searchedValue: CharSequence
    ): Cursor? {
        // A null input gives null, not an empty cursor.
        inputCursor ?: return null
        val matrixCursor = MatrixCursor(QueryExtender.PROJECTION, 10)

        inputCursor.use { cursor ->
            try {
                // A failure on any row is logged and ends the loop, but rows already copied are
                // still returned. use closes the input cursor in every case.
                while (cursor.moveToNext()) {
                    processCursorRow(cursor)
                        .also {
                            matrixCursor.addRow(it)
                        }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Cannot add known receivers to address-book query")
            }
        }
        return matrixCursor
    }

    /**
     * Reads columns 0 to 7 by position, so the input must keep that order. A null name or number
     * becomes an empty string, and the two flags come last.
     */
    private fun processCursorRow(cursorRow: Cursor): Array<Any> {
        val id = cursorRow.getString(0)
        val email = cursorRow.getString(1)
        val type = cursorRow.getInt(2)
        val name = if (cursorRow.isNull(3)) null else cursorRow.getString(3)
        val detailId = cursorRow.getLong(4)
        val contactId = cursorRow.getLong(5)
        val number = if (cursorRow.isNull(6)) null else cursorRow.getString(6)
        val detailPosition = cursorRow.getInt(7)
        val isPgpEmail = isPgpEmail(email)
        val isTrustedEmail = isTrustedEmail(email)

        return arrayOf(
            id, email, type, name.orEmpty(), detailId, contactId, number.orEmpty(),
            detailPosition, isPgpEmail, isTrustedEmail
        )
    }

    private fun isTrustedEmail(email: String) = if (domainRepo.isEmailTrusted(email)) 1 else 0

    private fun isPgpEmail(email: String) = if (
        PGPProviderClient.isPublicKeyInKeyring(
            context,
            email,
            accountId
        )
    ) {
        1
    } else {
        0
    }
}
