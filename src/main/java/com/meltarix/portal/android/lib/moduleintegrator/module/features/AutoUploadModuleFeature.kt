package com.meltarix.portal.android.lib.moduleintegrator.module.features

/**
 * The cloud module's automatic photo upload as other modules see it: whether it is on, and the
 * storage permissions it needs, which the mail list asks for on its behalf.
 */
interface AutoUploadModuleFeature : ModuleFeatureApi {
    val isActive: Boolean

    fun shouldRequestPermissions(): Boolean

    fun getRequiredPermissions(): Array<String>

    fun onPermissionsRequested()

    fun onPermissionsGranted()
}
