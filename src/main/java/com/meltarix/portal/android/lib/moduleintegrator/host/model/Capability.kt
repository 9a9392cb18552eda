package com.meltarix.portal.android.lib.moduleintegrator.host.model

/**
 * A service that an account's contract includes, which a module can check before offering it.
 */
enum class Capability {
    CLOUD
}
