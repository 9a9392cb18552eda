/*
 * Both setUpAccount overloads delegate to setUp with a suspend lambda that holds only the login
 * step. setUp does the rest: creating, registering, saving, checking and rolling back the account.
 * The password overload chooses OAuth2 or legacy login from the new account's capabilities, while
 * the code-grant overload always logs in with OAuth2, using the brand from the code container and
 * an empty password. After an OAuth2 login, refreshTokenValid stores false under the account's
 * uuid plus PREF_IS_CLEANING_NEEDED in the preferences file named PREF_CLEAN_REFRESH_TOKEN.
 */
package com.meltarix.portal.authentication.login

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.authenticator.Authenticator
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.login.legacy.LegacyLoginController
import com.meltarix.portal.authentication.setup.Provider
import java.io.IOException
import java.net.URISyntaxException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Sets a new account up: creates it from the provider's template, adds it to Android's
 * AccountManager (the login stores the refresh token there), logs it in (OAuth2 or legacy token,
 * by the account's brand), saves it, checks its identity and runs the after-login steps.
 * On any failure the account and the Android account are removed again.
 */
class RestAccountSetUpController(
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val loginController: OAuth2LoginController,
    private val preferences: PreferencesInterface,
    private val nonRedirectOkHttpClient: OkHttpClient,
    private val okHttpClient: OkHttpClient,
    private val context: Context,
) : AccountSetUpInterface {

    /**
     * Any authentication method other than OAUTH2 takes the legacy token login.
     */
    override suspend fun setUpAccount(username: String, password: String, provider: Provider): Account2 =
        setUp(username, password, provider) { account ->
            if (Account2(account).capabilities.getAuthenticationMethod() == AuthenticationMethod.OAUTH2) {
                loginController.login(account, username, password)
                // Reached only when login returned without throwing.
                refreshTokenValid(account)
            } else {
                // Each setup gets a new legacy controller, which uses the client without
                // redirects; its provider is set before login runs.
                LegacyLoginController(context, nonRedirectOkHttpClient).also { it.provider = provider }
                    .login(account, username, password)
            }
        }

    /**
     * setUp gets a copy of the provider, and the container's eueBrand takes the place of
     * provider.brand; the empty password goes to createNewAccount.
     */
    override suspend fun setUpAccount(
        username: String,
        authorizationCodeContainer: AuthorizationCodeContainer,
        provider: Provider,
    ): Account2 = setUp(username, "", provider.copy(), authorizationCodeContainer.eueBrand) { account ->
        loginController.login(account, authorizationCodeContainer)
        refreshTokenValid(account)
    }

    /** The OAuth2 login stored a refresh token: the authenticator renews with it, there is no legacy token to migrate. */
    private fun refreshTokenValid(account: AccountInterfaceJava) = context.getSharedPreferences(Authenticator.PREF_CLEAN_REFRESH_TOKEN, 0).edit()
        .putBoolean(account.uuid + Authenticator.PREF_IS_CLEANING_NEEDED, false).apply()

    private suspend fun setUp(
        username: String,
        password: String,
        provider: Provider,
        brand: String = provider.brand,
        login: suspend (AccountInterfaceJava) -> Unit,
    ): Account2 {
        // A bad incoming template ends as error type 2 before anything was created, so there is
        // nothing to remove.
        val account = try {
            moduleAdapter.createNewAccount(username, password, brand, provider.incoming.incomingUriTemplate)
        } catch (e: URISyntaxException) {
            Timber.e(e, "Invalid provider template")
            throw AutomaticAccountSetupException(2)
        }
        val androidAccountManager = AccountManager.get(context)
        val androidAccount = account.getAndroidAccount(context)
        // Registered with no password or extras before the login runs; the catch block below
        // removes it again.
        androidAccountManager.addAccountExplicitly(androidAccount, null, null)
        // setUp needs the app's concrete Preferences for save, getAccount and deleteAccount.
        val appPreferences = preferences as com.meltarix.portal.account.Preferences
        try {
            login(account)
            // saved first: the identity check reaches the account's services through its stored settings
            (account as com.meltarix.portal.account.Account).save(appPreferences)
            moduleAdapter.verifyCorrectIdentity(account)
            moduleAdapter.doAfterLoginSteps(account)
            return Account2(account)
        } catch (e: Exception) {
            // The ?.let deletes only when a stored account with this uuid is found.
            appPreferences.getAccount(account.uuid)?.let { appPreferences.deleteAccount(it) }
            androidAccountManager.removeAccountExplicitly(androidAccount)
            // Cleanup runs before the mapping, for cancellation too. For example, a LoginException
            // with reason 21 becomes type 4 (locked) and any other reason becomes type 0. An
            // IOException or RequestException becomes type 1, and anything else becomes type 3 and
            // is logged.
            throw when (e) {
                is CancellationException -> e
                is AutomaticAccountSetupException -> e
                is LoginException -> AutomaticAccountSetupException(if (e.reason == 21) 4 else 0)
                is IOException, is RequestException -> AutomaticAccountSetupException(1)
                else -> AutomaticAccountSetupException(3).also { Timber.e(e, "Account setup failed") }
            }
        }
    }
}
