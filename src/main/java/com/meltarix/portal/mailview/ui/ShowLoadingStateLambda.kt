/*
 * Applies a LoadingViewItem to the fragment's loading views: the first component shows or hides
 * the loading view and the signature divider together, and the second picks the loading text.
 */
package com.meltarix.portal.mailview.ui

import android.view.View
import com.meltarix.portal.mailview.viewitem.LoadingViewItem
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class ShowLoadingStateLambda(private val mailId: Long, private val fragment: MailViewFragment) : Lambda<Unit>(1), Function1<LoadingViewItem, Unit> {
    override fun invoke(loadingViewItem: LoadingViewItem) {
        val showLoadingText = loadingViewItem.component1()
        val loadingText = loadingViewItem.component2()
        Timber.d("Loading view for mail.id: %s, new showLoading state: %s", mailId, showLoadingText)
        // The view fields must already be set, because a null view throws NullPointerException
        // through the !! here and below.
        fragment.loadingView!!.visibility = if (showLoadingText) View.VISIBLE else View.GONE
        fragment.signatureDivider!!.visibility = if (showLoadingText) View.VISIBLE else View.GONE
        // Only positive values are used as a string resource, so 0 or a negative value clears the
        // text.
        if (loadingText > 0) {
            fragment.loadingTextView!!.setText(loadingText)
        } else {
            fragment.loadingTextView!!.setText("")
        }
    }
}
