package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.provider.DocumentsContract
import javax.inject.Inject

/**
 * Tells the system file picker that the cloud's roots changed.
 */
class CloudDocumentsProviderNotifier @Inject constructor() {

    fun notifyRootsChanged(context: Context) {
        context.contentResolver.notifyChange(DocumentsContract.buildRootsUri(CloudDocumentsProvider.getAuthority(context)), null)
    }
}
