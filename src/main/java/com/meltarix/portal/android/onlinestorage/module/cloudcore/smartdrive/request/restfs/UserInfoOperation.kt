/*
 * Fetches the user info of one account and hands a non-null answer to UserAccountInfoManager to
 * keep; nothing is written to the resource tables. The operation can be sent through a Parcel: the
 * parcel constructor and CREATOR restore it from what the base class wrote.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UserAccountInfoManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

/**
 * Fetches the account's user info (quotas, service id) with a GET; the answer is kept for the account by
 * [UserAccountInfoManager].
 */
class UserInfoOperation : AbstractRestFSOperation<Userinfo> {

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The path has no resource placeholder, so an empty resource id is passed.
     */
    constructor(accountId: AccountId) : super(PATH, Method.GET, null, accountId, "")

    override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(Userinfo::class.java)

    override fun builder(): AbstractBodyBuilder = EmptyBodyBuilder()

    override fun syncLocalDB(context: Context, response: Userinfo?, headers: Map<String, String>) {
        // A null answer leaves the stored user info as it was.
        if (response != null) {
            UserAccountInfoManager(context, accountId).store(response)
        }
    }

    companion object {
        const val PATH = "userinfo"

        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoOperation> = object : Parcelable.Creator<UserInfoOperation> {
            // Restores the operation from the fields the base class wrote; this class stores
            // nothing of its own.
            override fun createFromParcel(parcel: Parcel): UserInfoOperation = UserInfoOperation(parcel)
            override fun newArray(size: Int): Array<UserInfoOperation?> = arrayOfNulls(size)
        }
    }
}
