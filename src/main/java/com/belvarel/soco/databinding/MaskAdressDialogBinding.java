/*
 * Wraps the inflated mask_adress_dialog layout and holds typed references to its root
 * ConstraintLayout and eight child views: two ButtonBrandonNew buttons, a Guideline and five
 * TextViewBrandon texts. Both inflate overloads end in bind, which is the only place the children
 * are looked up. Callers that already have the root view can call bind directly. Once built, the
 * fields are final, so the references stay fixed for the life of the object.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once construction succeeds.
 */
public final class MaskAdressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew btnBenar;

  @NonNull
  public final ButtonBrandonNew btnGanti;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextViewBrandon txtAddress;

  @NonNull
  public final TextViewBrandon txtAddressDesc;

  @NonNull
  public final TextViewBrandon txtAddressHeader;

  @NonNull
  public final TextViewBrandon txtAddressName;

  @NonNull
  public final TextViewBrandon txtUser;

  /**
   * Stores the views already resolved by bind and does no lookups or checks of its own.
   */
  private MaskAdressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew btnBenar, @NonNull ButtonBrandonNew btnGanti,
      @NonNull Guideline guideline, @NonNull TextViewBrandon txtAddress,
      @NonNull TextViewBrandon txtAddressDesc, @NonNull TextViewBrandon txtAddressHeader,
      @NonNull TextViewBrandon txtAddressName, @NonNull TextViewBrandon txtUser) {
    this.rootView = rootView;
    this.btnBenar = btnBenar;
    this.btnGanti = btnGanti;
    this.guideline = guideline;
    this.txtAddress = txtAddress;
    this.txtAddressDesc = txtAddressDesc;
    this.txtAddressHeader = txtAddressHeader;
    this.txtAddressName = txtAddressName;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskAdressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskAdressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent is passed only so its layout params
    // apply, and attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.mask_adress_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight children in field order and stops at the first one that is absent. The root
   * itself must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static MaskAdressDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnBenar;
      ButtonBrandonNew btnBenar = ViewBindings.findChildViewById(rootView, id);
      if (btnBenar == null) {
        break missingId;
      }

      id = R.id.btnGanti;
      ButtonBrandonNew btnGanti = ViewBindings.findChildViewById(rootView, id);
      if (btnGanti == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextViewBrandon txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_desc;
      TextViewBrandon txtAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressDesc == null) {
        break missingId;
      }

      id = R.id.txt_address_header;
      TextViewBrandon txtAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressHeader == null) {
        break missingId;
      }

      id = R.id.txt_address_name;
      TextViewBrandon txtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressName == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextViewBrandon txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      return new MaskAdressDialogBinding((ConstraintLayout) rootView, btnBenar, btnGanti, guideline,
          txtAddress, txtAddressDesc, txtAddressHeader, txtAddressName, txtUser);
    }
    // Reached only after a break. For example, if btnBenar is found but btnGanti is not, id still
    // holds R.id.btnGanti, and getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
