package com.meltarix.portal.android.onlinestorage.config

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * What the app's brand offers in the cloud module, as the brand's resources set it.
 */
object BrandCapabilities {

    /** Whether the brand's storage is hosted in Germany, which the account screen shows with a badge. */
    @JvmStatic
    fun isCloudMadeInGermany(): Boolean =
        ComponentProvider.getApplicationComponent().context.resources.getBoolean(R.bool.cloud_made_in_germany)
}
