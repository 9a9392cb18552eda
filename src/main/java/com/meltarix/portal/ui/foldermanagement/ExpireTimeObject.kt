/*
 * Pairs a day count with the label shown for it in the picker.
 */
package com.meltarix.portal.ui.foldermanagement

data class ExpireTimeObject(
    val days: Int,
    val prettyPrintString: String
)
