package com.meltarix.portal.android.onlinestorage.explorer.type

import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import javax.inject.Inject

/**
 * The folder list in which the user picks where files go (upload, move, copy): the folder shown is the
 * target. Without a cloud account there is nothing to pick, and the screen closes.
 */
class TargetOperationFragment : ExplorerFragment() {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    /** The folder the files go to: the one shown. */
    val targetFolder: Resource
        get() = viewModel.currentFolder

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        viewModel = ViewModelProvider(this, explorerViewModelFactory)[ExplorerViewModel::class.java]
        super.onCreate(savedInstanceState)
        if (onlineStorageAccountManager.selectedAccountId == null) {
            requireActivity().finish()
        }
    }

    /** Picking a target offers sorting only. */
    override fun setMenuItemsVisibility(menu: Menu) {
        super.setMenuItemsVisibility(menu)
        menu.findItem(R.id.menu_search).isVisible = false
    }
}
