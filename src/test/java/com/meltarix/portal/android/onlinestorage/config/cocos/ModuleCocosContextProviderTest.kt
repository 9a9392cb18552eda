/*
 * Checks the context that ModuleCocosContextProvider fills in from a device type, the stored cloud
 * accounts, package info and app settings. Two cloud accounts are added through one
 * OnlineStorageAccountManager and read back through a second, so the hashed ids checked are the
 * persisted ones. Expected values pair each brand integer with an AccountBrand entry. The bucket
 * is taken from the same settings object passed to the provider.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.Intent
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostLockScreen
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModuleCocosContextProviderTest {

    /**
     * Fixed answers with no selected host account.
     */
    private val hostApi = object : HostApi {
        override fun isAllInOne() = false
        override fun getCurrentSelectedAccount(): HostAccount? = null
        override fun getLockScreen(): HostLockScreen? = null
        override fun getLauncherActivityIntent(): Intent? = null
        override fun getLoginActivityIntent(): Intent? = null
        override fun getModuleAccountEvents(): ModuleAccountEvents? = null
        override fun isModuleAllowedToManageAccounts() = false
    }

    /**
     * Every account has CLOUD so the manager keeps it, and hashedId may be null.
     */
    private fun cloudAccount(uuid: String, brand: Int, hashedId: String?) = object : HostAccount {
        override fun getUuid() = uuid
        override fun getLoginName() = uuid
        override fun getEmail() = uuid
        override fun getBrand() = brand
        override fun getCapabilities(): Set<Capability> = setOf(Capability.CLOUD)
        override fun getAndroidAccount(): android.accounts.Account? = null
        override fun getHashedAccountId() = hashedId
    }

    @Test
    fun contextNamesTheAppItsBucketAndEachCloudAccountByBrandAndHashedId() {
        val context = RuntimeEnvironment.getApplication()
        // Sets the version code PackageInformation reads, which the app versionCode assertion
        // expects back.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).longVersionCode = 405085L
        OnlineStorageAccountManager(context, hostApi).apply {
            onAccountAdded(cloudAccount("a", 1, "hash-a"))
            onAccountAdded(cloudAccount("b", 6, null))
        }
        // The hashed ids come back from the stored accounts after a restart.
        val accounts = OnlineStorageAccountManager(context, hostApi).listOfAccounts.sortedBy { it.accountId.value }
        val packageInformation = PackageInformation(context)
        // The bucket expected below is read from this same instance.
        val settings = AppSettingsPreferences(context, PreferencesToRxJavaConverter(), BucketProvider())

        val cocosContext = ModuleCocosContextProvider(
            "phone", accounts.toTypedArray(), packageInformation.packageInfo, packageInformation, settings
        ).getPreFilledBuilder().build()

        val app = cocosContext.client.app
        assertEquals("file", app.appName)
        assertEquals(405085, app.versionCode)
        assertEquals(AppBrand.WEBDE, app.appBrand)
        // Both stored accounts are counted.
        assertEquals(2, app.numOfAccounts)
        assertEquals(settings.cocosBucket, cocosContext.generalProperties["bucket"])
        // Brand 1 with hash-a maps to the first expected pair. Brand 6 maps to the second, and its
        // null hashed id passes through as null.
        assertEquals(
            listOf(AccountBrand.WEBDE.name to "hash-a", AccountBrand.GMXCOM.name to null),
            cocosContext.client.accounts.map { it.brand to it.hashedAccountId }
        )
    }
}
