/*
 * Hosts the media viewer pager. start packs the list, position, account, preview size and launch
 * source into an intent, and onCreate unpacks them and hands the list to MediaBrowserAdapter. A
 * page listener keeps the title in step with the page shown. Pages reach back through this
 * activity for its download address repository and for showError. The current position survives
 * recreation through the saved state bundle, and the details menu opens MediaDetailActivity for
 * the page on screen.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.IntentCompat
import androidx.viewpager.widget.ViewPager
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import javax.inject.Inject

/**
 * The media viewer: swipes through the photos and videos of a list, starting at the one that was opened. The
 * title shows the current file's name.
 */
class MediaBrowserActivity : AccountStateAwareActivity() {

    /** The list the viewer was opened from. */
    enum class MediaLaunchSource {
        TIMELINE,
        RESOURCES,
        TRASH
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var downloadUrlRepository: DownloadUrlRepository

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var resourceRepository: ResourceRepository

    @Inject
    lateinit var timelineAlteredEventBus: TimelineAlteredEventBus

    private lateinit var pager: ViewPager
    private lateinit var adapter: MediaBrowserAdapter
    private lateinit var accountId: AccountId

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before any restored page
        // fragment can read them.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        val accountId = IntentCompat.getParcelableExtra(intent, EXTRA_ACCOUNT_ID, AccountId::class.java)
        val resources = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_RESOURCES, Resource::class.java)
        // A missing account, or a missing or empty list, ends the activity at once and leaves the
        // lateinit pager unset. onSaveInstanceState and onOptionsItemSelected check for that case.
        if (accountId == null || resources.isNullOrEmpty()) {
            finish()
            return
        }
        this.accountId = accountId
        // There is no layout, so an id is made here; a pager that holds fragment pages needs one
        // for their containers.
        pager = ViewPager(this).apply { id = View.generateViewId() }
        setContentView(pager)
        adapter = MediaBrowserAdapter(supportFragmentManager, accountId, intent.getIntExtra(EXTRA_PREVIEW_SIZE, 0))
        pager.adapter = adapter
        // Only the fields ResourceLight takes are kept. These light items are what the adapter,
        // the title and the details menu work from.
        adapter.updateItems(resources.map { ResourceLight(it.resourceId, it.parentResourceId, it.name, it.mimeType, it.size, it.creationMillis, it.modificationMillis) })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTitle(position)
        })
        // A saved position wins over the intent's. coerceIn keeps it within the list: with three
        // items, a requested 5 becomes 2 and -1 becomes 0.
        val position = (savedInstanceState?.getInt(STATE_POSITION) ?: intent.getIntExtra(EXTRA_POSITION, 0))
            .coerceIn(0, resources.size - 1)
        pager.currentItem = position
        // The title is set directly as well, since onPageSelected need not fire for the first
        // page, for example when the position is already 0.
        showTitle(position)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When onCreate ended early there is no pager, and no position is saved.
        if (::pager.isInitialized) {
            outState.putInt(STATE_POSITION, pager.currentItem)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_DETAILS, Menu.NONE, R.string.cloud_media_detail_title)
        return super.onCreateOptionsMenu(menu)
    }

    /** The details of the file shown. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // current stays null when the pager is unset or its position is outside the list; the item
        // then falls through to the superclass.
        val current = if (::pager.isInitialized) adapter.getItems().getOrNull(pager.currentItem) else null
        if (item.itemId == MENU_DETAILS && current != null) {
            MediaDetailActivity.startActivity(this, current.toResource(), accountId)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Tells the user why a page could not be loaded. */
    fun showError(exception: Throwable) {
        // This reads pager, so it must only be called after onCreate has set the pager up.
        exceptionHelper.handleException(this, pager, exception, supportFragmentManager)
    }

    private fun showTitle(position: Int) {
        // An index outside the list sets the title to null.
        title = adapter.getItems().getOrNull(position)?.name
    }

    companion object {
        private const val EXTRA_RESOURCES = "resources"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_ACCOUNT_ID = "account_id"
        private const val EXTRA_PREVIEW_SIZE = "cached_preview_size"
        private const val EXTRA_LAUNCH_SOURCE = "launch_source"
        /**
         * Same key text as EXTRA_POSITION, but this one lives in the saved-state bundle, not in
         * the intent.
         */
        private const val STATE_POSITION = "position"
        private const val MENU_DETAILS = 1

        /**
         * Opens the viewer on [resources] of [accountId] at [position]; [cachedPreviewSize] is the size the
         * list's thumbnails were loaded in.
         */
        fun start(
            activity: Activity,
            resources: List<ResourceBasic>,
            position: Int,
            accountId: AccountId,
            cachedPreviewSize: Int,
            launchSource: MediaLaunchSource
        ) {
            // The resources are converted with toResource and copied into an ArrayList, the type
            // the parcelable-list extra takes.
            activity.startActivity(
                Intent(activity, MediaBrowserActivity::class.java)
                    .putParcelableArrayListExtra(EXTRA_RESOURCES, ArrayList(resources.map { it.toResource() }))
                    .putExtra(EXTRA_POSITION, position)
                    .putExtra(EXTRA_ACCOUNT_ID, accountId)
                    .putExtra(EXTRA_PREVIEW_SIZE, cachedPreviewSize)
                    .putExtra(EXTRA_LAUNCH_SOURCE, launchSource.name)
            )
        }
    }
}
