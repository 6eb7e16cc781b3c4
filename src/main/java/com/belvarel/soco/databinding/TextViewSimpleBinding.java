/*
 * Binds the text_view_simple layout, a FrameLayout root containing one text view. inflate creates
 * the root without attaching it, adds it to the parent when requested, and hands it to bind. bind
 * casts the root, looks up txt_radius_close, and throws with that id's resource name if it is
 * absent. frameRadiusClose and getRoot return the same FrameLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TextViewSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameRadiusClose;

  @NonNull
  public final TextViewBrandon txtRadiusClose;

  private TextViewSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameRadiusClose, @NonNull TextViewBrandon txtRadiusClose) {
    this.rootView = rootView;
    this.frameRadiusClose = frameRadiusClose;
    this.txtRadiusClose = txtRadiusClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.text_view_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewSimpleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Cast before the only lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any id is checked.
      FrameLayout frameRadiusClose = (FrameLayout) rootView;

      id = R.id.txt_radius_close;
      TextViewBrandon txtRadiusClose = ViewBindings.findChildViewById(rootView, id);
      if (txtRadiusClose == null) {
        break missingId;
      }

      return new TextViewSimpleBinding((FrameLayout) rootView, frameRadiusClose, txtRadiusClose);
    }
    // Only txt_radius_close can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
