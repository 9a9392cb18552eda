/*
 * Collects the e-mail address for the web login on the password screen's layout, with the password
 * field hidden and the button relabelled. A valid address starts CodeGrantActivity with that
 * address and a brand string picked from the app's package name. An invalid one shows the same
 * error as the password login and starts nothing.
 */
package com.meltarix.portal.android.mail.login.weblogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.LoginName

/**
 * Entry of the web login: asks for the e-mail address and continues with the authorization code
 * grant of the app's brand in [CodeGrantActivity]; the password is entered on the web page.
 */
class WebLoginMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        val email = findViewById<EditText>(R.id.login_email)!!
        val error = findViewById<TextView>(R.id.login_error)!!
        // GONE rather than INVISIBLE also frees the field's space in the layout.
        findViewById<View>(R.id.login_password)!!.visibility = View.GONE
        findViewById<Button>(R.id.login_button)!!.apply {
            setText(R.string.login_web_continue)
            setOnClickListener {
                val loginName = email.text.toString().trim()
                // Same rule as the password login: an address starting with "@" is rejected even
                // when LoginName finds a domain.
                if (LoginName(loginName).domain.isEmpty() || loginName.startsWith("@")) {
                    error.setText(R.string.login_error_invalid_email)
                } else {
                    // Clears a message left from an earlier invalid try before moving on.
                    error.text = ""
                    startActivity(CodeGrantActivity.getLoginIntent(this@WebLoginMainActivity, loginName, eueBrand()))
                }
            }
        }
    }

    /** The OAuth2 client brand of this app. */
    private fun eueBrand(): String = when (AppBrand.of(packageName)) {
        // AppBrand.of reads the package name. Every brand other than the two listed gets the
        // default string below.
        AppBrand.GMX -> "gmxde"
        AppBrand.MAIL_COM -> "mailcom"
        else -> "webde"
    }

    companion object {
        private const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, WebLoginMainActivity::class.java)

        @JvmStatic
        fun getIntent(context: Context, source: Source): Intent =
            getIntent(context).putExtra(EXTRA_SOURCE, source.name)
    }
}
