package com.meltarix.portal.android.onlinestorage.adapter.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.SelectionTracker;

import java.util.Set;

/**
 * Selection of list items of type T as the cloud screens see it, whatever keys the list selects by. Kotlin
 * callers read the getters as properties (selectedResources, selectedResourcesCount, selectedResource).
 */
public interface CloudSelectionTracker<T> {

    @NonNull
    Set<T> getSelectedResources();

    int getSelectedResourcesCount();

    /**
     * One of the selected items, or null when nothing is selected.
     */
    @Nullable
    T getSelectedResource();

    boolean isSelected(@Nullable T resource);

    boolean hasSelection();

    boolean areAllItemsSelected();

    /**
     * @return true when the selection changed.
     */
    boolean select(T resource);

    void selectAll();

    /**
     * Selects an unselected item and deselects a selected one; true when the selection changed.
     */
    boolean toggleSelection(T resource);

    /**
     * @return true when there was a selection to clear.
     */
    boolean clearSelection();

    void onSaveInstanceState(@NonNull Bundle state);

    void onRestoreInstanceState(@Nullable Bundle state);

    void addObserver(@NonNull SelectionTracker.SelectionObserver<?> observer);
}
