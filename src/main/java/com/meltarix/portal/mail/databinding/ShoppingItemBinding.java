/*
 * Holds typed references to the views of the shopping_item layout, whose top view is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand it to bind; bind can also
 * be called on a view inflated elsewhere, as long as it has the same structure. bind looks up
 * thirteen child views by ID in a fixed order and throws on the first missing one, so every
 * @NonNull field of a returned binding is set. The root appears twice: as the private rootView and
 * as the public shoppingItemLayout field.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.R;

public final class ShoppingItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final MaterialTextView mailModificationDate;

  @NonNull
  public final MaterialTextView noOfShipmentsText;

  @NonNull
  public final MaterialTextView orderDetails;

  @NonNull
  public final LinearLayout shipmentViewContainer;

  @NonNull
  public final AppCompatImageView shopLogoIcon;

  /**
   * A constraint helper rather than a visible widget, yet it is looked up and required like the
   * other views, so the layout must declare it with this ID.
   */
  @NonNull
  public final Barrier shopLogoIconOrderDetailsBottomBarrier;

  @NonNull
  public final MaterialTextView shopName;

  /**
   * The same object as rootView, exposed publicly; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout shoppingItemLayout;

  @NonNull
  public final ImageView trustedSeal;

  @NonNull
  public final MaterialTextView unreadMailCount;

  @NonNull
  public final MaterialTextView unreadMailDateSeparator;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View unreadMailIndicator;

  /**
   * Private; instances come only from bind after every looked-up argument has passed its null
   * check.
   */
  private ShoppingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout dateLayout, @NonNull MaterialTextView mailModificationDate,
      @NonNull MaterialTextView noOfShipmentsText, @NonNull MaterialTextView orderDetails,
      @NonNull LinearLayout shipmentViewContainer, @NonNull AppCompatImageView shopLogoIcon,
      @NonNull Barrier shopLogoIconOrderDetailsBottomBarrier,
      @NonNull MaterialTextView shopName, @NonNull ConstraintLayout shoppingItemLayout,
      @NonNull ImageView trustedSeal, @NonNull MaterialTextView unreadMailCount,
      @NonNull MaterialTextView unreadMailDateSeparator, @NonNull View unreadMailIndicator) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dateLayout = dateLayout;
    this.mailModificationDate = mailModificationDate;
    this.noOfShipmentsText = noOfShipmentsText;
    this.orderDetails = orderDetails;
    this.shipmentViewContainer = shipmentViewContainer;
    this.shopLogoIcon = shopLogoIcon;
    this.shopLogoIconOrderDetailsBottomBarrier = shopLogoIconOrderDetailsBottomBarrier;
    this.shopName = shopName;
    this.shoppingItemLayout = shoppingItemLayout;
    this.trustedSeal = trustedSeal;
    this.unreadMailCount = unreadMailCount;
    this.unreadMailDateSeparator = unreadMailDateSeparator;
    this.unreadMailIndicator = unreadMailIndicator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the item's own
    // ConstraintLayout; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.shopping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null leaves the block with id set to the ID that failed; the statements
    // after the block build the exception from it.
    missingId: {
      id = R.id.arrow;
      // Searches the root's descendants only; because lookups run in this order, if both arrow and
      // shop_name are missing the error names arrow.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.mail_modification_date;
      MaterialTextView mailModificationDate = ViewBindings.findChildViewById(rootView, id);
      if (mailModificationDate == null) {
        break missingId;
      }

      id = R.id.no_of_shipments_text;
      MaterialTextView noOfShipmentsText = ViewBindings.findChildViewById(rootView, id);
      if (noOfShipmentsText == null) {
        break missingId;
      }

      id = R.id.order_details;
      MaterialTextView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.shipment_view_container;
      LinearLayout shipmentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipmentViewContainer == null) {
        break missingId;
      }

      id = R.id.shop_logo_icon;
      AppCompatImageView shopLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIcon == null) {
        break missingId;
      }

      id = R.id.shop_logo_icon_order_details_bottom_barrier;
      Barrier shopLogoIconOrderDetailsBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoIconOrderDetailsBottomBarrier == null) {
        break missingId;
      }

      id = R.id.shop_name;
      MaterialTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // Taken from the root itself with a cast instead of a lookup, so it needs no null check; a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout shoppingItemLayout = (ConstraintLayout) rootView;

      id = R.id.trusted_seal;
      ImageView trustedSeal = ViewBindings.findChildViewById(rootView, id);
      if (trustedSeal == null) {
        break missingId;
      }

      id = R.id.unread_mail_count;
      MaterialTextView unreadMailCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMailCount == null) {
        break missingId;
      }

      id = R.id.unread_mail_date_separator;
      MaterialTextView unreadMailDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (unreadMailDateSeparator == null) {
        break missingId;
      }

      id = R.id.unread_mail_indicator;
      View unreadMailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadMailIndicator == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; rootView and shoppingItemLayout receive the same view.
      return new ShoppingItemBinding((ConstraintLayout) rootView, arrow, dateLayout,
          mailModificationDate, noOfShipmentsText, orderDetails, shipmentViewContainer, shopLogoIcon,
          shopLogoIconOrderDetailsBottomBarrier, shopName, shoppingItemLayout, trustedSeal,
          unreadMailCount, unreadMailDateSeparator, unreadMailIndicator);
    }
    // Resolves the failed numeric ID to its resource name, e.g. the entry for trusted_seal, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
