/*
 * Binds the bottom_sheet_product_oos layout to typed, final references: a close image, a header
 * text, a RecyclerView, a store message text, a plain View and a text view named vnBtnDelete.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up every child by id in a fixed order
 * and then either builds the holder or throws. The private constructor sets each field once, so a
 * binding always refers to the views it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BottomSheetProductOosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final RecyclerView productNotAvailableRecycler;

  @NonNull
  public final TextView tvStoreMsgOos;

  @NonNull
  public final View view;

  @NonNull
  public final TextView vnBtnDelete;

  private BottomSheetProductOosBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull TextView headerTv,
      @NonNull RecyclerView productNotAvailableRecycler, @NonNull TextView tvStoreMsgOos,
      @NonNull View view, @NonNull TextView vnBtnDelete) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.headerTv = headerTv;
    this.productNotAvailableRecycler = productNotAvailableRecycler;
    this.tvStoreMsgOos = tvStoreMsgOos;
    this.view = view;
    this.vnBtnDelete = vnBtnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductOosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductOosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand below means the returned root is always the layout
    // root. A given parent still supplies layout params. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_product_oos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductOosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Example: if header_tv is absent, closeIv is found first, id becomes R.id.header_tv and the
      // null check breaks out. The exception then names header_tv, and the views after it are
      // never looked up.
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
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

      id = R.id.tv_store_msg_oos;
      TextView tvStoreMsgOos = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMsgOos == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vn_btn_delete;
      TextView vnBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (vnBtnDelete == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new BottomSheetProductOosBinding((LinearLayout) rootView, closeIv, headerTv,
          productNotAvailableRecycler, tvStoreMsgOos, view, vnBtnDelete);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
