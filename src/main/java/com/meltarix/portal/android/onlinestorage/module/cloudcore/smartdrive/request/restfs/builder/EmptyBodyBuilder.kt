/*
 * Body builder for requests that send no body. buildBody gives null, and the builder has no state
 * to parcel, so CREATOR simply makes a new instance.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder

import android.os.Parcel
import android.os.Parcelable

/**
 * The body of a request that sends none.
 */
class EmptyBodyBuilder : AbstractBodyBuilder() {

    override fun buildBody(): String? = null

    /**
     * There are no fields, so nothing is written and CREATOR reads nothing back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyBodyBuilder> {
            override fun createFromParcel(source: Parcel) = EmptyBodyBuilder()
            override fun newArray(size: Int) = arrayOfNulls<EmptyBodyBuilder>(size)
        }
    }
}
