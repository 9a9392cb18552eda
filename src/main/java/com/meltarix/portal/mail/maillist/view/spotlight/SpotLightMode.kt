package com.meltarix.portal.mail.maillist.view.spotlight

/**
 * Which spotlight the mail list puts over itself: none, or the one on the OneInbox expand icon.
 * The overlay gets the mode by its ordinal.
 */
enum class SpotLightMode {
    NONE,
    ICON,
}
