package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

/**
 * The account whose content a resource list shows; the cloud component sets [onlineStorageAccountManager].
 */
class ContentManager {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
}
