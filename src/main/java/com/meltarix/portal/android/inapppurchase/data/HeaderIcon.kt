package com.meltarix.portal.android.inapppurchase.data

/** A product card's header art: a local crown, or an icon loaded from a url. */
sealed class HeaderIcon {
    data class LocalResource(val crownType: CrownType) : HeaderIcon()

    data class RemoteResource(val url: String) : HeaderIcon()
}
