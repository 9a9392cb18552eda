package com.meltarix.android.pcl.validation

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * Decides whether a stored PCL may be shown now. The message's display filter JSON is read into
 * [filterClass] and handed to [isValid]; a filter that cannot be read makes the message invalid.
 */
abstract class DisplayFilterValidator<T : Any>(private val filterClass: Class<T>) {

    private val objectMapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    abstract suspend fun isValid(displayFilter: T, displayCount: Int, tag: String?): Boolean

    suspend fun isValidJson(displayFilterJson: String?, displayCount: Int, tag: String?): Boolean {
        val filter = try {
            objectMapper.readValue(displayFilterJson ?: "{}", filterClass)
        } catch (e: Exception) {
            return false
        }
        return isValid(filter, displayCount, tag)
    }
}
