package com.meltarix.portal.authorities

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountBrand
import de.web.mobile.android.mail.R
import javax.inject.Inject
import org.json.JSONObject

/**
 * Makes the [JsonAuthorityConfigFactory] of a brand from the app's sync authority configuration
 * (`R.raw.davsync_authorities`): an object per brand name, brands it doesn't name take its "default" entry.
 */
class JsonAuthorityConfigFactoryFactory @Inject constructor(private val context: Context) {

    fun authorityConfigFactory(brand: AccountBrand): JsonAuthorityConfigFactory {
        val json = context.resources.openRawResource(R.raw.davsync_authorities).bufferedReader().use { JSONObject(it.readText()) }
        return JsonAuthorityConfigFactory(json.optJSONObject(brand.name) ?: json.getJSONObject("default"))
    }
}
