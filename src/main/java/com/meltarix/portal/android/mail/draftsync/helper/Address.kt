package com.meltarix.portal.android.mail.draftsync.helper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A mail address with its display name; [personal] is empty or null when there is none.
 */
@Parcelize
data class Address(val address: String?, val personal: String?) : Parcelable
