/*
 * Builds the three tracking testimonials for onboarding and switches between two resource sets by
 * the appBrand integer. On each invocation it reads a title and a text per testimonial from the
 * Context. It binds each pair to a hard-coded avatar drawable in a Testimony and returns a new
 * read-only list of three. No caching takes place, so every call resolves the strings again.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import de.web.mobile.android.mail.R

/**
 * Provides a list of testimonies for the tracking feature in Smart Inbox onboarding screen.
 * Depending on the app brand, the list of testimonies is different.
 *
 * @param context Android context for text localization.
 */
internal class ListOfTestimonyTrackingProvider(
    private val appBrand: Int,
    private val context: Context
) : () -> List<Testimony> {

    /**
     * appBrand is set once in the constructor, so one instance always returns testimonials from
     * the same resource set.
     */
    override fun invoke(): List<Testimony> {
        // The literal 1 is the only value that reaches the first branch. For example, appBrand = 2
        // and appBrand = 0 both end in else, with no error for unexpected values.
        return when (appBrand) {
            // brand 1 uses the WEB.DE resources, every other brand the GMX ones
            1 -> {
                // All six getString calls complete before listOf. A missing id throws
                // Resources.NotFoundException, so the method never returns a partial list.
                val testimonyHeadline1 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_title_webde)
                val testimonyDescription1 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_text_webde)
                val testimonyHeadline2 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_title_webde)
                val testimonyDescription2 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_text_webde)
                val testimonyHeadline3 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_title_webde)
                val testimonyDescription3 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_text_webde)
                // Avatars come from com.meltarix.portal.mail.R and are paired with
                // testimonials by position: 02, 03, 01 here. Reordering one list without the other
                // mismatches faces and texts.
                listOf(
                    Testimony(
                        testimonyHeadline1,
                        testimonyDescription1,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_02_webde
                    ),
                    Testimony(
                        testimonyHeadline2,
                        testimonyDescription2,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_03_webde
                    ),
                    Testimony(
                        testimonyHeadline3,
                        testimonyDescription3,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_01_webde
                    )
                )
            }
            else -> {
                // This branch mirrors the first with the other suffix, and the title and text
                // indices 1 to 3 must stay aligned with the avatars below.
                val testimonyHeadline1 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_title_gmx)
                val testimonyDescription1 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_text_gmx)
                val testimonyHeadline2 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_title_gmx)
                val testimonyDescription2 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_text_gmx)
                val testimonyHeadline3 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_title_gmx)
                val testimonyDescription3 = context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_text_gmx)
                // The avatar order here is 02, 01, 03, while the first branch uses 02, 03, 01. The
                // second and third positions are swapped between the two branches.
                listOf(
                    Testimony(
                        testimonyHeadline1,
                        testimonyDescription1,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_02_gmx
                    ),
                    Testimony(
                        testimonyHeadline2,
                        testimonyDescription2,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_01_gmx
                    ),
                    Testimony(
                        testimonyHeadline3,
                        testimonyDescription3,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_03_gmx
                    )
                )
            }
        }
    }
}
