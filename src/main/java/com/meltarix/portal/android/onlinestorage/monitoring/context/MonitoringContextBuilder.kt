/*
 * Mutable builder for MonitoringContext: each setter stores one part and returns the same builder
 * for chaining, and build assembles Device, App and the context from the stored parts. The string
 * parts, installation id, creation time and data start as null. While any of them is unset, build
 * throws IllegalArgumentException; only language may stay null.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import com.meltarix.portal.android.cocos.model.context.types.AppBrand

/**
 * Collects the parts of a [MonitoringContext]; [build] fails while a required part is missing.
 */
class MonitoringContextBuilder {

    private var deviceType: String? = null
    /**
     * Number, brand and flag parts have defaults, so an unset OS version or version code goes out
     * as 0 and an unset brand as UNKNOWN rather than failing.
     */
    private var osVersion = 0
    private var manufacturer: String? = null
    private var model: String? = null
    private var appName: String? = null
    private var versionName: String? = null
    private var versionCode = 0
    private var language: String? = null
    private var appBrand = AppBrand.UNKNOWN
    private var debug = false
    private var installationId: String? = null
    private var creationTime: String? = null
    private var data: Any? = null

    fun setDeviceType(deviceType: String) = apply { this.deviceType = deviceType }
    fun setOsVersion(osVersion: Int) = apply { this.osVersion = osVersion }
    fun setManufacturer(manufacturer: String) = apply { this.manufacturer = manufacturer }
    fun setModel(model: String) = apply { this.model = model }
    fun setAppName(appName: String) = apply { this.appName = appName }
    fun setVersionName(versionName: String) = apply { this.versionName = versionName }
    fun setVersionCode(versionCode: Int) = apply { this.versionCode = versionCode }
    fun setLanguage(language: String?) = apply { this.language = language }
    fun setAppBrand(appBrand: AppBrand) = apply { this.appBrand = appBrand }
    fun setDebug(debug: Boolean) = apply { this.debug = debug }
    fun setInstallationId(installationId: String) = apply { this.installationId = installationId }
    fun setCreationTime(creationTime: String) = apply { this.creationTime = creationTime }
    fun setData(data: Any) = apply { this.data = data }

    /**
     * The checks run in argument order, so the first missing part, starting with the device type,
     * is the one that throws; build can be called again and gives a new context each time.
     */
    fun build(): MonitoringContext = MonitoringContext(
        device = Device(requireNotNull(deviceType), osVersion, requireNotNull(manufacturer), requireNotNull(model)),
        app = App(requireNotNull(appName), requireNotNull(versionName), versionCode, language, appBrand, debug, requireNotNull(installationId)),
        creationTime = requireNotNull(creationTime),
        data = requireNotNull(data),
    )
}
