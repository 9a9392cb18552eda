package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument

/**
 * A list of [CocosRequestExecutor]s.
 */
internal data class CocosRequestExecutors(
    val cocosRequestExecutorList: List<CocosRequestExecutor<IapCocosConfigDocument>>
)
