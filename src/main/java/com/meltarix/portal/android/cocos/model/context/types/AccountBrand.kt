package com.meltarix.portal.android.cocos.model.context.types

/**
 * The brand of one account in the config service (Cocos) context.
 */
enum class AccountBrand {
    GMXNET,
    GMXCOM,
    WEBDE,
    MAILCOM,
    EUE,
    UNKNOWN
}
