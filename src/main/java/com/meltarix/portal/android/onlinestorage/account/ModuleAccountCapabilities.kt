package com.meltarix.portal.android.onlinestorage.account

import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability

/**
 * What the cloud module may offer an account, from the capabilities the host gives it.
 */
class ModuleAccountCapabilities(private val capabilities: Set<Capability>) {

    /** More storage can be offered to accounts that have online storage. */
    fun upsellEnabled(): Boolean = Capability.CLOUD in capabilities
}
