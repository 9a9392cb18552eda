package com.meltarix.portal.ui.permissionPlayOut

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the consent layer's logic fragment is attached; it shows the layer on top of that screen. */
sealed class PPPContainer : Parcelable {
    /** The main screen with the mail, cloud and news tabs. */
    @Parcelize
    data object Host : PPPContainer()
}
