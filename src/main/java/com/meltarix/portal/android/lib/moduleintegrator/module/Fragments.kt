package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * The screens a module shows inside the host's tabs.
 */
interface Fragments
