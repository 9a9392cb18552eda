/*
 * Collects resource keys and sends them as one JSON list. The list is the builder's only state and
 * is also what goes through a Parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The body of a request on several resources: `{"resources": [...]}`.
 */
class ResourceListBuilder() : AbstractBodyBuilder() {

    val resources: MutableList<String?> = mutableListOf()

    private constructor(parcel: Parcel) : this() {
        // A null list from the parcel leaves the builder empty.
        parcel.createStringArrayList()?.let { resources.addAll(it) }
    }

    fun addResources(vararg resourceKeys: String) {
        resources.addAll(resourceKeys)
    }

    /**
     * After addResources("a", "b") the body is {"resources":["a","b"]}; with no keys it is
     * {"resources":[]}.
     */
    override fun buildBody(): String = ObjectMapper().writeValueAsString(mapOf("resources" to resources))

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(resources)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceListBuilder> {
            override fun createFromParcel(source: Parcel) = ResourceListBuilder(source)
            override fun newArray(size: Int) = arrayOfNulls<ResourceListBuilder>(size)
        }
    }
}
