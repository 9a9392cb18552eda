package com.meltarix.portal.manager

/**
 * The consent layer's modes as the config service names them (PermissionPlayOutConfigBlock.getMode):
 * only campaign layers, or the forced layer first with campaign layers as fallback.
 */
object PermissionPlayOutMode {
    const val CAMPAIGN = "campaign"
    const val ALL = "all"
}
