/*
 * Combines a fixed endpoint URL, a bundle id from string resources and a provider's pre-filled
 * builder into a CocosConfiguration. Each getter reads its source again every time it is accessed.
 */
package com.meltarix.portal.cocosconfig.iap

import android.content.Context
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import de.web.mobile.android.mail.R

class IAPCocosConfiguration(
    private val context: Context,
    private val endpointUrl: String,
    private val mailCocosConfigProvider: MailCocosConfigProvider,
) : CocosConfiguration {
    override val cocosEndpointUrl: String
        get() = endpointUrl
    override val cocosBundleId: String
        get() = context.getString(
            R.string.iapCocosBundleId,
        )
    /**
     * Calls build() on every read instead of keeping a context.
     */
    override val cocosContext: CocosContext
        get() = mailCocosConfigProvider.preFilledBuilder.build()
}
