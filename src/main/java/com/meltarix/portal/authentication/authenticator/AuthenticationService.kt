package com.meltarix.portal.authentication.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

import timber.log.Timber

/**
 * The authentication service class.
 *
 * Authenticators in Android expose a single IBinder via a service interface.
 */
class AuthenticationService : Service() {
    private var authenticator: Authenticator? = null

    override fun onCreate() {
        authenticator = Authenticator(applicationContext)
    }

    override fun onDestroy() {
        authenticator = null
    }

    /**
     * Returns null when bound before onCreate or after onDestroy. The error is logged so a missing
     * binder can be traced.
     */
    override fun onBind(intent: Intent): IBinder? {
        if (authenticator == null) {
            Timber.e("Authenticator in AuthenticationService is null during onBind call.")
        }
        return authenticator?.iBinder
    }
}
