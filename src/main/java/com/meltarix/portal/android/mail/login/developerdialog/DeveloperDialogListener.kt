package com.meltarix.portal.android.mail.login.developerdialog

import com.meltarix.portal.android.mail.account.data.AccountBrand

/**
 * Implemented by the activity that shows a developer dialog: receives the test account the
 * developer picked, to log in with.
 */
interface DeveloperDialogListener {
    fun onUserSelected(email: String, password: String, brand: AccountBrand)
}
