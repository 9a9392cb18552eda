package com.meltarix.portal.android.onlinestorage.modules

import com.meltarix.portal.mail.BuildConfig

/**
 * The build of the app that hosts the cloud module, as far as the module's behaviour depends on it.
 */
object HostBuildConfig {

    /**
     * True in the host's debug builds, where the module offers its developer options and sends debug flags.
     */
    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG
}
