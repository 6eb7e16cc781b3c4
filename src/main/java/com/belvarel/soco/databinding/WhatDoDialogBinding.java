/*
 * Binds the what_do_dialog layout to typed fields: a RelativeLayout root, two AppCompatImageView
 * children and a TextViewBrandon label. Both inflate overloads end in bind, which looks up the
 * children by ID in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class WhatDoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final TextViewBrandon txtWhatDoGet;

  private WhatDoDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView imgCross, @NonNull TextViewBrandon txtWhatDoGet) {
    this.rootView = rootView;
    this.img = img;
    this.imgCross = imgCross;
    this.txtWhatDoGet = txtWhatDoGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatDoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatDoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, which bind needs to cast; any parent still supplies layout parameters, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.what_do_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatDoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the view that was
    // absent; for example, with img found but img_cross missing, the message below names img_cross
    // and txt_what_do_get is never checked.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_cross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.txt_what_do_get;
      TextViewBrandon txtWhatDoGet = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatDoGet == null) {
        break missingId;
      }

      return new WhatDoDialogBinding((RelativeLayout) rootView, img, imgCross, txtWhatDoGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
