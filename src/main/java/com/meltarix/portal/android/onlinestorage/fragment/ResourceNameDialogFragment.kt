package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import javax.inject.Inject

/**
 * Asks for a name: a new name for a file or folder, or the name of a new folder. The answer (or why the name
 * was refused) goes to the [ResourceNameDialogEventBus] under the tag the dialog was opened with.
 */
class ResourceNameDialogFragment : DialogFragment() {

    @Inject
    lateinit var resourceNameDialogEventBus: ResourceNameDialogEventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val resource = BundleCompat.getParcelable(arguments, KEY_RESOURCE, Resource::class.java)
        val input = EditText(requireContext()).apply {
            isSingleLine = true
            if (savedInstanceState == null) {
                setText(resource?.name.orEmpty())
            }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(KEY_TITLE))
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val tag = arguments.getString(KEY_EVENT_TAG)!!
                resourceNameDialogEventBus.post(tag, resultFor(input.text.toString().trim(), resource))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val KEY_RESOURCE = "resource"
        private const val KEY_TITLE = "title"
        private const val KEY_EVENT_TAG = "event_tag"
        private const val MAX_NAME_LENGTH = 255
        private val INVALID_CHARACTERS = charArrayOf('/', '\\', ':', '*', '?', '"', '<', '>', '|')

        /** The answer for a typed [name]: a rename of [resource], or a new folder without one. */
        @JvmStatic
        fun resultFor(name: String, resource: Resource?): ResourceNameDialogResult = when {
            name.isEmpty() -> ResourceNameDialogResult.Error(ResourceNameError.NAME_IS_EMPTY)
            name.length > MAX_NAME_LENGTH -> ResourceNameDialogResult.Error(ResourceNameError.NAME_TOO_LONG)
            name == "." || name == ".." || name.any { it in INVALID_CHARACTERS } ->
                ResourceNameDialogResult.Error(ResourceNameError.NAME_NOT_VALID)
            resource != null -> ResourceNameDialogResult.SuccessRenaming(resource, name)
            else -> ResourceNameDialogResult.SuccessCreating(name)
        }

        @JvmStatic
        fun newRenameInstance(context: Context, resource: Resource, eventTag: String) = ResourceNameDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_RESOURCE, resource)
                putString(KEY_TITLE, context.getString(R.string.cloud_dialog_rename_title))
                putString(KEY_EVENT_TAG, eventTag)
            }
        }

        @JvmStatic
        fun newCreateFolderInstance(context: Context, eventTag: String) = ResourceNameDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, context.getString(R.string.cloud_dialog_create_folder_title))
                putString(KEY_EVENT_TAG, eventTag)
            }
        }
    }
}
