package com.meltarix.portal.android.lib.moduleintegrator.module

/**
 * One page of the login wizard that a module contributes (for example calendar sync or news
 * push). The wizard orders the steps by their class.
 */
abstract class LoginWizardStep
