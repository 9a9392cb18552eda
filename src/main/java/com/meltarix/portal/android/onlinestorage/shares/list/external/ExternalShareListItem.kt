package com.meltarix.portal.android.onlinestorage.shares.list.external

/**
 * An entry of the list of an opened share link.
 */
sealed class ExternalShareListItem {

    /**
     * A file or folder inside the share; the list selects it by its [resource]'s share hash.
     * [ownerId] is the id of the share's owner, for opening the share again.
     */
    data class Resource(
        val resource: com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource,
        val ownerId: String? = null
    ) : ExternalShareListItem()
}
