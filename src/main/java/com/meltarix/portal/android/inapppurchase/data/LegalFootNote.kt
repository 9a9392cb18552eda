package com.meltarix.portal.android.inapppurchase.data

/** Legal text under a product card. */
sealed class LegalFootNote {
    /** Text built on the device, linking to the product's contract when it has one. */
    data class Local(val contractUrl: String?) : LegalFootNote()

    /** Text sent by the IAP facade service: the legal text (with price markers) and its remarks. */
    data class Remote(val legalText: String?, val remarks: String?) : LegalFootNote()
}
