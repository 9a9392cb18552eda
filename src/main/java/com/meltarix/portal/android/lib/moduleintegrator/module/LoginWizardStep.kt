package com.meltarix.portal.android.lib.moduleintegrator.module

import androidx.annotation.StringRes

/**
 * One page of the login wizard that a module contributes (for example calendar sync or news
 * push). The wizard orders the steps by their class and shows each one's [title].
 */
abstract class LoginWizardStep {
    @get:StringRes
    abstract val title: Int

    /** Switches on what the step offers; the wizard calls it when the user accepts the step. */
    open suspend fun activate() {}
}
