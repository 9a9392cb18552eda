package com.meltarix.portal.android.lib.moduleintegrator.module.features

/**
 * The key of a feature that a module offers to the host and the other modules.
 */
interface ModuleFeature
