/*
 * Binds the error_view layout, whose FrameLayout root is exposed both as the root and as
 * errorViewMainLayout, plus seventeen descendants found by id. The descendants are layouts, image
 * views, a progress bar and text views, several of them the app's own Brandon types. Both inflate
 * methods build the tree and end in bind, which looks the descendants up in a fixed order. The
 * binding is built only after every one is found, so all public fields are non-null. The binding
 * holds references only; it sets no visibility, text or listener.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout errorMessageFollower;

  /**
   * Same object as rootView. bind assigns it from the root because findChildViewById searches only
   * below the root.
   */
  @NonNull
  public final FrameLayout errorViewMainLayout;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextViewBrandon messageFollower;

  @NonNull
  public final FrameLayout normalLayout;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final AppCompatImageView paymentProcessingImage;

  @NonNull
  public final AppCompatImageView paymentProcessingImage2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView securePayment;

  @NonNull
  public final TextView serachKeywordTv;

  @NonNull
  public final LinearLayout storeSearchEmptyLl;

  @NonNull
  public final TextViewBrandon txtMessage;

  @NonNull
  public final AppCompatTextView txtResetFilter;

  @NonNull
  public final TextViewBrandon txtRetry;

  @NonNull
  public final TextView txtShopNow;

  /**
   * Parameter order matches the field order and the argument order in bind. Many parameters share
   * types such as TextView or AppCompatImageView, so swapping two would still compile but bind the
   * wrong views.
   */
  private ErrorViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout errorMessageFollower, @NonNull FrameLayout errorViewMainLayout,
      @NonNull AppCompatImageView imgSearch, @NonNull TextView label1,
      @NonNull TextViewBrandon messageFollower, @NonNull FrameLayout normalLayout,
      @NonNull ConstraintLayout paymentLayout, @NonNull AppCompatImageView paymentProcessingImage,
      @NonNull AppCompatImageView paymentProcessingImage2, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView securePayment, @NonNull TextView serachKeywordTv,
      @NonNull LinearLayout storeSearchEmptyLl, @NonNull TextViewBrandon txtMessage,
      @NonNull AppCompatTextView txtResetFilter, @NonNull TextViewBrandon txtRetry,
      @NonNull TextView txtShopNow) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorMessageFollower = errorMessageFollower;
    this.errorViewMainLayout = errorViewMainLayout;
    this.imgSearch = imgSearch;
    this.label1 = label1;
    this.messageFollower = messageFollower;
    this.normalLayout = normalLayout;
    this.paymentLayout = paymentLayout;
    this.paymentProcessingImage = paymentProcessingImage;
    this.paymentProcessingImage2 = paymentProcessingImage2;
    this.progressBar = progressBar;
    this.securePayment = securePayment;
    this.serachKeywordTv = serachKeywordTv;
    this.storeSearchEmptyLl = storeSearchEmptyLl;
    this.txtMessage = txtMessage;
    this.txtResetFilter = txtResetFilter;
    this.txtRetry = txtRetry;
    this.txtShopNow = txtShopNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the view being attached. Attaching happens only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      // This is the first lookup, so if errorLayout is absent the exception names it regardless of
      // what else is missing.
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // Some ids differ in form from their field names, such as error_message_follower here, so
      // search the layout by id, not by field name.
      id = R.id.error_message_follower;
      LinearLayout errorMessageFollower = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageFollower == null) {
        break missingId;
      }

      // This cast runs mid-lookup. A root that is not a FrameLayout throws ClassCastException
      // here, after errorLayout and errorMessageFollower were found but before any later id is
      // tried.
      FrameLayout errorViewMainLayout = (FrameLayout) rootView;

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.messageFollower;
      TextViewBrandon messageFollower = ViewBindings.findChildViewById(rootView, id);
      if (messageFollower == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      FrameLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentProcessingImage;
      AppCompatImageView paymentProcessingImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentProcessingImage == null) {
        break missingId;
      }

      // paymentProcessingImage and paymentProcessingImage2 are distinct ids. A layout with only
      // one of them fails at whichever is missing, in this order.
      id = R.id.paymentProcessingImage2;
      AppCompatImageView paymentProcessingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentProcessingImage2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The declared type is ProgressBar, so any subclass under this id binds. An unrelated class
      // throws ClassCastException instead of breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.securePayment;
      AppCompatImageView securePayment = ViewBindings.findChildViewById(rootView, id);
      if (securePayment == null) {
        break missingId;
      }

      id = R.id.serach_keyword_tv;
      TextView serachKeywordTv = ViewBindings.findChildViewById(rootView, id);
      if (serachKeywordTv == null) {
        break missingId;
      }

      id = R.id.storeSearchEmpty_ll;
      LinearLayout storeSearchEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (storeSearchEmptyLl == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextViewBrandon txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtResetFilter;
      // txtResetFilter is an AppCompatTextView while txtMessage and txtRetry are TextViewBrandon.
      // Each declared type must match the layout's class or one of its supertypes.
      AppCompatTextView txtResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtResetFilter == null) {
        break missingId;
      }

      id = R.id.txtRetry;
      TextViewBrandon txtRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtRetry == null) {
        break missingId;
      }

      id = R.id.txtShopNow;
      TextView txtShopNow = ViewBindings.findChildViewById(rootView, id);
      if (txtShopNow == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as errorViewMainLayout.
      return new ErrorViewBinding((FrameLayout) rootView, errorLayout, errorMessageFollower,
          errorViewMainLayout, imgSearch, label1, messageFollower, normalLayout, paymentLayout,
          paymentProcessingImage, paymentProcessingImage2, progressBar, securePayment,
          serachKeywordTv, storeSearchEmptyLl, txtMessage, txtResetFilter, txtRetry, txtShopNow);
    }
    // With seventeen lookups, the message names only the first missing id. Any later missing ids
    // surface one per run as earlier ones are added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
