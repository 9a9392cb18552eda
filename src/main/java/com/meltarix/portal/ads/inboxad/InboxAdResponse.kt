/*
 * Describes one inbox ad as it arrives in JSON. Jackson binds each property by name, and every
 * field is nullable, so an absent key leaves null. expiresAt is read from a string with a date, a
 * 'T', a time and a numeric zone offset. fallback nests a second ad of the same type, which may in
 * turn nest another.
 */
package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.smadi2.AdImageContent
import com.meltarix.portal.android.mail.smadi2.Icons
import com.meltarix.portal.android.mail.smadi2.PlayOutPlatformParameters
import com.meltarix.portal.android.mail.smadi2.Tracking
import java.util.Date

/**
 * Only adImages, showVisuals and ppid have Kotlin defaults, so code that builds one directly must
 * pass every other argument, even when it is null.
 */
data class InboxAdResponse(
        @JsonProperty("position") val position: Int?,
        @JsonProperty("sender") val sender: String?,
        @JsonProperty("subject") val subject: String?,
        @JsonProperty("preview") val preview: String?,
        @JsonProperty("icons") val icons: Icons?,
        @JsonProperty("promotext") val promotext: String?,
        @JsonProperty("type") val type: String?,
        @JsonProperty("contentUrl") val contentUrl: String?,
        @JsonProperty("optoutUrl") val optoutUrl: String?,
        @JsonProperty("measurePoints") val measurePoints: Tracking?,
        @JsonProperty("targeting") val targeting: Map<String, String>?,
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
        @JsonProperty("expiresAt") val expiresAt: Date?,
        @JsonProperty("fallback") val fallback: InboxAdResponse?,
        @JsonProperty("campaignid") val campaignId: String?,
        @JsonProperty("bannerid") val bannerId: String?,
        @JsonProperty("products") val adImages: AdImageContent? = AdImageContent(),
        @JsonProperty("androidmail") val playOutPlatformParameters: PlayOutPlatformParameters?,
        @JsonProperty("showVisuals") val showVisuals: Boolean? = false,
        @JsonProperty("ppid") val ppid: String? = null
)
