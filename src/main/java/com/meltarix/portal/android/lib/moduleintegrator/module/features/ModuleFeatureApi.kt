package com.meltarix.portal.android.lib.moduleintegrator.module.features

/**
 * What a module offers under a [ModuleFeature] key; callers cast it to the feature's own interface.
 */
interface ModuleFeatureApi
