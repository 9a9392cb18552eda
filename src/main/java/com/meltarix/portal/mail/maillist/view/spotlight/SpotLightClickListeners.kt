package com.meltarix.portal.mail.maillist.view.spotlight

/**
 * What the mail list does with the taps on its spotlight overlay: on the highlighted icon (with the
 * text the overlay showed), on the text, or anywhere else on the overlay.
 */
interface SpotLightClickListeners {
    fun onSpotLightIconClick(spotLightText: String)

    fun onSpotLightTextClick()

    fun onSpotLightHolderClick()
}
