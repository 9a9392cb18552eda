/*
 * A compound view that inflates a fixed layout into itself and offers one text setter per line,
 * plus visibility setters for the three optional lines. The row binder fills it through these
 * setters. The folder name has no visibility setter, so it stays as the layout defines it.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import de.web.mobile.android.mail.R

/**
 * The text block of a folder row: the folder name and the optional subtitles for sub folders,
 * expiry and sync.
 */
class FolderManagementItemFolderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val folderName: TextView
    private val subfolder: TextView
    private val expireDays: TextView
    private val sync: TextView

    init {
        // Set in code so the inflated lines stack vertically, since a LinearLayout is horizontal
        // by default.
        orientation = VERTICAL
        // attachToRoot is true, so the layout's views become children of this view; the
        // findViewById lookups below only find them after this call.
        LayoutInflater.from(context).inflate(R.layout.folder_management_item_folder_text_view, this, true)
        folderName = findViewById(R.id.folder_management_item_name)
        subfolder = findViewById(R.id.folder_management_item_subfolder)
        expireDays = findViewById(R.id.folder_management_item_expire_days)
        sync = findViewById(R.id.folder_management_item_sync)
    }

    fun setFolderNameText(text: CharSequence) {
        folderName.text = text
    }

    fun setSubfolderText(text: CharSequence) {
        subfolder.text = text
    }

    fun setSubfolderVisibility(visibility: Int) {
        subfolder.visibility = visibility
    }

    fun setExpireDaysText(text: CharSequence) {
        expireDays.text = text
    }

    fun setExpireDaysVisibility(visibility: Int) {
        expireDays.visibility = visibility
    }

    fun setSyncText(text: CharSequence) {
        sync.text = text
    }

    fun setSyncVisibility(visibility: Int) {
        sync.visibility = visibility
    }
}
