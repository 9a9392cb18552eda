package com.meltarix.portal.ui.permissionPlayOut

import android.os.Bundle
import android.webkit.WebSettings
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.android.parcelable.getParcelableOrDefault
import com.meltarix.portal.util.viewmodel.EventObserver
import javax.inject.Inject

/**
 * Headless fragment of a screen that can show the consent layer: it asks the view model whether a
 * layer is due (whenever the screen resumes, when the account changes, or when a trigger such as an
 * ad or the privacy settings asks for one), shows the loading layer while a forced layer loads and
 * then the layer itself over the whole screen.
 */
class PermissionPlayOutLogicFragment : Fragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var viewModelFactory: PermissionPlayOutLogicViewModelFactory

    private lateinit var viewModel: PermissionPlayOutLogicViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[PermissionPlayOutLogicViewModel::class.java]
        viewModel.showPPPDialogEvent.observe(this, EventObserver(::showLayer))
        viewModel.progressVisibility.observe(this) { visible -> showProgress(visible == true) }
        viewModel.debugToastEvent.observe(this, EventObserver { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Each return to the screen asks again; the view model shows a start layer only when the
     * account's interval has passed and drops the request while a check is running.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkPermissionPlayOut(Usecase.Appstart, userAgentId())
    }

    /** A trigger always checks, even while a start check is still running. */
    fun onPppTriggerClicked(usecase: Usecase) {
        viewModel.checkPermissionPlayOut(usecase, userAgentId(), isForced = true)
    }

    fun accountChanged() {
        viewModel.checkPermissionPlayOut(Usecase.Appstart, userAgentId())
    }

    private fun userAgentId(): String = WebSettings.getDefaultUserAgent(requireContext())

    /** At most one layer at a time; it goes on the back stack so back can close it. */
    private fun showLayer(info: PPPDialogInfoWrapper) {
        val fragmentManager = parentFragmentManager
        if (fragmentManager.isStateSaved ||
            fragmentManager.findFragmentByTag(PermissionPlayOutDialogFragment.TAG) != null
        ) {
            return
        }
        fragmentManager.beginTransaction()
            .add(
                containerId(),
                PermissionPlayOutDialogFragment.newInstance(info.pppSettings, info.accountId, info.accountUuid, info.usecase),
                PermissionPlayOutDialogFragment.TAG
            )
            .addToBackStack(PermissionPlayOutDialogFragment.TAG)
            .commit()
    }

    private fun showProgress(visible: Boolean) {
        val fragmentManager = parentFragmentManager
        if (fragmentManager.isStateSaved) {
            return
        }
        val shown = fragmentManager.findFragmentByTag(PermissionPlayOutProgressFragment.TAG)
        if (visible && shown == null) {
            fragmentManager.beginTransaction()
                .add(containerId(), PermissionPlayOutProgressFragment(), PermissionPlayOutProgressFragment.TAG)
                .commit()
        } else if (!visible && shown != null) {
            fragmentManager.beginTransaction().remove(shown).commit()
        }
    }

    /** Every container so far is a whole screen, so the layers cover the activity's content. */
    private fun containerId(): Int = when (requireArguments().getParcelableOrDefault<PPPContainer>(ARG_CONTAINER, PPPContainer.Host)) {
        PPPContainer.Host -> android.R.id.content
    }

    companion object {
        private const val ARG_CONTAINER = "PermissionPlayOutLogicFragment.container"

        fun newInstance(pppContainer: PPPContainer): PermissionPlayOutLogicFragment =
            PermissionPlayOutLogicFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_CONTAINER, pppContainer) }
            }
    }
}
