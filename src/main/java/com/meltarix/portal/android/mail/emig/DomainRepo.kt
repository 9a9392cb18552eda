package com.meltarix.portal.android.mail.emig

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule
import com.meltarix.portal.android.mail.emig.network.DomainFetcher
import com.meltarix.portal.android.mail.emig.room.DomainDao
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The trusted mail domains: recipients at such a domain are marked as trusted in the address
 * suggestions. The list is loaded again when it is older than a day.
 */
class DomainRepo @Inject constructor(
    @Named(EmigDomainsInjectionModule.PREFERENCES_NAME) private val sharedPreferences: SharedPreferences,
    private val domainFetcher: DomainFetcher,
    private val domainDao: DomainDao,
) {

    @WorkerThread
    fun isEmailTrusted(email: String): Boolean {
        val domain = email.substringAfterLast('@', "").trim().lowercase()
        return domain.isNotEmpty() && domainDao.isTrusted(domain) == true
    }

    /**
     * Loads the list when the last load is a day old or more; a failed load keeps the stored list
     * and is tried again next time.
     */
    @WorkerThread
    fun refreshIfOutdated(now: Long = System.currentTimeMillis()) {
        val lastRefresh = sharedPreferences.getLong(KEY_LAST_REFRESH, 0L)
        if (now - lastRefresh < REFRESH_INTERVAL_MILLIS) {
            return
        }
        try {
            val domains = domainFetcher.fetchDomains() ?: return
            domainDao.replaceAll(domains)
            sharedPreferences.edit().putLong(KEY_LAST_REFRESH, now).apply()
        } catch (e: RequestException) {
            Timber.w(e, "Trusted domains not loaded")
        } catch (e: LoginException) {
            Timber.w(e, "Trusted domains not loaded: no session")
        } catch (e: IOException) {
            Timber.w(e, "Trusted domains not loaded")
        } catch (e: AccountUnavailableException) {
            Timber.w(e, "Trusted domains not loaded: account gone")
        }
    }

    companion object {
        private const val KEY_LAST_REFRESH = "last_refresh"
        private val REFRESH_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
