package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * A module's in-app purchase setup for the host's purchase library: its config service settings and the
 * products it gives away, by product id. The types are the library's; the host casts.
 */
interface IAPConfig {
    fun <T> getCocosConfig(): T
    fun <K> getFreeProducts(): Map<String, K>
}
