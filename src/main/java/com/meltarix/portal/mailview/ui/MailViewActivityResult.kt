/*
 * Carries an account id and a folder back from the mail view as an activity result under a fixed
 * result code and fixed extra keys. putAsActivityResult writes them, and
 * getResultFromActivityResult reads them back only when the same code arrives with data.
 */
package com.meltarix.portal.mailview.ui

import android.app.Activity
import android.content.Intent
import com.meltarix.portal.model.Folder

data class MailViewActivityResult(val accountId: Long, val folder: Folder)

private const val SMART_INBOX_CATEGORY_CLICK_RESULT_CODE = 6903
private const val KEY_SMART_VIEW_ACCOUNT_ID = "SmartViewAccountId"
private const val KEY_SMART_VIEW_FOLDER = "SmartViewFolder"

fun MailViewActivityResult.putAsActivityResult(activity: Activity?) {
    activity?.apply {
        val resultIntent = Intent().apply {
            putExtra(KEY_SMART_VIEW_ACCOUNT_ID, accountId)
            putExtra(KEY_SMART_VIEW_FOLDER, folder)
        }
        // The caller must compare the result code against this same constant, which
        // getResultFromActivityResult does.
        setResult(SMART_INBOX_CATEGORY_CLICK_RESULT_CODE, resultIntent)
    }
}

fun getResultFromActivityResult(resultCode: Int, data: Intent?) =
    if (resultCode == SMART_INBOX_CATEGORY_CLICK_RESULT_CODE && data != null) {
        // A missing account id reads as -333, while a missing folder extra throws an
        // IllegalArgumentException from requireNotNull.
        MailViewActivityResult(
            data.getLongExtra(KEY_SMART_VIEW_ACCOUNT_ID, -333L),
            requireNotNull(data.getParcelableExtra(KEY_SMART_VIEW_FOLDER))
        )
    } else {
        null
    }
