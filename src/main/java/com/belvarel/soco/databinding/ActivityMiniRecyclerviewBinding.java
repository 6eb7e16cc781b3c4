/*
 * Gives typed access to a RelativeLayout tree holding a RecyclerView, several TextViewBrandon
 * labels and RelativeLayout containers, a ShimmerFrameLayout, a TextView and a nested placeholder
 * layout. inflate builds the tree and passes it to bind, which takes the root itself as one field,
 * resolves the rest by ID in a fixed order, wraps the placeholder view in its own binding, and
 * hands everything to the private constructor. All fields are final and set once, so an instance
 * always reflects the tree it was bound to.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityMiniRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind stores the root itself here, so this field and getRoot() refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout glossaryLayout;

  @NonNull
  public final RecyclerView minirecylerview;

  @NonNull
  public final TextViewBrandon productTitle;

  @NonNull
  public final RelativeLayout productTitleLayout;

  @NonNull
  public final TextViewBrandon relatedglossary;

  @NonNull
  public final RelativeLayout relatedglossaryLayout;

  @NonNull
  public final TextViewBrandon seeAllText;

  @NonNull
  public final RelativeLayout seeAllTextLay;

  @NonNull
  public final ShimmerFrameLayout shimmerLl;

  /**
   * Holds the binding built from the view found under shimmer_placeholder, not the view itself.
   */
  @NonNull
  public final ShimmerProductRecyclerBinding shimmerPlaceholder;

  @NonNull
  public final TextView titleArticles;

  /**
   * Private so that construction goes only through bind, which guarantees every argument is
   * non-null.
   */
  private ActivityMiniRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout glossaryLayout, @NonNull RecyclerView minirecylerview,
      @NonNull TextViewBrandon productTitle, @NonNull RelativeLayout productTitleLayout,
      @NonNull TextViewBrandon relatedglossary, @NonNull RelativeLayout relatedglossaryLayout,
      @NonNull TextViewBrandon seeAllText, @NonNull RelativeLayout seeAllTextLay,
      @NonNull ShimmerFrameLayout shimmerLl, @NonNull ShimmerProductRecyclerBinding shimmerPlaceholder,
      @NonNull TextView titleArticles) {
    this.rootView = rootView;
    this.glossaryLayout = glossaryLayout;
    this.minirecylerview = minirecylerview;
    this.productTitle = productTitle;
    this.productTitleLayout = productTitleLayout;
    this.relatedglossary = relatedglossary;
    this.relatedglossaryLayout = relatedglossaryLayout;
    this.seeAllText = seeAllText;
    this.seeAllTextLay = seeAllTextLay;
    this.shimmerLl = shimmerLl;
    this.shimmerPlaceholder = shimmerPlaceholder;
    this.titleArticles = titleArticles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the next step so that
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mini_recyclerview, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniRecyclerviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-ID message.
      RelativeLayout glossaryLayout = (RelativeLayout) rootView;

      id = R.id.minirecylerview;
      RecyclerView minirecylerview = ViewBindings.findChildViewById(rootView, id);
      if (minirecylerview == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextViewBrandon productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.productTitleLayout;
      RelativeLayout productTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (productTitleLayout == null) {
        break missingId;
      }

      id = R.id.relatedglossary;
      TextViewBrandon relatedglossary = ViewBindings.findChildViewById(rootView, id);
      if (relatedglossary == null) {
        break missingId;
      }

      id = R.id.relatedglossaryLayout;
      RelativeLayout relatedglossaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedglossaryLayout == null) {
        break missingId;
      }

      id = R.id.seeAllText;
      TextViewBrandon seeAllText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllText == null) {
        break missingId;
      }

      id = R.id.seeAllTextLay;
      RelativeLayout seeAllTextLay = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextLay == null) {
        break missingId;
      }

      id = R.id.shimmerLl;
      ShimmerFrameLayout shimmerLl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLl == null) {
        break missingId;
      }

      id = R.id.shimmer_placeholder;
      // Looked up as a plain View because its typed children are handled by the nested binding; a
      // null result still breaks out with this ID.
      View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder == null) {
        break missingId;
      }
      // Binding the placeholder happens between the shimmerLl and titleArticles lookups, so any
      // exception it raises propagates before titleArticles is checked.
      ShimmerProductRecyclerBinding binding_shimmerPlaceholder = ShimmerProductRecyclerBinding.bind(shimmerPlaceholder);

      id = R.id.titleArticles;
      TextView titleArticles = ViewBindings.findChildViewById(rootView, id);
      if (titleArticles == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as glossaryLayout, matching the assignment at
      // the top of the block.
      return new ActivityMiniRecyclerviewBinding((RelativeLayout) rootView, glossaryLayout,
          minirecylerview, productTitle, productTitleLayout, relatedglossary,
          relatedglossaryLayout, seeAllText, seeAllTextLay, shimmerLl, binding_shimmerPlaceholder,
          titleArticles);
    }
    // For example, a missing titleArticles yields "Missing required view with ID:
    // com.belvarel.soco:id/titleArticles", since getResourceName returns the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
