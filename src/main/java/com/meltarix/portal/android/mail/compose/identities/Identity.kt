package com.meltarix.portal.android.mail.compose.identities

/** A sender identity of the account as the account service knows it: its address and display name. */
data class Identity(
    val email: String,
    val name: String
)
