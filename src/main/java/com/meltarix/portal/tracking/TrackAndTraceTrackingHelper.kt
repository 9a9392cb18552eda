/*
 * Builds tracking pixel parameter strings for track-and-trace smart service views and clicks, then
 * hands them to MailModuleTracker.trackSingleMailAction with a tracker section, a folder type, the
 * mail id and the account id. Per-shipment values are joined with "|" in shipment order, so the
 * n-th entry of smartshipper, smartdeliverystate, smartlogo and (when derived) smartdisplaytype
 * all describe the same shipment. Both "shown" methods increment the smart inbox view counter
 * after tracking, while detail and click events only track.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.ShippableRepresentation
import com.meltarix.portal.trackandtrace.views.ShipmentVisibilityHelper
import com.meltarix.portal.util.URLUtilWrapper
import dagger.Reusable
import java.util.Locale
import javax.inject.Inject

/**
 * Tracking helper for Track and Trace events.
 */
@Reusable
class TrackAndTraceTrackingHelper
@Inject constructor(
        private val tracker: MailModuleTracker,
        private val urlUtilWrapper: URLUtilWrapper,
        private val smartInboxViewCounter: SmartInboxViewCounter,
        private val folderHelperWrapper: FolderHelperWrapper
) {


    // Each value is the literal text written into the smartdisplaytype pixel parameter.
    enum class TnTSmartDisplayType(val value: String) {
        CATEGORY_LINK_TRACKING("category_link_tracking"),
        CATEGORY_LINK("category_link"),
        CATEGORY("category")
    }

    // shopName is filled only for an OrderRepresentation; for any other shippable smartshop stays
    // empty. If displayType is given it is written once, whatever the shipment count; if null, one
    // display type per shipment is derived instead.
    suspend fun trackShoppingViewWasShown(callingFolder: Folder,
                                          accountId: Long,
                                          mailId: Long,
                                          shippable: ShippableRepresentation,
                                          displayType: TnTSmartDisplayType?
    ) {
        var shopName: CharSequence = ""
        var carriers: CharSequence = ""
        var shopLogoVisible: CharSequence = ""
        var trackingStates: CharSequence = ""
        var displayTypes: CharSequence = ""
        val orderFeature: String
        if (shippable is OrderRepresentation) {
            shopName = shippable.shopName.orEmpty()
        }

        val builderCarriers = StringBuilder(carriers)
        val builderLogo = StringBuilder(shopLogoVisible)
        val builderStates = StringBuilder(trackingStates)
        val builderDisplayTypes = StringBuilder(displayTypes)
        if (displayType != null) {
            builderDisplayTypes.append(displayType.value)
        }
        val shipmentSize = shippable.provideShipments().size
        for (i in 0 until shipmentSize) {
            // Each entry of provideShipments() must be a ShipmentRepresentation, otherwise this
            // cast throws ClassCastException.
            val shipment = shippable.provideShipments()[i] as ShipmentRepresentation

            val shipmentVisibilityHelper = ShipmentVisibilityHelper(shipment, urlUtilWrapper)

            // The first shipment gets no separator, later ones get "|". For example, carriers A
            // then B give smartshipper=A|B, and logo flags 1 then 0 give smartlogo=1|0.
            val splitter = if (shipmentSize > 1 && i != 0) "|" else ""
            builderCarriers.append(splitter).append(shipment.carrier)

            if (displayType == null) {
                builderDisplayTypes.append(splitter).append(getSmartDisplayType(shipmentVisibilityHelper))
            }

            builderStates.append(splitter).append(getLabelForTracking(shipment.trackingState, shipment.trackingStateDetailed))
            builderLogo.append(splitter).append(if (shipmentVisibilityHelper.isLogoVisible) "1" else "0")
        }

        // With zero shipments the loop appends nothing, so smartlogo falls back to "0", while
        // smartshipper and smartdeliverystate stay empty.
        if (StringUtils.isEmpty(builderLogo)) {
            builderLogo.append("0")
        }

        // The parceltracking feature parameters are added only when there is exactly one shipment
        // and its generic tracking URL is non-empty. Two or more shipments never add them, even if
        // they have URLs.
        if (shipmentSize == 1) {
            val shipment = shippable.provideShipments()[0] as ShipmentRepresentation
            orderFeature = if (shipment.trackingGenericUrl.isNullOrEmpty()) {
                ""
            } else {
                "&feature=parceltracking&trackingtype=view&contentposition=smartservicenba"
            }
        } else {
            orderFeature = ""
        }

        val category = LABEL_CATEGORY_TNT
        // Parameter order is fixed here. orderFeature is either empty or already starts with "&",
        // so it can be concatenated directly.
        val pixelParams = "smartshipper=$builderCarriers" +
                "&smartdisplaytype=$builderDisplayTypes" +
                "&smartshop=$shopName" +
                "&smartdeliverystate=$builderStates" +
                "&smartlogo=$builderLogo" +
                orderFeature +
                "&smartcategory=$category"

        tracker.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_SHOWN,
                folderHelperWrapper.getFolderType(callingFolder),
                mailId, accountId, pixelParams)

        // Runs only after trackSingleMailAction returns, so a failure in tracking skips the
        // counter increment.
        smartInboxViewCounter.incrementTrackAndTraceSmartServiceShown()
    }

    // Example: "IN_TRANSIT" with detail "DELIVERY" gives "in_transit_delivery". A null or
    // "UNKNOWN" state gives an empty label and ignores the detail. Locale.US keeps the lowercasing
    // independent of the device locale.
    private fun getLabelForTracking(trackingState: String?, trackingStateDetailed: String?): String {
        val result = StringBuilder()

        if (trackingState != null && trackingState != "UNKNOWN") {
            result.append(trackingState.lowercase(Locale.US))

            if (trackingStateDetailed != null && trackingStateDetailed.isNotEmpty()) {
                result.append("_").append(trackingStateDetailed.lowercase(Locale.US))
            }
        }
        return result.toString()
    }

    // Used when no shippable is available. It sends the same section with an empty shipper, shop
    // and delivery state, smartlogo=0 and no feature parameters, then increments the counter like
    // the other overload.
    suspend fun trackShoppingViewWasShown(
            callingFolder: Folder,
            accountId: Long,
            mailId: Long,
            displayType: TnTSmartDisplayType
    ) {
        val builderDisplayTypes = StringBuilder().append(displayType.value)

        val category = LABEL_CATEGORY_TNT
        val pixelParams = "smartshipper=" +
                "&smartdisplaytype=$builderDisplayTypes" +
                "&smartshop=" +
                "&smartdeliverystate=" +
                "&smartlogo=0" +
                "&smartcategory=$category"

        tracker.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_SHOWN,
                folderHelperWrapper.getFolderType(callingFolder),
                mailId, accountId, pixelParams)

        smartInboxViewCounter.incrementTrackAndTraceSmartServiceShown()
    }

    // The checks run in priority order: general visibility wins over a header link, and CATEGORY
    // is the fallback.
    private fun getSmartDisplayType(shipmentVisibilityHelper: ShipmentVisibilityHelper): String {
        return when {
            shipmentVisibilityHelper.isGenerallyVisible -> TnTSmartDisplayType.CATEGORY_LINK_TRACKING.value
            shipmentVisibilityHelper.isLinkInHeaderVisible -> TnTSmartDisplayType.CATEGORY_LINK.value
            else -> TnTSmartDisplayType.CATEGORY.value
        }
    }

    // The folder type is fixed to the Orders smart folder rather than taken from a calling folder.
    suspend fun trackShoppingViewDetailWasShown(
            accountId: Long,
            mailId: Long,
            shipment: ShipmentRepresentation,
            shopName: String) {

        val pixelParams = "smartshipper=${shipment.carrier}&smartshop=$shopName"

        tracker.trackSingleMailAction(MailTrackerSections.TNT_SMART_SERVICE_SHIPPER_DETAILS_SHOWN,
                FolderType.SmartFolder.Orders, mailId, accountId, pixelParams)
    }

    // Sends no pixel parameters, only the section, the Orders folder type and the ids.
    suspend fun trackCategoryClick(accountId: Long, mailId: Long) {
        tracker.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_CATEGORY_CLICK,
                FolderType.SmartFolder.Orders, mailId, accountId)
    }


    /**
     * Tracks a click on the carrier link, displayed in the track and trace views of smart inbox.
     *
     * @param callingFolder The folder, from which this event was executed.
     * @param smartShipper  The name of the NBA shipper.
     * @param shopname      The name of the NBA shop.
     * @param accountId     The Id of the account, for which this action occurred.
     * @param mailId        The Id of the mail, this action is bound to.
     */
    @Suppress("LongParameterList")
    suspend fun trackCarrierLinkClicked(
            callingFolder: Folder,
            smartShipper: String?,
            shopname: String?,
            accountId: Long,
            mailId: Long
    ) {
        // Null shipper or shop names become empty values, so the parameter keys are always
        // present.
        val pixelParams = "smartsource=mail" +
                "&smartshipper=${smartShipper ?: ""}" +
                "&smartshop=${shopname ?: ""}" +
                "&feature=parceltracking" +
                "&trackingtype=click" +
                "&contentposition=smartservicenba" +
                "&smartcategory=$LABEL_CATEGORY_TNT"

        tracker.trackSingleMailAction(MailTrackerSections.SMART_SERVICE_LINK_CLICK,
                folderHelperWrapper.getFolderType(callingFolder),
                mailId,
                accountId,
                pixelParams)
    }

    companion object {

        /**
         * Computed once when the class is initialised and reused as smartcategory by both shown
         * methods and by trackCarrierLinkClicked.
         */
        val LABEL_CATEGORY_TNT = MailListTrackerHelper.folderTypeToPixelLabel(FolderType.SmartFolder.Orders, false)

    }
}
