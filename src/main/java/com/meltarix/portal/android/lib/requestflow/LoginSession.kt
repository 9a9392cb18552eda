package com.meltarix.portal.android.lib.requestflow

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException

/**
 * The session a request flow runs in: it holds the account's mobile context and is told when the
 * account's tokens turned out invalid.
 */
interface LoginSession {
    fun isMobileContextAvailable(): Boolean

    /** Counts successful mobile context requests. */
    fun getVersion(): Int

    /** The monitor under which the mobile context is (re)requested. */
    fun getLock(): Any

    @Throws(LoginException::class, RequestException::class)
    fun requestMobileContext(): Int

    fun handleTokenInvalidException(e: Exception)
}
