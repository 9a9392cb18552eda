package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * A module's navigation drawer screen, as the host holds it.
 */
interface NavigationDrawerFragmentApi
