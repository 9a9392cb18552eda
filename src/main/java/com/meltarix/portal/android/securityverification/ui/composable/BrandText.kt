package com.meltarix.portal.android.securityverification.ui.composable

import com.meltarix.portal.android.mail.account.data.AccountBrand

/**
 * The brand as the verification texts name it.
 */
val AccountBrand.userVisibleStr: String
    get() = name
