/*
 * Registers two preference files and the config blocks that make up the set of
 * ConfigBlock<ConfigDocument>. Each @IntoSet function receives a concrete block from the graph and
 * returns it unchanged under the common type. The two preference functions open files by name
 * through the Context. The companion constants serve both as the file names and as the @Named
 * qualifiers that tell the two SharedPreferences bindings apart.
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.AnalyticsConfigBlock
import com.meltarix.portal.manager.CalDavConfigBlock
import com.meltarix.portal.manager.CardDavConfigBlock
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock
import com.meltarix.portal.manager.ESimConfigBlock
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.manager.InterceptionsConfigBlock
import com.meltarix.portal.manager.LoginWizardConfigBlock
import com.meltarix.portal.manager.ModulesConfigBlock
import com.meltarix.portal.manager.NetIdConfigBlock
import com.meltarix.portal.manager.NewsConfigBlock
import com.meltarix.portal.manager.NotificationConfigBlock
import com.meltarix.portal.manager.OneInboxTextConfigBlock
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.manager.RatingTypeConfigBlock
import com.meltarix.portal.manager.RegistrationConfigBlock
import com.meltarix.portal.manager.Smadi2ConfigBlock
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.manager.SpamSettingsConfigBlock
import com.meltarix.portal.manager.TimeoutConfigBlock
import com.meltarix.portal.manager.Tracking2ConfigBlock
import com.meltarix.portal.manager.TrafficControlConfigBlock
import com.meltarix.portal.manager.TrustedDialogConfigBlock
import com.meltarix.portal.manager.WebLoginConfigBlock
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton

/**
 * The configuration blocks that the config service ("Cocos") fills. Each block joins the set that
 * CocosConfigHandler updates from one download; the handler and the timeout block keep their state in
 * their own preference files.
 */
@Module
class CocosModule {

    @Provides
    @Singleton
    @Named(CONFIG_HANDLER_PREFERENCES)
    fun provideConfigHandlerSharedPreferences(context: Context): SharedPreferences {
        // The same constant serves as the qualifier and the file name, which ties them together:
        // renaming it moves reads and writes to a new, empty file, and values saved under the old
        // name are no longer seen.
        return context.getSharedPreferences(CONFIG_HANDLER_PREFERENCES, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    @Named(TIMEOUT_PREFERENCES)
    fun provideTimeoutSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE limits the file to this app's user ID.
        return context.getSharedPreferences(TIMEOUT_PREFERENCES, Context.MODE_PRIVATE)
    }

    @Provides
    @IntoSet
    fun provideCrashTrackingConfigBlock(configBlock: CrashTrackingConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideModulesConfigBlock(configBlock: ModulesConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideAdvertisementConfigBlock(configBlock: AdvertisementConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    /**
     * The element added is the SmartInboxConfigBlock. Renaming this function changes only the name
     * of its factory class, not what joins the set.
     */
    @Provides
    @IntoSet
    fun provideTrackAndTraceConfigBlock(configBlock: SmartInboxConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideCardDavConfigBlock(configBlock: CardDavConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideCalDavConfigBlock(configBlock: CalDavConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideInterceptionsConfigBlock(configBlock: InterceptionsConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideSpamSettingsConfigBlock(configBlock: SpamSettingsConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideRegistrationConfigBlock(configBlock: RegistrationConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideFeatureConfigBlock(configBlock: FeaturesConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideSwipe2UpsellConfigBlock(configBlock: Swipe2UpsellConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun providePermissionPlayOutConfigBlock(configBlock: PermissionPlayOutConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideAnalyticsConfigBlock(configBlock: AnalyticsConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideTimeoutConfigBlock(configBlock: TimeoutConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideRatingTypeConfigBlock(configBlock: RatingTypeConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideLoginWizardConfigBlock(configBlock: LoginWizardConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideTrafficControlConfigBlock(configBlock: TrafficControlConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideNetIdConfigBlock(configBlock: NetIdConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideNewsConfigBlock(configBlock: NewsConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideOneInboxTextConfigBlock(configBlock: OneInboxTextConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideTrustedDialogConfigBlock(configBlock: TrustedDialogConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    /**
     * Contributes NotificationConfigBlock. As with the other entries, the function name does not
     * affect which block joins the set.
     */
    @Provides
    @IntoSet
    fun provideNotificationDelayConfigBlock(configBlock: NotificationConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideWebLoginConfigBlock(configBlock: WebLoginConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideTracking2ConfigBlock(configBlock: Tracking2ConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideClientConfirmationPromptConfigBlock(configBlock: ClientConfirmationPromptConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideSmadi2ConfigBlock(configBlock: Smadi2ConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    @Provides
    @IntoSet
    fun provideESimConfigBlock(configBlock: ESimConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }

    companion object {
        const val CONFIG_HANDLER_PREFERENCES = "ForceUpdateLibTools.AppSpecificConfig"
        const val TIMEOUT_PREFERENCES = "cocos_timeout_config"
    }
}
