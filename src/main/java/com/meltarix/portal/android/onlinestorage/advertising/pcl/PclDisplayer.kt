package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.android.pcl.ui.PCLBigTeaserFragment
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Shows an in-app message of a cloud screen: a big teaser as a dialog (once at a time), any other as the row
 * above the list. Nothing is shown while the host has no account selected. A display is counted only when the
 * screen was resumed, not when it was recreated for a rotation.
 */
class PclDisplayer(private val pclProvider: PCLProvider, private val hostApi: HostApi) {

    fun displayPcl(
        pclMessage: PCLMessage,
        pclActionExecutor: PCLActionExecutor,
        fragmentManager: FragmentManager,
        pclItemView: PCLItemView,
        isResumedWithoutOrientationChange: Boolean,
        @ColorInt toolbarColor: Int
    ) {
        if (hostApi.currentSelectedAccount == null) {
            pclItemView.hide()
            return
        }
        if (pclMessage.type == PCLMessage.TYPE_BIG_TEASER) {
            pclItemView.hide()
            if (fragmentManager.findFragmentByTag(BIG_TEASER_TAG) == null) {
                PCLBigTeaserFragment.newInstance(
                    pclMessage,
                    ApplicationModule.PCL_DATABASE_NAME,
                    R.drawable.default_bg_teaser_big,
                    android.R.color.black,
                    android.R.color.white,
                    android.R.color.black
                ).show(fragmentManager, BIG_TEASER_TAG)
            }
            return
        }
        val delegate = PCLActionDelegate(pclProvider, pclActionExecutor, object : PCLActionCallback {
            override fun onPCLClosed() = pclItemView.hide()
        }, UriBuilderWrapper())
        pclItemView.setBackgroundColor(toolbarColor)
        pclItemView.setPCLMessage(delegate, pclMessage, null)
        pclItemView.visibility = View.VISIBLE
        if (isResumedWithoutOrientationChange) {
            delegate.setShown(pclMessage)
        }
    }

    private companion object {
        const val BIG_TEASER_TAG = "PCLBigTeaserFragment"
    }
}
