package com.meltarix.portal.modules

import android.content.Context
import android.content.Intent

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

import kotlin.jvm.JvmStatic

import timber.log.Timber

/**
 * Instances are only created through getInstance or getTestInstance.
 */
class ModulesManager private constructor(
    val orderedEnabledModules: List<ModulesAdapter>,
    private val allModules: List<ModulesAdapter>
) {
    /**
     * Counts positions in orderedEnabledModules, which excludes disabled modules. Returns -1 when no module
     * has the type.
     */
    fun getIndexOfTab(moduleType: ModuleType): Int {
        var index = 0

        for (module in orderedEnabledModules) {
            if (module.moduleType === moduleType) {
                return index
            }
            index++
        }
        return -1
    }

    fun registerAllModulesForPush(registrationId: String?) {
        for (module in orderedEnabledModules) {
            Timber.d("registerAllModulesForPush - %s", module.tabName)
            // A null registrationId throws NullPointerException at the first module, after it has
            // been logged.
            module.registerPush(registrationId!!)
        }
    }

    /**
     * This method will distribute the push message to the modules that consume it.
     *
     * @param pushMessage the received push message.
     * @return true if the push message was meant for a module from our app, false otherwise.
     */
    fun passPushMessageToAllModules(pushMessage: Intent): Boolean {
        var handled = false
        // A message without the type extra reaches no module and returns false.
        if (pushMessage.hasExtra(PUSH_MESSAGE_TYPE)) {
            for (module in orderedEnabledModules) {
                // Every module whose type matches gets the message, not only the first. A missing
                // type value matches no module.
                if (module.getSupportedFCMType()
                        .equals(pushMessage.extras!!.getString(PUSH_MESSAGE_TYPE))) {
                    module.handlePushMessage(pushMessage)
                    handled = true
                }
            }
        }

        return handled
    }

    fun deleteAccount(account: HostAccount) {
        for (module in orderedEnabledModules) {
            module.onAccountDeleted(account)
        }
    }

    fun addAccount(account: HostAccount) {
        for (module in orderedEnabledModules) {
            module.onAccountAdded(account)
        }
    }

    fun refreshedLoginToken(account: HostAccount) {
        for (module in orderedEnabledModules) {
            module.onTokenRefreshed(account)
        }
    }

    fun onAccountSelected(account: HostAccount?) {
        for (modulesAdapter in orderedEnabledModules) {
            modulesAdapter.onAccountSelected(account)
        }
    }

    /**
     * Indexes the enabled list only. An index outside it throws IndexOutOfBoundsException.
     */
    fun getModuleAt(position: Int) = orderedEnabledModules[position]

    fun onPinLockingConfigured(configured: Boolean?) {
        for (modulesAdapter in orderedEnabledModules) {
            modulesAdapter.onPinLockingConfigured(configured)
        }
    }

    companion object {

        const val PUSH_MESSAGE_TYPE = "type"

        /**
         * Creates [ModulesManager] with enabled modules based on the configuration.
         *
         * @param appContext application context, needed to get global configuration parameters.
         */
        @JvmStatic
        fun getInstance(appContext: Context): ModulesManager {
            // Which modules are enabled is read from the configuration each time this is called.
            val appModules: AppModules = ModulesFactory.getEnabledModules(appContext)
            return ModulesManager(appModules.orderedEnabledModules, appModules.allModules)
        }

        /**
         * Creates [ModulesManager] from the given modules.
         *
         * @param appModules list of modules.
         */
        @JvmStatic
        fun getTestInstance(appModules: AppModules): ModulesManager {
            return ModulesManager(appModules.orderedEnabledModules, appModules.allModules)
        }
    }
}
