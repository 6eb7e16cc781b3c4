/*
 * Binds the cancel-share-story confirmation dialog: a ConstraintLayout root with a header, a
 * description text, and yes and no buttons. inflate creates the views from
 * dialog_cancel_share_story and passes the root to bind. bind resolves the four children by id in
 * field order. It returns the binding only when all four exist; otherwise it throws with the
 * resource name of the first missing one.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DialogCancelShareStoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the binding keeps no other state besides the four final child references.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final TextViewBrandon txtDescTv;

  @NonNull
  public final TextView txtHeaderTv;

  @NonNull
  public final Button yesBtn;

  private DialogCancelShareStoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button noBtn,
      @NonNull TextViewBrandon txtDescTv, @NonNull TextView txtHeaderTv, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.txtDescTv = txtDescTv;
    this.txtHeaderTv = txtHeaderTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelShareStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelShareStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that root is this layout's top view, the view bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_cancel_share_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelShareStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // noBtn is looked up before the texts, so its absence is reported ahead of any other.
      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.txt_desc_tv;
      TextViewBrandon txtDescTv = ViewBindings.findChildViewById(rootView, id);
      if (txtDescTv == null) {
        break missingId;
      }

      id = R.id.txt_header_tv;
      TextView txtHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTv == null) {
        break missingId;
      }

      // The last lookup; if it fails, the message names yes_btn.
      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCancelShareStoryBinding((ConstraintLayout) rootView, noBtn, txtDescTv,
          txtHeaderTv, yesBtn);
    }
    // getResourceName maps the id from the failed lookup to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
