package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.TypeConstructor
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import okhttp3.OkHttpClient

/** The in-app purchase configuration document. */
internal class IapConfigurationType : ConfigurationType("iap")

/**
 * Fetches the in-app purchase configuration of one module; [moduleType] marks what it stores.
 */
internal class IapCocosRequestExecutor(
    val moduleType: String,
    configuration: CocosConfiguration,
    isDraft: Boolean,
    okHttpClient: OkHttpClient,
) : CocosRequestExecutor<IapCocosConfigDocument> by DefaultCocosRequestExecutor(
    configuration,
    TypeConstructor.constructType(IapCocosConfigDocument::class.java),
    isDraft,
    IapConfigurationType(),
    okHttpClient,
)
