package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AppBrand

class CocosContextBuilder() {

    private var appName: String? = null
    private var versionName: String? = null
    private var versionNameInt: Int? = null
    private var appBrand: AppBrand? = null
    private var versionCode: Int? = null
    private var language: String? = null
    private var country: String? = null
    /**
     * Defaults to false, so build() succeeds without setDebug.
     */
    private var isDebug = false
    private var deviceType: String? = null
    private var osVersion: Int? = null
    private var manufacturer: String? = null
    private var model: String? = null
    private var customAppProps = mutableMapOf<String, Any>()
    private val accountList: MutableList<Account> = mutableListOf()
    private var generalProperties = mutableMapOf<String, Any>()
    private var deviceProperties = mutableMapOf<String, Any>()

    /**
     * Sets the appName.
     */
    fun setAppName(appName: String) = also { this.appName = appName }

    /**
     * Sets the versionName and the versionNameInt property.
     * The suffix after the first "-" is ignored for the computation of versionNameInt.
     */
    fun setVersionName(versionName: String): CocosContextBuilder {
        this.versionName = versionName
        this.versionNameInt = computeVersionNameInt(versionName)
        return this
    }

    /**
     * Sets the appBrand.
     */
    fun setAppBrand(appBrand: AppBrand) = also { this.appBrand = appBrand }

    /**
     * Sets the versionCode of the android app.
     */
    fun setVersionCode(versionCode: Int) = also { this.versionCode = versionCode }

    /**
     * Sets the language of the app.
     */
    fun setLanguage(language: String) = also { this.language = language }

    /**
     * Sets the country of the app.
     */
    fun setCountry(country: String): CocosContextBuilder = also { this.country = country }

    /**
     * Sets the boolean if the app is a debug version of the app.
     */
    fun setDebug(isDebug: Boolean) = also { this.isDebug = isDebug }

    /**
     * Puts a custom app property.
     */
    fun putAppProperty(key: String, value: Any): CocosContextBuilder {
        // Putting an existing key replaces its earlier value; the same holds for general and
        // device properties.
        customAppProps[key] = value
        return this
    }

    /**
     * Sets the deviceType of the model.
     */
    fun setDeviceType(deviceType: String): CocosContextBuilder {
        this.deviceType = deviceType
        return this
    }

    /**
     * Sets the OsVersion of the device.
     */
    fun setOsVersion(osVersion: Int) = also { this.osVersion = osVersion }

    /**
     * Sets the manufacturer of the device.
     */
    fun setManufacturer(manufacturer: String): CocosContextBuilder {
        this.manufacturer = manufacturer
        return this
    }

    /**
     * Sets the Model of the device.
     */
    fun setModel(model: String): CocosContextBuilder {
        this.model = model
        return this
    }

    /**
     * Adds an Account to the accountList[] of the builder.
     * can be repeated.
     */
    fun addAccount(account: Account) = also { this.accountList.add(account) }

    /**
     * Adds a general property
     */
    fun putGeneralProperty(key: String, value: Any): CocosContextBuilder {
        generalProperties[key] = value
        return this
    }

    /**
     * Adds a device property to the properties map
     */
    fun putDeviceProperty(key: String, value: Any): CocosContextBuilder {
        deviceProperties[key] = value
        return this
    }

    /**
     * Returns a CocosContext built from the collected fields.
     */
    fun build(): CocosContext {
        // Checks run in argument order and the first failing one throws, so only one message is
        // reported per call.
        val client = Client(
                app = App(
                        appName = requireNotNullNotBlank(appName) { "AppName must be set" },
                        versionName = requireNotNullNotBlank(versionName) { "VersionName must be set" },
                        versionNameInt =
                        versionNameInt ?: throw IllegalArgumentException("VersionNameInt must be set"),
                        versionCode = requireLargerThanZero(versionCode) { "VersionCode must be set" },
                        language = requireNotNullNotBlank(language) { "Language should not be empty" },
                        country = country,
                        appBrand = appBrand ?: throw IllegalArgumentException("AppBrand must be set"),
                        isDebug = isDebug,
                        numOfAccounts = accountList.size,
                        appProperties = customAppProps
                ),
                device = Device(
                        deviceType = requireNotNullNotBlank(deviceType) { "DeviceType must be set" },
                        osVersion = requireLargerThanZero(osVersion) { "OsVersion must be set" },
                        manufacturer = requireNotNullNotBlank(manufacturer) { "Manufacturer must be set" },
                        model = requireNotNullNotBlank(model) { "Model must be set" },
                        deviceProperties = deviceProperties
                ),
                accounts = accountList
        )
        return CocosContext(
                client = client,
                generalProperties = generalProperties
        )
    }

    @Throws(IllegalArgumentException::class)
    private fun requireNotNullNotBlank(value: String?, message: () -> String) : String {
        if(value == null || value.isBlank()) throw IllegalArgumentException(message())
        return value
    }

    @Throws(IllegalArgumentException::class)
    private fun requireLargerThanZero(value: Int?, message: () -> String) : Int {
        // Null and values of zero or below are treated alike as unset.
        if(value == null || value <= 0) throw IllegalArgumentException(message())
        return value
    }

    private fun computeVersionNameInt(versionName: String): Int {
        return try {
            // The part after the first "-" is dropped and the rest is weighted 100000/1000/10, so
            // "1.2.3-beta" gives 100000 + 2000 + 30 = 102030, and "4.5" gives 405000.
            val parts = versionName.substringBefore("-").split(".")
            when(parts.size) {
                1 -> parts[0].toInt() * 100000
                2 -> parts[0].toInt() * 100000 + parts[1].toInt() * 1000
                3 -> parts[0].toInt() * 100000 + parts[1].toInt () * 1000 + parts[2].toInt() * 10
                else -> -1
            }
        } catch (e: Exception) {
            -1
        }
    }
}
