/*
 * Gives typed access to the twenty views of one mail row under a FrameLayout root: four
 * LinearLayout rows, five TextViews, eight ImageView icons, a contact badge, an attachment view
 * and a ComposeView. bind looks up all twenty by ID, in alphabetical order of the IDs, and throws
 * at the first one that is absent, naming it in the message. Both inflate overloads create the row
 * and then defer to bind, so a holder exists only when the layout supplied every child. Callers
 * then read and change the views through the public final fields.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView;
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeView;

/**
 * Holds typed references to the views in R.layout.mail_list_item, whose root is a
 * FrameLayout.
 */
public final class MailListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the contact_badge ID, which the native ad row also uses for a CriteoMediaView; each
   * binding searches only its own root, so the two never mix.
   */
  @NonNull
  public final ContactBadgeView contactBadge;

  @NonNull
  public final LinearLayout contentOfMailitem;

  @NonNull
  public final TextView customFolderNameOfCategoryMailTextView;

  @NonNull
  public final LinearLayout deleteConfirmationVisibleLayout;

  /**
   * A ComposeView, so whatever it shows is set through Compose content rather than through child
   * views in the layout.
   */
  @NonNull
  public final ComposeView discountOfferLayout;

  @NonNull
  public final LinearLayout fourthRowLinearLayout;

  /**
   * The first of six ImageViews declared in a row; pgpIcon and trustedSeal are the other two
   * ImageView fields.
   */
  @NonNull
  public final ImageView imgAnsweredIcon;

  @NonNull
  public final ImageView imgAttachmentIcon;

  @NonNull
  public final ImageView imgForwardedIcon;

  @NonNull
  public final ImageView imgPriorityIcon;

  @NonNull
  public final ImageView imgStarredIcon;

  @NonNull
  public final ImageView imgSyncFailed;

  /**
   * Typed as MailListAttachmentView, so the view with this ID must be that class or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MailListAttachmentView inlineAttachmentsView;

  @NonNull
  public final ImageView pgpIcon;

  @NonNull
  public final LinearLayout trustedImagesRowLinearLayout;

  @NonNull
  public final ImageView trustedSeal;

  /**
   * One of five TextView fields; with customFolderNameOfCategoryMailTextView, these are all the
   * text views that bind requires.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubject;

  /**
   * Twenty-one parameters, many of them sharing a type: four LinearLayouts, eight ImageViews and
   * five TextViews. Their order must match the call in bind, because swapping two views of the
   * same type would compile and silently bind the wrong widget.
   */
  private MailListItemBinding(@NonNull FrameLayout rootView, @NonNull ContactBadgeView contactBadge, @NonNull LinearLayout contentOfMailitem, @NonNull TextView customFolderNameOfCategoryMailTextView, @NonNull LinearLayout deleteConfirmationVisibleLayout, @NonNull ComposeView discountOfferLayout, @NonNull LinearLayout fourthRowLinearLayout, @NonNull ImageView imgAnsweredIcon, @NonNull ImageView imgAttachmentIcon, @NonNull ImageView imgForwardedIcon, @NonNull ImageView imgPriorityIcon, @NonNull ImageView imgStarredIcon, @NonNull ImageView imgSyncFailed, @NonNull MailListAttachmentView inlineAttachmentsView, @NonNull ImageView pgpIcon, @NonNull LinearLayout trustedImagesRowLinearLayout, @NonNull ImageView trustedSeal, @NonNull TextView txtDate, @NonNull TextView txtFrom, @NonNull TextView txtMessage, @NonNull TextView txtSubject) {
    this.rootView = rootView;
    this.contactBadge = contactBadge;
    this.contentOfMailitem = contentOfMailitem;
    this.customFolderNameOfCategoryMailTextView = customFolderNameOfCategoryMailTextView;
    this.deleteConfirmationVisibleLayout = deleteConfirmationVisibleLayout;
    this.discountOfferLayout = discountOfferLayout;
    this.fourthRowLinearLayout = fourthRowLinearLayout;
    this.imgAnsweredIcon = imgAnsweredIcon;
    this.imgAttachmentIcon = imgAttachmentIcon;
    this.imgForwardedIcon = imgForwardedIcon;
    this.imgPriorityIcon = imgPriorityIcon;
    this.imgStarredIcon = imgStarredIcon;
    this.imgSyncFailed = imgSyncFailed;
    this.inlineAttachmentsView = inlineAttachmentsView;
    this.pgpIcon = pgpIcon;
    this.trustedImagesRowLinearLayout = trustedImagesRowLinearLayout;
    this.trustedSeal = trustedSeal;
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
    this.txtMessage = txtMessage;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the FrameLayout root's layout_ attributes have nothing to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the row is added by hand, and a
    // null parent then throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.mail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListItemBinding bind(@NonNull View rootView) {
    // Set before each of the twenty lookups, so after a break it holds the ID whose view was not
    // found.
    int id;
    missingId: {
      id = R.id.contact_badge;
      // Lookups run in alphabetical order of the IDs, from contact_badge to txt_subject. When
      // several views are missing, only the one that comes first alphabetically is reported; for
      // example, a layout without both img_starred_icon and txt_date reports img_starred_icon.
      ContactBadgeView contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      id = R.id.content_of_mailitem;
      LinearLayout contentOfMailitem = ViewBindings.findChildViewById(rootView, id);
      if (contentOfMailitem == null) {
        break missingId;
      }

      id = R.id.custom_folder_name_of_category_mail_text_view;
      TextView customFolderNameOfCategoryMailTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFolderNameOfCategoryMailTextView == null) {
        break missingId;
      }

      id = R.id.delete_confirmation_visible_layout;
      LinearLayout deleteConfirmationVisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmationVisibleLayout == null) {
        break missingId;
      }

      id = R.id.discount_offer_layout;
      // A plain ComposeView is enough for the check; any view with this ID that is a ComposeView,
      // including a subclass, passes.
      ComposeView discountOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountOfferLayout == null) {
        break missingId;
      }

      id = R.id.fourth_row_linear_layout;
      LinearLayout fourthRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.img_answered_icon;
      ImageView imgAnsweredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAnsweredIcon == null) {
        break missingId;
      }

      id = R.id.img_attachment_icon;
      ImageView imgAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.img_forwarded_icon;
      ImageView imgForwardedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardedIcon == null) {
        break missingId;
      }

      id = R.id.img_priority_icon;
      ImageView imgPriorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPriorityIcon == null) {
        break missingId;
      }

      id = R.id.img_starred_icon;
      ImageView imgStarredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStarredIcon == null) {
        break missingId;
      }

      id = R.id.img_sync_failed;
      // Like every icon above, this is required: a layout that omits it stops bind even if the
      // rest of the row is complete.
      ImageView imgSyncFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncFailed == null) {
        break missingId;
      }

      id = R.id.inline_attachments_view;
      MailListAttachmentView inlineAttachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (inlineAttachmentsView == null) {
        break missingId;
      }

      id = R.id.pgp_icon;
      ImageView pgpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pgpIcon == null) {
        break missingId;
      }

      id = R.id.trusted_images_row_linear_layout;
      LinearLayout trustedImagesRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (trustedImagesRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.trusted_seal;
      ImageView trustedSeal = ViewBindings.findChildViewById(rootView, id);
      if (trustedSeal == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_from;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_subject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all twenty children are found, so a root of another
      // type fails here with ClassCastException, not with the missing-view message.
      return new MailListItemBinding((FrameLayout) rootView, contactBadge, contentOfMailitem, customFolderNameOfCategoryMailTextView, deleteConfirmationVisibleLayout, discountOfferLayout, fourthRowLinearLayout, imgAnsweredIcon, imgAttachmentIcon, imgForwardedIcon, imgPriorityIcon, imgStarredIcon, imgSyncFailed, inlineAttachmentsView, pgpIcon, trustedImagesRowLinearLayout, trustedSeal, txtDate, txtFrom, txtMessage, txtSubject);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
