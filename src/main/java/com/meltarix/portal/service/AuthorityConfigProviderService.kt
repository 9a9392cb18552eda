package com.meltarix.portal.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory

/**
 * Binds the app's [AuthorityConfigServiceStubImpl] for the sync adapters (intent action
 * com.meltarix.action.AUTHORITY_CONFIG, this package only).
 */
class AuthorityConfigProviderService : Service() {

    private val stub by lazy {
        AuthorityConfigServiceStubImpl(JsonAuthorityConfigFactoryFactory(applicationContext), Preferences(applicationContext))
    }

    override fun onBind(intent: Intent?): IBinder = stub
}
