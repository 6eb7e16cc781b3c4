/*
 * Exposes the store location dialog layout as typed fields over a ConstraintLayout root. The
 * fields cover a close icon, a location image, several message texts, a turn-on button and a plain
 * View. The inflate overloads build the view tree and defer to bind, which collects each child and
 * throws with the name of the first ID it cannot find. The list field is the root itself rather
 * than a separate child, so list and getRoot return the same object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentDialogStoreLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final TextViewBrandon locProbMsgTv;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final TextViewBrandon philihSociollaStoreTv;

  @NonNull
  public final TextViewBrandon turnLocMsgTv;

  @NonNull
  public final TextViewBrandon turnLocTv;

  @NonNull
  public final ButtonBrandonNew turnOnLocBtn;

  /**
   * A plain View with resource ID view; only View methods apply without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Receives the root twice, once as rootView and once as list, because bind passes the same
   * object for both.
   */
  private FragmentDialogStoreLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull ConstraintLayout list,
      @NonNull TextViewBrandon locProbMsgTv, @NonNull AppCompatImageView locationIv,
      @NonNull TextViewBrandon philihSociollaStoreTv, @NonNull TextViewBrandon turnLocMsgTv,
      @NonNull TextViewBrandon turnLocTv, @NonNull ButtonBrandonNew turnOnLocBtn,
      @NonNull View view) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.list = list;
    this.locProbMsgTv = locProbMsgTv;
    this.locationIv = locationIv;
    this.philihSociollaStoreTv = philihSociollaStoreTv;
    this.turnLocMsgTv = turnLocMsgTv;
    this.turnLocTv = turnLocTv;
    this.turnOnLocBtn = turnOnLocBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogStoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogStoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets one bind path serve both attached and
    // detached results.
    View root = inflater.inflate(R.layout.fragment_dialog_store_location, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogStoreLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the view behind list is taken from the
      // root by a cast instead of by lookup. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout list = (ConstraintLayout) rootView;

      id = R.id.loc_prob_msg_tv;
      TextViewBrandon locProbMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (locProbMsgTv == null) {
        break missingId;
      }

      id = R.id.location_iv;
      AppCompatImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.philih_sociolla_store_tv;
      TextViewBrandon philihSociollaStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (philihSociollaStoreTv == null) {
        break missingId;
      }

      id = R.id.turn_loc_msg_tv;
      TextViewBrandon turnLocMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (turnLocMsgTv == null) {
        break missingId;
      }

      id = R.id.turn_loc_tv;
      TextViewBrandon turnLocTv = ViewBindings.findChildViewById(rootView, id);
      if (turnLocTv == null) {
        break missingId;
      }

      id = R.id.turn_on_loc_btn;
      ButtonBrandonNew turnOnLocBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnLocBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentDialogStoreLocationBinding((ConstraintLayout) rootView, closeIv, list,
          locProbMsgTv, locationIv, philihSociollaStoreTv, turnLocMsgTv, turnLocTv, turnOnLocBtn,
          view);
    }
    // id holds the last ID assigned before the failed check, so the message names exactly the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
