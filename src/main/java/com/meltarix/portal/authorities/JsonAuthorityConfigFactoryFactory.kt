package com.meltarix.portal.authorities

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountBrand
import de.web.mobile.android.mail.R
import org.json.JSONObject

/**
 * Reads which sync authorities (contacts, calendar ...) the app syncs for a brand from the bundled
 * R.raw.core_authorities: an object of brand names (AccountBrand names, or "default" for every
 * brand without its own entry), each mapping an authority to {"oauth2": Boolean, "permissions": [...]}.
 */
class JsonAuthorityConfigFactoryFactory(private val context: Context) {

    fun authorityConfigFactory(brand: AccountBrand): JsonAuthorityConfigFactory {
        val all = context.resources.openRawResource(R.raw.core_authorities).bufferedReader().use { JSONObject(it.readText()) }
        return JsonAuthorityConfigFactory(all.optJSONObject(brand.name) ?: all.optJSONObject(DEFAULT) ?: JSONObject())
    }

    private companion object {
        const val DEFAULT = "default"
    }
}
