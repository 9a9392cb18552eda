package com.meltarix.portal.android.onlinestorage.monitoring

import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

/**
 * What the monitoring log is sent with: the app's identification header and its version code, by which the
 * receiving service sorts the reports.
 */
class RemoteLoggerConfig(
    private val packageInformation: PackageInformation,
    private val headerProvider: HeaderProvider,
) {

    val headers: Map<String, String>
        get() = buildMap {
            headerProvider.getXuiAppHeader()?.let { put(HEADER_X_UI_APP, it) }
            put(HEADER_APP_VERSION_CODE, packageInformation.versionCode.toString())
        }

    private companion object {
        const val HEADER_X_UI_APP = "X-UI-App"
        const val HEADER_APP_VERSION_CODE = "X-App-Version-Code"
    }
}
