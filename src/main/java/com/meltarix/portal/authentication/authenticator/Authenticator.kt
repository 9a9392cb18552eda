/*
 * Answers Android account-manager requests for the app's mail accounts, chiefly getAuthToken,
 * which checks the caller's uid, looks up the mail account and then either hands the legacy token
 * type to the module adapter or runs the OAuth2 flow. In the OAuth2 flow a refresh token is read
 * encrypted from the system account's user data, or obtained by migrateToOauth from the stored
 * legacy login token when none is stored or the per-account cleaning flag is set;
 * refreshAccessToken then exchanges it and stores any rotated refresh token. All failures become
 * AuthenticationException and are returned as its bundle. State shared between calls lives in the
 * system account's user data (refresh token, failing legacy token hash) and in a preferences file
 * of per-account cleaning flags.
 */
package com.meltarix.portal.authentication.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Base64

import com.meltarix.portal.android.lib.authenticator.AuthenticationException
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.inject.Inject

import okhttp3.OkHttpClient

import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.oauth2.client.errors.TokenRequestError

import timber.log.Timber

/**
 * Implements an Android authenticator to log in mail accounts.
 */
class Authenticator(private val appContext: Context) : AbstractAccountAuthenticator(appContext) {
    /**
     * Used only for per-account user data: the encrypted refresh token, the cleared-token marker
     * and the hash of a rejected legacy token.
     */
    private val androidSystemAccountManager = android.accounts.AccountManager.get(appContext)

    /**
     * This and the other lateinit fields are filled by the injection in init; reading one before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var moduleAdapter: AuthenticationModuleAdapter

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var userAgentIdProvider: UserAgentIdProvider

    @Inject
    lateinit var userAgentIdInterceptor: UserAgentIdInterceptor

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var dataStoreProvider: DataStoreProvider

    @Inject
    lateinit var tracker: Tracker

    /**
     * Holds one Boolean per account under the key accountId.uuid + PREF_IS_CLEANING_NEEDED; mode 0
     * is Context.MODE_PRIVATE.
     */
    private val sharedPreferences: SharedPreferences = appContext.getSharedPreferences(PREF_CLEAN_REFRESH_TOKEN, 0)

    init {
        // Runs in the constructor, so every injected field is set before the framework can call
        // any callback.
        AuthenticationModule.getAuthenticationComponent().inject(this)
    }

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle {
        throw UnsupportedOperationException()
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String,
        requiredFeatures: Array<out String>,
        options: Bundle
    ): Bundle? {
        val result = Bundle()
        // No account is created here; the returned KEY_INTENT makes the AccountManager caller
        // launch the adapter's login activity instead.
        result.putParcelable(android.accounts.AccountManager.KEY_INTENT, moduleAdapter.getLoginActivityIntent())
        return result
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, options: Bundle): Bundle? {
        throw UnsupportedOperationException()
    }

    override fun getAuthToken(response: AccountAuthenticatorResponse, account: Account, authTokenType: String, loginOptions: Bundle): Bundle {
        try {
            // Runs before any lookup or network call; its exception is caught by the outer catch
            // and returned as an error bundle.
            assertAccessRights(loginOptions)

            // May be null; both the legacy path and the migration path reject a null account with
            // an exception.
            val mailAccount = accountManager.getAccountByAndroidAccount(account)

            // This token type never touches OAuth2 or the stored refresh token.
            return if ("legacy_coms" == authTokenType) {
                getLegacyAccessToken(account, mailAccount)
            } else {
                var refreshToken: String? = null
                var oAuth2Authenticator: OAuth2Authenticator? = null
                var encryptHelper: EncryptHelper? = null
                var rawRefreshToken: String? = null

                try {
                    // The client factory depends on the account's brand; with no mail account a
                    // null brand is passed.
                    val oAuth2ClientFactory: OAuth2ClientFactory = JsonOAuth2ClientFactoryFactory(
                        OAuthCredentialStore(),
                        appContext.resources
                    ).oAuth2ClientFactory(mailAccount?.accountInterfaceJava?.euebrand)

                    // newBuilder derives a separate client, so the injected shared client stays
                    // without the user-agent interceptor.
                    val client = okHttpClient.newBuilder().addInterceptor(userAgentIdInterceptor).build()

                    oAuth2Authenticator = OAuth2Authenticator(oAuth2ClientFactory, client)

                    encryptHelper = EncryptHelper.getInstance(appContext.applicationContext)

                    // Either Base64 ciphertext written by encryptBase64Unsafe, the CLEARED_TOKEN
                    // marker, or null when nothing was stored.
                    rawRefreshToken = androidSystemAccountManager.getUserData(account, KEY_REFRESH_TOKEN)
                    val uuid = mailAccount?.accountId

                    // A cleared token fails at once, with no migration and no network request.
                    if (CLEARED_TOKEN == rawRefreshToken) {
                        throw AuthenticationException(9, "invalid_grant: token was cleared")
                    }

                    // The flag defaults to true when absent, so an account whose key (for example
                    // uuid "abc" gives "abc.should_clean_refresh_token") was never written
                    // migrates even if a refresh token is stored; only a successful migrateToOauth
                    // writes false.
                    if (rawRefreshToken == null || sharedPreferences.getBoolean(uuid?.uuid + PREF_IS_CLEANING_NEEDED, true)) {
                        if (mailAccount == null) {
                            throw AuthenticationException(7, String.format("Can't authenticate account %s, no mail account present.", account))
                        }
                        // Records the migration attempt against the account's database id before
                        // the network call.
                        tracker.callTracker(uuid!!.databaseId, AuthTrackerSections.MIGRATE_LEGACY_TO_OAUTH2)
                        refreshToken = migrateToOauth(account, mailAccount!!, encryptHelper, oAuth2Authenticator)
                    } else {
                        try {
                            // A null result is treated like a decryption failure.
                            refreshToken = encryptHelper.decryptBase64Unsafe(rawRefreshToken)
                            if (refreshToken == null) {
                                val authenticationException = AuthenticationException(
                                    9,
                                    "invalid_grant: Perm.NOT_DECIPHERABLE"
                                )
                                moduleAdapter.addBreadCrumb(
                                    "decrypt produced an empty token",
                                    "AMAIL-17489"
                                )
                                throw authenticationException
                            }
                        } catch (e: Exception) {
                            // This catch also receives the AuthenticationException thrown for a
                            // null token, so that case logs both breadcrumbs and is rethrown with
                            // its message appended.
                            moduleAdapter.addBreadCrumb(
                                "decrypt token exception: " + e.message,
                                "AMAIL-17489"
                            )
                            Timber.d(e, "decrypt token problem ")

                            throw AuthenticationException(
                                9,
                                "invalid_grant: Perm.NOT_DECIPHERABLE " + e.message
                            )
                        }
                    }

                    // Its Bundle is the value of the try expression and so the method's result.
                    refreshAccessToken(
                        account,
                        authTokenType,
                        encryptHelper,
                        refreshToken,
                        oAuth2Authenticator
                    )
                } catch (authenticationException: AuthenticationException) {
                    // Catches failures from the OAuth2 path; the outer catch covers the uid check
                    // and the legacy path.
                    Timber.d(authenticationException)
                    authenticationException.toBundle()
                }
            }
        } catch (authenticationException: AuthenticationException) {
            Timber.d(authenticationException)
            return authenticationException.toBundle()
        }
    }

    @Throws(AuthenticationException::class)
    private fun refreshAccessToken(
        account: Account,
        authTokenType: String,
        encryptHelper: EncryptHelper,
        refreshToken: String?,
        oAuth2Authenticator: OAuth2Authenticator
    ): Bundle {
        // Maps failures to AuthenticationException codes: TokenRequestError and
        // GeneralSecurityException give 9, IOException and ProtocolError give 3, and
        // ProtocolException gives 5.
        return try {
            // Exchanges the refresh token for an access token of the requested type.
            val accessToken = oAuth2Authenticator.getAccessToken(refreshToken, authTokenType)

            // When the server rotates the refresh token, the new one is encrypted and stored so
            // the next call uses it; otherwise the stored one is kept.
            if (accessToken.hasRefreshToken()) {
                androidSystemAccountManager.setUserData(
                    account,
                    KEY_REFRESH_TOKEN,
                    encryptHelper.encryptBase64Unsafe(accessToken.refreshToken().toString())
                )
            }
            // The adapter builds the result from the access token string and its expiry timestamp.
            moduleAdapter.tokenBundle(
                account,
                accessToken.accessToken().toString(),
                accessToken.expirationDate().timestamp
            )
        } catch (e: TokenRequestError) {
            Timber.e(e, "TokenRequestError while refreshing an access token")
            throw AuthenticationException(
                9,
                """${e.message}:${e.description()}"""
            )
        } catch (e: IOException) {
            Timber.e(e, "Error while refreshing an access token")
            throw AuthenticationException(
                3,
                e.message
            )
        } catch (e: ProtocolError) {
            Timber.e(e, "Error while refreshing an access token")
            throw AuthenticationException(
                3,
                e.message
            )
        } catch (e: ProtocolException) {
            Timber.e(e, "Error while refreshing an access token")
            throw AuthenticationException(
                5,
                e.message
            )
        } catch (e: GeneralSecurityException) {
            Timber.e(e, "Error while storing the new refresh token")
            throw AuthenticationException(
                9,
                "invalid_grant: Perm.NOT_DECIPHERABLE " + e.message
            )
        }
    }

    @Throws(AuthenticationException::class)
    private fun migrateToOauth(
        account: Account,
        mailAccount: Account2,
        encryptHelper: EncryptHelper,
        oAuth2Authenticator: OAuth2Authenticator
    ): String {
        // Without token login support no refresh token can be obtained, so renewal fails before
        // the data store is read.
        if (!mailAccount.capabilities.canUseTokenLogin()) {
            // we cannot get a refresh token, so the token renewal must fail
            throw AuthenticationException(
                7,
                String.format(
                    "Can't authenticate account %s, not refresh token present and legacy token not supported.",
                    account
                )
            )
        }

        // Reads the legacy login token stored for this mail account.
        var loginToken = dataStoreProvider.getLegacyTokenDataStore(mailAccount.accountId).getLoginToken()

        if (!TextUtils.isEmpty(loginToken)) {
            // trim the "urn:password:mobiletoken:" part off the token
            if (loginToken.startsWith(PREFIX_LEGACY_TOKEN)) {
                // 25 is the length of PREFIX_LEGACY_TOKEN, so only the bare token remains.
                loginToken = loginToken.substring(25)
            }

            // Set only when an earlier exchange of a legacy token got invalid_grant.
            val legacyTokenInvalidHash = androidSystemAccountManager.getUserData(account, KEY_FAILING_LEGACY_TOKEN_HASH)

            // The same token that was already rejected is not sent again; a new legacy token
            // hashes differently and is tried.
            if (!TextUtils.isEmpty(legacyTokenInvalidHash) && legacyTokenInvalidHash == hashLegacyToken(loginToken)) {
                throw AuthenticationException(3, "Legacy token not valid.")
            }

            try {
                // Exchanges the legacy token for OAuth2 tokens and keeps only the refresh token.
                val refreshToken = oAuth2Authenticator.loginWithLegacyToken(loginToken).refreshToken().toString()
                androidSystemAccountManager.setUserData(
                    account,
                    KEY_REFRESH_TOKEN,
                    encryptHelper.encryptBase64Unsafe(refreshToken)
                )

                // delete failed hash entry from invalid token on successful migration
                androidSystemAccountManager.setUserData(
                    account,
                    KEY_FAILING_LEGACY_TOKEN_HASH,
                    null
                )

                // after successful call refresh tokens are valid again so we won't delete them anymore
                sharedPreferences.edit()
                    .putBoolean(mailAccount.accountId.uuid + PREF_IS_CLEANING_NEEDED, false)
                    .apply()

                // getAuthToken passes this plaintext token straight to refreshAccessToken.
                return refreshToken
            } catch (e: TokenRequestError) {
                Timber.e(e, "Error while migrating to OAuth2")

                // Only an exact "invalid_grant" message blocks the token; network or other server
                // errors leave it retryable.
                if ("invalid_grant" == e.message) {
                    // store hash of failing legacy token on invalid_grant occurrence to prevent further refresh attempts.
                    androidSystemAccountManager.setUserData(
                        account,
                        KEY_FAILING_LEGACY_TOKEN_HASH,
                        hashLegacyToken(loginToken)
                    )
                }
                throw AuthenticationException(
                    9,
                    """${e.message}:${e.description()}"""
                )
            } catch (e: IOException) {
                Timber.e(e, "Error while migrating to OAuth2")
                throw AuthenticationException(
                    3,
                    e.message
                )
            } catch (e: ProtocolError) {
                Timber.e(e, "Error while migrating to OAuth2")
                throw AuthenticationException(
                    3,
                    e.message
                )
            } catch (e: ProtocolException) {
                Timber.e(e, "Error while migrating to OAuth2")
                throw AuthenticationException(
                    5,
                    e.message
                )
            } catch (e: GeneralSecurityException) {
                Timber.e(e, "Error while migrating to OAuth2 - Cannot encrypt refresh token")
                throw AuthenticationException(
                    9,
                    java.lang.String.format(
                        "%s: %s %s",
                        "invalid_grant",
                        "Perm.NOT_DECIPHERABLE",
                        e.message
                    )
                )
            }
        } else {
            // Reached when the login token is null or empty.
            throw AuthenticationException(
                3,
                "invalid_grant: no logintoken"
            )
        }
    }

    /**
     * Delegates the legacy access token request to the module adapter.
     */
    private fun getLegacyAccessToken(androidAccount: Account, mailAccount: Account2?): Bundle {
        // The elvis throws before the adapter is called when no mail account exists.
        return moduleAdapter.getLegacyAccessToken(androidAccount, mailAccount
            ?: throw AuthenticationException(7, String.format("Can't authenticate account %s, no mail account present.", androidAccount)))
    }

    override fun getAuthTokenLabel(authTokenType: String): String {
        throw UnsupportedOperationException()
    }

    /**
     * Reports false for any requested features.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, features: Array<String>): Bundle {
        val result = Bundle()
        result.putBoolean(android.accounts.AccountManager.KEY_BOOLEAN_RESULT, false)
        return result
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        loginOptions: Bundle
    ) = throw UnsupportedOperationException()

    /**
     * Check, whether the callerUid matches the uid of this process.
     */
    private fun assertAccessRights(loginOptions: Bundle) {
        // getInt returns 0 for a missing key, so a request without callerUid passes only if this
        // process runs as uid 0.
        if (loginOptions.getInt("callerUid") != Process.myUid()) {
            Timber.e("Auth token request from unauthorized uid %d", loginOptions.getInt("callerUid"))
            throw AuthenticationException(6, "Calling process UID not authorized to get auth token.")
        }
    }

    private fun hashLegacyToken(legacyToken: String): String {
        return try {
            // SHA-1 over the token's UTF-8 bytes, Base64 in URL-safe form; without NO_WRAP the
            // output ends in a newline, which stays consistent because stored and compared hashes
            // come from this same method.
            val sha1 = MessageDigest.getInstance("sha1")
            Base64.encodeToString(sha1.digest(legacyToken.toByteArray()), Base64.URL_SAFE)
        } catch (e: NoSuchAlgorithmException) {
            throw NoSha1SupportException(e)
        }
    }

    /**
     * KEY_REFRESH_TOKEN and KEY_FAILING_LEGACY_TOKEN_HASH are account user-data keys,
     * PREF_CLEAN_REFRESH_TOKEN is the preferences file name and PREF_IS_CLEANING_NEEDED the key
     * suffix appended to an account uuid.
     */
    companion object {
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val CLEARED_TOKEN = "cleared_token"
        const val PREF_CLEAN_REFRESH_TOKEN = "com.meltarix.android.clean_refresh_token"
        const val PREF_IS_CLEANING_NEEDED = ".should_clean_refresh_token"
        private const val PREFIX_LEGACY_TOKEN = "urn:password:mobiletoken:"
        private const val KEY_FAILING_LEGACY_TOKEN_HASH = "failing_legacy_token_hash"
    }
}
