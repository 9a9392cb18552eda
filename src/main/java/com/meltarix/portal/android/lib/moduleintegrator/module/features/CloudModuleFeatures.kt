package com.meltarix.portal.android.lib.moduleintegrator.module.features

/**
 * The features of the cloud module.
 */
enum class CloudModuleFeatures : ModuleFeature {
    AUTOUPLOAD
}
