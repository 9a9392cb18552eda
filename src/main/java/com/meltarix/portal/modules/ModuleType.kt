package com.meltarix.portal.modules

/**
 * The feature modules the host shows as bottom tabs.
 */
enum class ModuleType {
    MAIL,
    NEWS_READER,
    ONLINE_STORAGE,
}
