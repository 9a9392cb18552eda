// Stand-in for com.futuremind.recyclerviewfastscroll (recyclerviewfastscroll), not served by any registry here.
// Written from the app's callers; only the members they use.
package com.futuremind.recyclerviewfastscroll;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the handle a {@link FastScroller} shows, and hears when the user grabs and releases it.
 */
public abstract class ScrollerViewProvider {

    public abstract View provideHandleView(ViewGroup container);

    public void onHandleGrabbed() {
    }

    public void onHandleReleased() {
    }
}
