/*
 * Builds three commands, each of which downloads one document from the config service and passes
 * the result to its handler. All three go through request, which makes a new executor per call.
 * The executor gets a configuration object with the endpoint URL, a bundle id taken from string
 * resources and a device context. A failed download becomes a CommandException, so a handler only
 * ever receives a document the executor returned. Only the app configuration command also reports
 * to app monitoring and then queues the news push subscription update.
 */
package com.meltarix.portal.commands

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import com.meltarix.portal.CocosOnboardingWizardConfigHandler
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.cocosconfig.CocosConfigHandler
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker
import de.web.mobile.android.mail.R
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Builds the commands that download the app's configuration, the onboarding wizard's and the
 * FAQ from the config service (Cocos) and hand each to its handler. Each command reads the
 * accounts, pay-mail and ad-free state when it runs.
 */
class CocosCommandProvider(
    private val context: Context,
    private val cocosConfigHandler: CocosConfigHandler,
    private val cocosOnboardingWizardConfigHandler: CocosOnboardingWizardConfigHandler,
    private val faqConfigHandler: FAQConfigHandler,
    private val payMailManager: PayMailManager,
    private val preferences: Preferences,
    private val versionCodeProvider: VersionCodeProvider,
    private val cocosBucketProvider: CocosBucketProvider,
    private val mailAppMonProxy: MailAppMonProxy,
    private val billingUserInventory: BillingUserInventory,
    private val okHttpClient: OkHttpClient,
    private val newsPushSubscriptionUpdateEnqueuer: NewsPushSubscriptionUpdateWorker.Enqueuer,
) {

    /**
     * Downloads the app configuration, hands it to the config blocks and, as the news settings may
     * have changed, lets the news push subscription follow.
     */
    fun getCocosConfigCommand(): CompletableCommand = CompletableCommand {
        // onError runs before request throws, so the failure event is sent even though every line
        // below is then skipped.
        val configDocument = request(R.string.cocosBundleId, ConfigDocument::class.java) { error ->
            mailAppMonProxy.sendEvent(AppMonEvents.CONFIG_DOWNLOAD_FAILED, error.message)
        }
        // Reached only after a successful download. A failure above leaves the handler, the
        // success event and the news update untouched.
        cocosConfigHandler.handleConfig(configDocument)
        mailAppMonProxy.sendEvent(AppMonEvents.CONFIG_DOWNLOADED)
        // Queued only once handleConfig has returned without throwing.
        newsPushSubscriptionUpdateEnqueuer.enqueue()
    }

    /**
     * No onError is passed here, so a failed onboarding download is only logged inside request and
     * surfaces as the thrown CommandException.
     */
    fun getOnboardingUIConfigCommand(): CompletableCommand = CompletableCommand {
        cocosOnboardingWizardConfigHandler.handleConfig(
            request(R.string.onboardingWizardCocosBundleId, OnboardingWizardConfigDocument::class.java)
        )
    }

    /**
     * Same shape as the onboarding command: the FAQ handler sees only a returned document, and a
     * failure produces no monitoring event.
     */
    fun getFAQConfigCommand(): CompletableCommand = CompletableCommand {
        faqConfigHandler.handleConfig(request(R.string.faqCocosBundleId, FAQConfigDocument::class.java))
    }

    @Throws(CommandException::class)
    private fun <T> request(
        @StringRes bundleId: Int,
        type: Class<T>,
        onError: (CocosException) -> Unit = {},
    ): T {
        val executor = DefaultCocosRequestExecutor<T>(
            configuration(context.getString(bundleId)),
            TypeConstructor.constructType(type),
            false,
            AppConfigurationType(),
            okHttpClient,
        )
        return try {
            executor.executeCocosRequest()
        } catch (exception: CocosException) {
            Timber.w(exception, "Config %s could not be downloaded", type.simpleName)
            onError(exception)
            // The CocosException is kept as the cause. The warning above names the document class,
            // for example ConfigDocument or FAQConfigDocument.
            throw CommandException(exception)
        }
    }

    /**
     * The endpoint URL and bundle id are property initializers, fixed when this object is made.
     * cocosContext is a getter, so each read builds a new MailCocosConfigProvider from the
     * pay-mail, ad-free, account and package values of that moment.
     */
    private fun configuration(bundleId: String) = object : CocosConfiguration {
        override val cocosEndpointUrl: String = context.getString(R.string.cocosLookUpURL)
        override val cocosBundleId: String = bundleId
        override val cocosContext: CocosContext
            get() = MailCocosConfigProvider(
                context.getString(R.string.deviceclass),
                payMailManager.isPayMailCustomer,
                billingUserInventory.hasProduct(BillingProduct.ADFREE),
                preferences.accounts,
                packageInfo,
                versionCodeProvider,
                preferences,
                cocosBucketProvider,
            ).preFilledBuilder.build()
    }

    /**
     * Queried again on each read with flags 0, which asks for no optional PackageInfo fields. If
     * the app's own package is not found, the error is logged and null goes to the context
     * builder, and the request still proceeds.
     */
    private val packageInfo: PackageInfo?
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (exception: PackageManager.NameNotFoundException) {
            Timber.e(exception, "Could not retrieve package info of our app")
            null
        }
}
