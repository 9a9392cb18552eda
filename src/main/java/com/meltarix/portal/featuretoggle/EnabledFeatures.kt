package com.meltarix.portal.featuretoggle

/**
 * The features this build ships with. A feature missing here is off whatever its configuration
 * says.
 */
class EnabledFeatures {

    fun getFeatures(): List<FeatureEnum> = FeatureEnum.entries.toList()
}
