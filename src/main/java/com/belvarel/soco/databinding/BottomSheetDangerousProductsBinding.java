/*
 * Inflates bottom_sheet_dangerous_products and exposes its LinearLayout root with six required
 * views: two images, two texts, a RecyclerView and a plain View. The inflate overloads create the
 * hierarchy and pass its root to bind. bind checks each child in turn and builds the binding only
 * when none is missing. No adapter is set on the RecyclerView here, so the caller must supply one
 * before it can show items.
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
import com.belvarel.soco.view.TextViewBrandon;

public final class BottomSheetDangerousProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final TextViewBrandon dangerousText;

  @NonNull
  public final AppCompatImageView flameID;

  @NonNull
  public final RecyclerView recyclerViewDialogTitleList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the binding assumes no subclass, and any widget with id view in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final View view;

  private BottomSheetDangerousProductsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull TextViewBrandon dangerousText,
      @NonNull AppCompatImageView flameID,
      @NonNull RecyclerView recyclerViewDialogTitleList, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dangerousText = dangerousText;
    this.flameID = flameID;
    this.recyclerViewDialogTitleList = recyclerViewDialogTitleList;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDangerousProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDangerousProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent without attaching lets the root's layout attributes be resolved against that
    // parent's layout params before the root is added.
    View root = inflater.inflate(R.layout.bottom_sheet_dangerous_products, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDangerousProductsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dangerous_text;
      TextViewBrandon dangerousText = ViewBindings.findChildViewById(rootView, id);
      if (dangerousText == null) {
        break missingId;
      }

      id = R.id.flameID;
      AppCompatImageView flameID = ViewBindings.findChildViewById(rootView, id);
      if (flameID == null) {
        break missingId;
      }

      id = R.id.recycler_view_dialog_title_list;
      // A RecyclerView missing from the layout is reported like any other view, before tv_title
      // and view are searched.
      RecyclerView recyclerViewDialogTitleList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDialogTitleList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which is what makes the
      // @NonNull annotations on the fields hold.
      return new BottomSheetDangerousProductsBinding((LinearLayout) rootView, closeIv,
          dangerousText, flameID, recyclerViewDialogTitleList, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
