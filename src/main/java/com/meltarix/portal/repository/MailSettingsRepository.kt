package com.meltarix.portal.repository

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailSettingsRestInterface
import com.meltarix.portal.network.responses.MailSettingsResponse
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

/**
 * Keeps the account's one-inbox choice in step with its mail settings on the server: a change made
 * here is sent at once; the server's value is read back at most once per [SYNC_INTERVAL_MILLIS].
 */
class MailSettingsRepository @Inject constructor(
    private val mailCommunicatorProvider: Lazy<MailCommunicatorProvider>,
    context: Context,
    private val preferences: Preferences,
    private val timeRetriever: TimeRetriever
) {

    private val syncTimes = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val sending = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Sends the change in the background, so that the caller saves its account at once, before another
     * change to the account (as the expanded categories) is saved and then overwritten.
     */
    fun setOneInboxActive(accountUuid: String, active: Boolean) = sending.launch {
        val account = preferences.getAccount(accountUuid) ?: return@launch
        runCatching {
            service(account).updateMailSettings(MailSettingsResponse(oneInboxActive = active)).execute()
        }.onSuccess { response ->
            if (!response.isSuccessful) Timber.w("Mail settings update answered %d", response.code())
        }.onFailure { Timber.w(it, "Mail settings update failed") }
    }

    /**
     * Reads the server's settings onto the account when the last read is older than the interval;
     * [onFinished] runs after a successful read only.
     */
    suspend fun synchronizeIfNecessary(account: Account, onFinished: suspend () -> Unit) {
        val now = timeRetriever.currentTimeMillis
        if (now - syncTimes.getLong(account.uuid, 0L) < SYNC_INTERVAL_MILLIS) return
        val settings = withContext(Dispatchers.IO) {
            runCatching { service(account).getMailSettings().execute() }
                .onFailure { Timber.w(it, "Mail settings request failed") }
                .getOrNull()
                ?.takeIf { it.isSuccessful }
                ?.body()
        } ?: return
        // the account as saved meanwhile: neither what was saved during the request nor a choice the user
        // made after it began is undone by its older answer
        val saved = preferences.getAccount(account.uuid) ?: return
        settings.oneInboxActive?.takeIf { saved.lastTimeUserToggledOneInbox < now }?.let { saved.isOneInboxChosen = it }
        saved.save(preferences)
        syncTimes.edit { putLong(account.uuid, now) }
        onFinished()
    }

    private fun service(account: Account) =
        mailCommunicatorProvider.get().getAuthenticatedMailService(account.id, MailSettingsRestInterface::class.java)

    private companion object {
        const val PREFERENCES_NAME = "mail_settings_sync"
        const val SYNC_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L
    }
}
