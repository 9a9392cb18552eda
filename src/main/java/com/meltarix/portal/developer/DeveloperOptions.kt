package com.meltarix.portal.developer

import com.meltarix.portal.mail.BuildConfig

/**
 * Options that only developer builds switch on. Strict mode reports (and by default punishes)
 * disk and network access on the main thread and leaked resources while the app is developed;
 * release builds leave it off.
 */
class DeveloperOptions {

    fun shouldEnableStrictMode(): Boolean {
        return BuildConfig.DEBUG
    }
}
