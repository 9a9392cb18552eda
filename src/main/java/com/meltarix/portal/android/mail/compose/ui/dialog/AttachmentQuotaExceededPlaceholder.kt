/*
 * Declares a public composable whose body emits no UI.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import androidx.compose.runtime.Composable

@Composable
fun AttachmentQuotaExceededPlaceholder(){

}
