/*
 * Wraps the toolbar_content layout, whose root is a LinearLayout, and exposes sixteen child views
 * as public final fields so callers reach widgets without repeated lookups. An instance comes
 * either from inflate, which inflates the layout and hands the result to bind, or from bind called
 * on a view that was already inflated. bind resolves every child before calling the private
 * constructor, so a returned instance never holds a null field. When any lookup fails, no instance
 * is built and a NullPointerException naming the missing ID is thrown.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ToolbarContentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and bind also stores the same object in
   * toolbarContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FrameLayout frameMyBag;

  @NonNull
  public final AppCompatImageView icMenuShare;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final AppCompatImageView imgDot;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivHamburgur;

  @NonNull
  public final AppCompatImageView menuThreeDots;

  @NonNull
  public final TextViewBrandon textToolbarCenter;

  @NonNull
  public final TextViewBrandon textToolbarRight;

  /**
   * Filled with the root view itself rather than a child lookup, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout toolbarContent;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextViewBrandon txtNotifMyBag;

  @NonNull
  public final TextView txtTitleToolbar;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; it
   * only stores references.
   */
  private ToolbarContentBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull FrameLayout frameMyBag, @NonNull AppCompatImageView icMenuShare,
      @NonNull ImageView imgCross, @NonNull AppCompatImageView imgDot,
      @NonNull ImageView imgRefresh, @NonNull ImageView imgSearch, @NonNull ImageView ivHamburgur,
      @NonNull AppCompatImageView menuThreeDots, @NonNull TextViewBrandon textToolbarCenter,
      @NonNull TextViewBrandon textToolbarRight, @NonNull LinearLayout toolbarContent,
      @NonNull View toolbarDivider, @NonNull TextViewBrandon txtNotifMyBag,
      @NonNull TextView txtTitleToolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.frameMyBag = frameMyBag;
    this.icMenuShare = icMenuShare;
    this.imgCross = imgCross;
    this.imgDot = imgDot;
    this.imgRefresh = imgRefresh;
    this.imgSearch = imgSearch;
    this.ivHamburgur = ivHamburgur;
    this.menuThreeDots = menuThreeDots;
    this.textToolbarCenter = textToolbarCenter;
    this.textToolbarRight = textToolbarRight;
    this.toolbarContent = toolbarContent;
    this.toolbarDivider = toolbarDivider;
    this.txtNotifMyBag = txtNotifMyBag;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewLine = viewLine;
  }

  /**
   * Satisfies ViewBinding with the LinearLayout root, narrowing the interface's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in a
   * hierarchy itself.
   */
  @NonNull
  public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching
    // happens through addView below. That keeps root as the inflated layout instead of the parent,
    // which inflate would return on attach.
    View root = inflater.inflate(R.layout.toolbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The root must be a LinearLayout because it is
   * cast to one twice below; any other root type throws ClassCastException.
   */
  @NonNull
  public static ToolbarContentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // A labeled block: a failed lookup breaks out with id still holding the ID that failed, and
    // the return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = 2131363554;
      FrameLayout frameMyBag = ViewBindings.findChildViewById(rootView, id);
      if (frameMyBag == null) {
        break missingId;
      }

      id = R.id.ic_menu_share;
      AppCompatImageView icMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (icMenuShare == null) {
        break missingId;
      }

      id = 2131364048;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgDot;
      AppCompatImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ivHamburgur;
      ImageView ivHamburgur = ViewBindings.findChildViewById(rootView, id);
      if (ivHamburgur == null) {
        break missingId;
      }

      id = R.id.menu_three_dots;
      AppCompatImageView menuThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (menuThreeDots == null) {
        break missingId;
      }

      id = R.id.text_toolbar_center;
      TextViewBrandon textToolbarCenter = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarCenter == null) {
        break missingId;
      }

      id = R.id.text_toolbar_right;
      TextViewBrandon textToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarRight == null) {
        break missingId;
      }

      // The root fills this field directly, so there is no lookup, no null check and no change to
      // id.
      LinearLayout toolbarContent = (LinearLayout) rootView;

      id = 2131367045;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = 2131367457;
      TextViewBrandon txtNotifMyBag = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifMyBag == null) {
        break missingId;
      }

      id = 2131367508;
      TextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = 2131367718;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type, such as the ImageView ones, so
      // swapping two would still compile but bind the wrong widgets.
      return new ToolbarContentBinding((LinearLayout) rootView, edSearch, frameMyBag, icMenuShare,
          imgCross, imgDot, imgRefresh, imgSearch, ivHamburgur, menuThreeDots, textToolbarCenter,
          textToolbarRight, toolbarContent, toolbarDivider, txtNotifMyBag, txtTitleToolbar,
          viewLine);
    }
    // getResourceName turns the failing integer ID into its resource name for the message, and
    // throws Resources.NotFoundException if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ivHamburgur is absent, the block exits with id = R.id.ivHamburgur, the
    // message ends with that ID's resource name, and the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
