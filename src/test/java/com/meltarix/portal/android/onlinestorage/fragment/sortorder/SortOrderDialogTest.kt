/*
 * Drives the database-backed sort dialog under Robolectric, using TestApplicationComponent with
 * one cloud account added and selected. A host fragment records each order the dialog reports. The
 * single test opens a new dialog twice and taps a row by its SortItemModel ordinal each time. It
 * then checks the reported orders, the order a fresh repository reads back, the rows' selected
 * state and the tracking pixels in tap order.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.TestApplicationComponent
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SortOrderDialogTest {

    /**
     * Serves as the dialog's target by implementing SortOrderChangedListener, and keeps every
     * reported order, nulls included, in arrival order.
     */
    class FolderScreen : Fragment(), SortOrderDialog.SortOrderChangedListener {
        val orders = mutableListOf<SortOrder?>()
        override fun onSortOrderChanged(sortOrder: SortOrder?) {
            orders += sortOrder
        }
    }

    /**
     * Undoes the IO scheduler override the test installs, so later tests in the same JVM get the
     * normal IO scheduler back.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * A host account with only the CLOUD capability; the uuid doubles as login name and email, and
     * there is no Android account.
     */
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
    fun tappingTheSelectedEntryFlipsItsDirectionAndAnotherStartsWithItsDefault() {
        // Makes work subscribed on the IO scheduler run synchronously on the calling thread, so it
        // has finished before the assertions run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val component = TestApplicationComponent(RuntimeEnvironment.getApplication())
        // Set up before any dialog is built. The account is added and selected as well, because
        // stored orders are kept per selected account, as SortOrderRepositoryTest shows.
        ComponentProvider.setApplicationComponent(component)
        component.accountManager.onAccountAdded(cloudAccount("acc"))
        component.accountManager.selectAccount(AccountId("acc"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = FolderScreen()
        // commitNow attaches the fragment synchronously, so it is already in the manager under
        // "folder" when it is handed to the dialog.
        activity.supportFragmentManager.beginTransaction().add(screen, "folder").commitNow()

        // Each call builds a fresh dialog, so the second opening starts from whatever the first
        // tap stored. Rows are picked by index, which only works while the container's children
        // stay in SortItemModel declaration order.
        fun openAndTap(entry: SortItemModel): ViewGroup {
            val dialog = SortOrderDialog.createDbBackedSortOrderDialog("folder", screen)
            dialog.show(activity.supportFragmentManager, "sort")
            activity.supportFragmentManager.executePendingTransactions()
            // Idling the main looper lets the dialog finish creating its rows before one is
            // clicked. The second idle flushes what the click triggers.
            shadowOf(Looper.getMainLooper()).idle()
            val rows = dialog.requireView().findViewById<ViewGroup>(R.id.container)
            rows.getChildAt(entry.ordinal).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return rows
        }

        // Nothing stored yet: the default (name, ascending) is shown; tapping it again turns it to descending.
        val rows = openAndTap(SortItemModel.NAME)
        // Nothing is stored yet, so the default NAME_ASC is selected, and tapping the selected
        // entry flips it to NAME_DESC. The listener gets exactly one call.
        assertEquals(listOf<SortOrder?>(SortOrder.NAME_DESC), screen.orders)
        // A new repository for the same account and folder reads NAME_DESC, so the tap stored the
        // order and did not only report it.
        assertEquals(SortOrder.NAME_DESC, SortOrderRepository(component.accountManager, "folder", null).getCurrentSortOrder())
        assertTrue(rows.getChildAt(SortItemModel.NAME.ordinal).isSelected)
        assertFalse(rows.getChildAt(SortItemModel.TYPE.ordinal).isSelected)

        // Dates start descending when newly chosen.
        openAndTap(SortItemModel.CREATION_DATE)
        // CREATION_DATE was not the selected entry, so its default direction is used instead of a
        // flip: isDefaultAscending is false for dates, giving CREATION_DATE_DESC.
        assertEquals(SortOrder.CREATION_DATE_DESC, screen.orders.last())
        // One pixel per tap, in tap order, chosen by the tapped item alone; the first tap's flip
        // to descending still sends the name section.
        assertEquals(
            listOf(TrackerSection.SORTING_BY_NAME.brainPixelSection, TrackerSection.SORTING_BY_CREATION_DATE.brainPixelSection),
            component.pixels
        )
    }
}
