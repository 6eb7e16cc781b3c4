/*
 * Binds the e_gift_card_photo_design_fragment layout to typed fields, so callers reach its views
 * without repeated lookups. Either inflate overload inflates the layout and hands the resulting
 * root to bind. bind finds each required child by id and wraps the included chooseCameraLayout in
 * GiftImageViewProductDetailBinding. Only after every lookup succeeds does it build the object
 * through the private constructor. All fields are final and set once, so an instance keeps
 * pointing at the tree it was bound from. If a view is missing, binding stops with a
 * NullPointerException that names the resource.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;

public final class EGiftCardPhotoDesignFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed back by getRoot. bind casts the incoming view to
   * RelativeLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a nested binding rather than a raw view. bind wraps the view found under
   * choose_camera_layout, so that included layout's children are reached through this object.
   */
  @NonNull
  public final GiftImageViewProductDetailBinding chooseCameraLayout;

  @NonNull
  public final TextView chooseEgiftOptionTv;

  @NonNull
  public final LinearLayout chooseFromTemplateLL;

  @NonNull
  public final TextView chooseFromTemplateTV;

  @NonNull
  public final TextView giftAmountTv;

  @NonNull
  public final LinearLayout linearGiftAmount;

  @NonNull
  public final LinearLayout linearGiftImage;

  @NonNull
  public final ButtonBrandonNew notifyMeButton;

  @NonNull
  public final ProgressBar progressBarNotify;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final LinearLayout selectedPhotoLL;

  @NonNull
  public final ButtonBrandonNew txtNext;

  @NonNull
  public final CardView txtNextCardView;

  @NonNull
  public final CardView uploadPhotoCardView;

  @NonNull
  public final LinearLayout uploadYourPhotoLL;

  @NonNull
  public final TextView uploadYourPhotoTv;

  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager viewPagerImage;

  /**
   * Only bind calls this, and only once all eighteen lookups have succeeded, so no field is null.
   * Because the constructor is private, bind is the only way to obtain an instance.
   */
  private EGiftCardPhotoDesignFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull GiftImageViewProductDetailBinding chooseCameraLayout,
      @NonNull TextView chooseEgiftOptionTv, @NonNull LinearLayout chooseFromTemplateLL,
      @NonNull TextView chooseFromTemplateTV, @NonNull TextView giftAmountTv,
      @NonNull LinearLayout linearGiftAmount, @NonNull LinearLayout linearGiftImage,
      @NonNull ButtonBrandonNew notifyMeButton, @NonNull ProgressBar progressBarNotify,
      @NonNull TextView selectPhoto, @NonNull LinearLayout selectedPhotoLL,
      @NonNull ButtonBrandonNew txtNext, @NonNull CardView txtNextCardView,
      @NonNull CardView uploadPhotoCardView, @NonNull LinearLayout uploadYourPhotoLL,
      @NonNull TextView uploadYourPhotoTv, @NonNull View view1, @NonNull ViewPager viewPagerImage) {
    this.rootView = rootView;
    this.chooseCameraLayout = chooseCameraLayout;
    this.chooseEgiftOptionTv = chooseEgiftOptionTv;
    this.chooseFromTemplateLL = chooseFromTemplateLL;
    this.chooseFromTemplateTV = chooseFromTemplateTV;
    this.giftAmountTv = giftAmountTv;
    this.linearGiftAmount = linearGiftAmount;
    this.linearGiftImage = linearGiftImage;
    this.notifyMeButton = notifyMeButton;
    this.progressBarNotify = progressBarNotify;
    this.selectPhoto = selectPhoto;
    this.selectedPhotoLL = selectedPhotoLL;
    this.txtNext = txtNext;
    this.txtNextCardView = txtNextCardView;
    this.uploadPhotoCardView = uploadPhotoCardView;
    this.uploadYourPhotoLL = uploadYourPhotoLL;
    this.uploadYourPhotoTv = uploadYourPhotoTv;
    this.view1 = view1;
    this.viewPagerImage = viewPagerImage;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers receive the RelativeLayout type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from. The
   * root's layout_ attributes therefore take no effect until it is added to some parent.
   */
  @NonNull
  public static EGiftCardPhotoDesignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EGiftCardPhotoDesignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, the inflater would return the parent
    // instead of the layout root, and bind needs the layout root. The parent is still passed so
    // the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.e_gift_card_photo_design_fragment, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eighteen views in a fixed order and stops at the first one that is absent, so later ids
   * are never looked at. It can also be called on a tree that was inflated elsewhere.
   */
  @NonNull
  public static EGiftCardPhotoDesignFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. When break leaves the labeled block, id still
    // holds the id of the view that was not found, and the code after the block turns it into the
    // error.
    missingId: {
      id = R.id.choose_camera_layout;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. Here the result is kept as a plain View, because the nested binding does
      // its own typing.
      View chooseCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCameraLayout == null) {
        break missingId;
      }
      // Any exception from GiftImageViewProductDetailBinding.bind propagates out of this method
      // before the remaining lookups run.
      GiftImageViewProductDetailBinding binding_chooseCameraLayout = GiftImageViewProductDetailBinding.bind(chooseCameraLayout);

      id = R.id.choose_egift_option_tv;
      // The lookup result is assigned straight to the declared type. A view of another class under
      // this id throws ClassCastException here instead of producing null.
      TextView chooseEgiftOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseEgiftOptionTv == null) {
        break missingId;
      }

      id = R.id.choose_from_template_LL;
      LinearLayout chooseFromTemplateLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromTemplateLL == null) {
        break missingId;
      }

      id = R.id.choose_from_template_TV;
      TextView chooseFromTemplateTV = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromTemplateTV == null) {
        break missingId;
      }

      id = R.id.giftAmountTv;
      TextView giftAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (giftAmountTv == null) {
        break missingId;
      }

      id = R.id.linear_gift_amount;
      LinearLayout linearGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftAmount == null) {
        break missingId;
      }

      id = R.id.linear_gift_image;
      LinearLayout linearGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftImage == null) {
        break missingId;
      }

      id = R.id.notifyMeButton;
      ButtonBrandonNew notifyMeButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_notify;
      ProgressBar progressBarNotify = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNotify == null) {
        break missingId;
      }

      id = R.id.select_photo;
      TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.selected_photo_LL;
      LinearLayout selectedPhotoLL = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotoLL == null) {
        break missingId;
      }

      id = R.id.txtNext;
      ButtonBrandonNew txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_next_card_view;
      CardView txtNextCardView = ViewBindings.findChildViewById(rootView, id);
      if (txtNextCardView == null) {
        break missingId;
      }

      id = R.id.uploadPhotoCardView;
      CardView uploadPhotoCardView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoCardView == null) {
        break missingId;
      }

      id = R.id.upload_your_photo_LL;
      LinearLayout uploadYourPhotoLL = ViewBindings.findChildViewById(rootView, id);
      if (uploadYourPhotoLL == null) {
        break missingId;
      }

      id = R.id.upload_your_photo_tv;
      TextView uploadYourPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadYourPhotoTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_pager_image;
      ViewPager viewPagerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImage == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found.
      return new EGiftCardPhotoDesignFragmentBinding((RelativeLayout) rootView,
          binding_chooseCameraLayout, chooseEgiftOptionTv, chooseFromTemplateLL,
          chooseFromTemplateTV, giftAmountTv, linearGiftAmount, linearGiftImage, notifyMeButton,
          progressBarNotify, selectPhoto, selectedPhotoLL, txtNext, txtNextCardView,
          uploadPhotoCardView, uploadYourPhotoLL, uploadYourPhotoTv, view1, viewPagerImage);
    }
    // Example: if select_photo is absent, the lookups through progress_bar_notify succeed and id
    // holds R.id.select_photo at the break. getResourceName then yields a name of the form
    // package:id/select_photo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
