package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.view.View
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

/**
 * Checks for a connection before a screen starts a request, and tells the user on [view] when
 * there is none.
 */
class InternetConnectionChecker(private val view: View?) {

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * True with a connection; without one the "no internet" snackbar is shown (when there is a
     * view) and it is false.
     */
    fun performConnectionStateCheckAndShowSnackbar(): Boolean {
        if (networkUtils.hasActiveNetworkConnection()) {
            return true
        }
        view?.let { cloudSnackbar.show(it, R.string.cloud_no_internet_connection) }
        return false
    }
}
