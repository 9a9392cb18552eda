/*
 * A String callback that ignores its argument and returns Unit.
 */
package com.meltarix.portal.android.inapppurchase.ui

internal object PreviewNoOpContractDownloadClick : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
