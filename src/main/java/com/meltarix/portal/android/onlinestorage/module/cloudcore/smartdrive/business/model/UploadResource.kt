package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The server's answer to an upload request: the address ([uploadURI], with its query string) the file's bytes
 * are posted to. The address expires; a 401/403 on it means a new one has to be asked for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UploadResource {
    var uploadURI: String? = null
    var name: String? = null
}
