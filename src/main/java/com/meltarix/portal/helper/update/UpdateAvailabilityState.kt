/*
 * Holds whether an update is offered and, if one is, how stale it is.
 */
package com.meltarix.portal.helper.update

data class UpdateAvailabilityState(
    val isUpdateAvailable: Boolean,
    val staleness: UpdateAvailabilityListener.Staleness?,
)
