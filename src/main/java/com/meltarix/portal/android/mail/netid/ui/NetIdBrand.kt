package com.meltarix.portal.android.mail.netid.ui

import androidx.annotation.DrawableRes
import com.meltarix.portal.android.mail.netid.R

/**
 * The mail brands that sign users in to netID partners, with the logo the sign-in screens show.
 */
enum class NetIdBrand(@DrawableRes val logoRes: Int) {
    GMX(R.drawable.netid_logo_gmx),
    WEBDE(R.drawable.netid_logo_webde),
}

/**
 * A brand logo as a drawable resource.
 */
class BrandLogo(@DrawableRes val id: Int)
