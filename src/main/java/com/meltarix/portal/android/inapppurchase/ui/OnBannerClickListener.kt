package com.meltarix.portal.android.inapppurchase.ui

/**
 * Implemented by the fragment that hosts an AdBannerFragment; called when the banner is tapped.
 */
interface OnBannerClickListener {
    fun onBannerClicked()
}
