/*
 * Models a security verification flow as a sealed state: Idle before it starts, Started while it
 * runs, then Skipped or Finished. Started holds the account, subtype, initiating source and
 * current screen, and derives tracking labels from them. By default it opens on the warning screen
 * with verification not running.
 */
package com.meltarix.portal.android.securityverification.ui.model

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationError

sealed interface VerificationProcessState {
    object Idle : VerificationProcessState

    data class Started(
        val accountId: AccountId,
        val brand: AccountBrand,
        val userName: String,
        val securitySubtype: SecuritySubtype,
        val initiatingSource: SecurityInitiatingSource,
        val confirmationProcessUuid: String,
        val metadata: String = "",
        val currentScreen: VerificationScreenContext = VerificationScreenContext.WarningInfo,
        val isVerificationRunning: Boolean = false
    ) : VerificationProcessState {
        /**
         * This is a body property, so copy() recomputes it whenever it builds a new Started with a
         * different subtype or source.
         */
        val trackingLabel = securitySubtype.trackingLabel(initiatingSource)
        val trackingId = accountId.databaseId

        fun errorLabel(error: SecurityVerificationError): String {
            return error.trackingErrLabel + "&" + trackingLabel
        }

        /**
         * True only for an unverified login opened from a push notification.
         */
        fun isConfirmationIdSyncRequired(): Boolean {
            return securitySubtype == SecuritySubtype.UNVERIFIED_LOGIN &&
                    initiatingSource == SecurityInitiatingSource.PUSH_NOTIFICATION
        }
    }

    object Skipped : VerificationProcessState
    object Finished : VerificationProcessState
}
