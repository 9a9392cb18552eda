/*
 * Builds a new ApplyAppSettingsCommand on each call by wiring fresh cocos setup and request
 * executor objects to the injected config holders. getApplyAppSettingsCommand first wraps the
 * context, the current accounts, the package information and the preferences in an
 * AppSettingsCocosSetup. It then hands that setup to a DefaultCocosRequestExecutor typed to
 * AppSettingsConfiguration, together with the shared OkHttpClient. The executor and the remaining
 * collaborators go to the command, which also receives appSettingsPreferences directly. Draft mode
 * is decided on every call, so a changed developer preference applies to the next command built.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.Context

import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.AppSettingsConfiguration
import com.meltarix.portal.android.onlinestorage.config.cocos.setup.AppSettingsCocosSetup
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

import okhttp3.OkHttpClient

class ApplyAppSettingsCommandProvider(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val packageInformation: PackageInformation,
    private val crashTrackingConfig: CrashTrackingConfig,
    private val autoBackupAdvertising: AutoBackupAdvertising,
    private val monitoringConfig: MonitoringConfig,
    private val registrationConfig: RegistrationConfig,
    private val autobackupConfig: AutobackupConfig,
    private val upsellingConfig: UpsellingConfig,
    private val trafficControlConfig: TrafficControlConfig,
    private val attentionMessagesManager: AttentionMessagesManager,
    private val developerPreferences: DeveloperPreferences,
    private val okHttpClient: OkHttpClient,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val currentTime: CurrentTime,
    private val cloudAppMonProxy: CloudAppMonProxy
) {

    /**
     * Each call creates new setup and executor objects, while the injected collaborators are
     * shared by every command this provider returns.
     */
    fun getApplyAppSettingsCommand(): ApplyAppSettingsCommand {
        // The account list is copied into an array here, so accounts added later reach only
        // commands built after that.
        val cocosSetup = AppSettingsCocosSetup(
            context,
            onlineStorageAccountManager.listOfAccounts.toTypedArray(),
            packageInformation,
            appSettingsPreferences
        )

        // The executor gets its target type from TypeConstructor and its configuration kind from
        // AppConfigurationType.
        val cocosRequestExecutor = DefaultCocosRequestExecutor<AppSettingsConfiguration>(
            cocosSetup,
            TypeConstructor.constructType(AppSettingsConfiguration::class.java),
            isDraftEnabled(),
            AppConfigurationType(),
            okHttpClient
        )

        return ApplyAppSettingsCommand(
            cocosRequestExecutor,
            appSettingsPreferences,
            crashTrackingConfig,
            autoBackupAdvertising,
            monitoringConfig,
            registrationConfig,
            autobackupConfig,
            upsellingConfig,
            trafficControlConfig,
            attentionMessagesManager,
            developerPreferences,
            currentTime,
            cloudAppMonProxy
        )
    }

    /**
     * Returns the developer cocosDraft preference only in debug builds, and release builds always
     * get false whatever the preference holds.
     */
    private fun isDraftEnabled(): Boolean {
        return if (HostBuildConfig.isDebug()) {
            developerPreferences.cocosDraft
        } else false
    }
}
