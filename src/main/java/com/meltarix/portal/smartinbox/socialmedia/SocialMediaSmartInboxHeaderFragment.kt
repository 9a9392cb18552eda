/*
 * Builds the social folder's Smart Inbox header by handing the folder type, category name and
 * layout to the base fragment, then labels the header once the view exists.
 */
package com.meltarix.portal.smartinbox.socialmedia

import android.os.Bundle
import android.view.View

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment

import de.web.mobile.android.mail.R

class SocialMediaSmartInboxHeaderFragment : SmartInboxHeaderFragment(
        FolderType.SmartFolder.Social,
        "socialmedia",
        R.layout.fragment_smart_action_header
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips setting the label when the header view is null.
        smartInboxHeaderView?.apply {
            val text = getString(R.string.smartview_social_media_category_text)
            setLabelText(text)
        }
    }
}
