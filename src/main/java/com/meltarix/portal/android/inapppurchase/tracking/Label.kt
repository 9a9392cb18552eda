/*
 * Tracking labels made of a name and a value, printed as "name=value". FacadeError carries an
 * ErrTypeLabel string, and MissedSkus joins SKUs with commas, e.g. "iapproducts=a,b".
 */
package com.meltarix.portal.android.inapppurchase.tracking

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrTypeLabel

sealed class Label(val name: String, val value: String) {

    override fun toString() = "$name=$value"

    class FacadeError(errType: ErrTypeLabel) : Label("errtype", errType.value)
    class MissedSkus(skus: List<String>) : Label("iapproducts", skus.joinToString(","))
}
