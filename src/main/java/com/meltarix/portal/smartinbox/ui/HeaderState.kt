/*
 * Lists what the smart inbox header's action area can show: nothing, a spinner, a link from a
 * string resource, plain text with an optional icon, or a shipment count.
 */
package com.meltarix.portal.smartinbox.ui

import android.view.View
import androidx.annotation.StringRes

sealed class HeaderState {
    object Empty : HeaderState()
    object Loading : HeaderState()
    data class Link(val onViewClickListener: View.OnClickListener, @StringRes val linkTextRes: Int) : HeaderState()
    data class LinkText(val onViewClickListener: View.OnClickListener, val linkText: String, val iconUrl: String? = null, val suppressTinting: Boolean) : HeaderState()
    data class MultiShipment(val numberOfShipments: Int, @StringRes val linkTextRes: Int) : HeaderState()
}
