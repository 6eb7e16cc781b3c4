/*
 * Binds the bottom_sheet_beauty_profile_seemore layout, a LinearLayout root with a list, a close
 * image and a title text, to typed fields. The inflate overloads create the layout and pass its
 * root to bind. bind looks up the three ids in order and returns an instance only when all exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BottomSheetBeautyProfileSeemoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView beautyProfileRecycleView;

  @NonNull
  public final ImageView btmFilterImgClose;

  @NonNull
  public final TextView btmFilterTvTitle;

  private BottomSheetBeautyProfileSeemoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView beautyProfileRecycleView, @NonNull ImageView btmFilterImgClose,
      @NonNull TextView btmFilterTvTitle) {
    this.rootView = rootView;
    this.beautyProfileRecycleView = beautyProfileRecycleView;
    this.btmFilterImgClose = btmFilterImgClose;
    this.btmFilterTvTitle = btmFilterTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBeautyProfileSeemoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, producing a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBeautyProfileSeemoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attaching is handled by the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_beauty_profile_seemore, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBeautyProfileSeemoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this labelled block to the throw below, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.beautyProfileRecycleView;
      RecyclerView beautyProfileRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (beautyProfileRecycleView == null) {
        break missingId;
      }

      id = R.id.btmFilterImgClose;
      ImageView btmFilterImgClose = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterImgClose == null) {
        break missingId;
      }

      id = R.id.btmFilterTvTitle;
      TextView btmFilterTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmFilterTvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so every field is non-null.
      return new BottomSheetBeautyProfileSeemoreBinding((LinearLayout) rootView,
          beautyProfileRecycleView, btmFilterImgClose, btmFilterTvTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
