/*
 * Binds the search_toolbar_view layout, a toolbar with a search field, back, cross, menu and
 * search icons, a bag frame with a notification label, and a title, to typed fields. Callers use
 * inflate, which may attach the root to a parent and then calls bind, or they call bind on an
 * existing view. bind looks up eleven child ids in a fixed order and builds the binding only when
 * all of them resolve. Otherwise it throws, naming the first id that failed. The root must be a
 * LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class SearchToolbarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final FrameLayout frameMyBag;

  @NonNull
  public final AppCompatImageView icMenuOption;

  @NonNull
  public final AppCompatImageView icMenuSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Toolbar toolbarContent;

  /**
   * Typed as TextViewBrandon, so the layout must use that view class for this id.
   */
  @NonNull
  public final TextViewBrandon txtNotifMyBag;

  @NonNull
  public final TextViewBrandon txtTitleToolbar;

  /**
   * Private, and called only by bind after all eleven lookups have returned views.
   */
  private SearchToolbarViewBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull AppCompatEditText edSearch, @NonNull FrameLayout frameMyBag,
      @NonNull AppCompatImageView icMenuOption, @NonNull AppCompatImageView icMenuSearch,
      @NonNull AppCompatImageView imgBack, @NonNull ImageView imgCross,
      @NonNull LinearLayout searchLayout, @NonNull Toolbar toolbarContent,
      @NonNull TextViewBrandon txtNotifMyBag, @NonNull TextViewBrandon txtTitleToolbar) {
    this.rootView = rootView;
    this.border = border;
    this.edSearch = edSearch;
    this.frameMyBag = frameMyBag;
    this.icMenuOption = icMenuOption;
    this.icMenuSearch = icMenuSearch;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.searchLayout = searchLayout;
    this.toolbarContent = toolbarContent;
    this.txtNotifMyBag = txtNotifMyBag;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the layout root instead of parent.
    // Attaching, if requested, happens afterwards.
    View root = inflater.inflate(R.layout.search_toolbar_view, parent, false);
    // Calling with attachToParent true and a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Breaking out of this block skips the constructor call and leads to the exception. Because
    // the order is fixed, a layout missing both img_back and txt_title_toolbar reports only
    // img_back.
    missingId: {
      id = R.id.border;
      // Looks only below the root, so an id placed on the root view itself would not be found.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.ed_search;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.frame_my_bag;
      FrameLayout frameMyBag = ViewBindings.findChildViewById(rootView, id);
      if (frameMyBag == null) {
        break missingId;
      }

      id = R.id.ic_menu_option;
      AppCompatImageView icMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (icMenuOption == null) {
        break missingId;
      }

      id = R.id.ic_menu_search;
      AppCompatImageView icMenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (icMenuSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      Toolbar toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.txt_notif_my_bag;
      TextViewBrandon txtNotifMyBag = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifMyBag == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      TextViewBrandon txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every child was found. A different root type
      // throws ClassCastException here.
      return new SearchToolbarViewBinding((LinearLayout) rootView, border, edSearch, frameMyBag,
          icMenuOption, icMenuSearch, imgBack, imgCross, searchLayout, toolbarContent, txtNotifMyBag,
          txtTitleToolbar);
    }
    // Resolves the numeric id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
