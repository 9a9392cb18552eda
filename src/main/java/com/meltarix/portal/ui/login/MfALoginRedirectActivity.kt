/*
 * Sets LoginActivity as the target intent for the inherited MfARedirectActivity behavior.
 */
package com.meltarix.portal.ui.login

import android.content.Intent

import com.meltarix.portal.android.mail.login.login.ui.LoginActivity

class MfALoginRedirectActivity : MfARedirectActivity() {

    override fun getTargetIntent() = Intent(this, LoginActivity::class.java)
}
