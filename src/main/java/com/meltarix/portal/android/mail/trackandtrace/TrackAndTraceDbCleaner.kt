package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import javax.inject.Inject

/**
 * Removes an account's orders, shipments and order list entries (inbox ads among them) from the
 * orders database when the account leaves the app.
 */
class TrackAndTraceDbCleaner @Inject constructor(
    private val genericOrderDao: GenericOrderDao,
    private val genericOrderMetaDao: GenericOrderMetaDao,
    private val shipmentDao: ShipmentDao,
) : AccountDataHolder {

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        val accountUid = cleaningData.accountUuid
        genericOrderMetaDao.delete(genericOrderMetaDao.getAllOrders(accountUid))
        shipmentDao.deleteAll(accountUid)
        genericOrderDao.deleteAll(accountUid)
    }
}
