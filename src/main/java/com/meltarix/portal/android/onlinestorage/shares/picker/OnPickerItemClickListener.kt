package com.meltarix.portal.android.onlinestorage.shares.picker

interface OnPickerItemClickListener {
    fun onPickerItemClicked(pickerItem: PickerItem.AppItem)
}
