/*
 * Keeps an ordered copy of the mails and creates one MailViewFragment page per mail, tracking
 * which pages are currently attached. setMailList must run before the pager requests any page,
 * because getItem reads the folder and origin it stores. setSelectedMail then records which page
 * should be created with the true flag. instantiateItem and destroyItem keep the
 * position-to-fragment map in step with attached pages, and getFragment reads that map.
 */
package com.meltarix.portal.mailview.ui

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.model.Folder

import timber.log.Timber

class MailViewFragmentPagerAdapter(
    supportFragmentManager: FragmentManager,
    private val pgaMailIdForTracking: Long
) : FragmentStatePagerAdapter(supportFragmentManager) {

    /**
     * Holds only pages that are currently attached: instantiateItem adds each one and destroyItem
     * removes it, so a position outside the attached window reads as null.
     */
    private val registeredFragments = SparseArray<MailViewFragment>()

    private val mailList: MutableList<Mail> = mutableListOf()

    /**
     * getItem reads this, so a page requested before setMailList throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var folderOfOrigin: OpenedFrom

    private var folder: Folder? = null

    /**
     * Makes the true flag one-shot, so only the first creation of the selected page receives it.
     */
    private var firstMailViewIsShown = false

    override fun getCount(): Int {
        return mailList.size
    }

    /**
     * Replaces the list contents instead of keeping the caller's list, so later changes to the
     * caller's list do not affect the page count.
     */
    fun setMailList(mailList: List<Mail>, folder: Folder, openedFrom: OpenedFrom) {
        this.mailList.clear()
        this.mailList.addAll(mailList)
        this.folder = folder
        this.folderOfOrigin = openedFrom
    }

    var selectedPosition = -1
        private set

    fun setSelectedMail(selectedMailId: Long) {
        // Stays at -1 when no mail has that id, and then no page is created with the true flag.
        selectedPosition = mailList.indexOfFirst { it.id == selectedMailId }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super may hand back a fragment restored from saved state without calling getItem, so
        // recording it here also covers restored pages.
        val fragment = super.instantiateItem(container, position) as MailViewFragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, objectToDestroy: Any) {
        // Removed before super destroys the page, so getFragment returns null from this point on.
        registeredFragments.remove(position)
        super.destroyItem(container, position, objectToDestroy)
    }

    override fun getItem(position: Int): Fragment {
        // A position at or past the end throws IllegalArgumentException.
        require(position < mailList.size)
        Timber.v("getItem %s", position)
        val mail = mailList[position]
        // With selectedPosition 3, the first getItem(3) passes true; if page 3 is destroyed and
        // created again, it gets false.
        return if (!firstMailViewIsShown && selectedPosition == position) {
            firstMailViewIsShown = true
            MailViewFragment.newInstance(mail, true, folder, folderOfOrigin, pgaMailIdForTracking)
        } else {
            MailViewFragment.newInstance(mail, false, folder, folderOfOrigin, pgaMailIdForTracking)
        }
    }

    fun getFragment(position: Int): MailViewFragment? {
        return if (registeredFragments[position] != null) {
            registeredFragments[position]
        } else {
            null
        }
    }
}
