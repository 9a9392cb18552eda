/*
 * Binds the mail search screen's layout to typed fields: a LinearLayout root with a fragment
 * container, a swipe-to-refresh layout and a toolbar. Both inflate overloads end in bind, which
 * looks up the three views in a fixed order. It builds the binding only when all three are
 * present; otherwise it throws, naming the missing id.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltarix.portal.mail.R;

public final class SearchMailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final SwipeRefreshLayout searchSwipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchMailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerView, @NonNull SwipeRefreshLayout searchSwipeRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.searchSwipeRefresh = searchSwipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, since inflating with attach would return the parent rather than this
    // layout's root. The parent, which must be non-null when attachToParent is true, gets the view
    // afterwards.
    View root = inflater.inflate(R.layout.search_mail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMailActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out of this block reports the first view
    // missing in the order container, refresh layout, toolbar. For example, a layout with only the
    // toolbar missing reaches the throw with id set to R.id.toolbar.
    missingId: {
      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.search_swipe_refresh;
      SwipeRefreshLayout searchSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (searchSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchMailActivityBinding((LinearLayout) rootView, fragmentContainerView,
          searchSwipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
