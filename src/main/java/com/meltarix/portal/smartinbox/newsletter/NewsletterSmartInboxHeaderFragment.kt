/*
 * Newsletter counterpart of the contract header, with the same base class and layout. It is tied
 * to the Newsletter smart folder under the name "newsletter" and labelled with the newsletter
 * category text.
 */
package com.meltarix.portal.smartinbox.newsletter

import android.os.Bundle
import android.view.View
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import de.web.mobile.android.mail.R

class NewsletterSmartInboxHeaderFragment :
    SmartInboxHeaderFragment(
        FolderType.SmartFolder.Newsletter,
        "newsletter",
        R.layout.fragment_smart_action_header
    ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No label is set if smartInboxHeaderView is null at this point.
        smartInboxHeaderView?.setLabelText(getString(R.string.newsletter_category_text))
    }
}
