package com.meltarix.portal.modules

/**
 * The app's feature modules that can get a bottom tab.
 */
enum class ModuleType {
    MAIL,
    ONLINE_STORAGE,
    NEWS_READER
}
