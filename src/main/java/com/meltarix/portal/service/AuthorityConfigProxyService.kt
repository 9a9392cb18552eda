package com.meltarix.portal.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory

/**
 * Hosts the [AuthorityConfigServiceStubImpl] that the sync adapters bind to (action com.meltarix.action.AUTHORITY_CONFIG,
 * this app only).
 */
class AuthorityConfigProxyService : Service() {

    private val binder by lazy {
        AuthorityConfigServiceStubImpl(JsonAuthorityConfigFactoryFactory(applicationContext), Preferences(applicationContext))
    }

    override fun onBind(intent: Intent): IBinder = binder
}
