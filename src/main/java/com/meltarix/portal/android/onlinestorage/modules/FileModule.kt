/*
 * Connects the cloud module to the host through ModuleApi. The host must call onCreate first: it
 * builds the LiveApplicationComponent from the application context, the HostApi and this module,
 * publishes it in ComponentProvider, has it fill every @Inject field, then runs the start-up
 * migrations and enqueues background workers. Most other overrides pass the host's request to one
 * of those injected objects, so calling them before onCreate throws
 * UninitializedPropertyAccessException. The fragments, intent resolver and settings are plain
 * objects made at construction and work earlier.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.android.onlinestorage.injection.LiveApplicationComponent
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker
import javax.inject.Inject

/**
 * The cloud tab as the host sees it. The host's ModulesFactory creates it; in [onCreate] it builds the cloud
 * module's own component from the host's values, publishes it through [ComponentProvider] and injects itself.
 *
 * @param isStandalone true when the cloud module is the whole app, false inside the mail app
 */
class FileModule(private val isStandalone: Boolean) : ModuleApi {

    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var autoUploadManager: AutoUploadManager

    @Inject
    internal lateinit var moduleNotificationManager: ModuleNotificationManager

    @Inject
    internal lateinit var pushMessageHandler: PushMessageHandler

    @Inject
    internal lateinit var cloudPush: CloudPush

    @Inject
    internal lateinit var attentionMessagesManager: AttentionMessagesManager

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var systemUpdateMigrator: SystemUpdateMigrator

    @Inject
    internal lateinit var cloudIapConfigProvider: CloudIapConfigProvider

    @Inject
    internal lateinit var obfuscatedIapUserIdWorkerEnqueuer: ObfuscatedIapUserIdWorker.Enqueuer

    @Inject
    internal lateinit var android11PermissionsMigrator: Android11PermissionsMigrator

    @Inject
    internal lateinit var appSettingsPreferences: AppSettingsPreferences

    @Inject
    internal lateinit var autoUploadModuleFeature: AutoUploadModuleFeature

    @Inject
    internal lateinit var cloudDocumentsProviderEnabler: CloudDocumentsProviderEnabler

    /**
     * The component built in [onCreate]; the module keeps it for as long as the host keeps the module.
     */
    lateinit var applicationComponent: LiveApplicationComponent
        /**
         * Only onCreate assigns it, so a second onCreate replaces both the component held here and
         * the one in ComponentProvider.
         */
        private set

    /**
     * Renamed for Java because the property getter getSettings(): FileModuleSettings would clash
     * with the override getSettings(): Settings, which differs only in return type; Kotlin callers
     * still read settings and get the concrete type.
     */
    @get:JvmName("getFileModuleSettings")
    val settings: FileModuleSettings = FileModuleSettings()
    /**
     * Built with the module rather than by the component, so getFragments and getIntentResolver
     * work before onCreate and always return the same instance.
     */
    private val fragments: Fragments = FileModuleFragments()
    private val intentResolver: IntentResolver = OnlineStorageIntentResolver()

    override fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean) {
        // The component must exist before anything of the module runs, including classes the system
        // creates on its own (the documents provider, workers), which fetch it from ComponentProvider.
        applicationComponent = DaggerLiveApplicationComponent.builder()
            .applicationModule(ApplicationModule(context.applicationContext, hostApi, this))
            .build()
        ComponentProvider.setApplicationComponent(applicationComponent)
        // Fills the lateinit fields that the calls on the injected managers below depend on.
        applicationComponent.inject(this)
        moduleNotificationManager.createChannels()
        // Compares the SDK level stored last time with Build.VERSION.SDK_INT: stored 29 on a
        // device now at 30 runs the backup folder migration and stores 30; stored 0, as on a first
        // start, only stores the level.
        systemUpdateMigrator.migrateIfSystemUpdated()
        // Runs after the SDK check; on Android 11 and later it pauses an enabled, not yet paused
        // auto-upload whose media read permission is missing.
        android11PermissionsMigrator.migrateIfNeeded()
        // Workers are enqueued on every onCreate; the last three enqueuers are built from the
        // context on the spot instead of coming from the component.
        obfuscatedIapUserIdWorkerEnqueuer.enqueue()
        AppSettingsCocosWorker.Enqueuer(context).enqueue()
        FaqCocosWorker.Enqueuer(context).enqueue()
        MonitoringLogWorker.Enqueuer(context).enqueue()
    }

    /**
     * Returns a new Push on each call; its methods read cloudPush and pushMessageHandler only when
     * invoked, so the object may be fetched before onCreate but used only after.
     */
    override fun getPush(): Push = object : Push {
        override fun getSupportedFCMType(): String = cloudPush.getSupportedFCMType()
        override fun registerPush(token: String) = cloudPush.registerPush(token)
        override fun isFCMRequired(): Boolean = cloudPush.isFCMRequired()
        override fun handlePushMessage(intent: Intent) {
            pushMessageHandler.handlePushMessage(intent)
        }
    }

    override fun getSettings(): Settings = settings

    override fun getFragments(): Fragments = fragments

    override fun getAccountEventsHandler(): AccountEvents = onlineStorageAccountManager

    override fun getIntentResolver(): IntentResolver = intentResolver

    override fun getIAPConfig(): IAPConfig = cloudIapConfigProvider

    /**
     * The cloud module adds no login wizard steps; each call returns a new empty mutable list, so
     * whatever the host adds to it does not carry over.
     */
    override fun getLoginWizardSteps(
        account: HostAccount,
        loginWizardHostCallback: LoginWizardHostCallback
    ): MutableList<LoginWizardStep> = mutableListOf()

    override suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? =
        attentionMessagesManager.getAttentionMessage(hostAccount)

    override fun onAttentionMessageDisplayed(attentionMessageId: Int) =
        attentionMessagesManager.onAttentionMessageDisplayed(attentionMessageId)

    override fun onHostActivityCreated(activity: AppCompatActivity) {
    }

    /**
     * Enabled unconditionally, in standalone and hosted mode alike.
     */
    override fun shouldModuleBeEnabled(): Boolean = true

    /**
     * Offers exactly one feature, auto-upload, backed by the injected AutoUploadModuleFeature; a
     * new map is built on each call.
     */
    override fun getModuleFeatures(): Map<ModuleFeature, ModuleFeatureApi> =
        mapOf(CloudModuleFeatures.AUTOUPLOAD to autoUploadModuleFeature)

    override fun onPinLockingConfigured(configured: Boolean) {
        // Passes the pin-lock state together with whether any cloud account exists: with
        // accountsCount 0 the second argument is false, with 2 it is true.
        cloudDocumentsProviderEnabler.onPinLockConfigured(configured, onlineStorageAccountManager.accountsCount > 0)
    }
}
