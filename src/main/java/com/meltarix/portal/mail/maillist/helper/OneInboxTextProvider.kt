/*
 * Supplies One Inbox UI strings from app resources through the given context, plus a tracking
 * parameter built from caller text.
 */
package com.meltarix.portal.mail.maillist.helper

import android.content.Context
import android.net.Uri
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.R
import java.util.Locale

class OneInboxTextProvider(
    private val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val context: Context
) {

    fun getOneInboxToggleText(): String {
        return context.getString(R.string.one_categories_header_label)
    }

    fun getOneInboxIconSpotLightText(): String {
        return context.getString(R.string.one_inbox_spotlight_expand_icon_text)
    }

    /**
     * The text is URI-encoded, e.g. "One Inbox" becomes "uivariant=One%20Inbox".
     */
    fun getOneInboxTrackingText(text: String): String = "uivariant=" + Uri.encode(text)

    private fun getCocosTextIfGermanOrDefault(textFromCocos: String, defaultText: String): String = if (Locale.getDefault() == Locale.GERMANY) {
        if (textFromCocos.isEmpty()) defaultText else textFromCocos
    } else {
        defaultText
    }
}
