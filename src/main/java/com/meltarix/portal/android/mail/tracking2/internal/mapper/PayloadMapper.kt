/*
 * Turns tracking payloads into JSON strings by copying them into generated representation DTOs and
 * serializing those with one shared Jackson mapper. Payload.toDto is the entry point: it picks the
 * converter for the payload's subtype. Each converter builds the common event data, header and
 * optional debug info through the private helpers below. Those helpers flatten the nested client,
 * device, mail and interaction models into their DTO counterparts. Because the mapper omits nulls,
 * any field left null here, including ones set to null explicitly, does not appear in the JSON.
 */
package com.meltarix.portal.android.mail.tracking2.internal.mapper

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.cfg.MapperConfig
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.meltarix.portal.android.mail.tracking2.internal.model.ExposeEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.ScreenViewEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.UserEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppEventDataRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppScreenViewEventRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppUserEventRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppUserInteractionInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientEventDataRepresentationV3
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientFeatureRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientSideMasterDataRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.DebugInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.DeviceInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.EventHeaderRepresentationV2
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.LegacyUserIdRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MailListInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MailMessageInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MobileDeviceInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ReachInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.TrackingSoftwareRepresentationV2
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.UserHttpRequestRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.VisitInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.AppEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

import java.math.BigDecimal

/**
 * Built once and reused in every ClientEventDataRepresentationV3, so all events report the same
 * tracking software name and version.
 */
private val trackingSoftwareRepresentation = TrackingSoftwareRepresentationV2(
    softwareName = "direct",
    softwareVersion = "2.0"
)

/**
 * Shared by every toDto call. NON_NULL inclusion drops properties whose value is null, so optional
 * sections such as debug info or mail lists vanish from the JSON rather than being written as
 * null.
 */
val objectMapper: ObjectMapper = ObjectMapper().apply {
    setSerializationInclusion(JsonInclude.Include.NON_NULL)
    // Boolean getters starting with "is" keep their full method name as the JSON property name
    propertyNamingStrategy = object : PropertyNamingStrategy() {
        // Covers both the primitive and the boxed Boolean class, since a getter may report either
        // as its raw return type.
        private val booleanTypes = listOf(
            Boolean::class.javaPrimitiveType,
            Boolean::class.java,
            java.lang.Boolean::class.java,
            Boolean::class.java
        )

        // A boolean getter named isUnread keeps "isUnread" as its property name instead of
        // Jackson's default "unread". A boolean getter without the prefix, or any getter of
        // another type, falls through to the default naming.
        override fun nameForGetterMethod(config: MapperConfig<*>?, method: AnnotatedMethod, defaultName: String): String {
            return when {
                booleanTypes.contains(method.rawReturnType) -> {
                    when {
                        method.name.startsWith("is") -> method.name
                        else -> super.nameForGetterMethod(config, method, defaultName)
                    }
                }
                else -> super.nameForGetterMethod(config, method, defaultName)
            }
        }
    }
}

/**
 * As an expression with no else branch, this when must cover every Payload subtype, so a new
 * subtype needs its own branch before it compiles.
 */
fun Payload.toDto(): String {
    return objectMapper.writeValueAsString(
        when (this) {
            is ScreenViewEventPayload -> toAppScreenViewEventRepresentation()
            is ExposeEventPayload -> toExposeEventRepresentation()
            is UserEventPayload -> toAppUserEventRepresentation()
        }
    )
}

/**
 * Unlike the other two converters, this one carries the screen name and no interaction info. Debug
 * info is built only when both debugInfo and its debugData are non-null. Otherwise it stays null
 * and is left out of the JSON.
 */
fun ScreenViewEventPayload.toAppScreenViewEventRepresentation(): AppScreenViewEventRepresentationV1 {
    return AppScreenViewEventRepresentationV1(
        type,
        eventPayloadData.toAppEventDataRepresentation(),
        screenName,
        eventHeaderRepresentation = EventHeaderRepresentationV2(
            eventId = header.eventId
        ),
        debugInfo?.debugData?.let { DebugInfoRepresentationV1(it) }
    )
}

/**
 * Expose events are written in the same user-event shape as UserEventPayload. Their interaction
 * info is filled only from componentPath, passed positionally as the first constructor argument.
 */
fun ExposeEventPayload.toExposeEventRepresentation(): AppUserEventRepresentationV1 {
    return AppUserEventRepresentationV1(
        type,
        eventPayloadData.toAppEventDataRepresentation(),
        AppUserInteractionInfoRepresentationV1(
            componentPath
        ),
        eventHeaderRepresentation = EventHeaderRepresentationV2(
            eventId = header.eventId
        ),
        debugInfo?.debugData?.let { DebugInfoRepresentationV1(it) }
    )
}

/**
 * Copies the full UserInteractionInfo, whereas the expose converter fills only the component path.
 */
fun UserEventPayload.toAppUserEventRepresentation(): AppUserEventRepresentationV1 {
    return AppUserEventRepresentationV1(
        type,
        eventPayloadData.toAppEventDataRepresentation(),
        userInteractionInfo.toRepresentation(),
        eventHeaderRepresentation = EventHeaderRepresentationV2(
            eventId = header.eventId
        ),
        debugInfo?.debugData?.let { DebugInfoRepresentationV1(it) }
    )
}

/**
 * visitId is passed down so the client event data can carry it inside its
 * VisitInfoRepresentationV1.
 */
private fun EventPayloadData.toAppEventDataRepresentation(): AppEventDataRepresentationV1 {
    return AppEventDataRepresentationV1(
        clientEventData = appEventData.toClientEventDataRepresentation(visitId),
        screenViewId = screenViewId,
        mobileDeviceInfo = mobileDeviceInfo.toRepresentation()
    )
}

/**
 * Merges two sources into one DTO: technical context from clientEventData and business fields from
 * eventData. Enum-like fields are written as their value. Null mail list or mail message data
 * stays null and is therefore omitted.
 */
fun AppEventData.toClientEventDataRepresentation(visitId: String): ClientEventDataRepresentationV3 {
    return ClientEventDataRepresentationV3(
        clientTimestamp = clientEventData.clientTimestamp.toBigDecimalTimestamp(),
        businessEventType = eventData.businessEventType.value,
        userHttpRequest = UserHttpRequestRepresentationV1(
            referrer = clientEventData.userHttpRequest.referrer
        ),
        clientInfo = clientEventData.toRepresentation(),
        clientSideMasterData = ClientSideMasterDataRepresentationV1(
            clientEventData.clientSideMasterData.userLevel.value
        ),
        legacyUserIds = LegacyUserIdRepresentationV1(
            clientEventData.hashedAccountId
        ),
        mailListInfo = clientEventData.mailListInfo?.toRepresentation(),
        mailMessagesInfo = clientEventData.mailMessagesInfoList?.toRepresentation(),
        reachInfo = ReachInfoRepresentationV1(
            agofCategory = clientEventData.agofCategory
        ),
        trackingSoftware = trackingSoftwareRepresentation,
        visitInfo = VisitInfoRepresentationV1(visitId),
        uaId = clientEventData.uaId,
        euConsentV2 = clientEventData.euConsentV2,
        appEnvironment = clientEventData.appEnvironment,
        softwareName = clientEventData.softwareName,
        softwareVersion = clientEventData.softwareVersion,
        applicationArea = eventData.applicationArea.value,
        contentName = eventData.contentName,
        pageType = eventData.pageType.value,
        brand = clientEventData.brand.value
    )
}

/**
 * Nests the screen and device fields in DeviceInfoRepresentationV1, while connection type and
 * features sit beside it.
 */
private fun ClientEventData.toRepresentation(): ClientInfoRepresentationV1 {
    return ClientInfoRepresentationV1(
        DeviceInfoRepresentationV1(
            screenHeight = clientInfo.screenHeight,
            screenWidth = clientInfo.screenWidth,
            screenPpi = clientInfo.screenPpi,
            clientOS = clientInfo.deviceInfo.clientOS,
            userLanguage = clientInfo.deviceLanguage,
            screenOrientation = clientInfo.screenOrientation.value
        ),
        connectionType = clientInfo.connectionType,
        clientFeatureRepresentationList =
        clientInfo.clientFeatures?.map {
            // Each map entry becomes one key/value feature object, in the map's iteration order. A
            // null feature map stays null rather than becoming an empty list.
            ClientFeatureRepresentationV1(it.key, it.value)
        }
    )
}

/**
 * mailboxType is always null here, so with the mapper's NON_NULL setting it never reaches the
 * JSON. favoriteCount is copied into the DTO's favouritesCount.
 */
private fun MailListInfo.toRepresentation(): MailListInfoRepresentationV1 {
    return MailListInfoRepresentationV1(
        listType = listType,
        folderType = folderType,
        mailboxType = null,
        mailItemCount = mailItemCount,
        favouritesCount = favoriteCount,
        unreadCount = unreadCount,
        renderedCount = renderedCount,
        inboxAdCount = inboxAdCount
    )
}

/**
 * Maps one DTO per message and keeps the list order. An empty list yields an empty list.
 * isSponsored is always null and so is dropped from the output.
 */
private fun List<MailMessageInfo>.toRepresentation(): List<MailMessageInfoRepresentationV1> {
    return this.map {
        MailMessageInfoRepresentationV1(
            mailId = it.mailId,
            isUnread = it.isUnread,
            isFavourite = it.isFavorite,
            hasAttachments = it.hasAttachments,
            isSponsored = null,
            messageTdCheckerId = it.tdCheckerId,
            messageTdSenderId = it.tdSenderId
        )
    }
}

/**
 * The DTO's os field receives deviceModel, and osVersion receives clientOSVersion.
 */
private fun MobileDeviceInfo.toRepresentation(): MobileDeviceInfoRepresentationV1 {
    return MobileDeviceInfoRepresentationV1(
        deviceCode = this.deviceCode,
        os = this.deviceModel,
        osApiLevel = this.osApiLevel,
        osVersion = this.clientOSVersion,
        maid = this.maId
    )
}

/**
 * Copies all six interaction fields one-to-one.
 */
private fun UserInteractionInfo.toRepresentation(): AppUserInteractionInfoRepresentationV1 {
    return AppUserInteractionInfoRepresentationV1(
        componentPath = componentPath,
        componentLabel = componentLabel,
        targetUrl = targetUrl,
        componentResultState = componentResultState,
        userAction = userAction,
        userActionObject = userActionObject
    )
}

/**
 * Converts a millisecond count to seconds. Going through the double's string form keeps the short
 * decimal instead of the double's exact binary expansion. For example, 1500 becomes 1.5 and then
 * "1.5", giving BigDecimal 1.5. Likewise 1700000000123 becomes "1.700000000123E9", which
 * BigDecimal parses to 1700000000.123.
 */
fun Long.toBigDecimalTimestamp(): BigDecimal = BigDecimal((this / 1000.0).toString())
