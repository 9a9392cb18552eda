/*
 * Holds typed references to the mail list screen: the categories header, the swipe-to-dismiss area
 * and its item, the refresh container with the RecyclerView, the empty view, two FrameLayout slots
 * and the new-mail button. bind checks nine children by ID in a fixed order and throws with the
 * name of the first one it cannot find. The root CoordinatorLayout is not looked up; it is stored
 * both as the private root and as mailListSnackbarContainer. Both inflate overloads create the
 * tree and then call bind.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView;
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout;
import com.meltarix.portal.ui.maillist.oneinbox.CategoriesHeaderLayout;
import com.meltarix.portal.ui.maillist.view.SwipeToDismissLayout;

/**
 * Holds typed references to the views in R.layout.mail_list_fragment, whose root is a
 * CoordinatorLayout that also serves as the snackbar container.
 */
public final class MailListFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot() exposes it with the CoordinatorLayout type, and it is the same object as
   * mailListSnackbarContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CategoriesHeaderLayout categoriesHeaderLayout;

  @NonNull
  public final SwipeToDismissLayout pclSwipeLayout;

  @NonNull
  public final PCLItemView pclItem;

  @NonNull
  public final MailSwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView mailListView;

  @NonNull
  public final MailListEmptyView mailListEmptyView;

  /**
   * adFragment and fabContainer share the type FrameLayout and sit next to each other in the
   * constructor, so swapping the two arguments would still compile.
   */
  @NonNull
  public final FrameLayout adFragment;

  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final ExtendedFloatingActionButton newMailButton;

  /**
   * Not found by ID: bind fills this field with the root view itself.
   */
  @NonNull
  public final CoordinatorLayout mailListSnackbarContainer;

  /**
   * Private; bind passes the root twice, first as rootView and last as mailListSnackbarContainer.
   */
  private MailListFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull CategoriesHeaderLayout categoriesHeaderLayout, @NonNull SwipeToDismissLayout pclSwipeLayout, @NonNull PCLItemView pclItem, @NonNull MailSwipeRefreshLayout swipeContainer, @NonNull RecyclerView mailListView, @NonNull MailListEmptyView mailListEmptyView, @NonNull FrameLayout adFragment, @NonNull FrameLayout fabContainer, @NonNull ExtendedFloatingActionButton newMailButton, @NonNull CoordinatorLayout mailListSnackbarContainer) {
    this.rootView = rootView;
    this.categoriesHeaderLayout = categoriesHeaderLayout;
    this.pclSwipeLayout = pclSwipeLayout;
    this.pclItem = pclItem;
    this.swipeContainer = swipeContainer;
    this.mailListView = mailListView;
    this.mailListEmptyView = mailListEmptyView;
    this.adFragment = adFragment;
    this.fabContainer = fabContainer;
    this.newMailButton = newMailButton;
    this.mailListSnackbarContainer = mailListSnackbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the CoordinatorLayout's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the root is added by hand, and
    // a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.mail_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nine lookups, so after a break it names the child that came
    // back null.
    int id;
    missingId: {
      id = R.id.categories_header_layout;
      // Checks run top to bottom, so when several children are absent only the first in this
      // sequence is reported; for example, a layout lacking both mail_list_view and
      // new_mail_button reports mail_list_view.
      CategoriesHeaderLayout categoriesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderLayout == null) {
        break missingId;
      }

      id = R.id.pcl_swipe_layout;
      SwipeToDismissLayout pclSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pclSwipeLayout == null) {
        break missingId;
      }

      id = R.id.pcl_item;
      // Looked up from the root like every other child, so it is found wherever it sits under the
      // root, not only inside pclSwipeLayout.
      PCLItemView pclItem = ViewBindings.findChildViewById(rootView, id);
      if (pclItem == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      MailSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.mail_list_view;
      RecyclerView mailListView = ViewBindings.findChildViewById(rootView, id);
      if (mailListView == null) {
        break missingId;
      }

      id = R.id.mail_list_empty_view;
      MailListEmptyView mailListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mailListEmptyView == null) {
        break missingId;
      }

      id = R.id.ad_fragment;
      FrameLayout adFragment = ViewBindings.findChildViewById(rootView, id);
      if (adFragment == null) {
        break missingId;
      }

      id = R.id.fab_container;
      FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.new_mail_button;
      ExtendedFloatingActionButton newMailButton = ViewBindings.findChildViewById(rootView, id);
      if (newMailButton == null) {
        break missingId;
      }

      // Both casts of rootView run only after all nine children are found; a root that is not a
      // CoordinatorLayout then throws ClassCastException.
      return new MailListFragmentBinding((CoordinatorLayout) rootView, categoriesHeaderLayout, pclSwipeLayout, pclItem, swipeContainer, mailListView, mailListEmptyView, adFragment, fabContainer, newMailButton, (CoordinatorLayout) rootView);
    }
    // Reached only through a break; the message carries the full resource name of the first
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
