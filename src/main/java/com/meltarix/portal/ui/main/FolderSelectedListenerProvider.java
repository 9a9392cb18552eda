package com.meltarix.portal.ui.main;

import com.meltarix.portal.ui.folder.FolderSelectedListener;

/**
 * A main screen that passes folder picks (drawer, smart category header) on to its listener.
 */
public interface FolderSelectedListenerProvider {
    FolderSelectedListener getFolderSelectedListener();
}
