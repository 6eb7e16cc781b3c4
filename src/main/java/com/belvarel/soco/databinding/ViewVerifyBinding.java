/*
 * Wraps the view_verify layout so callers can reach its views through typed final fields instead
 * of repeated lookups. The inflate overloads build the tree from R.layout.view_verify and hand it
 * to bind, which finds nine required children by id. Only when all nine are found does bind call
 * the private constructor. A caller that already has an inflated tree can call bind directly. The
 * root must be a CardView, and cardLayout refers to that same root object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewVerifyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to CardView, so a layout whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewBrandon btCompleteProfile;

  @NonNull
  public final TextViewBrandon btnCompleteProfileDone;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than looking it up by id.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final RelativeLayout completeLay;

  @NonNull
  public final RelativeLayout completeProfile;

  @NonNull
  public final TextViewBrandon completeProfileNext;

  @NonNull
  public final TextViewBrandon completeProfilePrev;

  @NonNull
  public final TextViewBrandon completeProfileTxt;

  @NonNull
  public final TextViewBrandon needCompleteProfile;

  @NonNull
  public final AppCompatImageView progressBarCompleteProfile;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewVerifyBinding(@NonNull CardView rootView,
      @NonNull TextViewBrandon btCompleteProfile, @NonNull TextViewBrandon btnCompleteProfileDone,
      @NonNull CardView cardLayout, @NonNull RelativeLayout completeLay,
      @NonNull RelativeLayout completeProfile, @NonNull TextViewBrandon completeProfileNext,
      @NonNull TextViewBrandon completeProfilePrev, @NonNull TextViewBrandon completeProfileTxt,
      @NonNull TextViewBrandon needCompleteProfile,
      @NonNull AppCompatImageView progressBarCompleteProfile) {
    this.rootView = rootView;
    this.btCompleteProfile = btCompleteProfile;
    this.btnCompleteProfileDone = btnCompleteProfileDone;
    this.cardLayout = cardLayout;
    this.completeLay = completeLay;
    this.completeProfile = completeProfile;
    this.completeProfileNext = completeProfileNext;
    this.completeProfilePrev = completeProfilePrev;
    this.completeProfileTxt = completeProfileTxt;
    this.needCompleteProfile = needCompleteProfile;
    this.progressBarCompleteProfile = progressBarCompleteProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params during inflation while attachment is
    // left to the flag. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup runs in a fixed order, and the first null result breaks out of this labeled
    // block, skipping the constructor. For example, with bt_complete_profile present but
    // complete_lay missing, id still holds R.id.complete_lay when control reaches the throw. Only
    // that first missing view is named, even if later ones are missing too.
    missingId: {
      id = R.id.bt_complete_profile;
      TextViewBrandon btCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteProfile == null) {
        break missingId;
      }

      id = R.id.btn_complete_profile_done;
      TextViewBrandon btnCompleteProfileDone = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfileDone == null) {
        break missingId;
      }

      // The root is taken as the card without an id lookup. Because it sits between lookups, this
      // cast only runs once both buttons were found.
      CardView cardLayout = (CardView) rootView;

      id = R.id.complete_lay;
      RelativeLayout completeLay = ViewBindings.findChildViewById(rootView, id);
      if (completeLay == null) {
        break missingId;
      }

      id = R.id.complete_profile;
      RelativeLayout completeProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfile == null) {
        break missingId;
      }

      id = R.id.complete_profile_next;
      TextViewBrandon completeProfileNext = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileNext == null) {
        break missingId;
      }

      id = R.id.complete_profile_prev;
      TextViewBrandon completeProfilePrev = ViewBindings.findChildViewById(rootView, id);
      if (completeProfilePrev == null) {
        break missingId;
      }

      id = R.id.complete_profile_txt;
      TextViewBrandon completeProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileTxt == null) {
        break missingId;
      }

      id = R.id.need_complete_profile;
      TextViewBrandon needCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (needCompleteProfile == null) {
        break missingId;
      }

      id = R.id.progressBarCompleteProfile;
      AppCompatImageView progressBarCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCompleteProfile == null) {
        break missingId;
      }

      return new ViewVerifyBinding((CardView) rootView, btCompleteProfile, btnCompleteProfileDone,
          cardLayout, completeLay, completeProfile, completeProfileNext, completeProfilePrev,
          completeProfileTxt, needCompleteProfile, progressBarCompleteProfile);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // exception names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
