package com.meltarix.portal.android.mail.alertcenter.ui.util.composables.empty_screen

import androidx.annotation.RawRes
import androidx.annotation.StringRes

/**
 * What the empty alert list shows: a lottie animation, a title and a body text.
 */
data class EmptyScreenData(
    @RawRes val emptyStateAnimRes: Int,
    @StringRes val emptyStateTitleTextId: Int,
    @StringRes val emptyStateContentTextId: Int,
)
