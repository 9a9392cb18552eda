package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

/** Gives the app's free products, which have no store entry, by their configured id. */
internal class FreeProductsProvider(private val freeProducts: Map<String, PlayStoreDetail>) {
    fun getFreeProductForId(id: String): PlayStoreDetail? = freeProducts[id]
}
