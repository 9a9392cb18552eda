/*
 * Wraps one inflated ad row so callers reach its two CriteoMediaView children and three TextView
 * children through final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which checks each required child in turn and either builds the holder or throws an exception
 * naming the first ID it could not find. The root MotionLayout is exposed twice: through getRoot()
 * and through the motionLayout field, which hold the same object.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.criteo.publisher.advancednative.CriteoMediaView;
import com.meltarix.portal.mail.maillist.R;

/**
 * Holds typed references to the views in R.layout.mail_list_criteo_native_inbox_item, whose root is a
 * MotionLayout.
 */
public final class MailListCriteoNativeInboxItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which narrows the ViewBinding return type to
   * MotionLayout so callers need no cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CriteoMediaView contactBadge;

  @NonNull
  public final CriteoMediaView mediaImage;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView txtAdBody;

  @NonNull
  public final TextView txtAdFrom;

  @NonNull
  public final TextView txtAdSubject;

  /**
   * Private, so bind is the only way to create a holder, and every child view handed in here has
   * already been found in the layout.
   */
  private MailListCriteoNativeInboxItemBinding(@NonNull MotionLayout rootView, @NonNull CriteoMediaView contactBadge, @NonNull CriteoMediaView mediaImage, @NonNull MotionLayout motionLayout, @NonNull TextView txtAdBody, @NonNull TextView txtAdFrom, @NonNull TextView txtAdSubject) {
    this.rootView = rootView;
    this.contactBadge = contactBadge;
    this.mediaImage = mediaImage;
    this.motionLayout = motionLayout;
    this.txtAdBody = txtAdBody;
    this.txtAdFrom = txtAdFrom;
    this.txtAdSubject = txtAdSubject;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no parent to build layout params from, and
   * the root's own layout_ attributes are not applied.
   */
  @NonNull
  public static MailListCriteoNativeInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListCriteoNativeInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent only supplies
    // layout params; the view is added by hand afterwards. Passing attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.mail_list_criteo_native_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListCriteoNativeInboxItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and break leaves the block, id still
    // names the missing view. Example: if contact_badge is found but media_image is not, id equals
    // R.id.media_image when the message is built.
    int id;
    missingId: {
      id = R.id.contact_badge;
      CriteoMediaView contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      id = R.id.media_image;
      CriteoMediaView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      // Not looked up: the root itself is the motion layout. This cast throws ClassCastException
      // as soon as bind gets a root of another type, even before the text views are checked.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.txt_ad_body;
      TextView txtAdBody = ViewBindings.findChildViewById(rootView, id);
      if (txtAdBody == null) {
        break missingId;
      }

      id = R.id.txt_ad_from;
      TextView txtAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtAdFrom == null) {
        break missingId;
      }

      id = R.id.txt_ad_subject;
      TextView txtAdSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtAdSubject == null) {
        break missingId;
      }

      return new MailListCriteoNativeInboxItemBinding((MotionLayout) rootView, contactBadge, mediaImage, motionLayout, txtAdBody, txtAdFrom, txtAdSubject);
    }
    // Reached only through a break; the numeric ID becomes its full resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
