package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The outcome of one resource in a request on several resources: its own HTTP status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponsePartialInfoCompact {
    var statusCode: Int = 0
}
