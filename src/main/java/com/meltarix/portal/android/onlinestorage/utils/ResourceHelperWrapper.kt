package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import javax.inject.Inject

/**
 * [ResourceHelper]'s look-up of stored resources, as an object that can be handed to the classes that open
 * files (and replaced in their tests).
 */
class ResourceHelperWrapper @Inject constructor() {

    /** The resource [resourceId] of the account as stored on the device, or null. */
    fun getResourceById(context: Context, resourceId: String?, accountId: AccountId?): Resource? =
        ResourceHelper(context).getResourceById(resourceId, accountId)
}
