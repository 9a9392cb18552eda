/*
 * Binds the inbox ad row: a brand icon, a LinearLayout of images and a sender TextView, under a
 * LinearLayout root. bind looks up the three children by ID and throws with the resource name of
 * the first one missing. Both inflate overloads build the view tree and then hand its root to
 * bind, so every holder has passed the same checks.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meltarix.portal.mail.maillist.R;

/**
 * Holds typed references to the views in R.layout.mail_list_inbox_item, whose root is a
 * LinearLayout.
 */
public final class MailListInboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inboxAdBrandIcon;

  /**
   * Typed as LinearLayout, so the lookup in bind passes only if the view with this ID really is
   * one; a different widget with the same ID causes a ClassCastException.
   */
  @NonNull
  public final LinearLayout inboxAdImages;

  @NonNull
  public final TextView inboxAdSender;

  /**
   * Private; bind alone calls it, with all three children already confirmed.
   */
  private MailListInboxItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView inboxAdBrandIcon,
      @NonNull LinearLayout inboxAdImages, @NonNull TextView inboxAdSender) {
    this.rootView = rootView;
    this.inboxAdBrandIcon = inboxAdBrandIcon;
    this.inboxAdImages = inboxAdImages;
    this.inboxAdSender = inboxAdSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mail_list_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListInboxItemBinding bind(@NonNull View rootView) {
    // Always set to the ID about to be looked up, so a break leaves it pointing at the missing
    // view.
    int id;
    missingId: {
      id = R.id.inbox_ad_brand_icon;
      ImageView inboxAdBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxAdBrandIcon == null) {
        break missingId;
      }

      id = R.id.inbox_ad_images;
      // A LinearLayout both here and at the root, but the root is never matched by this lookup
      // because it searches by the inbox_ad_images ID.
      LinearLayout inboxAdImages = ViewBindings.findChildViewById(rootView, id);
      if (inboxAdImages == null) {
        break missingId;
      }

      id = R.id.inbox_ad_sender;
      TextView inboxAdSender = ViewBindings.findChildViewById(rootView, id);
      if (inboxAdSender == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type throws
      // ClassCastException here.
      return new MailListInboxItemBinding((LinearLayout) rootView, inboxAdBrandIcon, inboxAdImages,
          inboxAdSender);
    }
    // Example: with inbox_ad_brand_icon present but inbox_ad_images missing, the message names
    // inbox_ad_images and inbox_ad_sender is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
