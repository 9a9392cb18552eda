/*
 * Builds the three quality-optimization testimonials for onboarding and picks one of two resource
 * sets from the appBrand integer. Each call reads a title and a text for each testimonial from the
 * Context. It pairs each title and text with a fixed avatar drawable in a Testimony and returns a
 * new read-only list of three. Nothing is cached, so the strings are resolved again on every
 * invocation.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import de.web.mobile.android.mail.R

/**
 * Provides a list of testimonies for the quality optimization feature in Smart Inbox onboarding screen.
 * Depending on the app brand, the list of testimonies is different.
 *
 * @param context Android context for text localization.
 */
internal class ListOfTestimonyOptimizationProvider(
    private val appBrand: Int,
    private val context: Context
) : () -> List<Testimony> {

    /**
     * appBrand is fixed at construction, so one instance always yields the same resource set on
     * every call.
     */
    override fun invoke(): List<Testimony> {
        // Only the exact value 1 takes the first branch. For example, appBrand = 0, 2 or -1 all
        // fall to else, since unknown values are not rejected.
        return when (appBrand) {
            // brand 1 uses the WEB.DE resources, every other brand the GMX ones
            1 -> {
                // All six strings are read before the list is assembled. If any id is absent,
                // getString throws Resources.NotFoundException and no partial list is returned.
                val testimonyHeadline1 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_title_webde)
                val testimonyDescription1 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_text_webde)
                val testimonyHeadline2 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_title_webde)
                val testimonyDescription2 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_text_webde)
                val testimonyHeadline3 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_title_webde)
                val testimonyDescription3 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_text_webde)
                // Titles and texts come from the app's string resources, while avatars come from
                // com.meltarix.portal.mail.R. Each avatar is tied to its testimonial by
                // position: here 03, 01, 05.
                listOf(
                    Testimony(
                        testimonyHeadline1,
                        testimonyDescription1,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_03_webde
                    ),
                    Testimony(
                        testimonyHeadline2,
                        testimonyDescription2,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_01_webde
                    ),
                    Testimony(
                        testimonyHeadline3,
                        testimonyDescription3,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_05_webde
                    )
                )
            }
            else -> {
                // This branch mirrors the first with the other resource suffix, so both sets must
                // keep three title and text pairs with matching indices.
                val testimonyHeadline1 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_title_gmx)
                val testimonyDescription1 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_text_gmx)
                val testimonyHeadline2 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_title_gmx)
                val testimonyDescription2 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_text_gmx)
                val testimonyHeadline3 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_title_gmx)
                val testimonyDescription3 = context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_text_gmx)
                // The avatar order here is 01, 03, 05, not the first branch's 03, 01, 05. Each
                // branch keeps its own pairing, so a reorder in one branch does not carry over to
                // the other.
                listOf(
                    Testimony(
                        testimonyHeadline1,
                        testimonyDescription1,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_01_gmx
                    ),
                    Testimony(
                        testimonyHeadline2,
                        testimonyDescription2,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_03_gmx
                    ),
                    Testimony(
                        testimonyHeadline3,
                        testimonyDescription3,
                        com.meltarix.portal.mail.R.drawable.ic_onboarding_avatar_05_gmx
                    )
                )
            }
        }
    }
}
