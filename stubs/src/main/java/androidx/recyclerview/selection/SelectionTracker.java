// Stand-in for androidx.recyclerview:recyclerview-selection, which no registry here serves.
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the selected keys of a list and tells observers about changes.
 *
 * @param <K> type of the selection keys
 */
public abstract class SelectionTracker<K> {

    public abstract void addObserver(@NonNull SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    @NonNull
    public abstract Selection<K> getSelection();

    public abstract boolean isSelected(@Nullable K key);

    /** @return true when the key was not selected before */
    public abstract boolean select(@NonNull K key);

    /** @return true when the key was selected before */
    public abstract boolean deselect(@NonNull K key);

    /** @return true when there was a selection to clear */
    public abstract boolean clearSelection();

    public abstract void onSaveInstanceState(@NonNull Bundle state);

    public abstract void onRestoreInstanceState(@Nullable Bundle state);

    /**
     * Receives selection changes; every callback does nothing unless overridden.
     */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }
}
