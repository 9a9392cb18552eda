/*
 * Builds the three smart-ads testimonials for onboarding and selects one of two resource sets by
 * the appBrand integer. On each call it fetches a title and a text for every testimonial from the
 * Context. It combines them with a hard-coded avatar drawable into a Testimony and returns a new
 * read-only list of three. Strings are not cached, so every invocation resolves them against the
 * Context again.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import de.web.mobile.android.mail.R

/**
 * Provides a list of testimonies for the smart ads feature in Smart Inbox onboarding screen.
 * Depending on the app brand, the list of testimonies is different.
 *
 * @param context Android context for text localization.
 */
internal class ListOfTestimonySmartAdsProvider(
    private val appBrand: Int,
    private val context: Context
) : () -> List<Testimony> {

    /**
     * Because appBrand never changes after construction, repeated calls on one instance always
     * choose the same branch.
     */
    override fun invoke(): List<Testimony> {
        // The when matches only the literal 1. For example, appBrand = 3 or 0 goes to else, and no
        // value produces an empty list or an error.
        return when (appBrand) {
            // brand 1 uses the WEB.DE resources, every other brand the GMX ones
            1 -> {
                // The six lookups happen before listOf runs. A missing id throws from getString,
                // so callers never see a list with fewer than three items.
                val testimonyHeadline1 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_title_webde)
                val testimonyDescription1 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_text_webde)
                val testimonyHeadline2 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_title_webde)
                val testimonyDescription2 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_text_webde)
                val testimonyHeadline3 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_title_webde)
                val testimonyDescription3 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_text_webde)
                // Avatar drawables come from com.meltarix.portal.mail.R, not from the string
                // resource class. Each avatar belongs to the testimonial at the same position: 05,
                // 04, 02.
                listOf(
                    Testimony(
                        testimonyHeadline1,
                        testimonyDescription1,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_05_webde
                    ),
                    Testimony(
                        testimonyHeadline2,
                        testimonyDescription2,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_04_webde
                    ),
                    Testimony(
                        testimonyHeadline3,
                        testimonyDescription3,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_02_webde
                    )
                )
            }
            else -> {
                // This branch uses the other suffix for all six strings, and its indices 1 to 3
                // must line up with the avatars that follow.
                val testimonyHeadline1 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_title_gmx)
                val testimonyDescription1 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_text_gmx)
                val testimonyHeadline2 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_title_gmx)
                val testimonyDescription2 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_text_gmx)
                val testimonyHeadline3 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_title_gmx)
                val testimonyDescription3 = context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_text_gmx)
                // The avatar numbers follow the same order as the first branch, 05, 04, 02, but
                // come from the other drawable set. Changing an index in one branch does not
                // change the other.
                listOf(
                    Testimony(
                        testimonyHeadline1,
                        testimonyDescription1,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_05_gmx
                    ),
                    Testimony(
                        testimonyHeadline2,
                        testimonyDescription2,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_04_gmx
                    ),
                    Testimony(
                        testimonyHeadline3,
                        testimonyDescription3,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_02_gmx
                    )
                )
            }
        }
    }
}
