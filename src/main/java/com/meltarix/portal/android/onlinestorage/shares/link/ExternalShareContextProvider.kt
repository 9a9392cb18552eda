package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps, for the running app, the share links opened and the share each shown resource came
 * from. A share added again without a PIN keeps the PIN it had.
 */
@Singleton
class ExternalShareContextProvider @Inject constructor() : ExternalShareContextEditor {

    private val pins = ConcurrentHashMap<ExternalShareContext, String>()
    private val shares = ConcurrentHashMap.newKeySet<ExternalShareContext>()
    private val resourceShares = ConcurrentHashMap<String, ExternalShareContext>()

    override fun addExternalShare(externalShareContext: ExternalShareContext) {
        shares.add(externalShareContext)
    }

    override fun addExternalShare(externalShareContext: ExternalShareContext, pin: String?) {
        shares.add(externalShareContext)
        if (pin != null) {
            pins[externalShareContext] = pin
        }
    }

    override fun addExternalResources(resources: List<Resource>, externalShareContext: ExternalShareContext) {
        resources.forEach { resourceShares[it.resourceId] = externalShareContext }
    }

    /**
     * The share (with its PIN) that [resourceId] was shown from, or null for a resource of no
     * opened share.
     */
    fun getExternalShareContext(resourceId: String): ExternalShareContextWithPin? =
        resourceShares[resourceId]?.let { ExternalShareContextWithPin(it, pins[it]) }
}
