package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * The settings screens a module contributes to the host's settings.
 */
interface Settings
