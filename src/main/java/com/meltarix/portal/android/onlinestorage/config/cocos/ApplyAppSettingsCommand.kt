/*
 * Loads the remote app settings through the request executor, then copies each non-null field of
 * the answer into its config holder and records the time of the update last. The request runs
 * first and is the only step that can fail, so the holders and the timestamp are only touched once
 * an answer has arrived.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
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
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

/**
 * Fetches the cloud's app settings from the config service and hands each value it contains to the holder
 * that uses it; values the answer leaves out stay as they were. A failed request changes nothing and is
 * reported to app monitoring.
 */
class ApplyAppSettingsCommand(
    private val cocosRequestExecutor: DefaultCocosRequestExecutor<AppSettingsConfiguration>,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val crashTrackingConfig: CrashTrackingConfig,
    private val autoBackupAdvertising: AutoBackupAdvertising,
    private val monitoringConfig: MonitoringConfig,
    private val registrationConfig: RegistrationConfig,
    private val autobackupConfig: AutobackupConfig,
    private val upsellingConfig: UpsellingConfig,
    private val trafficControlConfig: TrafficControlConfig,
    private val attentionMessagesManager: AttentionMessagesManager,
    private val developerPreferences: DeveloperPreferences,
    private val currentTime: CurrentTime,
    private val cloudAppMonProxy: CloudAppMonProxy,
) : CompletableCommand {

    /**
     * Lets Java callers see the checked CommandException. DeveloperActions.perform catches it and
     * turns it into a false result.
     */
    @Throws(CommandException::class)
    override fun doCommand() {
        // Only a CocosException is caught here. Any other exception from the executor passes
        // through with no monitoring event and no wrapping.
        val configuration = try {
            cocosRequestExecutor.executeCocosRequest()
        } catch (exception: CocosException) {
            // The event goes out before the throw, so the failure is recorded even when the caller
            // swallows the CommandException.
            cloudAppMonProxy.send(AppMonEvent.Monitoring(MonitoringEventName(FAILURE_EVENT)))
            throw CommandException("The app settings could not be loaded", exception)
        }
        // Each setting is written only when its key was present. A missing key leaves the holder's
        // current value, while an explicit false is applied. For an answer of
        // {"monitoringEnabled": false}, only monitoringConfig changes.
        configuration.crashTrackingEnabled?.let { crashTrackingConfig.isEnabled = it }
        configuration.monitoringEnabled?.let { monitoringConfig.isEnabled = it }
        configuration.registrationEnabled?.let { registrationConfig.isEnabled = it }
        configuration.videoBackupEnabled?.let { autobackupConfig.isVideoBackupEnabled = it }
        configuration.ottUpselling?.let { appSettingsPreferences.isUsingOttUpselling = it }
        configuration.trafficControlEnabled?.let { trafficControlConfig.isEnabled = it }
        // The duration only matters together with the enabled flag: without
        // attentionMessageEnabled nothing is applied, even if a duration came. For
        // {"attentionMessageEnabled": true} with no duration, the call is applyConfiguration(true,
        // 14). A duration of 0 or below is passed on unchanged.
        configuration.attentionMessageEnabled?.let { enabled ->
            attentionMessagesManager.applyConfiguration(enabled, configuration.attentionMessageDurationDays ?: DEFAULT_ATTENTION_DAYS)
        }
        // Stamped last and only after a successful request, so a failed load keeps the previous
        // time. DeveloperActions resets it to 0 before forcing a reload.
        appSettingsPreferences.lastConfigurationUpdate = currentTime.getMillis()
    }

    /**
     * The event name sent on a failed request, and the attention duration used when the answer has
     * none.
     */
    private companion object {
        const val FAILURE_EVENT = "cloud_app_settings_failed"
        const val DEFAULT_ATTENTION_DAYS = 14
    }
}
