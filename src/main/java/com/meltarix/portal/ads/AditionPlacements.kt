/*
 * Fixed section, category and tag strings used for ad targeting. SECTION_INBOX resolves to
 * "app_and/inbox".
 */
package com.meltarix.portal.ads

object AditionPlacements {
    const val SECTION_PREFIX = "app_and/"
    const val SECTION_INBOX = "${SECTION_PREFIX}inbox"
    const val CATEGORY_LIST = "list"
    const val TAGID_BOTTOM = "bottom"
    const val TAGID_INLINE = "inline"
    const val TAGID_INTERSTITIAL = "interstitial"
}
