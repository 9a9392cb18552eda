package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Records which share link (and PIN) the resources shown from a share belong to, so that later
 * downloads of them can reach the share again.
 */
interface ExternalShareContextEditor {

    fun addExternalShare(externalShareContext: ExternalShareContext)

    fun addExternalShare(externalShareContext: ExternalShareContext, pin: String?)

    fun addExternalResources(resources: List<Resource>, externalShareContext: ExternalShareContext)
}
