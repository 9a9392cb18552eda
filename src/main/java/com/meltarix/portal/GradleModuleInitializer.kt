/*
 * Starts every feature module once, in a fixed order, by handing each one the context and the
 * adapters, HTTP clients and preferences injected into the constructor. Several modules share one
 * okHttpClient, while nonRedirectOkHttpClient goes only to authentication. Some dependencies stay
 * dagger.Lazy and are passed along or resolved only inside callbacks, so they are not built during
 * start-up. MailViewModule is started last but one because it pulls components from EsimModule and
 * AccountModule, which must already be initialized above it.
 */
package com.meltarix.portal

import android.content.Context

import com.meltarix.android.pgp.PgpModule
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModule
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.esim.EsimModule
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.mailsync.MailSyncModule
import com.meltarix.portal.android.mail.netid.NetIdModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.smadi2.Smadi2Module
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.mail.tracking2.Tracking2Module
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.core.MailComposeModulePlugin
import com.meltarix.portal.core.MailDraftSyncModuleAdapter
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter
import com.meltarix.portal.core.MailPgpModulePlugin
import com.meltarix.portal.core.MailSyncModuleAdapterImpl
import com.meltarix.portal.core.MailViewModuleAdapterImpl
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.smadi2.Smadi2Adapter
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.tracking2.Tracking2Adapter
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.login.MailLoginAdapter
import com.meltarix.portal.ui.login.reenter.LogoutEventManager
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl

import dagger.Lazy

import de.web.mobile.android.mail.R

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * Holds only injected collaborators and keeps no state of its own. initialize() is the single
 * entry point.
 */
class GradleModuleInitializer(
    private val context: Context,
    private val crashHandler: CrashManager,
    private val trackingModulePlugin: TrackingModulePlugin,
    private val okHttpClient: OkHttpClient,
    private val nonRedirectOkHttpClient: OkHttpClient,
    private val mailComposeModulePlugin: MailComposeModulePlugin,
    private val mailPgpModulePlugin: MailPgpModulePlugin,
    private val mailDraftSyncModuleAdapter: MailDraftSyncModuleAdapter,
    private val mailOutboxSyncModuleAdapter: MailOutboxSyncModuleAdapter,
    private val mailSyncModuleAdapter: MailSyncModuleAdapterImpl,
    private val trackAndTraceAdapter: TrackAndTraceAdapter,
    private val mailLoginAdapter: MailLoginAdapter,
    private val preferences: Preferences,
    private val mailListModuleAdapter: MailListModuleAdapterImpl,
    private val coCosConfigProvider: CoCosConfigModuleAdapterImpl,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapterImpl,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val netIdModuleAdapter: NetIdModuleAdapterImpl,
    private val authenticationModuleAdapter: AuthenticationModuleAdapterImpl,
    private val mobileContextListener: dagger.Lazy<NetworkCommunicatorProvider.MobileContextListener>,
    private val logoutEventManager: dagger.Lazy<LogoutEventManager>,
    private val tracking2Adapter: Tracking2Adapter,
    private val smadi2Adapter: Smadi2Adapter,
    private val mailViewModuleAdapter: MailViewModuleAdapterImpl,
    private val accountManager: dagger.Lazy<AccountManager>,
    private val eSimDataStoreManager: ESimDataStoreManager,
) {

    // Each module init runs once per call, so calling this twice starts every module again.
    fun initialize() {
        // Errors reported by the account module are both logged and submitted as handled crashes,
        // so they do not crash the app.
        AccountModule.init(context, preferences) { error: Exception, errorMessage: String ->
            Timber.e(error, errorMessage)
            crashHandler.submitHandledCrash(error, errorMessage)
        }

        // Receives accountManager still wrapped in dagger.Lazy, so the AccountManager is not
        // created here.
        EsimModule.init(
            context,
            accountManager,
            eSimDataStoreManager,
            okHttpClient,
        )

        // The live tracking URL and two more string resources come from app resources, so they can
        // be configured per build without changes here.
        val trackingUrl = context.getString(R.string.brain_batch_base_tracking_url_live)

        // Tracking2Module starts before TrackingModule, and both start before the authentication
        // and mail modules.
        Tracking2Module.init(context, tracking2Adapter)
        TrackingModule.init(
            context,
            trackingModulePlugin,
            trackingUrl,
            context.getString(R.string.einsundeins_tracking_url_trop),
            context.getString(R.string.agof_id)
        )
        Smadi2Module.init(context, smadi2Adapter)

        // mobileContextListener is handed over as Lazy. The trailing lambda resolves
        // logoutEventManager only when a logout for an account actually arrives, then forwards the
        // account id and reason.
        AuthenticationModule.init(
            context,
            authenticationModuleAdapter,
            okHttpClient,
            nonRedirectOkHttpClient,
            preferences,
            mobileContextListener,
        ) { accountId, reason ->
            logoutEventManager.get().onLogoutReceived(accountId, reason)
        }
        // The shared okHttpClient is also used here and by the compose, PGP, NetId and
        // alert-center modules.
        EmigDomainsModule.init(context, okHttpClient)

        // The draft sync, outbox sync, compose, PGP and login modules each get their own adapter.
        // The PGP module also gets the shared HTTP client.
        DraftSyncModule.init(context, mailDraftSyncModuleAdapter)
        OutboxSyncModule.init(context, mailOutboxSyncModuleAdapter)
        ComposeModule.init(context, mailComposeModulePlugin, okHttpClient)
        PgpModule.init(context, mailPgpModulePlugin, okHttpClient)
        LoginModule.init(context, mailLoginAdapter)
        TrackAndTraceModule.init(context, trackAndTraceAdapter)
        // Mail list is the only module that also receives the CoCos config provider and the
        // feature manager adapter.
        MailListModule.init(context, mailListModuleAdapter, coCosConfigProvider, featureManagerModuleAdapter)
        MailSyncModule.init(context, mailSyncModuleAdapter)
        NetIdModule.init(context, okHttpClient, netIdModuleAdapter)
        // Security verification gets the background dispatcher in addition to its adapter.
        SecurityVerificationModule.init(context, securityVerificationModuleAdapter, backgroundDispatcher)
        // Takes the ESIM API and AccountManager from module components instead of constructor
        // fields. Moving this call above EsimModule.init or AccountModule.init would reverse that
        // order.
        MailViewModule.init(
            context,
            mailViewModuleAdapter,
            preferences,
            EsimModule.getComponent().provideEsimApi(),
            AccountModule.getAccountInjectionComponent().provideAccountManager(),
        )
        // Alert center is started last and needs only the context and the shared client.
        AlertCenterModule.init(context, okHttpClient)
    }
}
