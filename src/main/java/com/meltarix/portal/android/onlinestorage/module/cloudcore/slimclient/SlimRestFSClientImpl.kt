package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

/**
 * The RestFS client for the host's requests: it asks the server and keeps nothing locally.
 */
class SlimRestFSClientImpl(private val communicator: SmartDriveCommunicator) {

    /**
     * The resource's info with its meta (download and thumbnail uris), or null when the server
     * answered without a body. [parentResourceId] and [eTag] are not needed without a local copy.
     */
    @Suppress("UNUSED_PARAMETER")
    @Throws(SmartDriveException::class)
    fun performResourceSync(parentResourceId: String?, resourceId: String, eTag: String?): ResponseInfo? =
        communicator.execute(SlimResourceInfoOperation(resourceId))
}
