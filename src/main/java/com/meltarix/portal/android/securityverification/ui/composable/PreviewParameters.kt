/*
 * Feeds Compose previews with sample data, one value per security subtype, so each previewed
 * screen is drawn for both subtypes.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState

/**
 * Previews render once for each security subtype.
 */
class SecurityTypePreviewParameters : PreviewParameterProvider<SecuritySubtype> {
    /**
     * entries keeps declaration order, so SUSPICIOUS_LOGIN renders before UNVERIFIED_LOGIN.
     */
    override val values: Sequence<SecuritySubtype> = SecuritySubtype.entries.asSequence()
}

/**
 * A started verification of each subtype, as the screens show it.
 */
class VerificationUIPreviewParameters : PreviewParameterProvider<VerificationProcessState.Started> {
    /**
     * Each entry is a new Started state that differs only in its subtype; the other fields are
     * fixed sample values.
     */
    override val values: Sequence<VerificationProcessState.Started> = SecuritySubtype.entries.asSequence().map {
        VerificationProcessState.Started(
            accountId = AccountId("preview", 1),
            brand = AccountBrand.UNKNOWN,
            userName = "user@example.org",
            securitySubtype = it,
            initiatingSource = SecurityInitiatingSource.PUSH_NOTIFICATION,
            confirmationProcessUuid = "preview",
            metadata = "Browser, 127.0.0.1",
        )
    }
}
