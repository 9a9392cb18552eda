/*
 * Reads the mail, account, selection and encryption flag from the intent and asks the view model
 * for the gallery. Once the gallery arrives, the observer builds one AttachmentPreviewFragment per
 * attachment in a ViewPager and jumps to the start page. Page changes update the title and report
 * swipes to the tracker as next or previous. loadGallery is called last, after the observer is
 * registered. The view model returns early when it already holds a gallery, so a recreated
 * activity gets the stored one back through the observer instead of reading it again.
 */
package com.meltarix.portal.ui.attachment.preview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentViewModel
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Pages through the attachments of one mail, starting at the one the user picked (by attachment
 * id, or by content id for an image inside the mail body).
 */
class AttachmentGalleryActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: AttachmentViewModelFactory

    @Inject
    lateinit var trackerHelper: Tracker

    private lateinit var pager: ViewPager
    private var attachments: List<Attachment> = emptyList()
    /**
     * Holds -1 until it is read from the intent. It is then sent with each tracker call and passed
     * to every page's fragment.
     */
    private var accountId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.attachment_gallery_activity)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        pager = findViewById(R.id.attachment_pager)

        // Missing extras close the screen. When the extras exist but a key is missing, the value
        // reads as 0, or as -1 for the selected id, or as null for the content id.
        val extras = intent.extras ?: return finish()
        val mailId = extras.getLong(EXTRA_MAIL_ID)
        accountId = extras.getLong(EXTRA_ACCOUNT_ID)
        val isMailEncrypted = extras.getBoolean(EXTRA_IS_MAIL_ENCRYPTED)
        val viewModel = ViewModelProvider(this, viewModelFactory)[AttachmentViewModel::class.java]
        // An empty list closes the screen. Otherwise selectedPosition, which the view model never
        // lets fall below 0, indexes a real attachment for the title.
        viewModel.gallery.observe(this) { gallery ->
            if (gallery.attachments.isEmpty()) return@observe finish()
            attachments = gallery.attachments
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page is resumed. The
            // adapter is rebuilt on each gallery delivery, including after recreation.
            pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = attachments.size
                override fun getItem(position: Int) =
                    AttachmentPreviewFragment.newInstance(attachments[position].id, mailId, accountId, isMailEncrypted)
            }
            pager.setCurrentItem(gallery.selectedPosition, false)
            title = attachments[gallery.selectedPosition].name
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // A value of -1 means no page is known yet, so the first selected page is only
            // recorded. Each later page is tracked as next when its position is higher, else as
            // previous. For example, going from page 2 to page 3 tracks next.
            private var current = -1

            override fun onPageSelected(position: Int) {
                title = attachments.getOrNull(position)?.name
                if (current >= 0) {
                    trackerHelper.callTracker(
                        accountId,
                        if (position > current) MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_NEXT else MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_PREVIOUS,
                    )
                }
                current = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                // If the user drags before any page was selected, the page being left is taken as
                // the start, so that first swipe is tracked too.
                if (current < 0 && state == ViewPager.SCROLL_STATE_DRAGGING) current = pager.currentItem
            }
        })
        // Tracked only on a fresh start, so recreation does not count a second showing.
        if (savedInstanceState == null) {
            trackerHelper.callTracker(accountId, MailTrackerSections.ATTACHMENT_PREVIEW_SHOW)
        }
        viewModel.loadGallery(
            mailId,
            extras.getLong(EXTRA_SELECTED_ATTACHMENT_ID, -1L),
            extras.getString(EXTRA_SELECTED_ATTACHMENT_CID),
        )
    }

    companion object {
        const val EXTRA_MAIL_ID = "mail_id"
        const val EXTRA_ACCOUNT_ID = "account_id"
        const val EXTRA_SELECTED_ATTACHMENT_ID = "selected_attachment_id"
        const val EXTRA_SELECTED_ATTACHMENT_CID = "selected_attachment_cid"
        const val EXTRA_IS_MAIL_ENCRYPTED = "is_mail_encrypted"
    }
}
