package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * What a module's login wizard step may ask of the wizard that hosts it. Every member has a
 * default, so a caller that only collects steps passes an empty object.
 */
interface LoginWizardHostCallback {

    /** Asks the user for the runtime [permissions] that the step's feature needs. */
    fun requestPermissions(vararg permissions: String) {}
}
