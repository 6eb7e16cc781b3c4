/*
 * Keeps typed references to the two TextViewBrandon status views in
 * R.layout.layout_welcome_screen, under a ConstraintLayout root. Both inflate methods create the
 * tree and call bind. bind looks up status_msg, then status_txt, and returns an instance only when
 * both exist; otherwise it throws a NullPointerException that names the missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon statusMsg;

  @NonNull
  public final TextViewBrandon statusTxt;

  private LayoutWelcomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon statusMsg, @NonNull TextViewBrandon statusTxt) {
    this.rootView = rootView;
    this.statusMsg = statusMsg;
    this.statusTxt = statusTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that bind
    // always receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // If status_msg is missing, id is R.id.status_msg at the break and status_txt is never looked
    // up; if only status_txt is missing, id has already moved on to R.id.status_txt.
    missingId: {
      id = R.id.status_msg;
      TextViewBrandon statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextViewBrandon statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutWelcomeScreenBinding((ConstraintLayout) rootView, statusMsg, statusTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
