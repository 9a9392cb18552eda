/*
 * Checks that Preferences stores accounts and reads them back by uuid, id and name, numbered in
 * save order, with the last-entered account tracked and every setting removed on delete. Each test
 * builds accounts with newAccount, saves them through one Preferences over the Robolectric
 * application, and reads them back through the same instance.
 */
package com.meltarix.portal.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own class, so its start-up does not run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesTest {

    private val preferences = Preferences(RuntimeEnvironment.getApplication())

    private fun newAccount(login: String, brand: String, entered: Long) = Account().apply {
        loginName = login
        email = login
        euebrand = brand
        lastTimeUserEnteredAccount = entered
        // The first test expects loginToken to read back as "token", the user part of this URI.
        storeUri = "rest://token@$brand:80"
    }

    @Test
    fun savedAccountsAreReadBackWithIdsNumbersAndSettings() {
        val first = newAccount("a@web.de", "webde", 10).apply { automaticCheckIntervalMinutes = 30; save(preferences) }
        val second = newAccount("b@gmx.net", "gmxnet", 20).apply { save(preferences, false) }

        val read = preferences.getAccount(first.uuid)!!
        assertEquals(30, read.automaticCheckIntervalMinutes)
        assertTrue(read.isWEBDE)
        // Numbers start at 0 and follow the save order, so the second account gets 1.
        assertEquals(listOf(0, 1), preferences.accounts.map { it.accountNumber })
        assertEquals(second.uuid, preferences.getAccount(second.id)!!.uuid)
        assertEquals("token", read.loginToken)
    }

    @Test
    fun lastEnteredIsTheMostRecentlyEnteredAccount() {
        // With no account saved, the last-entered id is 0.
        assertEquals(0L, preferences.lastEnteredAccountId)
        newAccount("a@web.de", "webde", 30).save(preferences)
        val later = newAccount("b@web.de", "webde", 40).apply { save(preferences) }
        // The account entered at 40 wins over the one entered at 30.
        assertEquals(later.id, preferences.lastEnteredAccountId)
    }

    @Test
    fun accountByNameIgnoresCaseAndHonoursTheBrand() {
        val account = newAccount("User@web.de", "webde", 1).apply { save(preferences) }
        // A null brand matches any brand, and the login is compared ignoring case.
        assertEquals(account, preferences.getAccountByName("user@WEB.de", null))
        assertEquals(account, preferences.getAccountByName("user@web.de", "webde"))
        // The same login under another brand finds nothing.
        assertNull(preferences.getAccountByName("user@web.de", "gmxnet"))
    }

    @Test
    fun deletedAccountIsGoneWithItsSettings() {
        val account = newAccount("a@web.de", "webde", 1).apply { save(preferences) }
        preferences.setLastUsedAccountId(account.id)
        preferences.deleteAccount(account)
        assertNull(preferences.getAccount(account.uuid))
        // The last-used id is cleared with the account, so the default passed in comes back.
        assertEquals(-333L, preferences.getLastUsedAccountId(-333L))
        // No stored key may still begin with the deleted account's uuid.
        assertTrue(preferences.preferences.all.keys.none { it.startsWith(account.uuid) })
    }
}
