/*
 * Opens a page signed in. onCreate starts one coroutine that gets an OTT-scope token for the
 * account, asks the one-time-token login for the signed-in address of the jump's target, and
 * launches that address in a custom tab tinted with the given color. The indeterminate progress
 * dialog covers the wait, and the fragment dismisses itself once the coroutine ends. All inputs
 * come through newInstance, and the HTTP client lives only in the instance newInstance built.
 */
package com.meltarix.portal.android.lib.ott

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Dialog
import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Shows a progress dialog while it fetches the signed-in address of an [OttJump] from the one-time-token
 * login, then opens that address in a custom tab and closes. If it fails, it only closes.
 */
@Suppress("DEPRECATION")
class OttJumpProgressFragment : DialogFragment() {

    /**
     * Set only by newInstance, before the fragment is attached; onCreate reads it once and hands
     * it to a fresh OttClient.
     */
    private var okHttpClient: OkHttpClient? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ProgressDialog(requireContext()).apply {
            // setTitle takes the resource id directly, while the message is resolved with
            // getString first.
            setTitle(requireArguments().getInt(KEY_TITLE))
            setMessage(getString(requireArguments().getInt(KEY_MESSAGE)))
            isIndeterminate = true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = okHttpClient
        // After a recreation the client is gone; the jump is not repeated then.
        if (savedInstanceState != null || client == null) {
            dismissAllowingStateLoss()
            return
        }
        val arguments = requireArguments()
        val account = BundleCompat.getParcelable(arguments, KEY_ACCOUNT, Account::class.java)!!
        val ottJump = BundleCompat.getParcelable(arguments, KEY_OTT_JUMP, OttJump::class.java)!!
        // Runs in the fragment's lifecycle scope, so the work stops when the fragment is
        // destroyed; the token and address calls switch to the IO dispatcher themselves.
        lifecycleScope.launch {
            try {
                val accessToken = AccessTokenProvider(AccountManager.get(requireContext()), account)
                    .getOttAccessTokenAsync(OTT_SCOPE)
                val request = OttRequest(
                    accessToken,
                    ottJump.serviceId,
                    arguments.getString(KEY_LOGIN_URL)!!,
                    arguments.getInt(KEY_BRAND),
                    null,
                    ottJump.targetUri,
                )
                // OttClient.of copies the client with redirects turned off, so the login's
                // redirect comes back as the signed-in address instead of being followed.
                val url = OneTimeTokenProvider(OttClient.of(client)).provideOttUrlAsync(request)
                val colorScheme = CustomTabColorSchemeParams.Builder().setToolbarColor(arguments.getInt(KEY_COLOR)).build()
                CustomTabsIntent.Builder().setDefaultColorSchemeParams(colorScheme).build()
                    .launchUrl(requireActivity(), Uri.parse(url))
            } catch (exception: Exception) {
                // A missing token or a refused or unreachable login is only logged; the user just
                // sees the dialog close.
                Timber.w(exception, "The one-time-token jump failed")
            } finally {
                // Runs after success and after failure alike, so the dialog closes either way.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val OTT_SCOPE = "ott_interceptions"
        private const val KEY_ACCOUNT = "account"
        private const val KEY_BRAND = "brand"
        private const val KEY_LOGIN_URL = "login_url"
        private const val KEY_OTT_JUMP = "ott_jump"
        private const val KEY_COLOR = "color"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(
            account: Account,
            brand: Int,
            loginUrl: String,
            ottJump: OttJump,
            @ColorInt chromeTabColor: Int,
            @StringRes title: Int,
            @StringRes message: Int,
            okHttpClient: OkHttpClient,
        ) = OttJumpProgressFragment().apply {
            this.okHttpClient = okHttpClient
            arguments = Bundle().apply {
                putParcelable(KEY_ACCOUNT, account)
                putInt(KEY_BRAND, brand)
                putString(KEY_LOGIN_URL, loginUrl)
                putParcelable(KEY_OTT_JUMP, ottJump)
                putInt(KEY_COLOR, chromeTabColor)
                putInt(KEY_TITLE, title)
                putInt(KEY_MESSAGE, message)
            }
        }
    }
}
