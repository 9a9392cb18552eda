/*
 * Checks ExternalShareListAdapter with its selection tracker in a laid-out RecyclerView. Three
 * shares are bound: one without an end, one expired with a PIN and one running for another day.
 * The test then checks how rows look, and that a tap opens a share only while nothing is selected
 * and toggles the selection otherwise. Finally it checks select-all and the lookup of a key the
 * adapter does not hold.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.TestApplicationComponent
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListSelectionTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExternalShareListTest {

    private val component = TestApplicationComponent(RuntimeEnvironment.getApplication())

    /**
     * The hash fills the id, the name and the share hash, so each share can be told apart by its
     * letter.
     */
    private fun share(hash: String, expiresAt: Long, pin: Boolean) = ExternalShareListItem.Resource(
        Resource("id-$hash", "root", "$hash.jpg", "FILE", "image/jpeg", 10, 1, 1, true, hash, expiresAt, pin)
    )

    @Test
    fun tapOpensAShareUntilASelectionExistsThenTogglesIt() {
        // The component is installed before the adapter binds rows, and its now value dates the
        // second and third shares.
        ComponentProvider.setApplicationComponent(component)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val opened = mutableListOf<String?>()
        val adapter = ExternalShareListAdapter { opened += it.resource.shareHash }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // Share a has expiry 0, meaning no end; b expired 1 ms before now and has a PIN; c expires
        // one day after now.
        val shares = listOf(share("a", 0, false), share("b", component.now - 1, true), share("c", component.now + 86_400_000, false))
        adapter.setItems(shares)
        val tracker = ExternalShareListSelectionTracker(
            SelectionTracker.Builder(
                "shares", list, ExternalShareListItemKeyProvider(adapter), SelectionItemDetailsLookup(list),
                StorageStrategy.createStringStorage()
            ).build(),
            adapter
        )
        adapter.selectionTracker = tracker
        // The list is measured and laid out by hand at 1080 by 1920 so that rows are bound and
        // getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // The expired link with a PIN is dimmed and shows its lock; a link without end reads unlimited.
        val expired = list.getChildAt(1)
        // The expired share's row is dimmed to half opacity.
        assertEquals(0.5f, expired.alpha)
        assertEquals(View.VISIBLE, expired.findViewById<View>(R.id.external_share_pin).visibility)
        assertEquals(
            activity.getString(R.string.cloud_external_share_expiration_unlimited),
            list.getChildAt(0).findViewById<TextView>(R.id.external_share_expiration).text.toString()
        )

        // With nothing selected, a tap opens the share and passes its hash to the click lambda.
        list.getChildAt(0).performClick()
        assertEquals(listOf<String?>("a"), opened)

        assertTrue(tracker.select(shares[1]))
        // Once b is selected, a tap on a adds it to the selection instead of opening it, so opened
        // stays unchanged.
        list.getChildAt(0).performClick()
        assertEquals(listOf<String?>("a"), opened)
        assertEquals(setOf(shares[0], shares[1]), tracker.getSelectedResources())
        // c is still unselected, so not all items count as selected.
        assertFalse(tracker.areAllItemsSelected())

        tracker.selectAll()
        assertTrue(tracker.areAllItemsSelected())
        // A key the adapter does not hold yields NO_POSITION.
        assertEquals(RecyclerView.NO_POSITION, adapter.getPosition("gone"))
    }
}
