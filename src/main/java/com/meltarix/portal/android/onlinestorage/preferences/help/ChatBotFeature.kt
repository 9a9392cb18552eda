package com.meltarix.portal.android.onlinestorage.preferences.help

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

/**
 * Which accounts get the support chatbot on the help screen: those of the brands whose support runs one
 * (GMX and WEB.DE, see [HostAccount.getBrand]).
 */
object ChatBotFeature {

    private val CHATBOT_BRANDS = setOf(0, 1, 5)

    @JvmStatic
    fun supportsChatBot(account: HostAccount?): Boolean = account != null && account.brand in CHATBOT_BRANDS
}
