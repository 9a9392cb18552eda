package com.meltarix.portal.android.onlinestorage.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/**
 * Asks before a cloud account is removed; the cloud component sets the account manager.
 */
class RemoveAccountConfirmationFragment : DialogFragment() {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }
}
