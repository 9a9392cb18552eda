package com.meltarix.portal.helper.update

import androidx.annotation.ColorRes
import de.web.mobile.android.mail.R

object UpdateStalenessHelper {

    private const val STALENESS_MEDIUM_DAYS = 7
    private const val STALENESS_HIGH_DAYS = 31

    /**
     * Null, when the store does not say how old the update is, counts as LOW.
     */
    fun getStaleness(clientVersionStalenessDays: Int?): UpdateAvailabilityListener.Staleness = when {
        clientVersionStalenessDays == null -> UpdateAvailabilityListener.Staleness.LOW
        clientVersionStalenessDays >= STALENESS_HIGH_DAYS -> UpdateAvailabilityListener.Staleness.HIGH
        clientVersionStalenessDays >= STALENESS_MEDIUM_DAYS -> UpdateAvailabilityListener.Staleness.MEDIUM
        else -> UpdateAvailabilityListener.Staleness.LOW
    }

    /**
     * The colour of the update dot: the older the offered version, the more urgent; no staleness is LOW.
     */
    @ColorRes
    fun getColorForStaleness(staleness: UpdateAvailabilityListener.Staleness?): Int = when (staleness) {
        UpdateAvailabilityListener.Staleness.HIGH -> R.color.in_app_update_staleness_high
        UpdateAvailabilityListener.Staleness.MEDIUM -> R.color.in_app_update_staleness_medium
        else -> R.color.in_app_update_staleness_low
    }
}
