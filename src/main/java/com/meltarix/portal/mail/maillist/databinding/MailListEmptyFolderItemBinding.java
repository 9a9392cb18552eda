/*
 * Gives typed access to the four views of the empty-folder row: a button, a divider, an image and
 * a text. bind looks each one up by ID under the given root and stops at the first that is absent.
 * When a lookup fails, bind throws a NullPointerException that names the missing resource. Both
 * inflate overloads create the view tree first and then hand its root to bind, so every path to an
 * instance goes through the same checks.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meltarix.portal.mail.maillist.R;

/**
 * Holds typed references to the views in R.layout.mail_list_empty_folder_item, whose root is a
 * LinearLayout.
 */
public final class MailListEmptyFolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emptyFolderButton;

  @NonNull
  public final View emptyFolderDivider;

  @NonNull
  public final ImageView emptyFolderImage;

  @NonNull
  public final TextView emptyFolderText;

  /**
   * Private; instances come only from bind, after all four children have been found.
   */
  private MailListEmptyFolderItemBinding(@NonNull LinearLayout rootView, @NonNull Button emptyFolderButton, @NonNull View emptyFolderDivider, @NonNull ImageView emptyFolderImage, @NonNull TextView emptyFolderText) {
    this.rootView = rootView;
    this.emptyFolderButton = emptyFolderButton;
    this.emptyFolderDivider = emptyFolderDivider;
    this.emptyFolderImage = emptyFolderImage;
    this.emptyFolderText = emptyFolderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListEmptyFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListEmptyFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated; attaching happens on the next
    // line, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.mail_list_empty_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListEmptyFolderItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.empty_folder_button;
      Button emptyFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderButton == null) {
        break missingId;
      }

      id = R.id.empty_folder_divider;
      // Typed as a plain View, so any widget carrying this ID satisfies the check.
      View emptyFolderDivider = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderDivider == null) {
        break missingId;
      }

      id = R.id.empty_folder_image;
      ImageView emptyFolderImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderImage == null) {
        break missingId;
      }

      id = R.id.empty_folder_text;
      TextView emptyFolderText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a non-LinearLayout root with
      // every child present fails here with ClassCastException instead of the missing-view
      // message.
      return new MailListEmptyFolderItemBinding((LinearLayout) rootView, emptyFolderButton, emptyFolderDivider, emptyFolderImage, emptyFolderText);
    }
    // Checks run in the order above, so if both empty_folder_image and empty_folder_text were
    // absent, only empty_folder_image would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
