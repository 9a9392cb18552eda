/*
 * MailModule plugs the mail tab into the host's ModuleApi. Push, settings, fragments, account
 * events, intent resolution, IAP config and features are single instances that the getters hand
 * back on every call. Login wizard steps and IAP data depend on fields that are injected later, so
 * onCreate must run before those calls. It sets up the mail DI component with the HostApi and then
 * injects this object. Until then, reading stepFactory, appContext or iapConfigurationProvider
 * throws UninitializedPropertyAccessException.
 */
package com.meltarix.portal.modules

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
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
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.di.MailHostApiComponentProvider

import de.web.mobile.android.mail.R

import javax.inject.Inject

class MailModule : ModuleApi {

    private val push: Push = MailPush()

    private val settings: Settings = MailModuleSettings()

    private val fragments: Fragments = MailModuleFragments()

    /**
     * The handler ignores all four account callbacks, so the host gets a non-null AccountEvents
     * that does nothing.
     */
    private val accountEventsHandler: AccountEvents = EmptyAccountEventHandler()

    private val intentResolver: IntentResolver = MailIntentResolver()

    /**
     * MailIapConfig is an inner class, so it reads the outer object's injected fields only when
     * its methods run. That makes it fine to build it here, before injection happens.
     */
    private val IAPConfig :IAPConfig = MailIapConfig()

    /**
     * There are no module features, so any lookup the host does in this map finds nothing.
     */
    private val moduleFeatures: Map<ModuleFeature, ModuleFeatureApi> = emptyMap()

    /**
     * Returns null for every account, so this module never offers an attention message.
     */
    override suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? {
       return null
    }

    /**
     * This field, appContext and iapConfigurationProvider are only set by inject(this) in
     * onCreate.
     */
    @Inject
    internal lateinit var stepFactory: MailLoginWizardStepFactory

    @Inject
    internal lateinit var appContext: Context

    @Inject
    internal lateinit var iapConfigurationProvider: IAPConfigurationProvider

    override fun getLoginWizardSteps(
        account: HostAccount,
        loginWizardHostCallback: LoginWizardHostCallback
    ): MutableList<LoginWizardStep> {
        // Which steps are enabled, and in what order, is decided entirely by the injected factory.
        return stepFactory.getEnabledLoginWizardSteps(account, loginWizardHostCallback)
    }

    override fun getPush(): Push = push

    override fun getSettings(): Settings = settings

    override fun getFragments(): Fragments = fragments

    override fun getAccountEventsHandler(): AccountEvents = accountEventsHandler

    override fun getIntentResolver(): IntentResolver = intentResolver

    override fun getIAPConfig(): IAPConfig = IAPConfig
    override fun onHostActivityCreated(activity: AppCompatActivity) {
    }

    /**
     * The order matters: the mail component is built from hostApi first, and then the application
     * component injects the lateinit fields. The context and canStart arguments are not used.
     */
    override fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean) {
        MailHostApiComponentProvider.initMailModuleComponent(hostApi)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Always true, which matches ModulesFactory passing isEnabled = true for the mail tab.
     */
    override fun shouldModuleBeEnabled(): Boolean {
        return true
    }

    override fun getModuleFeatures(): Map<ModuleFeature, ModuleFeatureApi> = moduleFeatures

        override fun onAttentionMessageDisplayed(attentionMessageId: Int) {
        //no-op.
    }

    override fun onPinLockingConfigured(configured: Boolean) {
        //no-op.
    }

    private class EmptyAccountEventHandler : AccountEvents {
        override fun onAccountAdded(hostAccount: HostAccount) {
            //no-op
        }

        override fun onTokenRefreshed(hostAccount: HostAccount) {
            //no-op
        }

        override fun onAccountDeleted(hostAccount: HostAccount) {
            //no-op
        }

        override fun onAccountSelected(hostAccount: HostAccount?) {
            //no-op
        }

    }

    /**
     * Only isFCMRequired has logic. Registering and handling push messages do nothing here.
     */
    private class MailPush : Push {

        override fun getSupportedFCMType(): String {
            return ""
        }

        override fun registerPush(token: String) {
        }

        override fun isFCMRequired(): Boolean {
        // Account preferences are read again on every call, so the answer reflects the current
        // settings. It returns true at the first account that uses push and false when no account
        // does, including when the list is empty.
        val accounts = ComponentProvider.getApplicationComponent().preferences.accounts
        for (account in accounts) {
            if (account.isUsingPush) {
                return true
            }
        }
        return false
    }

        override fun handlePushMessage(intent: Intent) {

        }

    }

    inner class MailIapConfig : IAPConfig {
        override fun <T> getCocosConfig(): T {
            // This is an unchecked cast to the caller's T. Because of erasure, a wrong T only
            // fails with ClassCastException where the caller uses the value.
            return iapConfigurationProvider.getCocosConfiguration() as T
        }

        override fun <K> getFreeProducts(): Map<String, K> {
            // The description is the free-product string formatted with the brand string as its
            // argument.
            val DESCRIPTION: String = appContext.getString(
                R.string.iap_free_product_description,
                appContext.getString(
                    R.string.iap_description_brand
                )
            )
            val TITLE: String = appContext.getString(
                R.string.iap_free_product_title
            )
            val mailProduct = PlayStoreDetail("", DESCRIPTION, TITLE)
            // Returns exactly one entry, keyed by PRODUCT_ID_FREE_MAIL. The caller's K must be
            // PlayStoreDetail for the cast value to be usable.
            return mapOf(PRODUCT_ID_FREE_MAIL to mailProduct) as Map<String, K>
        }

    }

    companion object {
        /**
         * This is the key under which getFreeProducts publishes the free mail product.
         */
        const val PRODUCT_ID_FREE_MAIL = "freeMail"
    }
}
