/*
 * Checks that OnlineStorageAccountManager keeps only host accounts with the CLOUD capability. It
 * persists them together with the selection and the autobackup account, so a second manager built
 * on the same context reads the same state back. The tests also cover deleting the selected backup
 * account and how the host's selected account is used at construction. The HostApi object gives
 * fixed answers except getCurrentSelectedAccount, which returns hostSelected.
 */
package com.meltarix.portal.android.onlinestorage.account

import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostLockScreen
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnlineStorageAccountManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set by the second test before each manager is built, and read through
     * getCurrentSelectedAccount.
     */
    private var hostSelected: HostAccount? = null
    private val hostApi = object : HostApi {
        override fun isAllInOne() = true
        override fun getCurrentSelectedAccount() = hostSelected
        override fun getLockScreen(): HostLockScreen? = null
        override fun getLauncherActivityIntent(): Intent? = null
        override fun getLoginActivityIntent(): Intent? = null
        override fun getModuleAccountEvents(): ModuleAccountEvents? = null
        override fun isModuleAllowedToManageAccounts() = false
    }

    /**
     * Login name and email derive from uuid, and cloud decides whether the account has the CLOUD
     * capability.
     */
    private fun host(uuid: String, cloud: Boolean) = object : HostAccount {
        override fun getUuid() = uuid
        override fun getLoginName() = "$uuid@example.org"
        override fun getEmail() = "$uuid@example.org"
        override fun getBrand() = 1
        override fun getCapabilities(): Set<Capability> = if (cloud) setOf(Capability.CLOUD) else emptySet()
        override fun getAndroidAccount(): android.accounts.Account? = null
        override fun getHashedAccountId(): String? = null
    }

    @Test
    fun keepsCloudAccountsAndSelectionAcrossInstances() {
        val manager = OnlineStorageAccountManager(context, hostApi)
        manager.onAccountAdded(host("a", cloud = true))
        // Lacks CLOUD, so the expected account list below leaves it out.
        manager.onAccountAdded(host("mail-only", cloud = false))
        manager.onAccountAdded(host("b", cloud = true))
        manager.selectAccount(AccountId("b"))
        // An unknown id does not replace the selection of b, as the reread manager shows.
        manager.selectAccount(AccountId("unknown"))
        manager.setAutobackupAccountId(AccountId("b"))

        // A fresh instance sees only what the first one persisted.
        val reread = OnlineStorageAccountManager(context, hostApi)
        // Adding order is kept: a, then b.
        assertEquals(listOf(AccountId("a"), AccountId("b")), reread.listOfAccounts.map { it.accountId })
        assertEquals(AccountId("b"), reread.selectedAccountId)
        assertEquals("b@example.org", reread.getAccount(AccountId("b"))!!.toHostAccount().loginName)
        // The account changes above leave a sticky GenericAccountEvent on the default EventBus.
        assertNotNull(EventBus.getDefault().getStickyEvent(GenericAccountEvent::class.java))

        // deleting the selected backup account moves the selection and stops the backup
        reread.onAccountDeleted(host("b", cloud = true))
        // The selection falls back to the remaining account a, and the autobackup account is
        // cleared.
        assertEquals(AccountId("a"), reread.selectedAccountId)
        assertNull(reread.autobackupAccountId)
        assertEquals(1, reread.accountsCount)
    }

    @Test
    fun takesHostSelectionOnlyForCloudAccounts() {
        hostSelected = host("mail-only", cloud = false)
        // A host selection without CLOUD is not taken, so nothing is selected.
        assertNull(OnlineStorageAccountManager(context, hostApi).selectedAccount)

        hostSelected = host("c", cloud = true)
        val manager = OnlineStorageAccountManager(context, hostApi)
        // A CLOUD host selection is taken as the selected account when the manager is built.
        assertEquals(AccountId("c"), manager.selectedAccountId)

        // A null selection leaves the current one in place.
        manager.onAccountSelected(null)
        assertEquals(AccountId("c"), manager.selectedAccountId)
        // A refresh reporting no CLOUD capability leaves no accounts.
        manager.onTokenRefreshed(host("c", cloud = false))
        assertEquals(0, manager.accountsCount)
    }
}
