/*
 * getFaqCommand sets up a config-service request for a FaqDocument and returns a command that runs
 * the request later. Running the command parses the response, drops entries without a title and
 * replaces the stored list in FaqConfig. A failed request becomes a CommandException and writes
 * nothing, and FaqCocosWorker turns that exception into a retry.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import android.content.pm.PackageManager
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import okhttp3.OkHttpClient

/**
 * Builds the command that loads the cloud's FAQ from the config service for the accounts of this moment and
 * keeps it in [FaqConfig] for the help screen. Draft documents are asked for only in debug builds with the
 * developer setting on.
 */
class FaqCommandProvider(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val packageInformation: PackageInformation,
    private val faqConfig: FaqConfig,
    private val developerPreferences: DeveloperPreferences,
    private val okhttpClient: OkHttpClient,
    private val appSettingsPreferences: AppSettingsPreferences,
) {

    /**
     * Unknown fields in the response are ignored. A document without faqElements keeps its default
     * empty list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class FaqDocument {
        @JsonProperty("faqElements") var faqElements: List<FaqElementJson> = emptyList()
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class FaqElementJson {
        @JsonProperty("title") var title: String? = null
        @JsonProperty("subtitle") var subtitle: String? = null
        @JsonProperty("action") var action: String? = null
    }

    fun getFaqCommand(): CompletableCommand {
        // The account list is copied when the command is built, so the request names those
        // accounts even if the accounts change before the command runs.
        val accounts = onlineStorageAccountManager.listOfAccounts.toTypedArray()
        val configuration = object : CocosConfiguration {
            // The endpoint and bundle id are read once, when this object is created. cocosContext
            // is a getter, so it rebuilds the context, package info included, on every read.
            override val cocosEndpointUrl: String = context.getString(R.string.cocosLookUpURL)
            override val cocosBundleId: String = context.getString(R.string.cloud_faq_cocos_bundle_id)
            override val cocosContext: CocosContext
                get() = ModuleCocosContextProvider(
                    context.getString(R.string.deviceclass), accounts, packageInfo(), packageInformation, appSettingsPreferences,
                ).getPreFilledBuilder().build()
        }
        val executor = DefaultCocosRequestExecutor<FaqDocument>(
            configuration,
            TypeConstructor.constructType(FaqDocument::class.java),
            HostBuildConfig.isDebug() && developerPreferences.cocosDraft,
            AppConfigurationType(),
            okhttpClient,
        )
        return CompletableCommand {
            val document = try {
                executor.executeCocosRequest()
            } catch (exception: CocosException) {
                throw CommandException("The FAQ could not be loaded", exception)
            }
            // Entries whose title is null, empty or blank are dropped before saving. For example,
            // of three entries where one has the title "  ", two are stored. If none remain, an
            // empty list replaces the old FAQ.
            faqConfig.faqElements = document.faqElements
                .filter { !it.title.isNullOrBlank() }
                .map { FaqElement(it.title, it.subtitle, it.action) }
        }
    }

    /**
     * Looks up this app's own package info with no flags. If the package is not found, the context
     * is built with null instead.
     */
    private fun packageInfo() = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (exception: PackageManager.NameNotFoundException) {
        null
    }
}
