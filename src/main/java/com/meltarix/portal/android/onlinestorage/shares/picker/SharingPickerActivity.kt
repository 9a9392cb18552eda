package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Hosts the sharing picker for one resource of the selected account; it ends with the picker.
 */
class SharingPickerActivity : AccountStateAwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val resource = intent.getParcelableExtra<Resource>(EXTRA_RESOURCE)
        val accountId = accountManager.selectedAccountId
        if (resource == null || accountId == null) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            SharingPickerDialogFragment.newInstance(accountId, resource).show(supportFragmentManager, TAG_PICKER)
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        supportFragmentManager.fragments
            .filterIsInstance<OnEnterAnimationCompleteListener>()
            .forEach { it.onEnterAnimationCompleted() }
    }

    companion object {
        private const val EXTRA_RESOURCE = "extra_resource"
        private const val TAG_PICKER = "SharingPickerDialogFragment"

        /**
         * Opens the picker for [resource]; [fragment] gets [requestCode] back when it closes.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun start(fragment: Fragment, resource: Resource, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), SharingPickerActivity::class.java)
                .putExtra(EXTRA_RESOURCE, resource)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
