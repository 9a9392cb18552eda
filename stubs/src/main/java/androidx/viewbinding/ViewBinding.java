// Stand-in for androidx.databinding:viewbinding (published only on Google's repository), not served by any registry here.
// Written from the generated binding classes that call it.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A generated class holding the views of one layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
