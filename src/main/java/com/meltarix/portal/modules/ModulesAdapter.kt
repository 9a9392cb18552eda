package com.meltarix.portal.modules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

/**
 * One module as the host's tabs see it: the module with its tab name, icon and type. Creating the
 * adapter starts the module with the host's API; a disabled module is started without an account
 * side (canStart false). Every other call is passed on to the module's parts.
 */
class ModulesAdapter(
    private val module: ModuleApi,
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

    fun getSupportedFCMType(): String = module.getPush().getSupportedFCMType()

    fun registerPush(token: String) = module.getPush().registerPush(token)

    fun isFCMRequired(): Boolean = module.getPush().isFCMRequired()

    fun handlePushMessage(intent: Intent) = module.getPush().handlePushMessage(intent)

    fun onAccountAdded(account: HostAccount) = module.getAccountEventsHandler().onAccountAdded(account)

    fun onAccountDeleted(account: HostAccount) = module.getAccountEventsHandler().onAccountDeleted(account)

    fun onTokenRefreshed(account: HostAccount) = module.getAccountEventsHandler().onTokenRefreshed(account)

    fun onAccountSelected(account: HostAccount?) = module.getAccountEventsHandler().onAccountSelected(account)

    /** An unknown state (null) counts as not configured. */
    fun onPinLockingConfigured(configured: Boolean?) = module.onPinLockingConfigured(configured == true)

    fun getIAPConfig(): IAPConfig? = module.getIAPConfig()

    fun getIntentResolver(): IntentResolver = module.getIntentResolver()

    fun onHostActivityCreated(activity: AppCompatActivity) = module.onHostActivityCreated(activity)

    fun getMainFragment(args: Bundle): ModuleFragmentApi = module.getFragments().getMainFragment(args)

    fun getNavigationDrawerFragment(args: Bundle): Fragment =
        module.getFragments().getNavigationDrawerFragment(args)

    fun getNavigationDrawerFragmentTag(): String = module.getFragments().getNavigationDrawerFragmentTag()

    /** The login wizard hands over its account as the app's account, which is a host account. */
    fun getLoginWizardSteps(
        account: AccountInterfaceJava,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> = module.getLoginWizardSteps(account as HostAccount, loginWizardHostCallback)

    suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? =
        module.getAttentionMessage(hostAccount)

    /**
     * Modules number their messages; an id that is not a number (the debug badge's) belongs to no
     * module and is not passed on.
     */
    fun onAttentionMessageDisplayed(attentionMessageId: String) {
        attentionMessageId.toIntOrNull()?.let(module::onAttentionMessageDisplayed)
    }
}
