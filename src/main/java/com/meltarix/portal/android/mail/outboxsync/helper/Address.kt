package com.meltarix.portal.android.mail.outboxsync.helper

/**
 * A mail address with its display name; [personal] is empty or null when there is none.
 */
internal data class Address(val address: String?, val personal: String?)
