/*
 * Binds the big_rewards_await_voucher_view layout to typed fields, so callers reach its icon, web
 * view, two text views, copy button and voucher entry views without their own findViewById calls.
 * Both inflate overloads create the layout and pass its root to bind. bind looks up each of the
 * seven child ids in a fixed order and builds an instance only when every one is found. The first
 * id that resolves to no view ends the lookup and is reported by resource name in a
 * NullPointerException, so a built instance never holds a null child.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BigRewardsAwaitVoucherViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind casts the root to
   * ConstraintLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bigRewardWonIcon;

  /**
   * The element with id bigRewardsWonNormalTv must be a WebView, because bind assigns the typed
   * lookup result to this type.
   */
  @NonNull
  public final WebView bigRewardsWonNormalTv;

  @NonNull
  public final TextView bigRewardsWonTv;

  @NonNull
  public final AppCompatButton copyCode;

  @NonNull
  public final LinearLayout voucherEditLayout;

  @NonNull
  public final EditText voucherEditText;

  @NonNull
  public final TextView vouchertncTv;

  private BigRewardsAwaitVoucherViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bigRewardWonIcon, @NonNull WebView bigRewardsWonNormalTv,
      @NonNull TextView bigRewardsWonTv, @NonNull AppCompatButton copyCode,
      @NonNull LinearLayout voucherEditLayout, @NonNull EditText voucherEditText,
      @NonNull TextView vouchertncTv) {
    this.rootView = rootView;
    this.bigRewardWonIcon = bigRewardWonIcon;
    this.bigRewardsWonNormalTv = bigRewardsWonNormalTv;
    this.bigRewardsWonTv = bigRewardsWonTv;
    this.copyCode = copyCode;
    this.voucherEditLayout = voucherEditLayout;
    this.voucherEditText = voucherEditText;
    this.vouchertncTv = vouchertncTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigRewardsAwaitVoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigRewardsAwaitVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that suit that parent,
    // while attaching is left to addView below.
    View root = inflater.inflate(R.layout.big_rewards_await_voucher_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigRewardsAwaitVoucherViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out of this labelled block to the error path after it, with id still
    // holding the id that failed. Reaching the end of the block returns the binding instead.
    missingId: {
      // The lookups run in this order, so the first absent id is the one reported. If both
      // copyCode and vouchertncTv were missing, the message would name copyCode's resource.
      id = R.id.bigRewardWonIcon;
      AppCompatImageView bigRewardWonIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardWonIcon == null) {
        break missingId;
      }

      id = R.id.bigRewardsWonNormalTv;
      WebView bigRewardsWonNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardsWonNormalTv == null) {
        break missingId;
      }

      id = R.id.bigRewardsWonTv;
      TextView bigRewardsWonTv = ViewBindings.findChildViewById(rootView, id);
      if (bigRewardsWonTv == null) {
        break missingId;
      }

      id = R.id.copyCode;
      AppCompatButton copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.voucherEditLayout;
      LinearLayout voucherEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherEditLayout == null) {
        break missingId;
      }

      id = R.id.voucherEditText;
      EditText voucherEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherEditText == null) {
        break missingId;
      }

      id = R.id.vouchertncTv;
      TextView vouchertncTv = ViewBindings.findChildViewById(rootView, id);
      if (vouchertncTv == null) {
        break missingId;
      }

      return new BigRewardsAwaitVoucherViewBinding((ConstraintLayout) rootView, bigRewardWonIcon,
          bigRewardsWonNormalTv, bigRewardsWonTv, copyCode, voucherEditLayout, voucherEditText,
          vouchertncTv);
    }
    // Turns the failing numeric id into its full resource name, so the message names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
