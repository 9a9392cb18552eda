/*
 * Connects the news tab to the host's module integrator. The host calls onCreate, which fills the
 * three injected fields from the application component. After that, the host reads the push,
 * settings, fragments, intent-resolver and purchase objects, which are built once with the module,
 * and the injected account-event handler. Each push message goes to a new NewsPushHandler. The tab
 * badge comes from the attention-message preferences, compared with the current time.
 */
package com.meltarix.portal.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.Settings
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.news.push.NewsPushHandler
import javax.inject.Inject

/**
 * The news tab: the news pages with their drawer, news notifications and the news push
 * subscription following the host's accounts. It offers no in-app purchases, settings screens of
 * the host, login wizard steps or features; its tab badge is the one the news attention message
 * (debug switch) asks for.
 */
class NewsModule : ModuleApi {

    @Inject
    lateinit var attentionMessageSharedPreferences: AttentionMessageSharedPreferences

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var accountEventHandler: AccountEventHandler

    /**
     * Push hooks for FCM type "news": the token passed to registerPush is dropped, FCM is reported
     * as not required, and each incoming message is handled by a fresh NewsPushHandler.
     */
    private val push = object : Push {
        override fun getSupportedFCMType(): String = FCM_TYPE
        override fun registerPush(token: String) = Unit
        override fun isFCMRequired(): Boolean = false
        override fun handlePushMessage(intent: Intent) {
            NewsPushHandler().handlePushMessage(intent)
        }
    }

    /**
     * Every Settings member keeps the interface's default, since nothing is overridden here.
     */
    private val settings = object : Settings {}

    /**
     * The host gets its main and drawer fragments from here, built from the Bundle it passes in;
     * the drawer tag comes from NewsDrawerFragment so that it always matches the fragment created.
     */
    private val fragments = object : Fragments {
        override fun getMainFragment(args: Bundle): ModuleFragmentApi = NewsFragment.newInstance(args)
        override fun getNavigationDrawerFragment(args: Bundle): Fragment = NewsDrawerFragment.newInstance(args)
        override fun getNavigationDrawerFragmentTag(): String = NewsDrawerFragment.TAG
    }

    private val intentResolver = NewsIntentResolver()

    private val iapConfig = object : IAPConfig {
        // The news module sells nothing: no config service settings, so the host leaves it out of the purchase library.
        @Suppress("UNCHECKED_CAST")
        override fun <T> getCocosConfig(): T = null as T
        // An empty map, so the module lists no free products.
        override fun <K> getFreeProducts(): Map<String, K> = emptyMap()
    }

    /**
     * Fills the lateinit fields. getAccountEventsHandler and getAttentionMessage read them, so
     * calling either before onCreate throws UninitializedPropertyAccessException. The context,
     * host and canStart arguments go unused.
     */
    override fun onCreate(context: Context, hostApi: HostApi, canStart: Boolean) {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun getPush(): Push = push

    override fun getSettings(): Settings = settings

    override fun getFragments(): Fragments = fragments

    override fun getAccountEventsHandler(): AccountEvents = accountEventHandler

    override fun getIntentResolver(): IntentResolver = intentResolver

    override fun getIAPConfig(): IAPConfig = iapConfig

    /**
     * A new empty list on each call, so the module adds no login wizard steps.
     */
    override fun getLoginWizardSteps(
        account: HostAccount,
        loginWizardHostCallback: LoginWizardHostCallback,
    ): MutableList<LoginWizardStep> = mutableListOf()

    override fun onHostActivityCreated(activity: AppCompatActivity) = Unit

    /**
     * The module never asks to be disabled.
     */
    override fun shouldModuleBeEnabled(): Boolean = true

    override fun getModuleFeatures(): Map<ModuleFeature, ModuleFeatureApi> = emptyMap()

    /**
     * A badge is returned only while the stored type is NEWS and the stored expiration, in epoch
     * milliseconds, is later than now. For example, an expiration 5000 ms ahead gives a message
     * with id 0, type NEWS, key "news" and that expiration; an expiration equal to the current
     * time already gives null. The expiration is read from preferences twice, once for the check
     * and once for the message.
     */
    override suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? =
        if (attentionMessageSharedPreferences.currentAttentionMessageType == AttentionMessage.Type.NEWS &&
            attentionMessageSharedPreferences.currentAttentionMessageExpiration > System.currentTimeMillis()
        ) {
            AttentionMessage(0, AttentionMessage.Type.NEWS, NEWS_MESSAGE_ID, attentionMessageSharedPreferences.currentAttentionMessageExpiration)
        } else {
            null
        }

    override fun onAttentionMessageDisplayed(attentionMessageId: Int) = Unit

    override fun onPinLockingConfigured(configured: Boolean) = Unit

    private companion object {
        /**
         * FCM_TYPE and NEWS_MESSAGE_ID share the text "news" but feed different lookups: the
         * host's push type and the attention message key.
         */
        const val FCM_TYPE = "news"
        const val NEWS_MESSAGE_ID = "news"
    }
}
