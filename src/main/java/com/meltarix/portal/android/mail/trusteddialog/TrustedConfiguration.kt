package com.meltarix.portal.android.mail.trusteddialog

/**
 * How a mail of a trusted sender is decorated: a seal next to the sender and the sender's logo as
 * avatar. The default shows neither.
 */
data class TrustedConfiguration(
    val shouldShowTrustedSeal: Boolean = false,
    val trustedSealUrl: String? = null,
    val trustedAvatarUrl: String? = null,
) {
    fun shouldShowTrustedAvatarLogo(): Boolean = !trustedAvatarUrl.isNullOrEmpty()
}

/**
 * A trusted mail shows its seal when it has a seal URI; its brand avatar (stored in the
 * brandAvatarUri column, read into identityEmail) becomes the sender's logo.
 */
fun com.meltarix.portal.android.mail.commons.core.Mail.createTrustedConfiguration(): TrustedConfiguration =
    TrustedConfiguration(
        shouldShowTrustedSeal = isTrusted == true && !sealUri.isNullOrEmpty(),
        trustedSealUrl = sealUri,
        trustedAvatarUrl = if (isTrusted == true) identityEmail else null,
    )

/** The same decoration for a stored mail as the new-mail notifications read it. */
fun com.meltarix.portal.database.orm.ExtendedMail.createTrustedConfiguration(): TrustedConfiguration =
    TrustedConfiguration(
        shouldShowTrustedSeal = isTrusted && !sealUri.isNullOrEmpty(),
        trustedSealUrl = sealUri,
        trustedAvatarUrl = if (isTrusted) identityEmail else null,
    )
