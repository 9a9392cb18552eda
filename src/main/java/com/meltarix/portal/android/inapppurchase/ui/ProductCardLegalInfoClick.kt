/*
 * A zero-argument click handler that passes the legal info's contract URL to the download
 * callback.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.data.LegalInfo

internal class ProductCardLegalInfoClick(private val legalInfo: LegalInfo, private val onContractDownloadClicked: (url: String) -> Unit) : Function0<Unit> {
    override fun invoke() {
        // When contractUrl is null, the click does nothing.
        legalInfo.contractUrl?.let {
            onContractDownloadClicked(it)
        }
    }
}
