package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/**
 * The fields of a cloud file that lists of many media items keep, fewer than a full [Resource].
 */
interface ResourceBasic {
    val resourceId: String
    val parentResourceId: String?
    val name: String
    val mimeType: String?
    val size: Long
    val creationMillis: Long
    val modificationMillis: Long
}
