package com.meltarix.portal.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import kotlin.random.Random

/**
 * The banner slot below a list. The hosting fragment (or activity) implements [AdFragmentCallback]
 * and hears when a banner is shown or hidden. Ad-free users get no banner, and a placement is
 * filled only with its configured probability.
 */
class AdFragment : Fragment() {

    /**
     * Told about the banner slot; [onAdDisplayed] gets the network that fills it.
     */
    interface AdFragmentCallback {
        fun onAdClosed()

        fun onAdDisplayed(network: Network?)

        fun onAdHidden()
    }

    private var container: FrameLayout? = null

    private val callback: AdFragmentCallback?
        get() = parentFragment as? AdFragmentCallback ?: activity as? AdFragmentCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            visibility = View.GONE
            this@AdFragment.container = this
        }

    /**
     * Fills the slot from [adConfiguration] for the request [adTargeting]; no targeting (no account),
     * an ad-free user, a placement without a network or a roll above its probability leaves the slot hidden.
     */
    fun displayAd(adConfiguration: AdConfiguration, adTargeting: AdTargeting?) {
        val network = adConfiguration.network
        if (adTargeting == null || adTargeting.isAdFree || network == null || Random.nextInt(PERCENT) >= adConfiguration.probability) {
            hideAd()
            return
        }
        container?.visibility = View.VISIBLE
        callback?.onAdDisplayed(network)
    }

    fun hideAd() {
        container?.visibility = View.GONE
        callback?.onAdHidden()
    }

    override fun onDestroyView() {
        container = null
        callback?.onAdClosed()
        super.onDestroyView()
    }

    companion object {
        private const val PERCENT = 100

        @JvmStatic
        fun newInstance(): AdFragment = AdFragment()
    }
}
