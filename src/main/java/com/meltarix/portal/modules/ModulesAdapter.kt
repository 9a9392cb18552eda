package com.meltarix.portal.modules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

/**
 * One tab of the host: a feature module with its type, tab title and icon. Creating the adapter
 * starts the module with the mail app's [MailHostApi] (fully only when it is enabled); the host then
 * reaches the module's push handling, screens, account events and features through it.
 */
class ModulesAdapter(
    val module: ModuleApi,
    appContext: Context,
    val isEnabled: Boolean,
    type: ModuleType,
    val tabName: String,
    val tabIcon: Int
) {
    val moduleType: ModuleType = type

    init {
        module.onCreate(appContext, MailHostApi(appContext), isEnabled)
    }

    val moduleFeatures: Map<ModuleFeature, ModuleFeatureApi>
        get() = module.getModuleFeatures()

    fun getIAPConfig(): IAPConfig? = module.getIAPConfig()

    fun getIntentResolver(): IntentResolver = module.getIntentResolver()

    fun getMainFragment(args: Bundle): ModuleFragmentApi = module.getFragments().getMainFragment(args)

    fun getNavigationDrawerFragment(args: Bundle): Fragment = module.getFragments().getNavigationDrawerFragment(args)

    fun getNavigationDrawerFragmentTag(): String = module.getFragments().getNavigationDrawerFragmentTag()

    fun onHostActivityCreated(activity: AppCompatActivity) = module.onHostActivityCreated(activity)

    fun getSupportedFCMType(): String = module.getPush().getSupportedFCMType()

    fun isFCMRequired(): Boolean = module.getPush().isFCMRequired()

    fun registerPush(token: String) = module.getPush().registerPush(token)

    fun handlePushMessage(intent: Intent) = module.getPush().handlePushMessage(intent)

    fun onAccountAdded(account: HostAccount) = module.getAccountEventsHandler().onAccountAdded(account)

    fun onAccountDeleted(account: HostAccount) = module.getAccountEventsHandler().onAccountDeleted(account)

    fun onTokenRefreshed(account: HostAccount) = module.getAccountEventsHandler().onTokenRefreshed(account)

    fun onAccountSelected(account: HostAccount?) = module.getAccountEventsHandler().onAccountSelected(account)

    /** A null (unknown) state counts as not configured. */
    fun onPinLockingConfigured(configured: Boolean?) = module.onPinLockingConfigured(configured == true)

    suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? = module.getAttentionMessage(hostAccount)

    fun onAttentionMessageDisplayed(attentionMessageId: Int) = module.onAttentionMessageDisplayed(attentionMessageId)

    /** The login wizard hands over the app's account, which is also a host account. */
    fun getLoginWizardSteps(
        account: AccountInterfaceJava,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> = module.getLoginWizardSteps(account as HostAccount, loginWizardHostCallback)

    /**
     * Stored attention messages keep their id as text; an id that is not a number (the debug
     * badge's) belongs to no module and is not passed on.
     */
    fun onAttentionMessageDisplayed(attentionMessageId: String) {
        attentionMessageId.toIntOrNull()?.let(module::onAttentionMessageDisplayed)
    }
}
