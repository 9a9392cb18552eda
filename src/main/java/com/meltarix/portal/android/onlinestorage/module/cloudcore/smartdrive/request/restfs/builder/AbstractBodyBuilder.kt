package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder

import android.os.Parcelable

/**
 * Builds the JSON body of a RestFS request; null means the request has no body.
 */
abstract class AbstractBodyBuilder : Parcelable {
    abstract fun buildBody(): String?
}
