/*
 * Holds typed references to the views of the wishlist screen layout, so callers can use them
 * without looking them up by id. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up nineteen child views by id in a fixed order and calls the private
 * constructor only after every lookup has succeeded, so every instance has all of its fields set.
 * A missing view stops binding at that lookup and throws an exception naming the absent id, rather
 * than leaving a null to fail later.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityWishlistRevampBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to FrameLayout, so the layout's root
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field below is assigned once by the constructor. Because bind constructs an
   * instance only after every lookup returned non-null, none of these fields is ever null on an
   * existing binding.
   */
  @NonNull
  public final TextView allProductText;

  @NonNull
  public final ImageView btmRemove;

  @NonNull
  public final RelativeLayout btmRemoveLayout;

  @NonNull
  public final Button btnAddToCollection;

  @NonNull
  public final TextView cancelProductText;

  @NonNull
  public final CardView cardViewPopupMsg;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextViewBrandon errorTextMessage;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout filterPillsRelativeLayout;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearMainLayout;

  @NonNull
  public final ImageView lineverticle;

  @NonNull
  public final RecyclerView recyclerWishlist;

  @NonNull
  public final TextView selectAllProductText;

  @NonNull
  public final TextView selectProductText;

  @NonNull
  public final ToolbarContent toolbarContent;

  /**
   * Private, so bind is the only way to create an instance. It only stores views that bind has
   * already checked and does no validation of its own.
   */
  private ActivityWishlistRevampBinding(@NonNull FrameLayout rootView,
      @NonNull TextView allProductText, @NonNull ImageView btmRemove,
      @NonNull RelativeLayout btmRemoveLayout, @NonNull Button btnAddToCollection,
      @NonNull TextView cancelProductText, @NonNull CardView cardViewPopupMsg,
      @NonNull AppCompatImageView errorImage, @NonNull TextViewBrandon errorTextMessage,
      @NonNull ErrorView errorView, @NonNull RelativeLayout filterPillsRelativeLayout,
      @NonNull RecyclerView filterRecycler, @NonNull AppCompatImageView ivClose,
      @NonNull View line, @NonNull LinearLayout linearMainLayout, @NonNull ImageView lineverticle,
      @NonNull RecyclerView recyclerWishlist, @NonNull TextView selectAllProductText,
      @NonNull TextView selectProductText, @NonNull ToolbarContent toolbarContent) {
    this.rootView = rootView;
    this.allProductText = allProductText;
    this.btmRemove = btmRemove;
    this.btmRemoveLayout = btmRemoveLayout;
    this.btnAddToCollection = btnAddToCollection;
    this.cancelProductText = cancelProductText;
    this.cardViewPopupMsg = cardViewPopupMsg;
    this.errorImage = errorImage;
    this.errorTextMessage = errorTextMessage;
    this.errorView = errorView;
    this.filterPillsRelativeLayout = filterPillsRelativeLayout;
    this.filterRecycler = filterRecycler;
    this.ivClose = ivClose;
    this.line = line;
    this.linearMainLayout = linearMainLayout;
    this.lineverticle = lineverticle;
    this.recyclerWishlist = recyclerWishlist;
    this.selectAllProductText = selectAllProductText;
    this.selectProductText = selectProductText;
    this.toolbarContent = toolbarContent;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to FrameLayout through the covariant
   * return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityWishlistRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent is still used to generate layout params for that root. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_wishlist_revamp, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, because parent is
    // not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception is thrown while the root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistRevampBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step stores its id first and then breaks out on null, which skips the constructor and
    // falls through to the throw. Only the first absent view in this order is reported. For
    // example, with btmRemove and ivClose both missing, the break leaves id as R.id.btmRemove.
    missingId: {
      id = R.id.all_product_text;
      // findChildViewById returns null when no view under rootView has this id. The result is
      // narrowed to the declared type by an unchecked generic cast, so a view of another class
      // with this id throws ClassCastException here.
      TextView allProductText = ViewBindings.findChildViewById(rootView, id);
      if (allProductText == null) {
        break missingId;
      }

      id = R.id.btmRemove;
      ImageView btmRemove = ViewBindings.findChildViewById(rootView, id);
      if (btmRemove == null) {
        break missingId;
      }

      id = R.id.btmRemoveLayout;
      RelativeLayout btmRemoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmRemoveLayout == null) {
        break missingId;
      }

      id = R.id.btnAddToCollection;
      Button btnAddToCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCollection == null) {
        break missingId;
      }

      id = R.id.cancel_product_text;
      TextView cancelProductText = ViewBindings.findChildViewById(rootView, id);
      if (cancelProductText == null) {
        break missingId;
      }

      id = R.id.cardView_popup_msg;
      CardView cardViewPopupMsg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPopupMsg == null) {
        break missingId;
      }

      id = R.id.errorImage;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTextMessage;
      TextViewBrandon errorTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterPillsRelativeLayout;
      RelativeLayout filterPillsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterPillsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // Held as a plain View, so a view of any class with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_main_layout;
      LinearLayout linearMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearMainLayout == null) {
        break missingId;
      }

      id = R.id.lineverticle;
      ImageView lineverticle = ViewBindings.findChildViewById(rootView, id);
      if (lineverticle == null) {
        break missingId;
      }

      id = R.id.recycler_wishlist;
      RecyclerView recyclerWishlist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWishlist == null) {
        break missingId;
      }

      id = R.id.select_all_product_text;
      TextView selectAllProductText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllProductText == null) {
        break missingId;
      }

      id = R.id.select_product_text;
      TextView selectProductText = ViewBindings.findChildViewById(rootView, id);
      if (selectProductText == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The FrameLayout cast runs last, so a
      // wrong root type shows up as a ClassCastException only after every id was found.
      return new ActivityWishlistRevampBinding((FrameLayout) rootView, allProductText, btmRemove,
          btmRemoveLayout, btnAddToCollection, cancelProductText, cardViewPopupMsg, errorImage,
          errorTextMessage, errorView, filterPillsRelativeLayout, filterRecycler, ivClose, line,
          linearMainLayout, lineverticle, recyclerWishlist, selectAllProductText, selectProductText,
          toolbarContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/btmRemove instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
