/*
 * Shows a Compose banner made from an icon, a title, a detail text and a clickable footer.
 * newInstance packs these into the fragment arguments, onCreate reads them back into the fields,
 * and onCreateView builds the view. The fragment must be nested in a parent fragment that
 * implements OnBannerClickListener, which receives the clicks. The banner color is the theme's
 * colorOnPrimary, with an elevation overlay blended in when night mode is on.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.google.android.material.elevation.ElevationOverlayProvider
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.looksui.LooksTheme

class AdBannerFragment : Fragment() {

    /**
     * These four fields are overwritten from the arguments in onCreate, so the defaults shown here
     * are never rendered.
     */
    var iconResId: Int = 0
    var title: String = ""
    var detail: String = ""
    var clickableFooter: String = ""

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var callback: OnBannerClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments throw IllegalStateException, and a missing string key fails at !! with
        // a NullPointerException, so the fragment has to be built through newInstance.
        arguments
            .let { it ?: throw IllegalStateException("Arguments cannot be null.") }
            .also { args -> iconResId = args.getInt(EXTRA_ICON_RES_ID) }
            .also { args -> title = args.getString(EXTRA_TITLE)!! }
            .also { args -> detail = args.getString(EXTRA_DETAIL)!! }
            .also { args -> clickableFooter = args.getString(EXTRA_CLICKABLE_FOOTER)!! }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ad_banner_fragment, container, false)
        // The safe cast followed by !! throws if there is no parent fragment or the parent does
        // not implement OnBannerClickListener, so an activity cannot host this fragment directly.
        callback = (parentFragment as? OnBannerClickListener)!!
        val typedValue = TypedValue()
        // With resolveRefs set to true, typedValue.data holds the final color int rather than a
        // reference.
        requireContext().theme.resolveAttribute(R.attr.colorOnPrimary, typedValue, true);
        val isNight = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val color = if (isNight) {
            // 8dp is converted to pixels, e.g. 16px at density 2.0. compositeOverlay then tints
            // the base color as a surface at that elevation would look in a dark theme.
            val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
            ElevationOverlayProvider(requireContext()).compositeOverlay(typedValue.data, dp)
        } else {
            typedValue.data
        }
        view.findViewById<ComposeView>(R.id.ad_banner_compose).setContent {
            LooksTheme {
                AdBanner(iconResId, title, detail, clickableFooter, color, callback)
            }
        }
        return view
    }

    companion object {

        const val TAG = "AdBannerFragment"

        private const val EXTRA_ICON_RES_ID = "icon_res_id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DETAIL = "detail"
        private const val EXTRA_CLICKABLE_FOOTER = "clickable_footer"

        /**
         * Values travel in the arguments Bundle, so they are restored when the system recreates
         * the fragment, and onCreate can read them again.
         */
        fun newInstance(
            @DrawableRes iconResId: Int,
            title: String,
            detail: String,
            clickableFooter: String
        ): AdBannerFragment {
            val fragment = AdBannerFragment()

            val args = Bundle()
            args.putInt(EXTRA_ICON_RES_ID, iconResId)
            args.putString(EXTRA_TITLE, title)
            args.putString(EXTRA_DETAIL, detail)
            args.putString(EXTRA_CLICKABLE_FOOTER, clickableFooter)

            fragment.arguments = args

            return fragment
        }
    }
}
