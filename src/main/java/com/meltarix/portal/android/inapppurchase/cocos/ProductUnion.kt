/*
 * Pairs a configuration product with its matching Play Store details, keyed by product id in
 * validator output.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

internal data class ProductUnion(
    val cocos: CocosProduct,
    val playStore: PlayStoreDetail
)
