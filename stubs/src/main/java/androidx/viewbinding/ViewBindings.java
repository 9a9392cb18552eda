// Stand-in for androidx.databinding:viewbinding (published only on Google's repository), not served by any registry here.
// Written from the generated binding classes that call it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Lookups used by generated binding classes. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** Finds the view with the given id below rootView (rootView itself is not matched). */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(@NonNull View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
