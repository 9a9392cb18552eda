package com.meltarix.portal.android.mail.compose.identities

import android.content.Context
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import org.json.JSONArray
import org.json.JSONObject

/**
 * The sender identities of all accounts, kept in the compose module's settings file.
 */
class IdentityRepo(context: Context) {

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Every stored identity in the form the compose screen picks a sender from. */
    fun getComposeIdentities(): List<ComposeIdentity> =
        readIdentities().mapIndexed { index, identity ->
            ComposeIdentity(
                id = index.toLong() + 1,
                identity = if (identity.name.isBlank()) identity.email else "${identity.name} <${identity.email}>",
                address = identity.email,
                name = identity.name,
                signature = identity.signature,
                accountId = identity.accountId
            )
        }

    /** Adds the identities; one with the same account and address replaces the stored one. */
    @Synchronized
    fun insertIdentitiesBlocking(vararg identities: Identity) {
        val keys = identities.map { it.accountId to it.email.lowercase() }.toSet()
        writeIdentities(readIdentities().filterNot { (it.accountId to it.email.lowercase()) in keys } + identities)
    }

    /** Gives every identity of the account the signature. */
    @Synchronized
    fun updateIdentitiesSignatureBlocking(accountId: Long, signature: String) {
        writeIdentities(readIdentities().map { if (it.accountId == accountId) it.copy(signature = signature) else it })
    }

    /** Forgets the identities of a removed account. */
    @Synchronized
    fun deleteIdentities(accountId: Long) {
        writeIdentities(readIdentities().filterNot { it.accountId == accountId })
    }

    private fun readIdentities(): List<Identity> {
        val array = JSONArray(preferences.getString(KEY_IDENTITIES, null) ?: "[]")
        return (0 until array.length()).map { index ->
            array.getJSONObject(index).run {
                Identity(
                    accountId = getLong("accountId"),
                    email = getString("email"),
                    name = getString("name"),
                    signature = getString("signature")
                )
            }
        }
    }

    private fun writeIdentities(identities: List<Identity>) {
        val array = JSONArray()
        identities.forEach {
            array.put(
                JSONObject()
                    .put("accountId", it.accountId)
                    .put("email", it.email)
                    .put("name", it.name)
                    .put("signature", it.signature)
            )
        }
        preferences.edit().putString(KEY_IDENTITIES, array.toString()).apply()
    }

    private companion object {
        const val FILE_NAME = "compose_identities"
        const val KEY_IDENTITIES = "identities"
    }
}
