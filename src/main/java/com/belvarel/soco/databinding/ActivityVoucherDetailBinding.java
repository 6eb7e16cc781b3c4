/*
 * Binds the activity_voucher_detail layout, rooted in a LinearLayout, to typed fields that include
 * its toolbar, a loader FrameLayout with a ProgressBar, a RecyclerView and a VoucherDetailView. A
 * binding is usually created through inflate, which inflates the layout detached, adds it to a
 * parent if asked, and calls bind; bind can also be used on its own. bind checks each required
 * child in turn and throws a NullPointerException naming the first missing id. Otherwise it builds
 * a binding whose fields are all set and final.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;
import com.belvarel.soco.view.VoucherDetailView;

public final class ActivityVoucherDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomUseVoucherLayout;

  @NonNull
  public final TextViewBrandon headingText;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final FrameLayout loader;

  /**
   * A LinearLayout inside the root, distinct from rootView even though both have that type.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextViewBrandon useVoucherBtn;

  @NonNull
  public final RecyclerView usedRecyclerView;

  @NonNull
  public final TextViewBrandon voucherCodeText;

  @NonNull
  public final VoucherDetailView voucherDetailView;

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final TextViewBrandon voucherTag;

  @NonNull
  public final TextViewBrandon vt;

  @NonNull
  public final TextViewBrandon writeReviewText;

  /**
   * Only bind calls this, after confirming that each view exists. Because there are many
   * TextViewBrandon parameters, the compiler cannot catch arguments passed in the wrong order.
   */
  private ActivityVoucherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomUseVoucherLayout, @NonNull TextViewBrandon headingText,
      @NonNull FrameLayout imageLayout, @NonNull FrameLayout loader, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar preLoader, @NonNull ToolbarContent toolbar,
      @NonNull TextViewBrandon useVoucherBtn, @NonNull RecyclerView usedRecyclerView,
      @NonNull TextViewBrandon voucherCodeText, @NonNull VoucherDetailView voucherDetailView,
      @NonNull ImageView voucherImage, @NonNull TextViewBrandon voucherTag,
      @NonNull TextViewBrandon vt, @NonNull TextViewBrandon writeReviewText) {
    this.rootView = rootView;
    this.bottomUseVoucherLayout = bottomUseVoucherLayout;
    this.headingText = headingText;
    this.imageLayout = imageLayout;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.preLoader = preLoader;
    this.toolbar = toolbar;
    this.useVoucherBtn = useVoucherBtn;
    this.usedRecyclerView = usedRecyclerView;
    this.voucherCodeText = voucherCodeText;
    this.voucherDetailView = voucherDetailView;
    this.voucherImage = voucherImage;
    this.voucherTag = voucherTag;
    this.vt = vt;
    this.writeReviewText = writeReviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, since bind must
    // receive that root and not parent.
    View root = inflater.inflate(R.layout.activity_voucher_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherDetailBinding bind(@NonNull View rootView) {
    // Holds whichever id is being resolved, so the error path can name it.
    int id;
    missingId: {
      id = R.id.bottomUseVoucherLayout;
      // Lookups search the descendants of rootView and return null when the id is absent.
      ConstraintLayout bottomUseVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomUseVoucherLayout == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextViewBrandon headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.preLoader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      // This name is fully qualified, but it is the same R class imported above, so the id is
      // identical to R.id.toolbar.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_voucher_btn;
      TextViewBrandon useVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (useVoucherBtn == null) {
        break missingId;
      }

      id = R.id.used_recycler_view;
      // Only fetched as a reference; nothing here sets an adapter or a layout manager on it.
      RecyclerView usedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usedRecyclerView == null) {
        break missingId;
      }

      id = R.id.voucher_code_text;
      TextViewBrandon voucherCodeText = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeText == null) {
        break missingId;
      }

      id = R.id.voucherDetailView;
      VoucherDetailView voucherDetailView = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailView == null) {
        break missingId;
      }

      id = R.id.voucher_image;
      ImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      id = R.id.voucherTag;
      TextViewBrandon voucherTag = ViewBindings.findChildViewById(rootView, id);
      if (voucherTag == null) {
        break missingId;
      }

      id = R.id.vt;
      TextViewBrandon vt = ViewBindings.findChildViewById(rootView, id);
      if (vt == null) {
        break missingId;
      }

      id = R.id.writeReviewText;
      TextViewBrandon writeReviewText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws a ClassCastException.
      return new ActivityVoucherDetailBinding((LinearLayout) rootView, bottomUseVoucherLayout,
          headingText, imageLayout, loader, mainLayout, preLoader, toolbar, useVoucherBtn,
          usedRecyclerView, voucherCodeText, voucherDetailView, voucherImage, voucherTag, vt,
          writeReviewText);
    }
    // Example: if vt is the first missing view, every earlier check passed, id equals R.id.vt, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
