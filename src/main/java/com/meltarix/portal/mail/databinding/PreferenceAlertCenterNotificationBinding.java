/*
 * Wraps the alert notification layout as a view binding: a FrameLayout root holding one
 * ComposeView. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * the ComposeView by id and throws with the id's resource name when it is absent, so a binding
 * exists only once its view was found.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.R;

public final class PreferenceAlertCenterNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeViewAlert;

  private PreferenceAlertCenterNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeViewAlert) {
    this.rootView = rootView;
    this.composeViewAlert = composeViewAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceAlertCenterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceAlertCenterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because LayoutInflater returns the parent instead of the new
    // view when asked to attach. The view is added by hand below, so bind still receives the
    // layout's own root. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.preference_alert_center_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceAlertCenterNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view_alert;
      ComposeView composeViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (composeViewAlert == null) {
        break missingId;
      }

      return new PreferenceAlertCenterNotificationBinding((FrameLayout) rootView, composeViewAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
