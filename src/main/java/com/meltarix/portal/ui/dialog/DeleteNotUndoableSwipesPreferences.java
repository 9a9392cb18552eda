package com.meltarix.portal.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Whether a swipe that cannot be undone (in trash or spam) deletes right away, after the user
 * chose "never ask again" in the swipe confirmation dialog.
 */
public class DeleteNotUndoableSwipesPreferences {

    static final String KEY_DIRECTLY_DELETE_NOT_UNDOABLE_SWIPES = "directly_delete_not_undoable_swipes";

    private final SharedPreferences preferences;

    public DeleteNotUndoableSwipesPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public boolean getDirectlyDeleteNotUndoableSwipes() {
        return preferences.getBoolean(KEY_DIRECTLY_DELETE_NOT_UNDOABLE_SWIPES, false);
    }

    public void setDirectlyDeleteNotUndoableSwipes(boolean directlyDelete) {
        preferences.edit().putBoolean(KEY_DIRECTLY_DELETE_NOT_UNDOABLE_SWIPES, directlyDelete).apply();
    }
}
