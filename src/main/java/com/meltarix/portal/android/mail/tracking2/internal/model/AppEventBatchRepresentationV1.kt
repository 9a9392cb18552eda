/*
 * Holds a batch of raw JSON event nodes plus a flag Jackson never serializes.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.JsonNode

data class AppEventBatchRepresentationV1(val contents: List<JsonNode>, @JsonIgnore val isFullBatch: Boolean)
