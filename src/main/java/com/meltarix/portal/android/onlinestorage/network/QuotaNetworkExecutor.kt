package com.meltarix.portal.android.onlinestorage.network

import android.content.Context
import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Asks the online storage service for an account's quota, authorized through the account's session like
 * [PushNetworkExecutor]. The component hands it out; no screen of this fragment asks for a quota through it yet.
 */
class QuotaNetworkExecutor @Inject constructor(
    context: Context,
    okHttpClient: OkHttpClient,
    sessionController: SessionController,
)
