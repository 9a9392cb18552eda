package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions

/**
 * The row of a Google native inbox ad. It takes space only for a Google ad item, which it reports
 * displayed; any other item (or none) collapses the row.
 */
class GoogleInboxAdViewHolder(
    private val nativeAdView: NativeAdView,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailListItemActions: MailListItemActions,
) : RecyclerView.ViewHolder(nativeAdView) {

    fun bind(item: MailListItem?) {
        val ad = item as? MailListGoogleInboxAdItem
        nativeAdView.visibility = if (ad != null) View.VISIBLE else View.GONE
        nativeAdView.layoutParams = nativeAdView.layoutParams?.apply {
            height = if (ad != null) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
        if (ad != null) {
            nativeAdView.setOnClickListener { mailListItemActions.itemClicked(ad, bindingAdapterPosition) }
            mailListItemActions.inboxAdDisplayed(ad)
        }
    }
}
