package com.meltarix.portal.android.onlinestorage.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

/**
 * Lets the user choose the cloud folder that files go to: files from the device or another app are uploaded
 * there ([OPERATION_ADD]), cloud files are copied or moved there ([OPERATION_COPY], [OPERATION_MOVE]).
 * The folder list is a [TargetOperationFragment]; its arguments are this screen's intent extras, with
 * [EXTRA_OPERATION] always set and, for an upload, [Intent.EXTRA_STREAM] always an ArrayList of Uri (empty when
 * another app shared text, [Intent.EXTRA_TEXT]).
 */
open class TargetOperationActivity : BaseFileListActivity() {

    @Inject
    override lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var cloudSnackbar: CloudSnackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_fragment_host)
        setSupportActionBar(findViewById<Toolbar>(R.id.cloud_fragment_host_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val operation = intent.getStringExtra(EXTRA_OPERATION) ?: OPERATION_ADD
        setTitle(
            when (operation) {
                OPERATION_COPY -> R.string.cloud_target_title_copy
                OPERATION_MOVE -> R.string.cloud_target_title_move
                else -> R.string.cloud_target_title_upload
            }
        )
        if (savedInstanceState != null) {
            return
        }
        val arguments = fragmentArguments(intent, operation)
        if (arguments == null) {
            // Nothing came along that could go into a folder; the user leaves through the up button.
            cloudSnackbar.show(findViewById<View>(R.id.cloud_fragment_host_container), R.string.cloud_target_nothing_to_add)
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.cloud_fragment_host_container,
                TargetOperationFragment().apply { this.arguments = arguments },
                FRAGMENT_TAG
            )
            .commit()
    }

    override fun onResume() {
        super.onResume()
        tracker.callTracker(getPixel())
    }

    /**
     * The page impression this target list reports.
     */
    open fun getPixel(): TrackerSection = TrackerSection.PI_TARGET_LIST

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_OPERATION = "operation"
        /** The name an upload of one file is given (the mail's attachment name when saving it to the cloud). */
        const val EXTRA_FILE_NAME = "key_file_name"
        const val OPERATION_ADD = "add"
        const val OPERATION_COPY = "copy"
        const val OPERATION_MOVE = "move"

        /** The cloud files to copy or move (ArrayList of [Resource]). */
        const val EXTRA_RESOURCES = "resources"

        /** The folder the files to copy or move are in, or absent when they come from several folders. */
        const val EXTRA_CURRENT_FOLDER_ID = "current_folder_id"

        /** Whether the folder the files come from may be chosen as the target too (a copy next to the original). */
        const val EXTRA_ALLOW_CURRENT_FOLDER = "allow_current_folder"

        private const val FRAGMENT_TAG = "TargetOperationFragment"

        /**
         * An intent that uploads [uris] into the folder the user chooses.
         */
        @JvmStatic
        fun getAddIntent(context: Context, uris: List<Uri>): Intent =
            Intent(context, TargetOperationActivity::class.java)
                .putExtra(EXTRA_OPERATION, OPERATION_ADD)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        @JvmStatic
        @JvmOverloads
        fun startActivityForCopy(
            fragment: Fragment,
            resources: ArrayList<Resource>,
            currentFolderId: String?,
            allowCurrentFolder: Boolean = false
        ) {
            fragment.startActivity(
                getOperationIntent(fragment.requireContext(), OPERATION_COPY, resources, currentFolderId)
                    .putExtra(EXTRA_ALLOW_CURRENT_FOLDER, allowCurrentFolder)
            )
        }

        /**
         * Moving into the folder the files are in changes nothing, so that folder is never a target.
         */
        @JvmStatic
        fun startActivityForMove(fragment: Fragment, resources: ArrayList<Resource>, currentFolderId: String?) {
            fragment.startActivity(
                getOperationIntent(fragment.requireContext(), OPERATION_MOVE, resources, currentFolderId)
                    .putExtra(EXTRA_ALLOW_CURRENT_FOLDER, false)
            )
        }

        private fun getOperationIntent(
            context: Context,
            operation: String,
            resources: ArrayList<Resource>,
            currentFolderId: String?
        ): Intent =
            Intent(context, TargetOperationActivity::class.java)
                .putExtra(EXTRA_OPERATION, operation)
                .putParcelableArrayListExtra(EXTRA_RESOURCES, resources)
                .putExtra(EXTRA_CURRENT_FOLDER_ID, currentFolderId)

        /**
         * The folder list's arguments, or null when the intent holds nothing to upload, copy or move.
         * A share from another app brings one file (ACTION_SEND), several (ACTION_SEND_MULTIPLE) or text.
         */
        @Suppress("DEPRECATION")
        private fun fragmentArguments(intent: Intent, operation: String): Bundle? {
            val arguments = Bundle(intent.extras ?: Bundle())
            arguments.putString(EXTRA_OPERATION, operation)
            if (operation != OPERATION_ADD) {
                val resources = intent.getParcelableArrayListExtra<Resource>(EXTRA_RESOURCES)
                return arguments.takeIf { !resources.isNullOrEmpty() }
            }
            val uris = when (val stream = intent.extras?.get(Intent.EXTRA_STREAM)) {
                is Uri -> listOf(stream)
                is ArrayList<*> -> stream.filterIsInstance<Uri>()
                else -> emptyList()
            }
            arguments.putParcelableArrayList(Intent.EXTRA_STREAM, ArrayList(uris))
            val hasContent = uris.isNotEmpty() || !intent.getCharSequenceExtra(Intent.EXTRA_TEXT).isNullOrBlank()
            return arguments.takeIf { hasContent }
        }
    }
}
