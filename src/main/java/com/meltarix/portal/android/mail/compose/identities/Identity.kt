package com.meltarix.portal.android.mail.compose.identities

/** A sender identity of an account: its address, display name and signature. */
data class Identity(
    val accountId: Long = 0L,
    val email: String,
    val name: String,
    val signature: String = ""
) {
    companion object {
        /** The identity made from the account itself while the service's list is not there. */
        fun localFallbackIdentity(accountId: Long, name: String?, email: String?, signature: String?) =
            Identity(accountId = accountId, email = email.orEmpty(), name = name.orEmpty(), signature = signature.orEmpty())
    }
}
