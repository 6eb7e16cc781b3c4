/*
 * Binds the bottom_sheet_address_picker layout, whose root is a LinearLayout, to eleven typed
 * children: a close image, an ErrorView, a horizontal scroll view, and a RecyclerView and a
 * TextView for each of country, province, city and district. The inflate overloads create the
 * layout and pass its root to bind. bind resolves every id in a fixed order and constructs the
 * binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;

public final class BottomSheetAddressPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as the custom ErrorView, so the layout element with id errorViewBottom must be that
   * class or a subclass.
   */
  @NonNull
  public final ErrorView errorViewBottom;

  @NonNull
  public final HorizontalScrollView filterHorizentalView;

  /**
   * The four lists are looked up by the snake_case ids rv_city, rv_country, rv_district and
   * rv_province. Each has a matching TextView under tv_city, tv_country, tv_district or
   * tv_province.
   */
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final RecyclerView rvDistrict;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvProvince;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees all eleven
   * arguments are non-null.
   */
  private BottomSheetAddressPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ErrorView errorViewBottom, @NonNull HorizontalScrollView filterHorizentalView,
      @NonNull RecyclerView rvCity, @NonNull RecyclerView rvCountry,
      @NonNull RecyclerView rvDistrict, @NonNull RecyclerView rvProvince,
      @NonNull TextView tvCity, @NonNull TextView tvCountry, @NonNull TextView tvDistrict,
      @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.close = close;
    this.errorViewBottom = errorViewBottom;
    this.filterHorizentalView = filterHorizentalView;
    this.rvCity = rvCity;
    this.rvCountry = rvCountry;
    this.rvDistrict = rvDistrict;
    this.rvProvince = rvProvince;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvDistrict = tvDistrict;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so the inflater can create matching layout params, while
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.bottom_sheet_address_picker, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddressPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block to the throw after it, with id holding the
    // failing id. Completing the block returns the binding.
    missingId: {
      // The order of lookups decides which id is reported. If close and tv_province were both
      // missing, only close would be named.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.errorViewBottom;
      ErrorView errorViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (errorViewBottom == null) {
        break missingId;
      }

      id = R.id.filterHorizentalView;
      HorizontalScrollView filterHorizentalView = ViewBindings.findChildViewById(rootView, id);
      if (filterHorizentalView == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.rv_district;
      RecyclerView rvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (rvDistrict == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The four RecyclerViews and four
      // TextViews share types, so a swapped argument would still compile but bind the wrong view.
      return new BottomSheetAddressPickerBinding((LinearLayout) rootView, close, errorViewBottom,
          filterHorizentalView, rvCity, rvCountry, rvDistrict, rvProvince, tvCity, tvCountry,
          tvDistrict, tvProvince);
    }
    // The numeric id is converted to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
