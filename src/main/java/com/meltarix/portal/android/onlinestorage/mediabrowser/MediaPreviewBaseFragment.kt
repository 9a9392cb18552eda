/*
 * Base for the media viewer's pages. withArguments stores the file, preview size and account in
 * the fragment's arguments, and the protected getters read them back on each access, so the values
 * survive recreation of the fragment. The getters need those arguments to be set and throw
 * otherwise.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/**
 * A page of the media viewer: one file of an account, shown at the size its thumbnail was loaded in.
 */
abstract class MediaPreviewBaseFragment : Fragment() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Read anew on every access. requireArguments throws when there are no arguments, and !!
     * throws when nothing is stored under this key.
     */
    protected val resource: Resource
        get() = BundleCompat.getParcelable(requireArguments(), ARG_RESOURCE, Resource::class.java)!!

    protected val cachedPreviewSize: Int
        get() = requireArguments().getInt(ARG_PREVIEW_SIZE)

    protected val accountId: AccountId
        get() = BundleCompat.getParcelable(requireArguments(), ARG_ACCOUNT_ID, AccountId::class.java)!!

    companion object {
        private const val ARG_RESOURCE = "resource"
        private const val ARG_PREVIEW_SIZE = "cached_preview_size"
        private const val ARG_ACCOUNT_ID = "account_id"

        /**
         * Returns the same fragment, so the call can end a newInstance chain.
         */
        fun <T : MediaPreviewBaseFragment> T.withArguments(resource: Resource, cachedPreviewSize: Int, accountId: AccountId): T =
            apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_RESOURCE, resource)
                    putInt(ARG_PREVIEW_SIZE, cachedPreviewSize)
                    putParcelable(ARG_ACCOUNT_ID, accountId)
                }
            }
    }
}
