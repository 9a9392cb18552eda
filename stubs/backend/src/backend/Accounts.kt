// Stand-in backend (see Backend.kt): the accounts of its data folder.
package backend

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * An account of the stand-in: its address, password, name and brand, and the entry it has in
 * accounts.json (services read their own fields from [entry]). [dir] is its folder in the data
 * folder (named by its address), where the services find its mails, files and contacts.
 */
class Account(val address: String, var password: String, var name: String, val brand: String, val entry: JSONObject, val dir: File?)

/** The accounts: data/accounts.json, a JSON array of {address, password, name, brand, ...}. */
class Accounts(data: File?) {

    private val byAddress = linkedMapOf<String, Account>()

    init {
        val file = data?.let { File(it, "accounts.json") }
        if (file != null && file.isFile) {
            val entries = JSONArray(file.readText())
            for (i in 0 until entries.length()) {
                val entry = entries.getJSONObject(i)
                val address = entry.getString("address")
                add(Account(address, entry.getString("password"), entry.optString("name", address), entry.optString("brand", "webde"), entry, File(data, address)))
            }
        }
    }

    /** Adds an account (tests fill the stand-in this way); answers it. */
    fun add(account: Account): Account = synchronized(byAddress) {
        byAddress[account.address.lowercase()] = account
        account
    }

    /** Adds an account of its address, password, name and brand alone. */
    fun add(address: String, password: String, name: String = address, brand: String = "webde") =
        add(Account(address, password, name, brand, JSONObject().put("address", address), null))

    operator fun get(address: String): Account? = synchronized(byAddress) { byAddress[address.lowercase()] }

    fun all(): List<Account> = synchronized(byAddress) { byAddress.values.toList() }
}
