package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Watches the local resource tables of the account selected at subscription.
 */
class RepositoryHelper(
    context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    private val contentResolver = context.applicationContext.contentResolver

    /**
     * Emits once per change until cancelled; with no selected account it completes at once.
     */
    fun observeDatabaseChanges(): Flowable<DatabaseChangedEvent> = Flowable.create({ emitter ->
        val accountId = onlineStorageAccountManager.selectedAccountId
        if (accountId == null) {
            emitter.onComplete()
            return@create
        }
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                emitter.onNext(DatabaseChangedEvent)
            }
        }
        contentResolver.registerContentObserver(Contract.getBaseAccountUri(accountId), true, observer)
        emitter.setCancellable { contentResolver.unregisterContentObserver(observer) }
    }, BackpressureStrategy.LATEST)
}
