/*
 * Runs the photo search end to end against the local backend. Files are stored with creation
 * times, the cloud tab is opened, and each screen's started intent is turned into the next
 * activity with Robolectric. The first test goes from the timeline's search item through
 * TimelineSearchActivity's toolbar SearchView to the results screen. The second starts the results
 * screen directly from TimelineSearchParams with several place ids. In both tests, hits are read
 * from the TimelineFragment tagged TimelineFragment.TAG, keeping only TimelineItem.Resource
 * entries.
 */
package com.meltarix.portal.android.onlinestorage.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * The photo search as the cloud tab offers it: the timeline's search action, the search field in the
 * toolbar, and the results screen listing the hits among the photos the RestFS on the stand-in backend holds.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSearchJobsTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    @Test
    fun aPhotoSearchedInTheToolbarIsListed() = LocalBackend().use { backend ->
        backend.drive.put("Beach.jpg", ByteArray(100), created = 1700000000000)
        // Both photos share the same creation time, so only the query can tell them apart.
        backend.drive.put("Mountain.jpg", ByteArray(100), created = 1700000000000)
        val smartDrive = openCloudTab(app, backend)
        // The root listing must have loaded before the drawer is used.
        backend.waitFor { texts(smartDrive.requireView()).contains("Beach.jpg") }
        drawer(smartDrive).requireView().findViewById<View>(R.id.drawer_item_photos).performClick()
        // Idles so the drawer's switch to the timeline completes before the cast below.
        shadowOf(Looper.getMainLooper()).idle()
        (smartDrive.childFragmentManager.fragments.single() as TimelineFragment).onOptionsItemSelected(RoboMenuItem(R.id.search))
        // Lets the search action start TimelineSearchActivity, whose intent started() then takes.
        shadowOf(Looper.getMainLooper()).idle()

        val search = Robolectric.buildActivity(TimelineSearchActivity::class.java, started(smartDrive.requireActivity())).setup().get()
        (search.supportActionBar!!.customView as SearchView).setQuery("beach", true)
        // setQuery with submit set to true sends the query; idling lets the results screen be
        // started.
        shadowOf(Looper.getMainLooper()).idle()

        val results = Robolectric.buildActivity(TimelineSearchResultsActivity::class.java, started(search)).setup().get()
        // The hits are in the fragment added under TimelineFragment.TAG.
        val hits = results.supportFragmentManager.findFragmentByTag(TimelineFragment.TAG) as TimelineFragment
        // Waits for any resource entry, skipping header items; the next line then checks that only
        // the beach photo came back.
        backend.waitFor { hits.adapterTimeline.currentList.filterIsInstance<TimelineItem.Resource>().isNotEmpty() }
        assertEquals(listOf("Beach.jpg"), hits.adapterTimeline.currentList.filterIsInstance<TimelineItem.Resource>().map { it.resource.name })
        // The results screen is titled with the query.
        assertEquals("beach", results.title)
    }

    @Test
    fun aPlaceSuggestionOfSeveralPlacesListsThePhotosOfEach() = LocalBackend().use { backend ->
        backend.drive.put("Beach.jpg", ByteArray(100), created = 1700000000000)
        backend.drive.put("Mountain.jpg", ByteArray(100), created = 1700000000000)
        val smartDrive = openCloudTab(app, backend)
        backend.waitFor { texts(smartDrive.requireView()).contains("Beach.jpg") }

        // a merged place suggestion searches the ids of all its places
        TimelineSearchResultsActivity.startActivity(smartDrive.requireActivity(), TimelineSearchParams(geoSearchByIds = listOf("beach", "mountain")), false, "Places")
        // started() takes the intent just recorded by startActivity, and the screen is built from
        // it.
        val results = Robolectric.buildActivity(TimelineSearchResultsActivity::class.java, started(smartDrive.requireActivity())).setup().get()
        val hits = results.supportFragmentManager.findFragmentByTag(TimelineFragment.TAG) as TimelineFragment
        // Waits for exactly two resources, one for each place id.
        backend.waitFor { hits.adapterTimeline.currentList.filterIsInstance<TimelineItem.Resource>().size == 2 }
        // Compared as sets, because the order of the hits is not asserted.
        assertEquals(setOf("Beach.jpg", "Mountain.jpg"), hits.adapterTimeline.currentList.filterIsInstance<TimelineItem.Resource>().map { it.resource.name }.toSet())
    }

    /**
     * Takes the next started intent; !! fails the test if the activity started nothing.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!
}
