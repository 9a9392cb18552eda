package com.meltarix.portal.ui.permissionPlayOut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The loading layer shown while a forced consent layer is prepared. It takes all touches (back is
 * blocked by the host); the layer removes it once shown, and it removes itself when the layer has
 * not come within the longest time the layer may take.
 */
class PermissionPlayOutProgressFragment : Fragment() {

    @Inject
    lateinit var permissionPlayOutHelper: PermissionPlayOutHelper

    private val removeSelf = Runnable {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.permission_play_out_progress_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postDelayed(
            removeSelf,
            permissionPlayOutHelper.getMaxTimeForAccessTokenCreation() + permissionPlayOutHelper.getMaxTimeForPPPShowCallback()
        )
    }

    override fun onDestroyView() {
        view?.removeCallbacks(removeSelf)
        super.onDestroyView()
    }

    companion object {
        const val TAG = "PermissionPlayOutProgressFragment"
    }
}
