package com.meltarix.portal.android.onlinestorage.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper
import javax.inject.Inject

/**
 * Prepares picked files for their upload; the cloud component sets the transfer and import helpers.
 */
class PrepareFilesToUploadFragment : Fragment() {

    @Inject
    lateinit var transferHelper: TransferHelper

    @Inject
    lateinit var fileImportHelper: FileImportHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }
}
