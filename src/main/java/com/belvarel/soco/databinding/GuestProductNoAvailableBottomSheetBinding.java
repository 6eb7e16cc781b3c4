/*
 * Binds the views of the guest_product_no_available_bottom_sheet layout to typed fields, so
 * callers can reach each child without their own findViewById calls. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up all eleven child ids in
 * a fixed order and calls the private constructor only when every one is found. The resulting
 * object holds final references, so it stays tied to one inflated tree for its whole life.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GuestProductNoAvailableBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final View dashedView;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final ConstraintLayout guestLoginMsgLayout;

  @NonNull
  public final TextView guestMsg1Tv;

  @NonNull
  public final TextView guestMsg2Tv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final RecyclerView productNotAvailableRecycler;

  @NonNull
  public final TextView storeMsgTv;

  /**
   * Named view as it stands; it maps to R.id.view and is held as a plain View with no narrower
   * type.
   */
  @NonNull
  public final View view;

  /**
   * Private, so an instance can only come from bind, which passes only views it has checked for
   * null.
   */
  private GuestProductNoAvailableBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull View dashedView, @NonNull TextView dot1,
      @NonNull TextView dot2, @NonNull ConstraintLayout guestLoginMsgLayout,
      @NonNull TextView guestMsg1Tv, @NonNull TextView guestMsg2Tv, @NonNull TextView headerTv,
      @NonNull RecyclerView productNotAvailableRecycler, @NonNull TextView storeMsgTv,
      @NonNull View view) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dashedView = dashedView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.guestLoginMsgLayout = guestLoginMsgLayout;
    this.guestMsg1Tv = guestMsg1Tv;
    this.guestMsg2Tv = guestMsg2Tv;
    this.headerTv = headerTv;
    this.productNotAvailableRecycler = productNotAvailableRecycler;
    this.storeMsgTv = storeMsgTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestProductNoAvailableBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestProductNoAvailableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to work out layout
    // params. Attaching, when asked, is done by the explicit addView below, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.guest_product_no_available_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestProductNoAvailableBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and then breaks out of this block on null, so reaching the return
    // means all eleven views exist. For example, if dashed_view is absent, id holds
    // R.id.dashed_view when control leaves, and the message below names that view.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dashed_view;
      View dashedView = ViewBindings.findChildViewById(rootView, id);
      if (dashedView == null) {
        break missingId;
      }

      id = R.id.dot_1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.guest_login_msg_layout;
      ConstraintLayout guestLoginMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginMsgLayout == null) {
        break missingId;
      }

      id = R.id.guest_msg_1_tv;
      TextView guestMsg1Tv = ViewBindings.findChildViewById(rootView, id);
      if (guestMsg1Tv == null) {
        break missingId;
      }

      id = R.id.guest_msg_2_tv;
      TextView guestMsg2Tv = ViewBindings.findChildViewById(rootView, id);
      if (guestMsg2Tv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.product_not_available_recycler;
      RecyclerView productNotAvailableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productNotAvailableRecycler == null) {
        break missingId;
      }

      id = R.id.store_msg_tv;
      TextView storeMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (storeMsgTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, so bind fits
      // only roots of this layout.
      return new GuestProductNoAvailableBottomSheetBinding((LinearLayout) rootView, closeIv,
          dashedView, dot1, dot2, guestLoginMsgLayout, guestMsg1Tv, guestMsg2Tv, headerTv,
          productNotAvailableRecycler, storeMsgTv, view);
    }
    // Turns the failing id into its resource name, of the form package:id/entry, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
