package com.meltarix.portal.android.onlinestorage.tracking

import android.content.Context
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Builds the tracking label of an upsell: which flow the account is offered (OTT page or in-app purchase),
 * the brand and the campaign it started from.
 */
class UpsellingLabelBuilder(
    private val context: Context,
    private val upsellingConfig: UpsellingConfig,
) {

    fun build(campaign: String?): String {
        val type = if (upsellingConfig.isUsingOttUpselling) "ott" else "iap"
        val label = StringBuilder("upselltype=").append(type)
            .append("&brand=").append(context.getString(R.string.cloud_brand_name))
        if (!campaign.isNullOrEmpty()) {
            label.append("&campaign=").append(campaign)
        }
        return label.toString()
    }
}
