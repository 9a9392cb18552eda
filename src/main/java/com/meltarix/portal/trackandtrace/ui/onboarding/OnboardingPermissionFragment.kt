/*
 * Page fragment created through newInstance, which stores the account uuid, campaign, permission
 * type and first-page flag in its arguments. onViewCreated picks the headline, feature list and
 * testimonies for the page's permission type by invoking the matching provider objects, then fills
 * them into the inflated layout. Each time the page resumes, onResume hands the activity a
 * PermissionData for this page with state REVOKED, together with the page itself as its
 * OnboardingPermissionFragmentInterface.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.featurelist.PermissionFeatureDescription
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import de.web.mobile.android.mail.R

/**
 * One page of the smart inbox wizard: the headline, the features and the user quotes of one permission.
 * When shown it reports itself to the activity, which then shows the page's legal texts.
 */
class OnboardingPermissionFragment : Fragment(), OnboardingPermissionFragmentInterface {

    /**
     * Read from the arguments on every access; it throws if the arguments or the key are missing,
     * or if the stored name matches no PermissionType constant.
     */
    override val permissionType: PermissionType
        get() = PermissionType.valueOf(requireArguments().getString(KEY_PERMISSION_TYPE)!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The brand only affects the testimonies; headlines and features depend on the context
        // alone.
        val brand = BrandHelper.detectBrand(context.packageName)
        // The when must cover all four PermissionType constants to yield the Triple, so a new
        // constant stops compilation here until it gets a page.
        val (headline, features, testimonies) = when (permissionType) {
            // Each provider is built and invoked at once; its result is the value shown.
            PermissionType.SI_SMART_INBOX -> Triple(
                HeadlineSmartInboxProvider(context)(), FeatureSmartInboxProvider(context)(),
                ListOfTestimonySmartInboxProvider(brand, context)(),
            )
            PermissionType.SI_TRACK_AND_TRACE -> Triple(
                HeadlineTrackingProvider(context)(), FeatureTrackingProvider(context)(),
                ListOfTestimonyTrackingProvider(brand, context)(),
            )
            // The manual page has no features, so its feature container stays empty.
            PermissionType.SI_MANUAL -> Triple(
                HeadlineQualityProvider(context)(), emptyList<PermissionFeatureDescription>(),
                ListOfTestimonyOptimizationProvider(brand, context)(),
            )
            PermissionType.SI_INTEREST_BASED_ADS -> Triple(
                HeadlineSmartAdsProvider(context)(), FeatureSmartAdsProvider(context)(),
                ListOfTestimonySmartAdsProvider(brand, context)(),
            )
        }
        view.findViewById<TextView>(R.id.onboarding_permission_headline).text = headline
        view.findViewById<LinearLayout>(R.id.onboarding_permission_features).apply {
            // Features become plain TextViews, added in list order, each showing its description's
            // text.
            features.forEach { addView(TextView(context).apply { text = it.text }) }
        }
        view.findViewById<LinearLayout>(R.id.onboarding_permission_testimonies).apply {
            testimonies.forEach { testimony ->
                val item = inflater().inflate(R.layout.item_onboarding_testimony, this, false)
                item.findViewById<ImageView>(R.id.onboarding_testimony_avatar).setImageResource(testimony.avatarResId)
                item.findViewById<TextView>(R.id.onboarding_testimony_headline).text = testimony.headline
                item.findViewById<TextView>(R.id.onboarding_testimony_text).text = testimony.description
                addView(item)
            }
        }
    }

    override fun onResume() {
        // The registration repeats on every resume, not once per fragment.
        super.onResume()
        (activity as? OnboardingActivityListener)?.registerBottomScrollListener(
            // The wizard shows the permissions the account has not given yet.
            PermissionData(
                requireArguments().getString(KEY_ACCOUNT_UUID).orEmpty(), permissionType, PermissionStatus.REVOKED, null, null,
            ),
            this,
        )
    }

    /**
     * Built from the fragment's context, so the fragment must be attached when this is called.
     */
    private fun inflater() = LayoutInflater.from(requireContext())

    companion object {
        private const val KEY_ACCOUNT_UUID = "ACCOUNT_UUID"
        private const val KEY_CAMPAIGN = "CAMPAIGN"
        private const val KEY_PERMISSION_TYPE = "PERMISSION_TYPE"
        private const val KEY_IS_FIRST_PAGE = "IS_FIRST_PAGE"

        fun newInstance(
            accountUuid: String,
            campaign: String?,
            permissionType: PermissionType,
            isFirstPage: Boolean,
        ) = OnboardingPermissionFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ACCOUNT_UUID, accountUuid)
                putString(KEY_CAMPAIGN, campaign)
                // Stored by name so the permissionType getter can turn it back with valueOf;
                // renaming a constant breaks arguments saved under the old name.
                putString(KEY_PERMISSION_TYPE, permissionType.name)
                putBoolean(KEY_IS_FIRST_PAGE, isFirstPage)
            }
        }
    }
}
