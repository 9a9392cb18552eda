package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

/**
 * A feature module (a tab of the host app) as the host sees it. The host creates it, starts it with
 * [onCreate], and asks it for its push handling, settings, screens, account event handling, links, in-app
 * purchase configuration, login wizard steps, features and attention messages.
 */
interface ModuleApi {

    /** Starts the module; [canStart] is false when the host runs it only partially (no account yet). */
    fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean)

    fun getPush(): Push

    fun getSettings(): Settings

    fun getFragments(): Fragments

    fun getAccountEventsHandler(): AccountEvents

    fun getIntentResolver(): IntentResolver

    fun getIAPConfig(): IAPConfig

    fun getLoginWizardSteps(account: HostAccount, loginWizardHostCallback: LoginWizardHostCallback): MutableList<LoginWizardStep>

    fun onHostActivityCreated(activity: AppCompatActivity)

    fun shouldModuleBeEnabled(): Boolean

    fun getModuleFeatures(): Map<ModuleFeature, ModuleFeatureApi>

    /** The message the module wants shown to the account now, if any. */
    suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage?

    fun onAttentionMessageDisplayed(attentionMessageId: Int)

    fun onPinLockingConfigured(configured: Boolean)
}
