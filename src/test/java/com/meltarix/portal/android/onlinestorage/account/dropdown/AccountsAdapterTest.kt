/*
 * Checks the divider visibility that AccountsAdapter sets on its rows. Of two drop-down rows, the
 * first shows the divider and the last hides it. The collapsed row from getView hides it even at
 * position 0. Rows are inflated from the module layout inside an activity built by Robolectric.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountsAdapterTest {

    @Test
    fun onlyTheLastDropDownRowAndTheCollapsedRowHideTheDivider() {
        // A set-up AppCompatActivity supplies the themed context the layout is inflated with.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = AccountsAdapter(activity, R.layout.cloud_navigation_drawer_listitem_account)
        adapter.setAccountList(listOf(
            AccountsAdapter.AccountItemModel("Ann", "ann@example.org", AccountId("a")),
            AccountsAdapter.AccountItemModel("Bob", "bob@example.org", AccountId("b")),
        ))
        val parent = FrameLayout(activity)
        // Reads the visibility of the divider view inside an inflated row.
        fun divider(row: View) = row.findViewById<View>(R.id.divider).visibility

        assertEquals(View.VISIBLE, divider(adapter.getDropDownView(0, null, parent)))
        assertEquals(View.INVISIBLE, divider(adapter.getDropDownView(1, null, parent)))
        // Same position 0 as the visible drop-down row, but getView's collapsed row hides the
        // divider.
        assertEquals(View.INVISIBLE, divider(adapter.getView(0, null, parent)))
    }
}
