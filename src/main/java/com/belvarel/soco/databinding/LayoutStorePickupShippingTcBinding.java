/*
 * Keeps typed references to the views of the store-pickup shipping terms layout, so callers reach
 * them without repeated lookups. Both inflate methods build the tree from
 * R.layout.layout_store_pickup_shipping_tc and pass its root to bind. bind finds each required
 * child by id and either returns a fully populated instance or throws a NullPointerException that
 * names the first id it could not find. The public fields are final and set once in the private
 * constructor, so an instance never holds a null view.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class LayoutStorePickupShippingTcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout tcInfo7Lay;

  @NonNull
  public final LinearLayout tcInfo8Lay;

  @NonNull
  public final LinearLayout tcInfo9Lay;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView tncBeautyExchange;

  @NonNull
  public final TextView tvTitleBottomsheet;

  private LayoutStorePickupShippingTcBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull NestedScrollView nsv, @NonNull LinearLayout tcInfo7Lay,
      @NonNull LinearLayout tcInfo8Lay, @NonNull LinearLayout tcInfo9Lay, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView tncBeautyExchange,
      @NonNull TextView tvTitleBottomsheet) {
    this.rootView = rootView;
    this.close = close;
    this.nsv = nsv;
    this.tcInfo7Lay = tcInfo7Lay;
    this.tcInfo8Lay = tcInfo8Lay;
    this.tcInfo9Lay = tcInfo9Lay;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.tncBeautyExchange = tncBeautyExchange;
    this.tvTitleBottomsheet = tvTitleBottomsheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStorePickupShippingTcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and leaves the root
    // detached, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorePickupShippingTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so that inflate returns the new root rather than the parent and bind
    // receives that root.
    View root = inflater.inflate(R.layout.layout_store_pickup_shipping_tc, parent, false);
    // attachToParent may be true only when parent is non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorePickupShippingTcBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: each missing view breaks out with id still
    // holding that view's id, while success returns from inside, so the code after the block runs
    // only on failure. For example, if close is found but nsv is not, id equals R.id.nsv at the
    // break and the message names nsv. Lookups run in this order, so when several views are
    // missing only the earliest one is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tc_info_7_lay;
      LinearLayout tcInfo7Lay = ViewBindings.findChildViewById(rootView, id);
      if (tcInfo7Lay == null) {
        break missingId;
      }

      id = R.id.tc_info_8_lay;
      LinearLayout tcInfo8Lay = ViewBindings.findChildViewById(rootView, id);
      if (tcInfo8Lay == null) {
        break missingId;
      }

      id = R.id.tc_info_9_lay;
      LinearLayout tcInfo9Lay = ViewBindings.findChildViewById(rootView, id);
      if (tcInfo9Lay == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.tnc_beauty_Exchange;
      TextView tncBeautyExchange = ViewBindings.findChildViewById(rootView, id);
      if (tncBeautyExchange == null) {
        break missingId;
      }

      id = R.id.tv_title_bottomsheet;
      TextView tvTitleBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomsheet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutStorePickupShippingTcBinding((LinearLayout) rootView, close, nsv,
          tcInfo7Lay, tcInfo8Lay, tcInfo9Lay, text1, text2, text3, text4, text5, text6, text7,
          text8, text9, tncBeautyExchange, tvTitleBottomsheet);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
