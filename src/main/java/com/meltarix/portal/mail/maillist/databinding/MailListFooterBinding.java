/*
 * Binds the list footer, a FrameLayout holding a ProgressBar and a TextView. bind looks both up by
 * ID and throws with the name of the first one it cannot find. The inflate overloads build the
 * view tree and pass its root to bind, so a holder exists only when both children were found.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meltarix.portal.mail.maillist.R;

/**
 * Holds typed references to the views in R.layout.mail_list_footer, whose root is a
 * FrameLayout.
 */
public final class MailListFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressLoadingMoreMessages;

  @NonNull
  public final TextView txtLoadMoreMessages;

  /**
   * Private, so callers must go through inflate or bind, both of which verify the children first.
   */
  private MailListFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressLoadingMoreMessages, @NonNull TextView txtLoadMoreMessages) {
    this.rootView = rootView;
    this.progressLoadingMoreMessages = progressLoadingMoreMessages;
    this.txtLoadMoreMessages = txtLoadMoreMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the FrameLayout's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the parent is used only for layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mail_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListFooterBinding bind(@NonNull View rootView) {
    // Assigned before every lookup; after a break it holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.progress_loading_more_messages;
      // Checked first, so if both children were missing, the message would name
      // progress_loading_more_messages.
      ProgressBar progressLoadingMoreMessages = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingMoreMessages == null) {
        break missingId;
      }

      id = R.id.txt_load_more_messages;
      TextView txtLoadMoreMessages = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMoreMessages == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups; a root that is not a FrameLayout throws
      // ClassCastException.
      return new MailListFooterBinding((FrameLayout) rootView, progressLoadingMoreMessages, txtLoadMoreMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
