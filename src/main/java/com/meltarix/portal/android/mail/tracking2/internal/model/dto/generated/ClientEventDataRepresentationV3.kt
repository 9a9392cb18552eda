package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * This DTO is used for generation request JSON.
 * It has annotated properties with JsonProperty from jackson.
 */
data class ClientEventDataRepresentationV3(
    @get:JsonProperty(value = "clientTimestamp")
    val clientTimestamp: BigDecimal,

    @get:JsonProperty(value = "businessEventType")
    val businessEventType: String,

    @get:JsonProperty(value = "userHttpRequest")
    val userHttpRequest: UserHttpRequestRepresentationV1? = null,

    @get:JsonProperty(value = "clientInfo")
    val clientInfo: ClientInfoRepresentationV1? = null,

    @get:JsonProperty(value = "clientSideMasterData")
    val clientSideMasterData: ClientSideMasterDataRepresentationV1? = null,

    @get:JsonProperty(value = "legacyUserIds")
    val legacyUserIds: LegacyUserIdRepresentationV1? = null,

    @get:JsonProperty(value = "legacyParameters")
    val legacyParameters: LegacyParametersRepresentationV1? = null,

    @get:JsonProperty(value = "productSalesInfo")
    val productSalesInfo: ProductSalesInfoRepresentationV1? = null,

    @get:JsonProperty(value = "mailListInfo")
    val mailListInfo: MailListInfoRepresentationV1? = null,

    @get:JsonProperty(value = "mailMessagesInfo")
    val mailMessagesInfo: List<MailMessageInfoRepresentationV1>? = null,

    @get:JsonProperty(value = "teasersInfo")
    val teasersInfo: TeasersBlockInfoRepresentationV1? = null,

    @get:JsonProperty(value = "teaserItem")
    val teaserItem: TeaserItemRepresentationV1? = null,

    @get:JsonProperty(value = "layoutInfo")
    val layoutInfo: LayoutInfoRepresentationV1? = null,

    @get:JsonProperty(value = "alertInfo")
    val alertInfo: AlertInfoRepresentationV1? = null,

    @get:JsonProperty(value = "editorialInfo")
    val editorialInfo: EditorialInfoRepresentationV1? = null,

    @get:JsonProperty(value = "smartInboxComponent")
    val smartInboxComponent: SmartInboxComponentRepresentationV1? = null,

    @get:JsonProperty(value = "reachInfo")
    val reachInfo: ReachInfoRepresentationV1? = null,

    @get:JsonProperty(value = "designInfo")
    val designInfo: DesignInfoRepresentationV1? = null,

    @get:JsonProperty(value = "affectedFiles")
    val affectedFiles: List<FileInfoRepresentationV1>? = null,

    @get:JsonProperty(value = "trackingSoftware")
    val trackingSoftware: TrackingSoftwareRepresentationV2? = null,

    @get:JsonProperty(value = "variantInfo")
    val variantInfo: VariantInfoRepresentationV1? = null,

    @get:JsonProperty(value = "visitInfo")
    val visitInfo: VisitInfoRepresentationV1? = null,

    @get:JsonProperty(value = "uaId")
    val uaId: String? = null,

    @get:JsonProperty(value = "euConsentV2")
    val euConsentV2: String? = null,

    @get:JsonProperty("contentLanguage")
    val contentLanguage: String? = null,

    @get:JsonProperty("appEnvironment")
    val appEnvironment: String? = null,

    @get:JsonProperty("softwareName")
    val softwareName: String? = null,

    @get:JsonProperty("softwareVersion")
    val softwareVersion: String? = null,

    @get:JsonProperty("applicationArea")
    val applicationArea: String? = null,

    @get:JsonProperty("contentName")
    val contentName: String? = null,

    @get:JsonProperty("pageType")
    val pageType: String? = null,

    @get:JsonProperty("brand")
    val brand: String? = null,

    @get:JsonProperty("contentCountry")
    val contentCountry: String? = null
)
