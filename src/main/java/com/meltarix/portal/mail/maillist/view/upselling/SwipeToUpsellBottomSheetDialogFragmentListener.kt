/*
 * Events the upsell bottom sheet reports to its host: action, close tap, cancel, first display.
 */
package com.meltarix.portal.mail.maillist.view.upselling

interface SwipeToUpsellBottomSheetDialogFragmentListener {
    fun onSwipeToUpsellBottomSheetAction()
    fun onSwipeToUpsellBottomSheetUserCancel()
    fun onSwipeToUpsellBottomSheetDismiss()
    fun onSwipeToUpsellBottomSheetView()
}
