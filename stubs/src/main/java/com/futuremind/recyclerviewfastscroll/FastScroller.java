// Stand-in for com.futuremind.recyclerviewfastscroll (recyclerviewfastscroll), not served by any registry here.
// Written from the app's callers; only the members they use.
package com.futuremind.recyclerviewfastscroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A scrollbar handle beside a list: it follows the list's scrolling, and dragging it jumps the list to the
 * matching position.
 */
public class FastScroller extends FrameLayout {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ScrollerViewProvider viewProvider;
    private View handle;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (!dragging) {
                moveHandle(scrollProgress());
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewProvider(ScrollerViewProvider provider) {
        removeAllViews();
        viewProvider = provider;
        // Only a handle is asked for and added here, so this stub shows no bubble, while the
        // library's provider also supplies a bubble view that shows the current section's title.
        handle = provider.provideHandleView(this);
        if (handle.getParent() == null) {
            addView(handle);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handle == null || recyclerView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < handle.getX()) {
                    return false;
                }
                dragging = true;
                viewProvider.onHandleGrabbed();
                // fall through: the list jumps to where the finger is
            case MotionEvent.ACTION_MOVE:
                // Only a vertical list is tracked here, while the library's scroller also works
                // along a horizontal list.
                float range = getHeight() - handle.getHeight();
                float progress = range <= 0 ? 0f : Math.max(0f, Math.min(1f, (event.getY() - handle.getHeight() / 2f) / range));
                moveHandle(progress);
                scrollListTo(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    viewProvider.onHandleReleased();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float scrollProgress() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        return range <= 0 ? 0f : (float) recyclerView.computeVerticalScrollOffset() / range;
    }

    private void moveHandle(float progress) {
        if (handle != null) {
            handle.setY(progress * (getHeight() - handle.getHeight()));
        }
    }

    private void scrollListTo(float progress) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int position = Math.min(adapter.getItemCount() - 1, (int) (progress * adapter.getItemCount()));
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
