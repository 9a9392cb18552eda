package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile

/**
 * A local [file] and the upload address the server gave for it.
 */
class FileUploadResource(val uploadResource: UploadResource, val file: UploadFile) {

    /** The upload address; empty when the server named none. */
    val uploadUri: String
        get() = uploadResource.uploadURI.orEmpty()
}
