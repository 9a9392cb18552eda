package com.meltarix.portal.android.cocos.configurationtypes

/**
 * The kind of document asked of the config service (Cocos), sent as "configurationType".
 */
abstract class ConfigurationType(val name: String)

/** The app's own settings document. */
class AppConfigurationType : ConfigurationType("app")

/** In-app messages (PCL). */
class PclConfigurationType : ConfigurationType("pcl")
