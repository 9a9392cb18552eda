/*
 * Checks SortOrderRepository against a real OnlineStorageAccountManager. Orders under a folder key
 * are stored per selected account and are read back by new repository instances. A repository with
 * no folder key keeps its order only in that instance and starts from the order passed in, or from
 * the default when that is null. The HostApi here only returns fixed values and offers no account
 * events.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostLockScreen
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SortOrderRepositoryTest {

    /**
     * Minimal host with no selected account, lock screen, intents or account events; accounts are
     * selected through the manager instead.
     */
    private val hostApi = object : HostApi {
        override fun isAllInOne() = true
        override fun getCurrentSelectedAccount(): HostAccount? = null
        override fun getLockScreen(): HostLockScreen? = null
        override fun getLauncherActivityIntent(): Intent? = null
        override fun getLoginActivityIntent(): Intent? = null
        override fun getModuleAccountEvents(): ModuleAccountEvents? = null
        override fun isModuleAllowedToManageAccounts() = false
    }

    private fun cloudAccount(uuid: String) = object : HostAccount {
        override fun getUuid() = uuid
        override fun getLoginName() = uuid
        override fun getEmail() = uuid
        override fun getBrand() = 1
        override fun getCapabilities(): Set<Capability> = setOf(Capability.CLOUD)
        override fun getAndroidAccount(): android.accounts.Account? = null
        override fun getHashedAccountId(): String? = null
    }

    @Test
    fun folderOrderIsKeptPerAccountAndWithoutFolderOnlyInMemory() {
        val accountManager = OnlineStorageAccountManager(RuntimeEnvironment.getApplication(), hostApi)
        // The slash in this uuid checks that an account id holding such a character still stores
        // and reads back its order.
        accountManager.onAccountAdded(cloudAccount("a/1"))
        accountManager.onAccountAdded(cloudAccount("b"))
        accountManager.selectAccount(AccountId("a/1"))

        // Every assertion uses a new repository, so each value comes from storage and not from a
        // field of one instance.
        assertEquals(SortOrder.DEFAULT_SORT_ORDER, SortOrderRepository(accountManager, "folder", null).getCurrentSortOrder())
        SortOrderRepository(accountManager, "folder", null).storeCurrentSortOrder(SortOrder.SIZE_DESC)
        assertEquals(SortOrder.SIZE_DESC, SortOrderRepository(accountManager, "folder", null).getCurrentSortOrder())

        accountManager.selectAccount(AccountId("b"))
        // Account b never stored anything for "folder", so it gets the default; the order stored
        // under a's selection does not carry over to b.
        assertEquals(SortOrder.DEFAULT_SORT_ORDER, SortOrderRepository(accountManager, "folder", null).getCurrentSortOrder())

        // With a null folder the third argument is the starting order (TYPE_ASC here), and storing
        // replaces it in this instance only.
        val inMemory = SortOrderRepository(accountManager, null, SortOrder.TYPE_ASC)
        inMemory.storeCurrentSortOrder(SortOrder.NAME_DESC)
        assertEquals(SortOrder.NAME_DESC, inMemory.getCurrentSortOrder())
        // A second folderless repository with a null starting order gets DEFAULT_SORT_ORDER, so
        // nothing stored through inMemory leaked into shared storage.
        assertEquals(SortOrder.DEFAULT_SORT_ORDER, SortOrderRepository(accountManager, null, null).getCurrentSortOrder())
    }
}
