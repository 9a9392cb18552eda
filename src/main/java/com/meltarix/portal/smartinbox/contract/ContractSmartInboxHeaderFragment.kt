/*
 * Header fragment for the Contracts smart folder. The base SmartInboxHeaderFragment receives the
 * folder, the name "contract" and the shared smart action layout, and this class only sets the
 * label text.
 */
package com.meltarix.portal.smartinbox.contract

import android.os.Bundle
import android.view.View
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import de.web.mobile.android.mail.R

class ContractSmartInboxHeaderFragment :
    SmartInboxHeaderFragment(
        FolderType.SmartFolder.Contracts,
        "contract",
        R.layout.fragment_smart_action_header
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated. The safe call leaves the label unset when
        // smartInboxHeaderView is null.
        smartInboxHeaderView?.setLabelText(getString(R.string.contracts_category_text))
    }
}
