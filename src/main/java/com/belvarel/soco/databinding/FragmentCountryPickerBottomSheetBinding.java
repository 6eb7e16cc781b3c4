/*
 * Wraps the country picker bottom sheet layout in an object whose public fields hold its eleven
 * required child views under a LinearLayout root. Both inflate overloads end in bind. bind looks
 * up each child by ID below the root and throws if one is absent. Otherwise it passes all of them
 * to the private constructor in one step. Callers then reach the search field, the list, the
 * no-result views and the shimmer placeholder directly through these fields instead of calling
 * findViewById.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentCountryPickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView countryCodeRecycler;

  @NonNull
  public final EditText countrySearchEt;

  @NonNull
  public final AppCompatImageView noResultIcon;

  @NonNull
  public final LinearLayout noResultLl;

  @NonNull
  public final TextViewBrandon noResultText;

  @NonNull
  public final TextView selectCountyTv;

  @NonNull
  public final ShimmerFrameLayout shimmerLl;

  /**
   * Typed as a plain View, so only View methods are available without a cast; its resource ID is
   * simply view.
   */
  @NonNull
  public final View view;

  /**
   * Each parameter arrives already checked against null by bind; the constructor only stores them.
   */
  private FragmentCountryPickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearText, @NonNull AppCompatImageView closeIv,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView countryCodeRecycler,
      @NonNull EditText countrySearchEt, @NonNull AppCompatImageView noResultIcon,
      @NonNull LinearLayout noResultLl, @NonNull TextViewBrandon noResultText,
      @NonNull TextView selectCountyTv, @NonNull ShimmerFrameLayout shimmerLl,
      @NonNull View view) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.closeIv = closeIv;
    this.constraintLayout = constraintLayout;
    this.countryCodeRecycler = countryCodeRecycler;
    this.countrySearchEt = countrySearchEt;
    this.noResultIcon = noResultIcon;
    this.noResultLl = noResultLl;
    this.noResultText = noResultText;
    this.selectCountyTv = selectCountyTv;
    this.shimmerLl = shimmerLl;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, the only combination in which a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when attaching is requested. Attachment happens
    // afterward through addView, so the layout params still come from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_country_picker_bottom_sheet, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryPickerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control leaves this block with id still set to that lookup's ID.
    // It skips the constructor and reaches the error path below.
    missingId: {
      id = R.id.clearText;
      AppCompatImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.countryCodeRecycler;
      RecyclerView countryCodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeRecycler == null) {
        break missingId;
      }

      id = R.id.country_search_et;
      EditText countrySearchEt = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchEt == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      AppCompatImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.no_result_ll;
      LinearLayout noResultLl = ViewBindings.findChildViewById(rootView, id);
      if (noResultLl == null) {
        break missingId;
      }

      id = R.id.no_result_text;
      TextViewBrandon noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.select_county_tv;
      TextView selectCountyTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountyTv == null) {
        break missingId;
      }

      id = R.id.shimmer_ll;
      ShimmerFrameLayout shimmerLl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLl == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout fixes the expected root type; binding a view of another type
      // fails with ClassCastException.
      return new FragmentCountryPickerBottomSheetBinding((LinearLayout) rootView, clearText,
          closeIv, constraintLayout, countryCodeRecycler, countrySearchEt, noResultIcon, noResultLl,
          noResultText, selectCountyTv, shimmerLl, view);
    }
    // Builds the message from the resource entry name. For a layout that has clearText but lacks
    // close_iv, the second check fails and the message names close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
