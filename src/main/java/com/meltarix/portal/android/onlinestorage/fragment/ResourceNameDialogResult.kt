package com.meltarix.portal.android.onlinestorage.fragment

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * What the name dialog answers: a new name for an existing resource, a name for a new folder, or a refused name.
 */
sealed class ResourceNameDialogResult {

    data class SuccessRenaming(val resourceToRename: Resource, val newName: String) : ResourceNameDialogResult()

    data class SuccessCreating(val newName: String) : ResourceNameDialogResult()

    data class Error(val error: ResourceNameError) : ResourceNameDialogResult()
}
