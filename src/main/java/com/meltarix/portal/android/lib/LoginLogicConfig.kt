package com.meltarix.portal.android.lib

/**
 * Process-wide settings of the legacy (UAS) login: whether plain-HTTP login URLs are refused and
 * where the login service is.
 */
object LoginLogicConfig {
    @Volatile
    private var blockHttp = false

    @Volatile
    private var uasBaseUrl: String? = null

    @JvmStatic
    fun setBlockHttp(block: Boolean) {
        blockHttp = block
    }

    @JvmStatic
    fun isBlockHttp(): Boolean = blockHttp

    @JvmStatic
    fun setUasBaseUrl(url: String?) {
        uasBaseUrl = url
    }

    @JvmStatic
    fun getUasBaseUrl(): String? = uasBaseUrl
}
