package com.meltarix.portal.android.lib.json

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * An [ObjectMapper] for server JSON that may grow: unknown fields are skipped instead of failing
 * the whole read.
 */
class SafeObjectMapper : ObjectMapper() {
    init {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
