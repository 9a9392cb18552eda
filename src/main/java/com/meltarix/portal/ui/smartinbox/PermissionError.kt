package com.meltarix.portal.ui.smartinbox

import androidx.annotation.StringRes

/** A permission change that failed: [wasNetworkEnabled] when the network was back, else the message to show. */
data class PermissionError(val wasNetworkEnabled: Boolean, @StringRes val stringRes: Int)
