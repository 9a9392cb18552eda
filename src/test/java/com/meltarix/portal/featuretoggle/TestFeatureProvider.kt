/*
 * Assembles a FeatureProvider for JVM tests from concrete objects instead of the app's injected
 * graph. FolderRepository and MailOperationFactory feed an OperationQueue and an
 * OperationEnqueuer. That enqueuer goes into a PersistentCommandEnqueuer, which goes into the
 * SmartFolderServiceSwitcher that FeaturesConfigBlock receives; the remaining arguments are config
 * blocks and preference wrappers. Every dagger.Lazy in that chain comes from unused(), so
 * construction succeeds but any path that calls get() on one fails the test. The blocks given
 * configPreferences share that one SharedPreferences file, so a caller passing its own instance
 * shares storage with them.
 */
package com.meltarix.portal.featuretoggle

import android.content.Context
import com.meltarix.portal.MailApplication
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph
import com.meltarix.portal.android.mail.operationqueue.graph.OperationDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore
import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.features.FeatureProvider
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.AnalyticsConfigBlock
import com.meltarix.portal.manager.AppMonConfigBlock
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper
import com.meltarix.portal.manager.WebLoginConfigBlock
import com.meltarix.portal.oneinbox.OneInboxPreferences
import com.meltarix.portal.queue.MailOperationFactory
import com.meltarix.portal.service.OperationEnqueuer
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher
import io.reactivex.schedulers.Schedulers

/**
 * Each call yields a fresh Lazy whose get() throws IllegalStateException with this message;
 * constructors that only keep the Lazy succeed, and T is inferred from the parameter each call
 * fills.
 */
private fun <T> unused() = dagger.Lazy<T> { error("not reached by feature rules") }

/**
 * The app component's FeatureProvider built by hand: every config block reads [configPreferences];
 * the folder sync behind the feature switches is never reached (the tests send no config document).
 */
fun testFeatureProvider(
    context: Context,
    preferences: Preferences,
    configPreferences: android.content.SharedPreferences = context.getSharedPreferences("feature_test", 0),
): FeatureProvider {
    // The same repository goes to both OperationEnqueuer and SmartFolderServiceSwitcher, so both
    // work on one folder store.
    val folders = FolderRepository(context, unused())
    // One factory instance is shared by the OperationStore below and by OperationEnqueuer.
    val factory = MailOperationFactory(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
        unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused())
    // The dependency handler answers false for every pair, so the graph never orders one operation
    // after another; the queue's work runs on Schedulers.trampoline(), which executes it on the
    // calling thread.
    val queue = OperationQueue(OperationGraph(object : OperationDependencyHandler {
        override fun dependsOn(operation: Operation<out OperationData>, earlierOperation: Operation<out OperationData>) = false
    }), OperationStore(context, "feature_test_store", factory),
        Schedulers.trampoline(), object : OperationQueue.RetryOperationsCallback {
            // Retries are dropped: scheduleRetry does nothing whether or not it would wait for a
            // connection.
            override fun scheduleRetry(waitForInternet: Boolean) = Unit
        }, object : OperationQueueModuleAdapter {
            // Breadcrumbs from the queue are discarded.
            override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) = Unit
        })
    // A CrashManager that records nothing, so hasCrashedSince answers false for any time.
    val crashes = object : CrashManager {
        override val deviceIdentifier = ""
        override fun submitHandledCrash(throwable: Throwable, description: String) = Unit
        override fun hasCrashedSince(timeInMillis: Long) = false
        override fun register() = Unit
        override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) = Unit
        override fun deregister() = Unit
    }
    // Commands reach the queue through OperationEnqueuer; VirtualFolderQueryProvider is built with
    // an empty map.
    val enqueuer = PersistentCommandEnqueuer(preferences, RxCommandExecutor(), OperationEnqueuer(
        MailProviderClient(context, VirtualFolderQueryProvider(emptyMap())), preferences, folders, factory, queue, crashes))
    // The switcher is handed only to FeaturesConfigBlock below.
    val switcher = SmartFolderServiceSwitcher(folders, preferences, enqueuer)
    // Arguments follow the constructor's order. CrashTrackingConfigBlock receives a new
    // MailApplication rather than the running one, and the cast on the application context
    // requires the given context to belong to an Application, as it does under Robolectric.
    return FeatureProvider(
        context,
        CrashTrackingConfigBlock(context, MailApplication(), CrashTrackingOptOutPreferences(context)),
        SmartInboxConfigBlock(configPreferences),
        SmartInboxAccountBrandMatcher(),
        OnboardingWizardConfigSharedPrefWrapper(configPreferences, context),
        FeaturesConfigBlock({ configPreferences }, switcher, TrafficControlPreferencesWrapper(configPreferences, TimeRetriever())),
        AdvertisementConfigBlock(configPreferences, context),
        Swipe2UpsellConfigBlock { configPreferences },
        Swipe2UpsellDebugPreferences(context),
        AppMonConfigBlock(configPreferences),
        PermissionPlayOutConfigBlock(configPreferences, context),
        PostAviseAccountBrandMatcher(context.applicationContext as android.app.Application),
        AnalyticsConfigBlock(configPreferences),
        OneInboxPreferences(context),
        WebLoginConfigBlock(configPreferences),
        preferences,
    )
}
