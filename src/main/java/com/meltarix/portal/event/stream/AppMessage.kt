package com.meltarix.portal.event.stream

/**
 * A message for the user of the account, shown on [location].
 */
data class AppMessage(
    val accountId: Long,
    val location: AppMessageLocation,
    val text: String
)
