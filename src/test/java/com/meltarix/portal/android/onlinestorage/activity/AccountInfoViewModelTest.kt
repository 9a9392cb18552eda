package com.meltarix.portal.android.onlinestorage.activity

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Looper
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
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/cloud/account-deletion/ott") { exchange ->
            val authorized = exchange.requestHeaders.getFirst("Authorization") == "Bearer token-1"
            if (authorized) exchange.responseHeaders.add("Location", "/delete?ott=one-time")
            exchange.sendResponseHeaders(if (authorized) 302 else 401, -1)
            exchange.close()
        }
        start()
    }

    // the setting points at 127.0.0.1:8080; the test's server listens on a free port
    private val client = OkHttpClient.Builder().followRedirects(false).addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().port(server.address.port).build()).build())
    }.build()

    private val pixels = mutableListOf<String?>()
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
    fun stopServer() = server.stop(0)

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
        shadowOf(AccountManager.get(context)).addAccount(androidAccount)
        AccountManager.get(context).setAuthToken(
            androidAccount, context.getString(com.meltarix.portal.android.onlinestorage.module.R.string.cloud_account_deletion_ott_scope), "token-1"
        )
        val cloudAndroidAccount = androidAccount
        val accountManager = OnlineStorageAccountManager(context, hostApi)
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

        assertEquals(
            AccountDeletionUrlResult.Success("http://127.0.0.1:${server.address.port}/delete?ott=one-time"),
            fetch(viewModel, AccountId("a")),
        )
        assertEquals(listOf("cloud.account.deletion.clicked"), pixels)
        assertEquals(AccountDeletionUrlResult.Error, fetch(viewModel, AccountId("unknown")))
    }
}
