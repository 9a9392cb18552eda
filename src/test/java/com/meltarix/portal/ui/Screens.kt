package com.meltarix.portal.ui

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds: the screens' view models work on background threads.
 * Counted in steps, as the sandbox's clock moves with the looper, not with the background threads.
 */
fun waitUntil(what: String = "condition", done: () -> Boolean) {
    var steps = 0
    while (!done() && steps++ < 400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
    }
    assertTrue("waited for $what", done())
}

/** Stores an account as the login does (system account, then the app's settings), for screens that call no service. */
fun storeAccount(app: android.content.Context, email: String = "user@webde.example"): com.meltarix.portal.account.Account {
    val account = com.meltarix.portal.account.Account().apply {
        loginName = email
        this.email = email
        euebrand = "webde"
        storeUri = "rest://token@webde:80"
    }
    android.accounts.AccountManager.get(app).addAccountExplicitly(account.getAndroidAccount(app), null, null)
    account.save(com.meltarix.portal.injection.ComponentProvider.getApplicationComponent().preferences)
    return account
}

/** The application's WorkManager would otherwise be reused by later tests. */
fun resetWorkManager() = com.meltarix.portal.LocalBackend.resetWorkManager()
