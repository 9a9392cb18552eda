/*
 * Binds the expiry-days info row, which holds one settings button and one text view, to typed
 * fields. bind finds both views by ID under the root and throws with the resource name of
 * whichever is missing first. The inflate overloads create the row and then defer to bind, so the
 * same checks apply however the holder is obtained.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.maillist.R;

/**
 * Holds typed references to the views in R.layout.mail_list_expire_days_info_item, whose root is a
 * LinearLayout.
 */
public final class MailListExpireDaysInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button expireDaysSettingsButton;

  @NonNull
  public final TextView expireDaysText;

  /**
   * Private; bind is the only caller, and it passes views that are already known to be present.
   */
  private MailListExpireDaysInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button expireDaysSettingsButton, @NonNull TextView expireDaysText) {
    this.rootView = rootView;
    this.expireDaysSettingsButton = expireDaysSettingsButton;
    this.expireDaysText = expireDaysText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added by hand,
    // and a null parent then raises a NullPointerException.
    View root = inflater.inflate(R.layout.mail_list_expire_days_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once break leaves the labelled block, it still carries
    // the ID that came back null.
    int id;
    missingId: {
      id = R.id.expire_days_settings_button;
      Button expireDaysSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysSettingsButton == null) {
        break missingId;
      }

      id = R.id.expire_days_text;
      TextView expireDaysText = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysText == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root of another type throws
      // ClassCastException at this point.
      return new MailListExpireDaysInfoItemBinding((LinearLayout) rootView, expireDaysSettingsButton,
          expireDaysText);
    }
    // Example: a layout without expire_days_text gives a message ending in that ID's full resource
    // name, such as package:id/expire_days_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
