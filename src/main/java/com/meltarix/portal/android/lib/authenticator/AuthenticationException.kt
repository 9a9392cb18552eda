package com.meltarix.portal.android.lib.authenticator

import android.accounts.AccountManager
import android.os.Bundle

/**
 * An expected failure of the account authenticator. [errorCode] is one of AccountManager's
 * ERROR_CODE_* values (3 network, 5 unsupported operation, 6 bad arguments, 7 bad request,
 * 9 bad authentication); it is returned to AccountManager as an error bundle.
 */
class AuthenticationException(val errorCode: Int, message: String?) : Exception(message) {

    fun toBundle(): Bundle = Bundle().apply {
        putInt(AccountManager.KEY_ERROR_CODE, errorCode)
        putString(AccountManager.KEY_ERROR_MESSAGE, message)
    }
}
