package com.meltarix.portal.ui.main;

import com.meltarix.portal.model.Folder;

/**
 * A screen in the main tab that shows one folder's content. Java, so Kotlin callers read it as
 * the property currentFolder while implementors override getCurrentFolder().
 */
public interface FolderIdProvider {
    Folder getCurrentFolder();
}
