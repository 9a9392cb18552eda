/*
 * Picks the login screen to open: if the WEB_LOGIN feature is in the enabled feature set, the
 * intent targets WebLoginMainActivity, otherwise LoginActivity. Both overloads create a new
 * EnabledFeatures and check it on each call. The second overload also passes the tracking Source
 * on to whichever activity it chooses.
 */
package com.meltarix.portal.ui.login

import android.content.Context
import android.content.Intent

import com.meltarix.portal.android.mail.login.login.ui.LoginActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity
import com.meltarix.portal.featuretoggle.EnabledFeatures
import com.meltarix.portal.featuretoggle.FeatureEnum

object LoginIntentHandler {
    @JvmStatic
    fun getIntent(context: Context): Intent {
        return if (EnabledFeatures().getFeatures().contains(FeatureEnum.WEB_LOGIN)) {
            WebLoginMainActivity.getIntent(context)
        } else {
            LoginActivity.getIntent(context)
        }
    }

    @JvmStatic
    fun getIntent(context: Context, source: Source): Intent {
        return if (EnabledFeatures().getFeatures().contains(FeatureEnum.WEB_LOGIN)) {
            WebLoginMainActivity.getIntent(context, source)
        } else {
            LoginActivity.getIntent(context, source)
        }
    }
}
