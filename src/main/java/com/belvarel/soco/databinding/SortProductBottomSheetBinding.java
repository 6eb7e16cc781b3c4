/*
 * Gives typed access to the sort_product_bottom_sheet layout: a LinearLayout root holding a
 * RadioGroup, seven RadioButtons, a close image and a plain View. inflate builds the view tree and
 * passes it to bind. bind resolves the ten children one by one in a fixed order. The first lookup
 * that returns null ends the block and the missing id is thrown; if all ten are found, they are
 * handed to the private constructor together.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class SortProductBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton aToZSortRb;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final RadioButton hargaRendahSortRb;

  @NonNull
  public final RadioButton hargaTengiSortRb;

  @NonNull
  public final RadioButton relevantSortRb;

  @NonNull
  public final RadioButton reviewSortRb;

  /**
   * The group and its buttons are found independently by id, so bind does not confirm that any
   * button lies inside sortRadioGroup; the group's single-choice behaviour covers only buttons the
   * layout places in it.
   */
  @NonNull
  public final RadioGroup sortRadioGroup;

  @NonNull
  public final RadioButton terlarisSortRb;

  /**
   * Typed as plain View, so any widget carrying this id passes the lookup, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RadioButton zToASortRb;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only once all ten
   * lookups are non-null.
   */
  private SortProductBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton aToZSortRb, @NonNull AppCompatImageView closeIv,
      @NonNull RadioButton hargaRendahSortRb, @NonNull RadioButton hargaTengiSortRb,
      @NonNull RadioButton relevantSortRb, @NonNull RadioButton reviewSortRb,
      @NonNull RadioGroup sortRadioGroup, @NonNull RadioButton terlarisSortRb, @NonNull View view,
      @NonNull RadioButton zToASortRb) {
    this.rootView = rootView;
    this.aToZSortRb = aToZSortRb;
    this.closeIv = closeIv;
    this.hargaRendahSortRb = hargaRendahSortRb;
    this.hargaTengiSortRb = hargaTengiSortRb;
    this.relevantSortRb = relevantSortRb;
    this.reviewSortRb = reviewSortRb;
    this.sortRadioGroup = sortRadioGroup;
    this.terlarisSortRb = terlarisSortRb;
    this.view = view;
    this.zToASortRb = zToASortRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the sheet's own LinearLayout, which bind casts; the
    // manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sort_product_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortProductBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById is generic, so each assignment casts to the field's type; a view of the
      // wrong class under one of these ids throws a ClassCastException instead of breaking to the
      // missing-id path.
      id = R.id.A_to_Z_sort_rb;
      RadioButton aToZSortRb = ViewBindings.findChildViewById(rootView, id);
      if (aToZSortRb == null) {
        break missingId;
      }

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.harga_rendah_sort_rb;
      RadioButton hargaRendahSortRb = ViewBindings.findChildViewById(rootView, id);
      if (hargaRendahSortRb == null) {
        break missingId;
      }

      id = R.id.harga_tengi_sort_rb;
      RadioButton hargaTengiSortRb = ViewBindings.findChildViewById(rootView, id);
      if (hargaTengiSortRb == null) {
        break missingId;
      }

      id = R.id.relevant_sort_rb;
      RadioButton relevantSortRb = ViewBindings.findChildViewById(rootView, id);
      if (relevantSortRb == null) {
        break missingId;
      }

      id = R.id.review_sort_rb;
      RadioButton reviewSortRb = ViewBindings.findChildViewById(rootView, id);
      if (reviewSortRb == null) {
        break missingId;
      }

      id = R.id.sort_radio_group;
      RadioGroup sortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioGroup == null) {
        break missingId;
      }

      id = R.id.terlaris_sort_rb;
      RadioButton terlarisSortRb = ViewBindings.findChildViewById(rootView, id);
      if (terlarisSortRb == null) {
        break missingId;
      }

      // This child is required like the others, so its absence alone makes bind throw, even though
      // its type imposes no class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.z_to_A_sort_rb;
      RadioButton zToASortRb = ViewBindings.findChildViewById(rootView, id);
      if (zToASortRb == null) {
        break missingId;
      }

      return new SortProductBottomSheetBinding((LinearLayout) rootView, aToZSortRb, closeIv,
          hargaRendahSortRb, hargaTengiSortRb, relevantSortRb, reviewSortRb, sortRadioGroup,
          terlarisSortRb, view, zToASortRb);
    }
    // The message names only the first missing id in the order above; if both close_iv and
    // z_to_A_sort_rb are absent, only close_iv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
