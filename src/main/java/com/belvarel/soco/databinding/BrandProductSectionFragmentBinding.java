/*
 * Holds typed references to the views of the brand product section layout, so callers can reach
 * each widget without their own id lookups. Callers get an instance through an inflate overload,
 * which builds the view tree and hands it to bind, or they call bind directly on a tree that
 * already exists. bind resolves each required id in a fixed order and stops at the first one it
 * cannot find, naming it in the exception. The root must be a CoordinatorLayout, and it is exposed
 * both through getRoot and through the mainContent field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TagFilterContent;

/**
 * Every field is final and set once in the private constructor, so each widget reference stays
 * tied to the tree it was bound from.
 */
public final class BrandProductSectionFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object as mainContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView btnFilter;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameProduct;

  @NonNull
  public final AppCompatImageView imgBanner;

  /**
   * Same object as rootView, cast from it in bind, so changes made through either field affect the
   * one root view.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Bound as a plain View, like tagContentGrandChildView, view and whatsNewView, so only generic
   * View methods are available without a cast.
   */
  @NonNull
  public final View promoView;

  @NonNull
  public final RecyclerView recyclerPopular;

  @NonNull
  public final RecyclerView recyclerPromo;

  @NonNull
  public final RecyclerView recyclerWhatsNew;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TagFilterContent tagContentChild;

  @NonNull
  public final TagFilterContent tagContentGrandChild;

  @NonNull
  public final View tagContentGrandChildView;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtPopular;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtPromo;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtWhatsNew;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View whatsNewView;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * constructor only stores references and checks nothing.
   */
  private BrandProductSectionFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView btnFilter, @NonNull CardView cardContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ErrorView errorView,
      @NonNull FrameLayout frameProduct, @NonNull AppCompatImageView imgBanner,
      @NonNull CoordinatorLayout mainContent, @NonNull View promoView,
      @NonNull RecyclerView recyclerPopular, @NonNull RecyclerView recyclerPromo,
      @NonNull RecyclerView recyclerWhatsNew, @NonNull TabLayout tabLayout,
      @NonNull TagFilterContent tagContentChild, @NonNull TagFilterContent tagContentGrandChild,
      @NonNull View tagContentGrandChildView, @NonNull TextView txtFilter,
      @NonNull TextView txtPopular, @NonNull TextView txtProduct, @NonNull TextView txtPromo,
      @NonNull TextView txtTotal, @NonNull TextView txtWhatsNew, @NonNull View view,
      @NonNull ViewPager viewPager, @NonNull View whatsNewView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFilter = btnFilter;
    this.cardContainer = cardContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.errorView = errorView;
    this.frameProduct = frameProduct;
    this.imgBanner = imgBanner;
    this.mainContent = mainContent;
    this.promoView = promoView;
    this.recyclerPopular = recyclerPopular;
    this.recyclerPromo = recyclerPromo;
    this.recyclerWhatsNew = recyclerWhatsNew;
    this.tabLayout = tabLayout;
    this.tagContentChild = tagContentChild;
    this.tagContentGrandChild = tagContentGrandChild;
    this.tagContentGrandChildView = tagContentGrandChildView;
    this.txtFilter = txtFilter;
    this.txtPopular = txtPopular;
    this.txtProduct = txtProduct;
    this.txtPromo = txtPromo;
    this.txtTotal = txtTotal;
    this.txtWhatsNew = txtWhatsNew;
    this.view = view;
    this.viewPager = viewPager;
    this.whatsNewView = whatsNewView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandProductSectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandProductSectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachment is wanted, so inflate returns the layout root
    // itself rather than parent, which is what bind needs; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.brand_product_section_fragment, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and a
    // NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BrandProductSectionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the failing id; reaching the return inside means every view was found. Lookups run
    // in field order, so if both appbar and btnFilter are absent only appbar is reported.
    missingId: {
      // com.belvarel.soco.R is the class imported as R, so this reads the same resource table as
      // the other lookups.
      id = com.belvarel.soco.R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      CardView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frameProduct;
      FrameLayout frameProduct = ViewBindings.findChildViewById(rootView, id);
      if (frameProduct == null) {
        break missingId;
      }

      id = R.id.img_banner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // No lookup here: the root itself is the main content, and the cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout. Because it comes after
      // seven lookups, a layout that lacks one of those views reports that id first.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.promo_view;
      View promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      id = R.id.recycler_popular;
      RecyclerView recyclerPopular = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPopular == null) {
        break missingId;
      }

      id = R.id.recycler_promo;
      RecyclerView recyclerPromo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromo == null) {
        break missingId;
      }

      id = R.id.recycler_whats_new;
      RecyclerView recyclerWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWhatsNew == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag_content_child;
      TagFilterContent tagContentChild = ViewBindings.findChildViewById(rootView, id);
      if (tagContentChild == null) {
        break missingId;
      }

      id = R.id.tag_content_grand_child;
      TagFilterContent tagContentGrandChild = ViewBindings.findChildViewById(rootView, id);
      if (tagContentGrandChild == null) {
        break missingId;
      }

      id = R.id.tag_content_grand_child_view;
      View tagContentGrandChildView = ViewBindings.findChildViewById(rootView, id);
      if (tagContentGrandChildView == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_popular;
      TextView txtPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtPopular == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_promo;
      TextView txtPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_whats_new;
      TextView txtWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsNew == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.whats_new_view;
      View whatsNewView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewView == null) {
        break missingId;
      }

      // The root is cast again for the private field; this cast cannot fail here because the same
      // cast already succeeded for mainContent.
      return new BrandProductSectionFragmentBinding((CoordinatorLayout) rootView, appbar, btnFilter,
          cardContainer, collapsingToolbar, errorView, frameProduct, imgBanner, mainContent,
          promoView, recyclerPopular, recyclerPromo, recyclerWhatsNew, tabLayout, tagContentChild,
          tagContentGrandChild, tagContentGrandChildView, txtFilter, txtPopular, txtProduct,
          txtPromo, txtTotal, txtWhatsNew, view, viewPager, whatsNewView);
    }
    // Turns the numeric id back into its package:type/entry resource name, so a missing txt_total
    // is reported by its entry name txt_total rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes straight out of bind and out of both inflate overloads to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
