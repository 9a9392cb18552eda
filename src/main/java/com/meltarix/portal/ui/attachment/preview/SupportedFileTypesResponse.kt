package com.meltarix.portal.ui.attachment.preview

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The preview service's list of previewable file types (content types or file extensions).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SupportedFileTypesResponse(
    @JsonProperty("supportedFileTypes") val supportedFileTypes: List<String> = emptyList(),
)
