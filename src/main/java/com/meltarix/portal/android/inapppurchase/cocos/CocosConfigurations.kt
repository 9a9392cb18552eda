package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosConfiguration

/**
 * The config service settings of each module that sells in-app products, by module type.
 */
data class CocosConfigurations(val configurations: Map<String, CocosConfiguration>)
