package com.meltarix.portal.android.lib.ott

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page to open signed in through the one-time-token login: [url] in the "ottjump" form (the page's https
 * address with that scheme), the [campaign] it is opened for, and the page's service id if the login needs one.
 */
@Parcelize
data class OttJump(
    val url: String,
    val campaign: String?,
    val serviceId: String?,
) : Parcelable {

    /** The page's https address, with the campaign as a query parameter. */
    val targetUri: String
        get() = Uri.parse(url).buildUpon().scheme("https").apply {
            campaign?.let { appendQueryParameter("campaign", it) }
        }.build().toString()
}
