/*
 * Holds final references to the views of the mail_view_fragment layout, including two nested
 * bindings that wrap sub-trees of it. inflate creates the layout without attaching it, optionally
 * adds it to a parent, and passes the root to bind; bind also accepts an already inflated root.
 * bind looks up each required ID in a fixed order and hands the header and key-import sub-trees to
 * their own bind methods. It reads the coordinator straight from the root instead of searching for
 * it. A failed lookup raises a NullPointerException naming the first missing ID, while a failure
 * inside the header's bind throws from there.
 */
package com.meltarix.portal.mailview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView;
import com.meltarix.portal.mailview.R;
import com.meltarix.portal.mailview.ui.MessageScrollView;
import com.meltarix.portal.mailview.ui.MessageWebView;

/**
 * Instances come only from bind. The two binding-typed fields expose views inside their sub-trees
 * through those bindings rather than as plain views.
 */
public final class MailViewFragmentBinding implements ViewBinding {
  /**
   * Same object as mailViewCoordinator: both are the root view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout attachmentListContainer;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final View attachmentsSeparator;

  @NonNull
  public final FloatingActionButton fabReply;

  /**
   * A binding rather than a view; bind finds the view with ID key_import_request and hands it to
   * KeyFoundBinding.bind.
   */
  @NonNull
  public final KeyFoundBinding keyImportRequest;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layMVFcontainer;

  /**
   * Wraps the view found under ID layMessageHeader. ElementMessageHeaderBinding.bind requires that
   * view to be a LinearLayout containing all twenty-three of its own IDs.
   */
  @NonNull
  public final ElementMessageHeaderBinding layMessageHeader;

  @NonNull
  public final LinearLayout layoutSignature;

  @NonNull
  public final CoordinatorLayout mailViewCoordinator;

  @NonNull
  public final MailListEmptyView mailViewLoadingFailed;

  @NonNull
  public final FrameLayout mailViewLoadingFailedContainer;

  @NonNull
  public final MessageWebView messageView;

  @NonNull
  public final FrameLayout pgpContainerView;

  @NonNull
  public final MessageScrollView scrollView;

  @NonNull
  public final View signatureDivider;

  @NonNull
  public final FrameLayout smartInboxView;

  @NonNull
  public final MaterialTextView txtLoadingProgress;

  @NonNull
  public final MaterialTextView txtMailEmptyText;

  @NonNull
  public final MaterialTextView txtSignature;

  /**
   * Called only from bind once every lookup has succeeded, which backs the NonNull marks on the
   * fields.
   */
  private MailViewFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout attachmentListContainer, @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull View attachmentsSeparator, @NonNull FloatingActionButton fabReply,
      @NonNull KeyFoundBinding keyImportRequest, @NonNull LinearLayout layLoading,
      @NonNull RelativeLayout layMVFcontainer, @NonNull ElementMessageHeaderBinding layMessageHeader,
      @NonNull LinearLayout layoutSignature, @NonNull CoordinatorLayout mailViewCoordinator,
      @NonNull MailListEmptyView mailViewLoadingFailed,
      @NonNull FrameLayout mailViewLoadingFailedContainer, @NonNull MessageWebView messageView,
      @NonNull FrameLayout pgpContainerView, @NonNull MessageScrollView scrollView,
      @NonNull View signatureDivider, @NonNull FrameLayout smartInboxView,
      @NonNull MaterialTextView txtLoadingProgress, @NonNull MaterialTextView txtMailEmptyText,
      @NonNull MaterialTextView txtSignature) {
    this.rootView = rootView;
    this.attachmentListContainer = attachmentListContainer;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attachmentsSeparator = attachmentsSeparator;
    this.fabReply = fabReply;
    this.keyImportRequest = keyImportRequest;
    this.layLoading = layLoading;
    this.layMVFcontainer = layMVFcontainer;
    this.layMessageHeader = layMessageHeader;
    this.layoutSignature = layoutSignature;
    this.mailViewCoordinator = mailViewCoordinator;
    this.mailViewLoadingFailed = mailViewLoadingFailed;
    this.mailViewLoadingFailedContainer = mailViewLoadingFailedContainer;
    this.messageView = messageView;
    this.pgpContainerView = pgpContainerView;
    this.scrollView = scrollView;
    this.signatureDivider = signatureDivider;
    this.smartInboxView = smartInboxView;
    this.txtLoadingProgress = txtLoadingProgress;
    this.txtMailEmptyText = txtMailEmptyText;
    this.txtSignature = txtSignature;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null or addView throws, and the view is added before bind runs.
    View root = inflater.inflate(R.layout.mail_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailViewFragmentBinding bind(@NonNull View rootView) {
    // id tracks the ID most recently tried, so after a break the throw below reports exactly the
    // view that was absent.
    int id;
    // A break skips the return and lands on the throw after this labeled block; reaching the end
    // of the lookups returns from inside it.
    missingId: {
      id = R.id.attachment_list_container;
      // findChildViewById returns null when no view with this ID is found under rootView, and the
      // first null ends the search, leaving later IDs unchecked.
      FrameLayout attachmentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentListContainer == null) {
        break missingId;
      }

      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachmentsSeparator;
      View attachmentsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsSeparator == null) {
        break missingId;
      }

      id = R.id.fab_reply;
      FloatingActionButton fabReply = ViewBindings.findChildViewById(rootView, id);
      if (fabReply == null) {
        break missingId;
      }

      id = R.id.key_import_request;
      View keyImportRequest = ViewBindings.findChildViewById(rootView, id);
      if (keyImportRequest == null) {
        break missingId;
      }
      // Runs as soon as its root view is found, so an exception thrown by KeyFoundBinding.bind
      // leaves this method before the remaining IDs are checked. The missingId message here covers
      // only the case where the key_import_request view itself is absent.
      KeyFoundBinding binding_keyImportRequest = KeyFoundBinding.bind(keyImportRequest);

      id = R.id.layLoading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.layMVFcontainer;
      RelativeLayout layMVFcontainer = ViewBindings.findChildViewById(rootView, id);
      if (layMVFcontainer == null) {
        break missingId;
      }

      id = R.id.layMessageHeader;
      View layMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (layMessageHeader == null) {
        break missingId;
      }
      // A header missing one of its own views throws from ElementMessageHeaderBinding.bind with
      // that inner ID. For example, a header without bcc reports id/bcc, not layMessageHeader.
      // That method also casts this view to LinearLayout, so any other type throws
      // ClassCastException.
      ElementMessageHeaderBinding binding_layMessageHeader = ElementMessageHeaderBinding.bind(layMessageHeader);

      id = R.id.layoutSignature;
      LinearLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      // No lookup is needed because the coordinator is the root itself. This cast and the one in
      // the return both require rootView to be a CoordinatorLayout and throw ClassCastException
      // otherwise. It leaves id untouched, so a later failure still reports the right ID.
      CoordinatorLayout mailViewCoordinator = (CoordinatorLayout) rootView;

      id = R.id.mail_view_loading_failed;
      MailListEmptyView mailViewLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (mailViewLoadingFailed == null) {
        break missingId;
      }

      id = R.id.mail_view_loading_failed_container;
      FrameLayout mailViewLoadingFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailViewLoadingFailedContainer == null) {
        break missingId;
      }

      id = R.id.messageView;
      MessageWebView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.pgp_container_view;
      FrameLayout pgpContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pgpContainerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MessageScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signatureDivider;
      View signatureDivider = ViewBindings.findChildViewById(rootView, id);
      if (signatureDivider == null) {
        break missingId;
      }

      id = R.id.smart_inbox_view;
      FrameLayout smartInboxView = ViewBindings.findChildViewById(rootView, id);
      if (smartInboxView == null) {
        break missingId;
      }

      id = R.id.txtLoadingProgress;
      MaterialTextView txtLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingProgress == null) {
        break missingId;
      }

      id = R.id.txtMailEmptyText;
      MaterialTextView txtMailEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (txtMailEmptyText == null) {
        break missingId;
      }

      id = R.id.txtSignature;
      MaterialTextView txtSignature = ViewBindings.findChildViewById(rootView, id);
      if (txtSignature == null) {
        break missingId;
      }

      // Both nested bindings are passed where the constructor expects them, so callers reach
      // header and key-import views through those objects.
      return new MailViewFragmentBinding((CoordinatorLayout) rootView, attachmentListContainer,
          attachmentsRecyclerView, attachmentsSeparator, fabReply, binding_keyImportRequest,
          layLoading, layMVFcontainer, binding_layMessageHeader, layoutSignature,
          mailViewCoordinator, mailViewLoadingFailed, mailViewLoadingFailedContainer, messageView,
          pgpContainerView, scrollView, signatureDivider, smartInboxView, txtLoadingProgress,
          txtMailEmptyText, txtSignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so a missing fab_reply produces a
    // message ending in id/fab_reply.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
