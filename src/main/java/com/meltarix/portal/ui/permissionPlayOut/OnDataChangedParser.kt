package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import timber.log.Timber

/**
 * Reads what the consent page reports through its onDataChanged bridge call: a JSON array of the
 * properties the user changed there, each with its type and details, e.g.
 * `[{"type":"MAILBOX_USER_SETTING","details":{"name":"oneinbox-active"}}]`.
 */
class OnDataChangedParser {

    private val mapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /** Null when the page sent something that is not such an array. */
    fun parse(data: String): List<ChangedProperty>? = try {
        mapper.readValue<List<ChangedProperty>>(data)
    } catch (e: JsonProcessingException) {
        Timber.w(e, "Consent page sent unreadable changed data")
        null
    }

    data class ChangedProperty(
        val type: String? = null,
        val details: Details? = null,
    )

    data class Details(
        val name: String? = null,
    )
}
