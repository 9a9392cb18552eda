package com.meltarix.portal.android.onlinestorage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider

/**
 * Creates the rows of a file list from one layout, so the screen picks the look (list or grid) and how rows
 * react to touches.
 */
abstract class ViewHolderCreator<T : RecyclerView.ViewHolder> {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createHolder(view: View, glideRequestBuilderProvider: ListGlideRequestBuilderProvider): T

    fun create(parent: ViewGroup, glideRequestBuilderProvider: ListGlideRequestBuilderProvider): T =
        createHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false), glideRequestBuilderProvider)
}
