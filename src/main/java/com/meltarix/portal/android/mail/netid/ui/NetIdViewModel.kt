/*
 * Drives the netID sign-in as a small state machine over three flows: state (null, then picker,
 * then loading page), a replayed error flow and a closed flag. start parses the partner request
 * once and builds the picker from the accounts that can use netID. execute routes the screen's
 * actions, and selecting an account requests a shared-login URL on the IO dispatcher before
 * switching to the loading page. Network and account failures become null results that surface as
 * one error, leaving the picker in place.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.getDefaultOrFirst
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters
import com.meltarix.portal.android.mail.netid.network.QueryParser
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The netID partner sign-in: a partner's authorization request ([start]) shows the accounts that
 * may sign in; the chosen one gets a shared-login URL from its server, which the screen then loads.
 */
class NetIdViewModel internal constructor(
    private val textsProvider: NetIdTextsProvider,
    private val queryParser: QueryParser,
    private val followUriBuilder: FollowUriBuilder,
    private val communicatorProvider: NetIdModuleNetworkCommunicatorProvider,
    private val accountManager: AccountManager,
) : ViewModel() {

    /**
     * Stays null when no account can sign in, and that null is what lets ErrorShown close the
     * screen.
     */
    private val mutableState = MutableStateFlow<NetIdState?>(null)
    val state: StateFlow<NetIdState?> = mutableState

    /** The last error is replayed until shown, so one raised before the screen collects is kept. */
    private val mutableErrors = MutableSharedFlow<NetIdError>(replay = 1)
    val errors: SharedFlow<NetIdError> = mutableErrors

    private val mutableClosed = MutableStateFlow(false)

    /** True once the sign-in is left; the activity then finishes. */
    val closed: StateFlow<Boolean> = mutableClosed

    private var queryParameters: Map<NetIdQueryParameters, String> = emptyMap()
    private var started = false

    /**
     * Reads the partner's request from [intentUri] and shows the account picker; runs once.
     */
    fun start(intentUri: Uri?) {
        if (started) return
        started = true
        queryParameters = queryParser.parseQueryParameters(intentUri)
        val accounts = accountManager.getAccounts().filter { it.capabilities.canUseNetId() }
        val defaultAccount = accountManager.getDefaultAccount()
        // With no default account, defaultAccount is null and no entry is marked default, so the
        // first eligible account is preselected.
        val netIdAccounts = accounts.map { it.toNetIdAccount(it.accountId == defaultAccount?.accountId) }
        val preselected = netIdAccounts.getDefaultOrFirst()
        // An empty eligible list ends here with an error; the state stays null, so dismissing the
        // error closes the screen.
        if (preselected == null) {
            mutableErrors.tryEmit(NetIdError(R.string.netid_error_no_account))
            return
        }
        // The theme brand follows the preselected account, found again among the Account2 objects
        // by uuid.
        val brand = accounts.first { it.accountId.uuid == preselected.uuid }.netIdBrand()
        // The picker is published only after the partner-name lookup returns, so the screen shows
        // nothing until then.
        viewModelScope.launch {
            val title = textsProvider.title(partnerName(preselected))
            mutableState.value = NetIdState.AccountPickerScreen(brand, LoginType.SOFT_LOGIN, title, netIdAccounts)
        }
    }

    fun execute(sideEffect: NetIdSideEffect) {
        when (sideEffect) {
            NetIdSideEffect.Cancel -> mutableClosed.value = true
            is NetIdSideEffect.AccountSelected -> signIn(sideEffect.account)
            // Without any account or page to show, the closed error ends the sign-in.
            NetIdSideEffect.ErrorShown -> {
                // Clearing the replay cache keeps a re-collecting screen from showing the same
                // error again; with a picker or page present, the user stays and may retry.
                mutableErrors.resetReplayCache()
                if (mutableState.value == null) mutableClosed.value = true
            }
        }
    }

    private fun signIn(account: NetIdAccount) {
        // Only acts from the picker, whose title the loading page keeps; a selection arriving on
        // the loading page is ignored.
        val title = (mutableState.value as? NetIdState.AccountPickerScreen)?.title ?: return
        viewModelScope.launch {
            // Only request, login, account-unavailable and I/O failures are absorbed; any other
            // exception escapes the coroutine.
            val url = try {
                sharedLoginUrl(account)
            } catch (e: RequestException) {
                null
            } catch (e: LoginException) {
                null
            } catch (e: AccountUnavailableException) {
                null
            } catch (e: IOException) {
                null
            }
            // An empty URL counts as failure just like null, and the picker remains so another
            // account can be tried.
            if (url.isNullOrEmpty()) {
                mutableErrors.emit(NetIdError(R.string.netid_error_sign_in))
            } else {
                mutableState.value = NetIdState.LoadingScreenState(title, url)
            }
        }
    }

    private suspend fun sharedLoginUrl(account: NetIdAccount): String? {
        // If no follow URI can be built from the account and the saved parameters, no request is
        // sent and the sign-in fails.
        val followUri = followUriBuilder.buildFollowUri(account, queryParameters) ?: return null
        return withContext(Dispatchers.IO) {
            val response = communicatorProvider
                .getNetIdModuleNetworkCommunicator(NetIdAccount.toAccountId(account))
                .requestSharedLoginUrl(followUri, account.email)
            // A non-success status, a missing body or a missing url field all give null.
            if (response.isSuccessful) response.body()?.url else null
        }
    }

    /**
     * The partner's display name from the client info service; null when unknown or unreachable.
     */
    private suspend fun partnerName(account: NetIdAccount): String? {
        // A missing or empty client_id skips the request, giving the generic title.
        val clientId = queryParameters[NetIdQueryParameters.CLIENT_ID]?.takeIf { it.isNotEmpty() } ?: return null
        return withContext(Dispatchers.IO) {
            try {
                val response = communicatorProvider
                    .getNetIdModuleNetworkCommunicator(NetIdAccount.toAccountId(account))
                    .getClientInfo(clientId)
                if (response.isSuccessful) response.body()?.name else null
            } catch (e: RequestException) {
                null
            } catch (e: LoginException) {
                null
            } catch (e: AccountUnavailableException) {
                null
            } catch (e: IOException) {
                null
            }
        }
    }

    /**
     * The email is lowercased before hashing, so addresses differing only in case share a colour.
     * The remainder comes before abs, so the index stays 0 to 4 even for Int.MIN_VALUE; a hash of
     * -7 gives -2, then index 2.
     */
    private fun Account2.toNetIdAccount(isDefault: Boolean): NetIdAccount {
        val email = email.orEmpty()
        return NetIdAccount(
            id = accountInterfaceJava.id,
            uuid = accountId.uuid,
            name = accountInterfaceJava.name ?: email,
            email = email,
            badgeColor = BADGE_COLORS[abs(email.lowercase().hashCode() % BADGE_COLORS.size)],
            isDefault = isDefault,
        )
    }

    /**
     * WEBDE accounts get the WEBDE brand; every other account brand falls back to GMX.
     */
    private fun Account2.netIdBrand(): NetIdBrand = if (brand == AccountBrand.WEBDE) NetIdBrand.WEBDE else NetIdBrand.GMX

    private companion object {
        /** Contact badge colours; an address always gets the same one. */
        val BADGE_COLORS = intArrayOf(0xFF1C449B.toInt(), 0xFF2E7D32.toInt(), 0xFFC62828.toInt(), 0xFF6A1B9A.toInt(), 0xFFEF6C00.toInt())
    }
}
