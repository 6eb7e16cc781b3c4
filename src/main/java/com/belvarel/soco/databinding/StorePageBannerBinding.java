/*
 * Gives callers typed references to the thirteen children of the store page banner layout: a
 * loader, two buttons, location icons, a location-off and a location-on section, and their text
 * views. inflate builds the layout and passes the root to bind, or callers can call bind on an
 * existing root. bind looks up each child in a fixed order and passes them to the private
 * constructor. The first absent child stops the lookups and triggers an exception naming its id,
 * so a binding is never partly filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ErrorView;

public final class StorePageBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView bannerLoader;

  @NonNull
  public final ButtonBrandonNew claimNowBtn;

  /**
   * Typed as a plain View, so callers must cast it before using any subclass method.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView locIconIv;

  @NonNull
  public final AppCompatImageView locIv;

  @NonNull
  public final ConstraintLayout locOffLayout;

  @NonNull
  public final TextView locOffMsgTv;

  @NonNull
  public final TextView locOnMsgTv;

  /**
   * The field and its id, loc_onn_layout, keep the double n; renaming either breaks the match that
   * bind relies on.
   */
  @NonNull
  public final ConstraintLayout locOnnLayout;

  @NonNull
  public final TextView lokasiStoreTv;

  @NonNull
  public final TextView refreshLocationTv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final ButtonBrandonNew turnOnLocBtn;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * it receives has passed a null check.
   */
  private StorePageBannerBinding(@NonNull LinearLayout rootView, @NonNull ErrorView bannerLoader,
      @NonNull ButtonBrandonNew claimNowBtn, @NonNull View line,
      @NonNull AppCompatImageView locIconIv, @NonNull AppCompatImageView locIv,
      @NonNull ConstraintLayout locOffLayout, @NonNull TextView locOffMsgTv,
      @NonNull TextView locOnMsgTv, @NonNull ConstraintLayout locOnnLayout,
      @NonNull TextView lokasiStoreTv, @NonNull TextView refreshLocationTv,
      @NonNull TextView storeNameTv, @NonNull ButtonBrandonNew turnOnLocBtn) {
    this.rootView = rootView;
    this.bannerLoader = bannerLoader;
    this.claimNowBtn = claimNowBtn;
    this.line = line;
    this.locIconIv = locIconIv;
    this.locIv = locIv;
    this.locOffLayout = locOffLayout;
    this.locOffMsgTv = locOffMsgTv;
    this.locOnMsgTv = locOnMsgTv;
    this.locOnnLayout = locOnnLayout;
    this.lokasiStoreTv = lokasiStoreTv;
    this.refreshLocationTv = refreshLocationTv;
    this.storeNameTv = storeNameTv;
    this.turnOnLocBtn = turnOnLocBtn;
  }

  /**
   * Returns the root narrowed to LinearLayout, the type bind casts it to; this differs from the
   * ConstraintLayout root in StoreAvailabilityViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_page_banner, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView; inflation itself
    // was done with false so that the returned root is the layout, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * loc_icon_iv, loc_iv, loc_off_layout and storeName_tv are also used by
   * StoreAvailabilityViewBinding. Each lookup searches only below the given root, so the two
   * layouts' views stay separate even when both are on screen.
   */
  @NonNull
  public static StorePageBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The lookups run from banner_loader to turn_on_loc_btn. If, for example, both line and loc_iv
    // are absent, only line is reported, because it comes first.
    missingId: {
      id = R.id.banner_loader;
      ErrorView bannerLoader = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoader == null) {
        break missingId;
      }

      id = R.id.claim_now_btn;
      ButtonBrandonNew claimNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (claimNowBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loc_icon_iv;
      AppCompatImageView locIconIv = ViewBindings.findChildViewById(rootView, id);
      if (locIconIv == null) {
        break missingId;
      }

      id = R.id.loc_iv;
      AppCompatImageView locIv = ViewBindings.findChildViewById(rootView, id);
      if (locIv == null) {
        break missingId;
      }

      id = R.id.loc_off_layout;
      ConstraintLayout locOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (locOffLayout == null) {
        break missingId;
      }

      id = R.id.loc_off_msg_tv;
      TextView locOffMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (locOffMsgTv == null) {
        break missingId;
      }

      id = R.id.loc_on_msg_tv;
      TextView locOnMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (locOnMsgTv == null) {
        break missingId;
      }

      id = R.id.loc_onn_layout;
      ConstraintLayout locOnnLayout = ViewBindings.findChildViewById(rootView, id);
      if (locOnnLayout == null) {
        break missingId;
      }

      id = R.id.lokasi_store_tv;
      TextView lokasiStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (lokasiStoreTv == null) {
        break missingId;
      }

      id = R.id.refresh_location_tv;
      TextView refreshLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshLocationTv == null) {
        break missingId;
      }

      id = R.id.storeName_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.turn_on_loc_btn;
      ButtonBrandonNew turnOnLocBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnLocBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // all thirteen lookups succeed.
      return new StorePageBannerBinding((LinearLayout) rootView, bannerLoader, claimNowBtn, line,
          locIconIv, locIv, locOffLayout, locOffMsgTv, locOnMsgTv, locOnnLayout, lokasiStoreTv,
          refreshLocationTv, storeNameTv, turnOnLocBtn);
    }
    // The int id becomes a package:id/entry name, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
