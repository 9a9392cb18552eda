package com.meltarix.portal.modules

/**
 * The modules of the app: the enabled ones in tab order, and all of them including disabled ones.
 */
class AppModules(
    val orderedEnabledModules: List<ModulesAdapter>,
    val allModules: List<ModulesAdapter>
)
