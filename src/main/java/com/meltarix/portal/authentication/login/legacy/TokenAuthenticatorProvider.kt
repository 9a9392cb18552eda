package com.meltarix.portal.authentication.login.legacy

import android.content.Context
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import okhttp3.OkHttpClient

/**
 * Holds what a legacy-token authenticator of the host needs (context, adapter, non-redirect client).
 */
class TokenAuthenticatorProvider(
    val appContext: Context,
    val moduleAdapter: AuthenticationModuleAdapter,
    val okHttpClient: OkHttpClient,
)
