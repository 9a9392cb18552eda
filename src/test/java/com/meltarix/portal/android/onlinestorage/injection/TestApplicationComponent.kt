/*
 * Implements ApplicationComponent by delegating to a reflection Proxy, so only the members
 * overridden here work. Any other call fails with an error naming the method. The overrides hand
 * out shared instances: the same accountManager, tracker and host go to every getter and inject
 * call. A test can therefore add and select accounts on accountManager before building a screen,
 * then read pixels and hostEvents afterwards. The decider given to share rows reads now each time
 * it is asked, so changing now later also changes expiry for rows already injected.
 */
package com.meltarix.portal.android.onlinestorage.injection

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostLockScreen
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog
import okhttp3.OkHttpClient
import java.lang.reflect.Proxy

/**
 * The handler ignores the proxy and the arguments and calls error(), which throws
 * IllegalStateException. An unexpected member use therefore shows up as a failing test naming that
 * method.
 */
private val notUsed = Proxy.newProxyInstance(
    ApplicationComponent::class.java.classLoader,
    arrayOf(ApplicationComponent::class.java),
    { _, method, _ -> error("not used: ${method.name}") }
) as ApplicationComponent

/**
 * The cloud component as the tests need it: one account manager, a tracker that records its pixels and a host
 * whose account events are recorded. What the tests don't use fails when called.
 */
class TestApplicationComponent(private val context: Context) : ApplicationComponent by notUsed {

    /** The time the share rows judge expiry by. */
    var now = 1_700_000_000_000L

    /**
     * The brainPixelSection of every submitPixel(trackerSection, label) call, in call order; the
     * other tracker calls record nothing.
     */
    val pixels = mutableListOf<String>()
    /**
     * Account events as "delete:<uuid>" and "relogin:<uuid>:<errorCode>" strings, in call order.
     */
    val hostEvents = mutableListOf<String>()

    /**
     * Unlike the host in SortOrderRepositoryTest, this one allows the module to manage accounts.
     * getModuleAccountEvents builds a new recorder on each call, and every recorder writes to the
     * same hostEvents list.
     */
    private val host = object : HostApi {
        override fun isAllInOne() = false
        override fun getCurrentSelectedAccount(): HostAccount? = null
        override fun getLockScreen(): HostLockScreen? = null
        override fun getLauncherActivityIntent(): Intent? = null
        override fun getLoginActivityIntent(): Intent? = null
        override fun isModuleAllowedToManageAccounts() = true
        override fun getModuleAccountEvents() = object : ModuleAccountEvents {
            override fun deleteAccount(accountUuid: String) {
                hostEvents += "delete:$accountUuid"
            }

            override fun onTokenExpired(activity: android.app.Activity, account: HostAccount, errorCode: Int) {
                hostEvents += "relogin:${account.uuid}:$errorCode"
            }
        }
    }

    /**
     * A single manager for the whole component, shared by the inject methods and read directly by
     * tests.
     */
    val accountManager = OnlineStorageAccountManager(context, host)

    /**
     * Wraps a mail tracker whose members all do nothing, except that submitPixel(trackerSection,
     * label) appends to pixels. Only calls that reach that overload are counted.
     */
    private val pixelTracker = Tracker(object : com.meltarix.portal.android.mail.tracking.Tracker {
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
    })

    override fun getHostApi() = host

    override fun getTracker() = pixelTracker

    /**
     * Each call returns a new OkHttpClient, and the next getter a new Handler, unlike the shared
     * instances above.
     */
    override fun getOkHttpClient() = OkHttpClient()

    override fun getMainThreadHandler() = Handler(Looper.getMainLooper())

    /**
     * Fails like the proxy does, but the message does not name the method.
     */
    override fun getCrashReporter(): CrashReporter = error("not used")

    override fun getContext() = context

    /**
     * Sets the dialog's fields directly to the shared tracker and account manager, so the pixels
     * and stored orders a dialog produces can be seen through this component.
     */
    override fun inject(sortOrderDialog: SortOrderDialog) {
        sortOrderDialog.tracker = pixelTracker
        sortOrderDialog.accountManager = accountManager
    }

    override fun inject(badCredentialsDialog: BadCredentialsDialog) {
        badCredentialsDialog.hostApi = host
        badCredentialsDialog.onlineStorageAccountManager = accountManager
    }

    /**
     * One decider serves both the view holder and its labels provider, so both judge expiry
     * against the same now.
     */
    override fun inject(externalShareListViewHolder: ExternalShareListViewHolder) {
        val decider = ShareExpirityDecider { now }
        externalShareListViewHolder.shareExpirityDecider = decider
        externalShareListViewHolder.shareLabelsProvider = ShareLabelsProvider(context, decider)
    }
}
