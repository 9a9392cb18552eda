/*
 * Once injected in onAttach, the fragment builds its view model through the injected factory. It
 * then collects the order flow for the account id and mail uid in its arguments for as long as the
 * view exists. Every emitted order rebuilds the shipment list from scratch: a summary line per
 * shipment, followed by a details container of history lines and an optional link line that opens
 * a custom tab. The opened set, keyed by shipment id, holds which rows are expanded, so a rebuild
 * keeps them open.
 */
package com.meltarix.portal.trackandtrace.ui

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shipment
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The order smart view shown above a shopping mail: the shop and what was ordered, and one row per
 * shipment (its carrier and tracking state) whose tap shows the shipment's tracking history and
 * its carrier's tracking link. The order is asked of the orders service for the mail.
 */
class TnTSmartViewFragment : Fragment(R.layout.tnt_smart_view) {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var tnTSmartViewFragmentViewModelFactory: TnTSmartViewFragmentViewModelFactory

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    /** The shipments whose history is shown; they stay open when the order is shown again (its history arrived). */
    private val opened = mutableSetOf<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, which reads the view model factory, and before any link
        // tap uses customTabsLauncher.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this, tnTSmartViewFragmentViewModelFactory)[TnTSmartViewFragmentViewModel::class.java]
        val arguments = requireArguments()
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // show never touches a stale view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing account id reads as 0; a missing mail uid throws here.
            viewModel.order(arguments.getLong(ARG_ACCOUNT_ID), arguments.getString(ARG_MAIL_UID)!!).collect { show(view, it) }
        }
    }

    private fun show(view: View, order: Order) {
        view.findViewById<TextView>(R.id.tnt_shop).text = order.source.orEmpty()
        view.findViewById<TextView>(R.id.tnt_order_description).text = order.description.orEmpty()
        val shipments = view.findViewById<LinearLayout>(R.id.tnt_shipments)
        // Without this, each emission would append a second copy of every shipment.
        shipments.removeAllViews()
        order.shipments.forEach { shipment ->
            val id = shipment.shipment.shipmentId
            val details = LinearLayout(view.context).apply {
                orientation = LinearLayout.VERTICAL
                visibility = if (id in opened) View.VISIBLE else View.GONE
                shipment.trackingHistory.forEach { addView(line(historyText(it))) }
                shipment.shipment.trackingGenericUrl?.takeIf { it.isNotBlank() }?.let { url ->
                    addView(line(getString(R.string.tnt_track_shipment)).apply { setOnClickListener { customTabsLauncher.launch(url, requireActivity()) } })
                }
            }
            shipments.addView(line(shipmentText(shipment)).apply {
                setOnClickListener {
                    // remove returns false when the id was absent, so one tap adds the id and the
                    // next tap removes it.
                    if (!opened.remove(id)) opened += id
                    details.visibility = if (id in opened) View.VISIBLE else View.GONE
                }
            })
            shipments.addView(details)
        }
    }

    private fun line(text: String) = TextView(requireContext()).apply {
        this.text = text
        // PADDING is in raw pixels, not density independent units.
        setPadding(0, PADDING, 0, PADDING)
    }

    private fun shipmentText(shipment: Shipment) = with(shipment.shipment) {
        // Example: carrier "A", no detailed state and state "in transit" give "A · in transit"; a
        // blank carrier is dropped, leaving only the state.
        listOfNotNull(carrier, trackingStateDetailed ?: trackingState).filter { it.isNotBlank() }.joinToString(" · ")
    }

    /**
     * Joins the formatted date, the common message (or else the carrier's message) and the
     * location, skipping null and blank parts.
     */
    private fun historyText(event: com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity) =
        listOfNotNull(
            event.timestamp?.let { DateFormat.getMediumDateFormat(requireContext()).format(it) },
            event.commonMessage ?: event.carrierMessage,
            event.location,
        ).filter { it.isNotBlank() }.joinToString(" · ")

    companion object {
        private const val ARG_ACCOUNT_ID = "TnTSmartViewFragment.accountId"
        private const val ARG_MAIL_UID = "TnTSmartViewFragment.mailUid"
        private const val PADDING = 8

        /** The order view of the mail [mailUid] (its id on the mail service) of the account [accountId]. */
        fun newInstance(accountId: Long, mailUid: String) =
            TnTSmartViewFragment().apply { arguments = bundleOf(ARG_ACCOUNT_ID to accountId, ARG_MAIL_UID to mailUid) }
    }
}
