package com.meltarix.portal.helper

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import dagger.Reusable
import de.web.mobile.android.mail.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Reusable
class MailSignatureUpdater(
    private val preferences: Preferences,
    private val context: Context,
    private val identityRepo: IdentityRepo
) {

    /**
     * Checks if the current mail signature of the account and its identities is the old default signature or null.
     * If this is the case, we set the signature to the current default text.
     */
    suspend fun updateMailSignatureIfNecessary(
        account: Account,
        backgroundDispatcher: CoroutineContext = Dispatchers.IO
    ) = withContext(backgroundDispatcher) {

        // The old default text is resolved once and reused for the account and for every identity
        // check.
        val oldSignature = context.getString(R.string.default_signature_old)
        if (account.signature.isOldSignature(oldSignature)) {
            account.signature = context.getString(R.string.default_signature)
            account.save(preferences)
        }

        identityRepo.getComposeIdentities()
            .filter { it.accountId == account.id }
            .forEach { identity ->
                if (identity.signature.isOldSignature(oldSignature)) {
                    // This call takes the account id, not the identity, so it runs once per
                    // matching identity with the same arguments.
                    identityRepo.updateIdentitiesSignatureBlocking(
                        account.id,
                        context.getString(R.string.default_signature)
                    )
                }
            }
    }

    /**
     * A null signature counts as old, and so does one that equals the old default only after
     * trimming surrounding whitespace.
     */
    private fun String?.isOldSignature(oldSignature: String): Boolean =
        this == null || this == oldSignature || this.trim() == oldSignature
}
