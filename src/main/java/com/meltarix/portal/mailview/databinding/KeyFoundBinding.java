/*
 * Binds the key_found layout in one step. Both inflate variants inflate the layout and pass the
 * root to bind. bind looks up the four child views by id and either returns a binding that holds
 * them or throws, naming the first one missing. The root must be a LinearLayout.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mailview.R;

/**
 * Typed references to the views of key_found, the public-key import request shown in a mail.
 */
public final class KeyFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button keyFoundAccept;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView pgpInvitationText;

  @NonNull
  public final ProgressBar progress;

  private KeyFoundBinding(@NonNull LinearLayout rootView, @NonNull Button keyFoundAccept,
      @NonNull ImageView lockImage, @NonNull TextView pgpInvitationText,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.keyFoundAccept = keyFoundAccept;
    this.lockImage = lockImage;
    this.pgpInvitationText = pgpInvitationText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout's root, not the parent.
    // It is added by hand only when asked, and a null parent with attachToParent true fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.key_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyFoundBinding bind(@NonNull View rootView) {
    // This holds the id being looked up, so the error below names the view that was not found.
    int id;
    // Each break leaves this block and falls through to the throw; only a full match returns.
    missingId: {
      id = R.id.key_found_accept;
      Button keyFoundAccept = ViewBindings.findChildViewById(rootView, id);
      if (keyFoundAccept == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.pgp_invitation_text;
      TextView pgpInvitationText = ViewBindings.findChildViewById(rootView, id);
      if (pgpInvitationText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new KeyFoundBinding((LinearLayout) rootView, keyFoundAccept, lockImage,
          pgpInvitationText, progress);
    }
    // The resource name has the package:type/entry form, for example ending in id/progress when
    // only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
