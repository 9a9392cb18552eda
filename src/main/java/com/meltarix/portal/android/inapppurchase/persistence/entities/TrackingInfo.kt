package com.meltarix.portal.android.inapppurchase.persistence.entities

/** Campaign and variant of an entry point, sent along with its tracking events. */
data class TrackingInfo(var campaign: String?, var variant: String?)
