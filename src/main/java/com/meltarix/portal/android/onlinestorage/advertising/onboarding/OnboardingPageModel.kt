/*
 * Parcelable pair of an image value and a string resource, describing one onboarding page.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingPageModel(val largeImage: Int, @param:StringRes val text: Int) : Parcelable {

}
