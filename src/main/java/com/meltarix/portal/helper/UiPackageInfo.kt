package com.meltarix.portal.helper

import android.content.Context

/**
 * The installed app's version as shown to the user (and reported in pixels).
 */
class UiPackageInfo private constructor(val versionName: String) {

    companion object {
        fun fromContext(context: Context): UiPackageInfo =
            UiPackageInfo(context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty())
    }
}
