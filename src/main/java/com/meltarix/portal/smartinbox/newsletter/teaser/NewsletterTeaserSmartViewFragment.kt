/*
 * Newsletter teaser header with an action link. The actionable base class gets the Newsletter
 * folder, the name "newsletter_teaser", its layout and the action text, and a click is passed on
 * to the header callback. Instances come from newInstance, which packs the folders and ids into
 * arguments.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser

import android.os.Bundle
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.ui.ActionableSmartInboxHeaderFragment
import de.web.mobile.android.mail.R
import javax.inject.Inject

class NewsletterTeaserSmartViewFragment :
    ActionableSmartInboxHeaderFragment(
        FolderType.SmartFolder.Newsletter,
        "newsletter_teaser",
        R.layout.newsletter_smart_view_fragment,
        R.string.smartview_newsletter_teaser_action_text
    ) {

    @Inject
    internal lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate, so reading the lateinit preferences before this
        // line throws.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onActionLinkClicked() {
        // Hands the base class's pixelSmartCategoryName to the callback's teaser handler.
        smartInboxHeaderCallback.onNewsletterTeaserClicked(pixelSmartCategoryName)
    }

    companion object {
        fun newInstance(
            callingFolder: Folder,
            folder: Folder,
            mailId: Long,
            accountId: Long
        ): NewsletterTeaserSmartViewFragment {
            // The values go in as arguments rather than constructor parameters, so Android can
            // restore them when it re-creates the fragment. Readers must use the same key strings:
            // folder, mailId, accountId and calling_folder.
            val bundle = Bundle()
            bundle.putParcelable("folder", folder)
            bundle.putLong("mailId", mailId)
            bundle.putLong("accountId", accountId)
            bundle.putParcelable("calling_folder", callingFolder)
            val fragment = NewsletterTeaserSmartViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
