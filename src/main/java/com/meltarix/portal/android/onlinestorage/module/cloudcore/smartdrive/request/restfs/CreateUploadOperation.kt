/*
 * Creates an upload slot for a new file in a folder. The constructor keeps the file name, and
 * builder() turns it into a JSON POST body. The operation travels between components as a
 * Parcelable: writeToParcel writes its fields, and the parcel constructor reads them back in the
 * same order. The folder id is given to the base class both as the parent and as the resource id.
 * The local database is left untouched.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder

/**
 * Asks RestFS for an upload address for a new file [name] in the folder [parentResourceId]; an existing file of
 * that name is kept and the new one renamed by the server. Nothing is stored locally: the folder is read again
 * once the upload is through.
 */
class CreateUploadOperation : AbstractRestFSOperation<UploadResource> {

    private val name: String

    constructor(parcel: Parcel) : super(parcel) {
        // Reads the name after the base class has read its own fields; a null string becomes an
        // empty name.
        name = parcel.readString().orEmpty()
    }

    constructor(accountId: AccountId, parentResourceId: String, name: String) :
        super(PATH, Method.POST, parentResourceId, accountId, parentResourceId) {
        this.name = name
    }

    override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(UploadResource::class.java)

    override fun builder(): AbstractBodyBuilder = UploadBodyBuilder(name)

    override fun syncLocalDB(context: Context, response: UploadResource?, headers: Map<String, String>) = Unit

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The base fields must be written before the name, because that is the order in which the
        // parcel constructor reads them.
        super.writeToParcel(out, flags)
        out.writeString(name)
    }

    private class UploadBodyBuilder(private val name: String) : AbstractBodyBuilder() {
        override fun buildBody(): String =
            ORM.writeValueAsString(mapOf("name" to name, "resourceType" to "File", "conflictBehaviour" to "RENAME"))

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        override fun describeContents() = 0
    }

    companion object {
        private const val PATH = "resource/__RESID__/children?option=upload"
        private val ORM = com.fasterxml.jackson.databind.ObjectMapper()

        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateUploadOperation> {
            override fun createFromParcel(parcel: Parcel) = CreateUploadOperation(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CreateUploadOperation>(size)
        }
    }
}
