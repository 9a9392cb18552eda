/*
 * Describes a RestFS GET for one resource with its meta, answered as a ResponseInfo.
 * SmartDriveCommunicator.execute sends it and parses the answer with getResponseType. The
 * operation can be written to and restored from a Parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

/**
 * Reads one resource with its meta. The slim client has no local tables, so nothing is stored.
 */
class SlimResourceInfoOperation : AbstractRestFSOperation<ResponseInfo> {

    /**
     * Restores an operation that was written to a Parcel, as CREATOR does.
     */
    constructor(parcel: Parcel) : super(parcel)

    constructor(resourceId: String) : super(PATH, AbstractRestFSOperation.Method.GET, null, null, resourceId)

    /**
     * Jackson reads the body as a plain ResponseInfo.
     */
    override fun getResponseType(factory: TypeFactory): JavaType = factory.constructType(ResponseInfo::class.java)

    override fun builder(): AbstractBodyBuilder = EmptyBodyBuilder()

    /**
     * Nothing is stored, so the answer reaches the caller only through the result of execute.
     */
    override fun syncLocalDB(context: Context, response: ResponseInfo?, headers: Map<String, String>) = Unit

    companion object {
        private const val PATH = "resource/__RESID__?option=meta"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SlimResourceInfoOperation> {
            override fun createFromParcel(parcel: Parcel) = SlimResourceInfoOperation(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SlimResourceInfoOperation>(size)
        }
    }
}
