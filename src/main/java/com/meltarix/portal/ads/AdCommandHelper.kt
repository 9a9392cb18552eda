package com.meltarix.portal.ads

import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

/**
 * Values the ad server's requests carry for this app.
 */
class AdCommandHelper {

    /** The id under which the ad server knows this app (its "website id"), a setting in the resources. */
    val wi: String
        get() = ComponentProvider.getApplicationComponent().applicationContext.getString(R.string.inbox_ad_website_id)
}
