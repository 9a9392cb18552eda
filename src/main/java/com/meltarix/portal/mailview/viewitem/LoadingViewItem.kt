package com.meltarix.portal.mailview.viewitem

import androidx.annotation.StringRes

/**
 * The loading row above the body: shown or not, with a string resource (0 = no text).
 */
data class LoadingViewItem(val showLoadingText: Boolean, @StringRes val loadingText: Int)
