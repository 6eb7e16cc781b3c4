/*
 * Binds the bottom_sheet_more_collection layout: a LinearLayout root holding the image close, the
 * containers editLayout, makePublicLayout, removeLayout and shareLayout, the image ivEdit and two
 * TextViewBrandon labels. Both inflate overloads delegate to bind, which looks up all eight
 * children by ID in declaration order and throws on the first that is absent. The fields are
 * public and final, and callers work with them directly once bind has returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * The private constructor makes bind the only way to obtain an instance.
 */
public final class BottomSheetMoreCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed RelativeLayout, unlike the other three containers, which are LinearLayout; the view
   * under this ID must really be of that type.
   */
  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout makePublicLayout;

  @NonNull
  public final LinearLayout removeLayout;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Both label fields use TextViewBrandon from the app's own view package rather than a plain
   * TextView.
   */
  @NonNull
  public final TextViewBrandon tvEditCollection;

  @NonNull
  public final TextViewBrandon tvMakePublic;

  private BottomSheetMoreCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull RelativeLayout editLayout, @NonNull ImageView ivEdit,
      @NonNull LinearLayout makePublicLayout, @NonNull LinearLayout removeLayout,
      @NonNull LinearLayout shareLayout, @NonNull TextViewBrandon tvEditCollection,
      @NonNull TextViewBrandon tvMakePublic) {
    this.rootView = rootView;
    this.close = close;
    this.editLayout = editLayout;
    this.ivEdit = ivEdit;
    this.makePublicLayout = makePublicLayout;
    this.removeLayout = removeLayout;
    this.shareLayout = shareLayout;
    this.tvEditCollection = tvEditCollection;
    this.tvMakePublic = tvMakePublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so root stays the layout's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_more_collection, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups follow; the first null one stops the rest.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      // findChildViewById casts its result to the declared variable type, so if the view with this
      // ID is not a RelativeLayout the assignment throws ClassCastException instead of yielding
      // null.
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.make_public_layout;
      LinearLayout makePublicLayout = ViewBindings.findChildViewById(rootView, id);
      if (makePublicLayout == null) {
        break missingId;
      }

      id = R.id.remove_layout;
      LinearLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_collection;
      // Lookup is by ID only; a plain TextView under this ID would fail the same type check on
      // assignment.
      TextViewBrandon tvEditCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCollection == null) {
        break missingId;
      }

      id = R.id.tv_make_public;
      TextViewBrandon tvMakePublic = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePublic == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BottomSheetMoreCollectionBinding((LinearLayout) rootView, close, editLayout,
          ivEdit, makePublicLayout, removeLayout, shareLayout, tvEditCollection, tvMakePublic);
    }
    // Resolves the last attempted ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
