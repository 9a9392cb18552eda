/*
 * Holds final references to the views of the element_message_header layout so callers can reach
 * them without repeating ID lookups. Either inflate creates the layout and hands its root to bind,
 * or a caller passes an already inflated root straight to bind. bind looks up each required ID
 * beneath the root in a fixed order. Only when all twenty-three are found does it pass them to the
 * private constructor, which stores them once. The first ID not found ends the lookup and raises a
 * NullPointerException naming that ID.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.QuickContactBadge;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mailview.R;

/**
 * Instances come only from bind, since the constructor is private, and every public field is final
 * and set exactly once there.
 */
public final class ElementMessageHeaderBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it, and it is never searched
   * for by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton attachmentsButton;

  @NonNull
  public final EmojiAppCompatTextView bcc;

  @NonNull
  public final TableRow bccRow;

  @NonNull
  public final EmojiAppCompatTextView cc;

  @NonNull
  public final TableRow ccRow;

  @NonNull
  public final QuickContactBadge contactAvatar;

  @NonNull
  public final LinearLayout contactHeader;

  @NonNull
  public final TableLayout details;

  @NonNull
  public final EmojiAppCompatTextView labelSubject;

  @NonNull
  public final MaterialTextView labelTimestamp;

  @NonNull
  public final MaterialButton layMailRfcHeadersButton;

  @NonNull
  public final LinearLayout mailDetails;

  @NonNull
  public final ImageView pgpIcon;

  @NonNull
  public final ImageView priorityIcon;

  @NonNull
  public final TableRow replyToRow;

  @NonNull
  public final EmojiAppCompatTextView senderText;

  @NonNull
  public final MaterialButton showDetails;

  @NonNull
  public final LinearLayout subjectHeader;

  @NonNull
  public final EmojiAppCompatTextView to;

  @NonNull
  public final TableRow toRow;

  @NonNull
  public final ImageView trustedSeal;

  @NonNull
  public final EmojiAppCompatTextView txtFrom;

  @NonNull
  public final EmojiAppCompatTextView txtReplyTo;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, which is what
   * backs the NonNull marks on the fields.
   */
  private ElementMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton attachmentsButton, @NonNull EmojiAppCompatTextView bcc,
      @NonNull TableRow bccRow, @NonNull EmojiAppCompatTextView cc, @NonNull TableRow ccRow,
      @NonNull QuickContactBadge contactAvatar, @NonNull LinearLayout contactHeader,
      @NonNull TableLayout details, @NonNull EmojiAppCompatTextView labelSubject,
      @NonNull MaterialTextView labelTimestamp, @NonNull MaterialButton layMailRfcHeadersButton,
      @NonNull LinearLayout mailDetails, @NonNull ImageView pgpIcon,
      @NonNull ImageView priorityIcon, @NonNull TableRow replyToRow,
      @NonNull EmojiAppCompatTextView senderText, @NonNull MaterialButton showDetails,
      @NonNull LinearLayout subjectHeader, @NonNull EmojiAppCompatTextView to,
      @NonNull TableRow toRow, @NonNull ImageView trustedSeal, @NonNull EmojiAppCompatTextView txtFrom,
      @NonNull EmojiAppCompatTextView txtReplyTo) {
    this.rootView = rootView;
    this.attachmentsButton = attachmentsButton;
    this.bcc = bcc;
    this.bccRow = bccRow;
    this.cc = cc;
    this.ccRow = ccRow;
    this.contactAvatar = contactAvatar;
    this.contactHeader = contactHeader;
    this.details = details;
    this.labelSubject = labelSubject;
    this.labelTimestamp = labelTimestamp;
    this.layMailRfcHeadersButton = layMailRfcHeadersButton;
    this.mailDetails = mailDetails;
    this.pgpIcon = pgpIcon;
    this.priorityIcon = priorityIcon;
    this.replyToRow = replyToRow;
    this.senderText = senderText;
    this.showDetails = showDetails;
    this.subjectHeader = subjectHeader;
    this.to = to;
    this.toRow = toRow;
    this.trustedSeal = trustedSeal;
    this.txtFrom = txtFrom;
    this.txtReplyTo = txtReplyTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root element's layout
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters. Attaching
    // happens by hand just below, before bind runs. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.element_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementMessageHeaderBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently tried, so after a break it names the view that was
    // missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw after it;
    // completing every lookup returns from inside the block instead.
    missingId: {
      id = R.id.attachmentsButton;
      // findChildViewById returns null when no view with this ID is found under rootView. Each
      // check below stops at the first such null, so IDs after it are never searched.
      MaterialButton attachmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsButton == null) {
        break missingId;
      }

      id = R.id.bcc;
      EmojiAppCompatTextView bcc = ViewBindings.findChildViewById(rootView, id);
      // If the layout lacks bcc, the block exits here with id still equal to R.id.bcc, and the
      // message below names bcc even if later views are missing too.
      if (bcc == null) {
        break missingId;
      }

      id = R.id.bcc_row;
      TableRow bccRow = ViewBindings.findChildViewById(rootView, id);
      if (bccRow == null) {
        break missingId;
      }

      id = R.id.cc;
      EmojiAppCompatTextView cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.cc_row;
      TableRow ccRow = ViewBindings.findChildViewById(rootView, id);
      if (ccRow == null) {
        break missingId;
      }

      id = R.id.contact_avatar;
      QuickContactBadge contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contact_header;
      LinearLayout contactHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactHeader == null) {
        break missingId;
      }

      id = R.id.details;
      TableLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.label_subject;
      EmojiAppCompatTextView labelSubject = ViewBindings.findChildViewById(rootView, id);
      if (labelSubject == null) {
        break missingId;
      }

      id = R.id.label_timestamp;
      MaterialTextView labelTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (labelTimestamp == null) {
        break missingId;
      }

      id = R.id.layMailRfcHeadersButton;
      MaterialButton layMailRfcHeadersButton = ViewBindings.findChildViewById(rootView, id);
      if (layMailRfcHeadersButton == null) {
        break missingId;
      }

      id = R.id.mail_details;
      LinearLayout mailDetails = ViewBindings.findChildViewById(rootView, id);
      if (mailDetails == null) {
        break missingId;
      }

      id = R.id.pgp_icon;
      ImageView pgpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pgpIcon == null) {
        break missingId;
      }

      id = R.id.priority_icon;
      ImageView priorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (priorityIcon == null) {
        break missingId;
      }

      id = R.id.reply_to_row;
      TableRow replyToRow = ViewBindings.findChildViewById(rootView, id);
      if (replyToRow == null) {
        break missingId;
      }

      id = R.id.sender_text;
      EmojiAppCompatTextView senderText = ViewBindings.findChildViewById(rootView, id);
      if (senderText == null) {
        break missingId;
      }

      id = R.id.show_details;
      MaterialButton showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.subject_header;
      LinearLayout subjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (subjectHeader == null) {
        break missingId;
      }

      id = R.id.to;
      EmojiAppCompatTextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_row;
      TableRow toRow = ViewBindings.findChildViewById(rootView, id);
      if (toRow == null) {
        break missingId;
      }

      id = R.id.trusted_seal;
      ImageView trustedSeal = ViewBindings.findChildViewById(rootView, id);
      if (trustedSeal == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      EmojiAppCompatTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txt_reply_to;
      EmojiAppCompatTextView txtReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ElementMessageHeaderBinding((LinearLayout) rootView, attachmentsButton, bcc,
          bccRow, cc, ccRow, contactAvatar, contactHeader, details, labelSubject, labelTimestamp,
          layMailRfcHeadersButton, mailDetails, pgpIcon, priorityIcon, replyToRow, senderText,
          showDetails, subjectHeader, to, toRow, trustedSeal, txtFrom, txtReplyTo);
    }
    // getResourceName returns the full package:type/entry form, so a missing bcc yields a message
    // ending in id/bcc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
