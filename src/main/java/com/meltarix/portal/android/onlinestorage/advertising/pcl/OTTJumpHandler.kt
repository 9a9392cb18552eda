/*
 * Starts an OTT jump for a host account by showing a progress fragment that receives the account,
 * its brand, that brand's login URL and the jump target. doOTTJump builds a private model through
 * prepareOTTJumpModel and shows the fragment only when that model exists, so any failure to build
 * the model means nothing is shown.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.accounts.Account
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.ott.OttJump
import com.meltarix.portal.android.lib.ott.OttJumpProgressFragment
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R
import okhttp3.OkHttpClient
import java.util.NoSuchElementException

class OTTJumpHandler {

    companion object {
        const val SCHEME = "ottjump"

        // login URLs by account brand
        val LOGIN_URLS: Map<Int, String> = mapOf(
            0 to "https://login.mail-one.example/oauth2login",
            5 to "https://login.mail-one.example/oauth2login",
            6 to "https://login.mail-two.example/oauth2login",
            1 to "https://login.mail-three.example/oauth2login",
            2 to "https://login.mail-four.example/oauth2login"
        )
    }

    @JvmOverloads
    fun doOTTJump(
        url: String,
        campaign: String? = null,
        account: HostAccount?,
        fragmentManager: FragmentManager,
        @ColorInt chromeTabColor: Int,
        okHttpClient: OkHttpClient
    ) {
        // A null model ends the call without showing anything. This happens with no account, no
        // Android account, an unknown brand or a caught exception.
        prepareOTTJumpModel(url, campaign, account)?.let { model ->
            val androidAccount = model.androidAccount
            val brand = model.brand
            val loginUrl = model.loginUrl
            val ottJump = model.ottJump

            val ottFragment = OttJumpProgressFragment.newInstance(
                androidAccount,
                brand,
                loginUrl,
                ottJump,
                chromeTabColor,
                R.string.cloud_txt_loading,
                R.string.cloud_txt_loading,
                okHttpClient
            )
            ottFragment.show(fragmentManager, "OTTJumpProgress")
        }
    }

    private fun prepareOTTJumpModel(url: String, campaign: String?, account: HostAccount?): OTTJumpModel? {
        try {
            if (account != null) {
                val androidAccount = account.androidAccount
                androidAccount?.let {
                    val brand = account.brand
                    val ottJump = OttJump(url, campaign, null)
                    // getValue throws NoSuchElementException when the brand has no entry in
                    // LOGIN_URLS; the exception is caught below and reported as a handled crash.
                    val loginUrl = LOGIN_URLS.getValue(account.brand)

                    return OTTJumpModel(it, brand, ottJump, loginUrl)
                }
            }
        } catch (e: IllegalArgumentException) {
            CrashInfo.submitHandledCrash(e)
        } catch (e: NoSuchElementException) {
            CrashInfo.submitHandledCrash(e)
        }

        return null
    }

    private data class OTTJumpModel(
        val androidAccount: Account,
        val brand: Int,
        val ottJump: OttJump,
        val loginUrl: String)
}
