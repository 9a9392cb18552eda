package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType

/**
 * Tells folders from files by their stored resource type.
 */
object ContainerHelper {

    /**
     * True for an ordinary folder; an alias container (a folder shared into this account) is not one.
     */
    @JvmStatic
    fun isContainer(resourceType: String?): Boolean = ResourceType.CONTAINER.value == resourceType

    @JvmStatic
    fun isAliasContainer(resourceType: String?): Boolean = ResourceType.ALIASCONTAINER.value == resourceType

    /**
     * The id under which the storage service keeps the account's trash folder.
     */
    const val TRASH_RESOURCE_ID = "ui:trash"

    /** True for the account's trash folder. */
    @JvmStatic
    fun isTrash(resourceId: String?): Boolean = TRASH_RESOURCE_ID == resourceId
}
