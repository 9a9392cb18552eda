package com.meltarix.portal.android.onlinestorage.documentsprovider

import javax.inject.Inject

/**
 * Tells the system file picker that the cloud's roots changed. Only the component names it yet.
 */
class CloudDocumentsProviderNotifier @Inject constructor()
