package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator

/**
 * Hands out one communicator per account, so its mobile context is loaded once.
 */
class SmartDriveProvider {

    private val communicators = HashMap<String, Pair<SmartDriveCredentials, SmartDriveCommunicator>>()

    /**
     * The communicator for [credentials]; changed credentials of an account give a new one.
     */
    @Synchronized
    fun getSmartDriveCommunicator(context: Context, credentials: SmartDriveCredentials): SmartDriveCommunicator {
        val known = communicators[credentials.accountId]
        if (known != null && known.first == credentials) {
            return known.second
        }
        val communicator = SmartDriveCommunicator(context.applicationContext, credentials)
        communicators[credentials.accountId] = credentials to communicator
        return communicator
    }
}
