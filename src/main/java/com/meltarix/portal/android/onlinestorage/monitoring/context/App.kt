/*
 * Immutable monitoring payload that describes the running app. Jackson writes each property under
 * the JSON key on its getter, and @Keep stops code shrinking from removing or renaming the class.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.types.AppBrand

@Keep
data class App(
    @get:JsonProperty("name") val name: String,
    @get:JsonProperty("versionName") val versionName: String,
    @get:JsonProperty("versionCode") val versionCode: Int,
    @get:JsonProperty("language") val language: String?,
    @get:JsonProperty("brand") val brand: AppBrand,
    @get:JsonProperty("debug") val isDebug: Boolean,
    @get:JsonProperty("installationId") val installationId: String
)
