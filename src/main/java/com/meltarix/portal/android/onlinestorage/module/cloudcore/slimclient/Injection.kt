package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

/**
 * The slim client's shared instances; the slim client runs for the host outside the module's
 * component.
 */
object Injection {
    val smartDriveProvider: SmartDriveProvider by lazy { SmartDriveProvider() }
}
