/*
 * Drives AccountInfoViewModel through a full deletion-URL fetch. An Android account holds a token
 * from LocalBackend for the deletion OTT scope, and OnlineStorageAccountManager holds a cloud host
 * account linked to that Android account. AccountDeletionUrlProvider combines the OTT provider, a
 * non-redirecting OkHttp client and Dispatchers.IO. fetch starts the job, pumps the main looper
 * until the job completes, and returns the LiveData value. The host tracker records only pixels
 * submitted without an account, and the test expects one of them after the first fetch.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostLockScreen
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionOttProvider
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountInfoViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val androidAccount = Account("a@example.org", "test.account")
    private val backend = LocalBackend()
    /**
     * Redirects are not followed, so the OTT call gets the redirect response itself rather than
     * the page it points to.
     */
    private val client = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * Holds, in order, the brainPixelSection of each pixel submitted without an account id.
     */
    private val pixels = mutableListOf<String?>()
    /**
     * Every method does nothing except the account-free submitPixel, which appends to pixels.
     */
    private val hostTracker = object : com.meltarix.portal.android.mail.tracking.Tracker {
        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) = Unit
        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, label: String?) = Unit
        override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, label: String?) = Unit
        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) = Unit
        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, label: String?) = Unit
        override fun callIndexPixel(context: Context) = Unit
        override fun trackCustomUrl(url: String?) = Unit
        override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, label: String?, tracking2Info: List<AdditionalTracking2Info>) = Unit
        override fun submitPixel(trackerSection: HostTrackerSection, label: String?) {
            pixels += trackerSection.brainPixelSection
        }
    }

    private val hostApi = object : HostApi {
        override fun isAllInOne() = true
        override fun getCurrentSelectedAccount(): HostAccount? = null
        override fun getLockScreen(): HostLockScreen? = null
        override fun getLauncherActivityIntent(): Intent? = null
        override fun getLoginActivityIntent(): Intent? = null
        override fun getModuleAccountEvents(): ModuleAccountEvents? = null
        override fun isModuleAllowedToManageAccounts() = false
    }

    @After
    fun stopServer() = backend.close()

    /**
     * Each pass idles Robolectric's main looper, so main-thread work queued by the fetch can run.
     * The loop ends when the job completes or after ten seconds. It then returns the current
     * LiveData value, which is null if nothing was posted yet and replaced on each later fetch.
     */
    private fun fetch(viewModel: AccountInfoViewModel, accountId: AccountId): AccountDeletionUrlResult? {
        val job = viewModel.fetchAccountDeletionUrl(accountId)
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.accountDeletionTokenLiveData.value
    }

    @Test
    fun deletionPageComesSignedInFromTheOttServiceAndUnknownAccountsFail() {
        // The shadow AccountManager only stores tokens for accounts it knows, so the account is
        // added first.
        shadowOf(AccountManager.get(context)).addAccount(androidAccount)
        // The scope comes from the module's string resources, and the token below is stored under
        // that same scope.
        val scope = context.getString(com.meltarix.portal.android.onlinestorage.module.R.string.cloud_account_deletion_ott_scope)
        // The token is issued by the local backend for an account added there with a password.
        AccountManager.get(context).setAuthToken(androidAccount, scope, backend.standIn.signIn.newAccessToken(backend.standIn.accounts.add("a@example.org", "secret"), scope))
        val cloudAndroidAccount = androidAccount
        val accountManager = OnlineStorageAccountManager(context, hostApi)
        // A cloud host account whose uuid a matches AccountId("a") and whose Android account is
        // the one holding the token.
        accountManager.onAccountAdded(object : HostAccount {
            override fun getUuid() = "a"
            override fun getLoginName() = "a@example.org"
            override fun getEmail() = "a@example.org"
            override fun getBrand() = 1
            override fun getCapabilities(): Set<Capability> = setOf(Capability.CLOUD)
            override fun getAndroidAccount(): Account = cloudAndroidAccount
            override fun getHashedAccountId(): String? = null
        })
        val viewModel = AccountInfoViewModel(
            Tracker(hostTracker),
            AccountDeletionUrlProvider(AccountDeletionOttProvider(context, client), accountManager, Dispatchers.IO),
            hostApi,
        )

        // the signed-in deletion page the OTT service sends to
        val page = fetch(viewModel, AccountId("a")) as AccountDeletionUrlResult.Success
        assertTrue(page.accountDeletionUrl, page.accountDeletionUrl.startsWith(backend.url("/cloud/account-deletion?ott=")))
        // The first fetch submitted exactly one click pixel.
        assertEquals(listOf("cloud.account.deletion.clicked"), pixels)
        // An id the manager does not know yields Error, replacing the earlier Success in the
        // LiveData.
        assertEquals(AccountDeletionUrlResult.Error, fetch(viewModel, AccountId("unknown")))
    }
}
