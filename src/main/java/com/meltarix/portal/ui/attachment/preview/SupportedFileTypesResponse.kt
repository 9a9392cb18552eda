package com.meltarix.portal.ui.attachment.preview

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The preview service's list of previewable file types. No caller reads a field of it yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SupportedFileTypesResponse
