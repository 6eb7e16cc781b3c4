/*
 * Binds a layout rooted at a RelativeLayout. It holds an edit text, a results RecyclerView, a
 * ShimmerFrameLayout, a no-result block with an icon and two texts, a toolbar with a divider, a
 * close image and an apply button. inflate creates the tree with the inflater's attach flag off,
 * optionally adds it to the parent and hands the root to bind. bind resolves twelve child ids one
 * after another and returns a binding only when every lookup found a view. The first missing id
 * stops the search and is reported by resource name in a NullPointerException. The binding holds
 * view references only, with no listeners or state of its own.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class GrabSearchLocationActivityBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout applyCardviewBottom;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText grabSearchEditText;

  @NonNull
  public final RecyclerView locationSearchRecycler;

  @NonNull
  public final AppCompatImageView noResultIcon;

  @NonNull
  public final LinearLayout noResultLl;

  @NonNull
  public final ShimmerFrameLayout shimmerLl;

  /**
   * A custom view class from the app's view package; the view under this id must be of that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final AppCompatButton txtApply;

  /**
   * Takes thirteen arguments in the same order as the fields. Only bind calls it, after all
   * lookups succeed.
   */
  private GrabSearchLocationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout applyCardviewBottom, @NonNull AppCompatImageView closeIv,
      @NonNull TextView emptySubText, @NonNull TextView emptyText,
      @NonNull EditText grabSearchEditText, @NonNull RecyclerView locationSearchRecycler,
      @NonNull AppCompatImageView noResultIcon, @NonNull LinearLayout noResultLl,
      @NonNull ShimmerFrameLayout shimmerLl, @NonNull ToolbarContent toolbar,
      @NonNull View toolbarDivider, @NonNull AppCompatButton txtApply) {
    this.rootView = rootView;
    this.applyCardviewBottom = applyCardviewBottom;
    this.closeIv = closeIv;
    this.emptySubText = emptySubText;
    this.emptyText = emptyText;
    this.grabSearchEditText = grabSearchEditText;
    this.locationSearchRecycler = locationSearchRecycler;
    this.noResultIcon = noResultIcon;
    this.noResultLl = noResultLl;
    this.shimmerLl = shimmerLl;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.txtApply = txtApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static GrabSearchLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabSearchLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and parent only supplies layout params. The addView
    // below therefore needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grab_search_location_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabSearchLocationActivityBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // Each step sets id before its lookup, so a failed check jumps past the block with id still
    // naming that view. For example, if close_iv is missing, apply_cardview_bottom was already
    // found and the message reports close_iv.
    missingId: {
      id = R.id.apply_cardview_bottom;
      LinearLayout applyCardviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (applyCardviewBottom == null) {
        break missingId;
      }

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.emptySubText;
      TextView emptySubText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.grabSearchEditText;
      EditText grabSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (grabSearchEditText == null) {
        break missingId;
      }

      id = R.id.locationSearchRecycler;
      RecyclerView locationSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchRecycler == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      AppCompatImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.no_result_ll;
      LinearLayout noResultLl = ViewBindings.findChildViewById(rootView, id);
      if (noResultLl == null) {
        break missingId;
      }

      id = R.id.shimmer_ll;
      ShimmerFrameLayout shimmerLl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLl == null) {
        break missingId;
      }

      // Written fully qualified, but this is the same R class as the import above, so the id is
      // the same.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.txt_Apply;
      AppCompatButton txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // after every child was found.
      return new GrabSearchLocationActivityBinding((RelativeLayout) rootView, applyCardviewBottom,
          closeIv, emptySubText, emptyText, grabSearchEditText, locationSearchRecycler,
          noResultIcon, noResultLl, shimmerLl, toolbar, toolbarDivider, txtApply);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
