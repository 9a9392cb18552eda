/*
 * Answers AccountManager.getAuthToken and blockingGetAuthToken under Robolectric. When the shadow
 * already holds a token for the account and type, its own lookup answers. Otherwise the request
 * goes to the authenticator that bind() took from AuthenticationService, and the reply is wrapped
 * in a future that is already finished. bind() must have run before any token is asked for without
 * a stored one, because the lateinit authenticator is read at that point.
 */
package com.meltarix.portal

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import com.meltarix.portal.authentication.authenticator.AuthenticationService
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager

/**
 * Robolectric's account manager asks no authenticator; this one binds the app's authenticator
 * service as the system does when it holds no token of the type.
 */
@Implements(AccountManager::class)
class SystemAccountManager : ShadowAccountManager() {
    @Implementation
    override fun getAuthToken(account: Account, type: String?, options: Bundle?, notifyAuthFailure: Boolean, callback: AccountManagerCallback<Bundle>?, handler: Handler?): AccountManagerFuture<Bundle> {
        // A stored token skips the authenticator, so tests that seed one with setAuthToken never
        // reach the service.
        if (peekAuthToken(account, type) != null) return super.getAuthToken(account, type, options, notifyAuthFailure, callback, handler)
        // The future reads this variable only when asked, so it sees only an answer the
        // authenticator gave before getResult is called. It stays an empty Bundle otherwise.
        var result = Bundle()
        // The options carry this test process's uid under "callerUid".
        authenticator.getAuthToken(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { result = value }
            // Continuations and errors are ignored, so the result stays empty and no KEY_AUTHTOKEN
            // can be read from it.
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) = Unit
        }, account, type, Bundle().apply { putInt("callerUid", Process.myUid()) })
        // The future is done and cannot be cancelled, and both getResult overloads return the same
        // Bundle, ignoring any timeout.
        return object : AccountManagerFuture<Bundle> {
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun getResult() = result
            override fun getResult(timeout: Long, unit: TimeUnit?) = result
        }
    }

    /**
     * Returns the stored token if there is one, else the authenticator's KEY_AUTHTOKEN, which is
     * null when its Bundle lacks that key.
     */
    @Implementation
    override fun blockingGetAuthToken(account: Account, type: String, notifyAuthFailure: Boolean): String? =
        peekAuthToken(account, type) ?: getAuthToken(account, type, null, notifyAuthFailure, null, null).result.getString(AccountManager.KEY_AUTHTOKEN)

    companion object {
        // Set only by bind(); reading it earlier throws UninitializedPropertyAccessException.
        private lateinit var authenticator: IAccountAuthenticator

        /** Binds the manifest's authenticator service (on the main thread, as the system does). */
        fun bind() {
            // Building the service through Robolectric runs its onCreate, and binding with the
            // authenticator action yields the IBinder wrapped as an IAccountAuthenticator.
            val service = Robolectric.buildService(AuthenticationService::class.java).create().get()
            authenticator = IAccountAuthenticator.Stub.asInterface(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
        }
    }
}
