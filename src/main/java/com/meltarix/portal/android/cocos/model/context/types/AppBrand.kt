package com.meltarix.portal.android.cocos.model.context.types

/**
 * The brand of the app asking the config service (Cocos); UNKNOWN when the app can't tell.
 */
enum class AppBrand {
    GMX,
    WEBDE,
    MAILCOM,
    EUE,
    UNKNOWN
}
