/*
 * Sends a PATCH to the share, addressed by the share id, which serves as this operation's resource
 * id. It then writes the same values into the local share row. Both the request body and
 * syncLocalDB take their values from the ShareDetail given to the constructor, not from the
 * server's answer.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

/**
 * Changes a share's write permission, notifications and expiry (PATCH of the share by its id) and writes them
 * into the local share row. A share without expiry is sent as -1.
 */
class UpdateShareOperation(accountId: AccountId, private val shareDetail: ShareDetail) :
    AbstractRestFSOperation<ResponseShareDetail>(PATH, Method.PATCH, null, accountId, shareDetail.shareId) {

    override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(ResponseShareDetail::class.java)

    override fun builder(): AbstractBodyBuilder = object : AbstractBodyBuilder() {
        // For example, writable true, notifications off and no expiry give
        // {"permission":{"writable":true,"notificationsEnabled":false},"expirationMillis":-1}.
        override fun buildBody(): String = ObjectMapper().writeValueAsString(
            mapOf(
                "permission" to mapOf(
                    "writable" to shareDetail.writable,
                    "notificationsEnabled" to shareDetail.notificationsEnabled
                ),
                "expirationMillis" to (shareDetail.expirationDate ?: -1L)
            )
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        override fun describeContents() = 0
    }

    /**
     * The answer is not read. The row matching the share uri is updated, and 0 or 1 affected rows
     * both count as valid, so a share that is not stored locally is no failure.
     */
    override fun syncLocalDB(context: Context, response: ResponseShareDetail?, headers: Map<String, String>) {
        // Locally a missing expiry stays null rather than -1; ResourceHelper counts both null and
        // values up to 0 as a share that never expires.
        val update = ContentProviderOperation.newUpdate(Contract.getBaseResourceShareUri(accountId))
            .withSelection("shareUri = ?", arrayOf(resourceId))
            .withValue("writable", shareDetail.writable)
            .withValue("notificationsEnabled", shareDetail.notificationsEnabled)
            .withValue("expirationMillis", shareDetail.expirationDate)
            .build()
        execute(context.contentResolver, listOf(ContentProviderOperationWrapper("UPDATE SHARE $resourceId", update, 0, 1)))
    }

    private companion object {
        const val PATH = "share/__RESID__"
    }
}
