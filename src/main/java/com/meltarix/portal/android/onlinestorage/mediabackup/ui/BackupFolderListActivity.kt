/*
 * Screen that lists backup folders as multi-choice rows, fed and saved through
 * BackupFolderListPresenter. The presenter pushes the list through showFolders, and the save
 * button maps the checked row positions back to paths and hands them to presenter.save. The
 * presenter is attached at the end of onCreate and detached in onDestroy. Both close and the up
 * button finish the activity.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import java.io.File
import javax.inject.Inject

/**
 * Lets the user choose the device folders auto upload backs up.
 */
class BackupFolderListActivity : AccountStateAwareActivity(), BackupFolderListPresenter.View {

    @Inject
    lateinit var presenterProvider: PresenterProvider

    @Inject
    lateinit var tracker: Tracker

    private lateinit var presenter: BackupFolderListPresenter
    private lateinit var listView: ListView
    /**
     * The rows of listView follow this list's order. The list is empty until showFolders runs, so
     * a save before that sends an empty list.
     */
    private var folders: List<BackupFolderHelperTools.BackupFolder> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the inherited account manager and the fields here are
        // already set when the superclass's onCreate runs.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_backup_folder_list)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.cloud_autobackup_folders_title)
        listView = findViewById(R.id.cloud_backup_folder_list)
        listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        findViewById<Button>(R.id.cloud_backup_folder_save).setOnClickListener {
            // Row index equals folder index. For example, with folders A, B and C and rows 1 and 2
            // checked, the result is the paths of B and C.
            val chosen = folders.filterIndexed { index, _ -> listView.isItemChecked(index) }.map { it.path }
            presenter.save(chosen)
        }
        // Assigned within onCreate, before any click can reach the listener above, so the lateinit
        // is set whenever save runs.
        presenter = presenterProvider.getBackupFolderListPresenter()
        // Attaching comes after the views are set, so listView is ready if the presenter calls
        // showFolders straight away.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * The list is kept in folders so that the save listener can map checked positions back to
     * paths.
     */
    override fun showFolders(folders: List<BackupFolderHelperTools.BackupFolder>) {
        this.folders = folders
        listView.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_multiple_choice,
            folders.map { File(it.path).name.ifEmpty { it.path } }
        )
        // The checks are set after the new adapter is installed, so they apply to its rows.
        folders.forEachIndexed { index, folder -> listView.setItemChecked(index, folder.isBackedUp) }
    }

    override fun close() {
        finish()
    }

    /**
     * Returning true reports the up navigation as handled, so it only closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, BackupFolderListActivity::class.java)
    }
}
