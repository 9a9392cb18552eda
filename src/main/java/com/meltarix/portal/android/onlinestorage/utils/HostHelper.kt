package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment

/**
 * Questions about the host app's screen that the cloud module runs in.
 */
object HostHelper {

    /** True when the host shows the cloud tab as its main content. */
    @JvmStatic
    fun isCloudTabSelected(hostActivityApi: HostActivityApi?): Boolean =
        hostActivityApi?.currentMainFragment is SmartDriveFragment

    @JvmStatic
    fun isCloudTabSelected(activity: Activity?): Boolean = isCloudTabSelected(activity as? HostActivityApi)
}
