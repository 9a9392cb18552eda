package com.meltarix.portal.authentication.ott

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountBrand
import de.web.mobile.android.mail.R

/**
 * The one-time-token login of the brand (a setting), or null for an unknown brand.
 */
fun AccountBrand.getOttLoginUrl(context: Context): String? =
    if (this == AccountBrand.UNKNOWN) null else context.getString(R.string.account_ott_url)
