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
