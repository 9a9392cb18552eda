// Stand-in for androidx.recyclerview:recyclerview-selection, not served by any registry here.
// Written from the app's callers; only the members they use.
package androidx.recyclerview.selection;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The tracker that SelectionTracker.Builder builds: a key set guarded by the selection predicate. */
class DefaultSelectionTracker<K> extends SelectionTracker<K> {
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private final String stateKey;
    private final SelectionPredicate<K> predicate;
    private final StorageStrategy<K> storage;

    DefaultSelectionTracker(String selectionId, SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
        this.stateKey = "androidx.recyclerview.selection:" + selectionId;
        this.predicate = predicate;
        this.storage = storage;
    }

    @Override
    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    @Override
    public @NonNull Selection<K> getSelection() {
        return selection;
    }

    @Override
    public boolean isSelected(@Nullable K key) {
        return key != null && selection.contains(key);
    }

    @Override
    public boolean select(@NonNull K key) {
        if (!change(key, true)) return false;
        notifyChanged();
        return true;
    }

    @Override
    public boolean deselect(@NonNull K key) {
        if (!change(key, false)) return false;
        notifyChanged();
        return true;
    }

    @Override
    public boolean setItemsSelected(@NonNull Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            changed |= change(key, selected);
        }
        if (changed) notifyChanged();
        return changed;
    }

    @Override
    public boolean clearSelection() {
        if (selection.isEmpty()) return false;
        for (K key : new ArrayList<>(selection.keys)) {
            selection.keys.remove(key);
            for (SelectionObserver<K> observer : observers) observer.onItemStateChanged(key, false);
        }
        notifyChanged();
        return true;
    }

    @Override
    public void addObserver(@NonNull SelectionObserver<K> observer) {
        observers.add(observer);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle state) {
        if (!selection.isEmpty()) {
            state.putBundle(stateKey, storage.asBundle(selection.keys));
        }
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle state) {
        Bundle saved = state == null ? null : state.getBundle(stateKey);
        Set<K> keys = saved == null ? null : storage.asSelection(saved);
        if (keys == null || keys.isEmpty()) return;
        for (K key : keys) change(key, true);
        for (SelectionObserver<K> observer : observers) observer.onSelectionRestored();
    }

    private boolean change(K key, boolean selected) {
        if (selection.contains(key) == selected) return false;
        if (!predicate.canSetStateForKey(key, selected)) return false;
        // With a predicate that refuses multiple selection, a second key is refused here and the
        // current one stays, whereas the library's tracker clears the current selection and
        // selects the new key.
        if (selected && !selection.isEmpty() && !predicate.canSelectMultiple()) return false;
        if (selected) selection.keys.add(key); else selection.keys.remove(key);
        for (SelectionObserver<K> observer : observers) observer.onItemStateChanged(key, selected);
        return true;
    }

    private void notifyChanged() {
        for (SelectionObserver<K> observer : observers) observer.onSelectionChanged();
    }
}
