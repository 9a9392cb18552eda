package com.meltarix.portal.util

import android.os.Build
import javax.inject.Inject

/**
 * The SDK level the app runs on, behind a class so version checks can be given another level.
 */
open class BuildVersionProvider @Inject constructor() {
    open fun provideBuildVersion(): Int = Build.VERSION.SDK_INT
}
