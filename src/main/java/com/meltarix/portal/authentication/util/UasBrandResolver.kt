package com.meltarix.portal.authentication.util

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.authentication.R

/**
 * Where legacy-token (UAS) logins of a brand go; settings in strings_login.xml.
 */
object UasBrandResolver {
    /** Null for brands without a legacy login service. */
    @JvmStatic
    fun getUasBaseUrl(context: Context, brand: AccountBrand): String? =
        if (brand == AccountBrand.UNKNOWN) null else context.getString(R.string.login_uas_base_url)

    @JvmStatic
    fun getRestServiceId(context: Context, brand: AccountBrand): String =
        context.getString(R.string.login_uas_rest_service_id)
}
