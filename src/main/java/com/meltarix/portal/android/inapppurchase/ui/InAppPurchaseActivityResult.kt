package com.meltarix.portal.android.inapppurchase.ui

import android.app.Activity.RESULT_OK

enum class InAppPurchaseActivityResult(val value: Int) {

    PURCHASE_SUCCESS(RESULT_OK),

    ERROR_EXCEPTION_THROWN(10),

    ERROR_NO_PRODUCTS(20),

    UNKNOWN_RESULT(-100);

    companion object {

        /**
         * Built once from all entries. Codes must stay unique, otherwise associateBy keeps only
         * the last entry for a shared code.
         */
        private val map = InAppPurchaseActivityResult.values().associateBy(InAppPurchaseActivityResult::value)

        // Maps an activity result code to its entry; codes without an entry yield [UNKNOWN_RESULT].
        fun fromInt(type: Int) = map[type] ?: UNKNOWN_RESULT
    }
}
