/*
 * Binds layout_attention_beauty_xchange, whose root is a ConstraintLayout, to five typed child
 * views: one ButtonBrandonNew, two AppCompatImageViews and two TextViewBrandon views. inflate
 * builds the tree and delegates to bind, which looks up each id in turn and hands the results to
 * the private constructor. An instance therefore exists only when all five views were found.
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

public final class LayoutAttentionBeautyXchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonConfirm;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final TextViewBrandon textMsg;

  @NonNull
  public final TextViewBrandon txtHead;

  /**
   * Only bind calls this, after every lookup has passed its null check.
   */
  private LayoutAttentionBeautyXchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew buttonConfirm, @NonNull AppCompatImageView imageIcon,
      @NonNull AppCompatImageView imgCross, @NonNull TextViewBrandon textMsg,
      @NonNull TextViewBrandon txtHead) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imageIcon = imageIcon;
    this.imgCross = imgCross;
    this.textMsg = textMsg;
    this.txtHead = txtHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttentionBeautyXchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttentionBeautyXchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that this call returns the new root for bind. parent
    // still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_attention_beauty_xchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttentionBeautyXchangeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so breaking out on the first null leaves id
    // naming that view. For example, a layout lacking img_cross reports img_cross even if text_msg
    // is also absent.
    missingId: {
      id = R.id.button_confirm;
      ButtonBrandonNew buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.img_cross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextViewBrandon textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.txt_head;
      TextViewBrandon txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutAttentionBeautyXchangeBinding((ConstraintLayout) rootView, buttonConfirm,
          imageIcon, imgCross, textMsg, txtHead);
    }
    // getResourceName turns the numeric id into its resource name so the exception message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
