/*
 * Binds the filter layout, whose root is a RelativeLayout, to typed fields for twenty-one
 * children: two ButtonBrandonNew views, a LinearLayout, two RadioGroups, eleven radio buttons, a
 * Toolbar with a title TextView, and three TextViewBrandon labels. The inflate overloads create
 * the layout and pass its root to bind. bind checks the children in field order and stops at the
 * first one that is absent, throwing with that ID's resource name. A returned instance therefore
 * has every field set, and each field refers to the view object found in the hierarchy.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, and
 * only after all lookups have succeeded.
 */
public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonReset;

  @NonNull
  public final ButtonBrandonNew buttonSubmit;

  @NonNull
  public final LinearLayout linearSort;

  /**
   * The radio buttons are held as separate fields rather than reached through the two groups.
   * Which group each button sits in is set by the layout and is not checked here.
   */
  @NonNull
  public final RadioGroup radioGroupPrice;

  @NonNull
  public final RadioGroup radioGroupSort;

  @NonNull
  public final AppCompatRadioButton rb0249;

  @NonNull
  public final AppCompatRadioButton rb250499;

  @NonNull
  public final AppCompatRadioButton rb500999;

  @NonNull
  public final AppCompatRadioButton rbAToZ;

  @NonNull
  public final AppCompatRadioButton rbAllPrice;

  @NonNull
  public final AppCompatRadioButton rbHighToLow;

  @NonNull
  public final AppCompatRadioButton rbLowToHigh;

  @NonNull
  public final AppCompatRadioButton rbMore1jt;

  @NonNull
  public final AppCompatRadioButton rbNewestItem;

  @NonNull
  public final AppCompatRadioButton rbSale;

  @NonNull
  public final AppCompatRadioButton rbZToA;

  @NonNull
  public final TextView titleToolbar;

  /**
   * This is the AppCompat Toolbar, so the layout's toolbar view must be that class or a subclass
   * for the typed lookup to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewBrandon txtBrand;

  @NonNull
  public final TextViewBrandon txtPrice;

  @NonNull
  public final TextViewBrandon txtSort;

  private ActivityFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBrandonNew buttonReset, @NonNull ButtonBrandonNew buttonSubmit,
      @NonNull LinearLayout linearSort, @NonNull RadioGroup radioGroupPrice,
      @NonNull RadioGroup radioGroupSort, @NonNull AppCompatRadioButton rb0249,
      @NonNull AppCompatRadioButton rb250499, @NonNull AppCompatRadioButton rb500999,
      @NonNull AppCompatRadioButton rbAToZ, @NonNull AppCompatRadioButton rbAllPrice,
      @NonNull AppCompatRadioButton rbHighToLow, @NonNull AppCompatRadioButton rbLowToHigh,
      @NonNull AppCompatRadioButton rbMore1jt, @NonNull AppCompatRadioButton rbNewestItem,
      @NonNull AppCompatRadioButton rbSale, @NonNull AppCompatRadioButton rbZToA,
      @NonNull TextView titleToolbar, @NonNull Toolbar toolbar, @NonNull TextViewBrandon txtBrand,
      @NonNull TextViewBrandon txtPrice, @NonNull TextViewBrandon txtSort) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonSubmit = buttonSubmit;
    this.linearSort = linearSort;
    this.radioGroupPrice = radioGroupPrice;
    this.radioGroupSort = radioGroupSort;
    this.rb0249 = rb0249;
    this.rb250499 = rb250499;
    this.rb500999 = rb500999;
    this.rbAToZ = rbAToZ;
    this.rbAllPrice = rbAllPrice;
    this.rbHighToLow = rbHighToLow;
    this.rbLowToHigh = rbLowToHigh;
    this.rbMore1jt = rbMore1jt;
    this.rbNewestItem = rbNewestItem;
    this.rbSale = rbSale;
    this.rbZToA = rbZToA;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.txtBrand = txtBrand;
    this.txtPrice = txtPrice;
    this.txtSort = txtSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching.
    // Attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // For example, if every lookup through rb_all_price succeeds but rb_high_to_low is missing, id
    // holds R.id.rb_high_to_low at the break. The ten lookups after it are skipped, and the
    // message names rb_high_to_low.
    missingId: {
      // com.belvarel.soco.R is the same class as the imported R, so both spellings resolve to
      // the same ID.
      id = com.belvarel.soco.R.id.button_reset;
      ButtonBrandonNew buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.button_submit;
      ButtonBrandonNew buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.linear_sort;
      LinearLayout linearSort = ViewBindings.findChildViewById(rootView, id);
      if (linearSort == null) {
        break missingId;
      }

      id = R.id.radio_group_price;
      // findChildViewById searches below rootView rather than only its direct children. These
      // views can be nested anywhere in the layout, but the root itself is never matched.
      RadioGroup radioGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPrice == null) {
        break missingId;
      }

      id = R.id.radio_group_sort;
      RadioGroup radioGroupSort = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSort == null) {
        break missingId;
      }

      id = R.id.rb_0_249;
      // The declared type sets the cast applied to the found view. A view with this ID but of an
      // unrelated class throws ClassCastException here instead of breaking to the missing-view
      // path.
      AppCompatRadioButton rb0249 = ViewBindings.findChildViewById(rootView, id);
      if (rb0249 == null) {
        break missingId;
      }

      id = R.id.rb_250_499;
      AppCompatRadioButton rb250499 = ViewBindings.findChildViewById(rootView, id);
      if (rb250499 == null) {
        break missingId;
      }

      id = R.id.rb_500_999;
      AppCompatRadioButton rb500999 = ViewBindings.findChildViewById(rootView, id);
      if (rb500999 == null) {
        break missingId;
      }

      id = R.id.rb_a_to_z;
      AppCompatRadioButton rbAToZ = ViewBindings.findChildViewById(rootView, id);
      if (rbAToZ == null) {
        break missingId;
      }

      id = R.id.rb_all_price;
      AppCompatRadioButton rbAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbAllPrice == null) {
        break missingId;
      }

      id = R.id.rb_high_to_low;
      AppCompatRadioButton rbHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (rbHighToLow == null) {
        break missingId;
      }

      id = R.id.rb_low_to_high;
      AppCompatRadioButton rbLowToHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbLowToHigh == null) {
        break missingId;
      }

      id = R.id.rb_more_1jt;
      AppCompatRadioButton rbMore1jt = ViewBindings.findChildViewById(rootView, id);
      if (rbMore1jt == null) {
        break missingId;
      }

      id = R.id.rb_newest_item;
      AppCompatRadioButton rbNewestItem = ViewBindings.findChildViewById(rootView, id);
      if (rbNewestItem == null) {
        break missingId;
      }

      id = R.id.rb_sale;
      AppCompatRadioButton rbSale = ViewBindings.findChildViewById(rootView, id);
      if (rbSale == null) {
        break missingId;
      }

      id = R.id.rb_z_to_a;
      AppCompatRadioButton rbZToA = ViewBindings.findChildViewById(rootView, id);
      if (rbZToA == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      // Needs the AppCompat Toolbar class or a subclass. A platform Toolbar with this ID would
      // fail the typed assignment with ClassCastException.
      id = com.belvarel.soco.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_brand;
      TextViewBrandon txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextViewBrandon txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_sort;
      TextViewBrandon txtSort = ViewBindings.findChildViewById(rootView, id);
      if (txtSort == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order. A
      // root that is not a RelativeLayout makes this cast throw.
      return new ActivityFilterBinding((RelativeLayout) rootView, buttonReset, buttonSubmit,
          linearSort, radioGroupPrice, radioGroupSort, rb0249, rb250499, rb500999, rbAToZ,
          rbAllPrice, rbHighToLow, rbLowToHigh, rbMore1jt, rbNewestItem, rbSale, rbZToA,
          titleToolbar, toolbar, txtBrand, txtPrice, txtSort);
    }
    // Only reached after a break, so id is the first absent view. getResourceName gives its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
