package com.meltarix.portal.android.mail.tracking.data

import de.infonline.lib.IOLSessionType

/**
 * The app data the trackers need. packageName holds the numeric brand id of the app;
 * isTrackingOptedOut tells that the user opted out of advertising tracking.
 */
data class TrackingAppInfo(
    val isAppInstalled: Boolean,
    val packageName: Int,
    val versionCode: Int,
    val versionNameWithCalculatedVersionCode: String,
    val advertisingId: String,
    val isTrackingOptedOut: Boolean,
    val ioLSessionType: IOLSessionType,
) {
    /** The app is counted as installed once it holds an account. */
    val hasAtLeastOneAccount: Boolean get() = isAppInstalled

    val appBrand: Int get() = packageName

    /** Brand name of the app, as the tracking brands of the accounts name it. */
    val appBrandString: String
        get() = when (packageName) {
            0, 5, 6 -> "gmx"
            1 -> "webde"
            2 -> "mailcom"
            3 -> "1und1"
            else -> "unknown"
        }

    val advertisingOptedOut: Boolean get() = isTrackingOptedOut

    val versionNameAndCalculatedVersionCode: String get() = versionNameWithCalculatedVersionCode
}
