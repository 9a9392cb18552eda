package com.meltarix.portal.android.inapppurchase.cocos

import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.HttpCocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import okhttp3.OkHttpClient

/**
 * Fetches the in-app purchase configuration of one module; [moduleType] marks what it stores.
 */
internal class IapCocosRequestExecutor(
    val moduleType: String,
    configuration: CocosConfiguration,
    isDraft: Boolean,
    okHttpClient: OkHttpClient,
) : HttpCocosRequestExecutor<IapCocosConfigDocument>(
    configuration,
    TypeFactory.defaultInstance().constructType(IapCocosConfigDocument::class.java),
    isDraft,
    okHttpClient,
)
